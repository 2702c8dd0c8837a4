/*
 * Stand-in for crossoverone's statuslib, which no registry serves: sets the window's status bar
 * colour and system UI flags.
 */
package crossoverone.statuslib;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StatusUtil {

    /** Paints the status bar with the given colour. */
    public static void setUseStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /**
     * @param isTranslate     content is laid out under the status bar (沉浸)
     * @param isDarkStatusIcon dark status bar icons/text (API 23+)
     */
    public static void setSystemStatus(Activity activity, boolean isTranslate, boolean isDarkStatusIcon) {
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (isTranslate) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        if (isDarkStatusIcon && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        activity.getWindow().getDecorView().setSystemUiVisibility(flags);
    }
}
