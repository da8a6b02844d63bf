package strings;

/**
 * Stand-in for the app's hidden-string table, which is not decoded here: every string is empty.
 */
public class StringDecryptor {

    public static String decrypt(long key) {
        return "";
    }
}
