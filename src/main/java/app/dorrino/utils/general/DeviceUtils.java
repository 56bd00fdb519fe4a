/*
 * Answers two platform-version questions by comparing Build.VERSION.SDK_INT with a fixed API
 * level, so callers can branch on them.
 */
package app.dorrino.utils.general;

import android.os.Build;

public class DeviceUtils {

    /** From Lollipop on, a notification's small icon shows as a white silhouette. */
    public static boolean shouldUseWhiteIcon() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /** From Marshmallow on, dangerous permissions are asked for at run time. */
    public static boolean requiresRuntimePermissions() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
