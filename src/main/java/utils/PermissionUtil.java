package utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Which of the two messaging apps is on the phone: the status and saved-file screens show a page
 * for each one found.
 */
public class PermissionUtil {

    public static boolean hasTwaAccess(Context context) {
        return isInstalled(context, "com.whatsapp");
    }

    public static boolean hasTwbAccess(Context context) {
        return isInstalled(context, "com.whatsapp.w4b");
    }

    static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
