/*
 * Static helpers that log an error while returning a bare RemoteException, join a number into a
 * string, and walk four levels of a document tree.
 */
package app.status;

import android.os.RemoteException;

import ads.AdLogger;

import androidx.documentfile.provider.DocumentFile;

public final class StatusPathUtils {
    public static RemoteException createRemoteException(String message, Throwable cause) {
        AdLogger.error(message, cause);
        return new RemoteException();
    }

    public static String concat(String prefix, int number, String suffix) {
        return prefix + number + suffix;
    }

    /**
     * findFile returns null for an absent name, so any missing level throws NullPointerException;
     * callers check the first three levels before calling.
     */
    public static DocumentFile findNestedDocument(
            DocumentFile root,
            String first,
            String second,
            String third,
            String documentId) {

        return root
                .findFile(first)
                .findFile(second)
                .findFile(third)
                .findFile(documentId);
    }
}
