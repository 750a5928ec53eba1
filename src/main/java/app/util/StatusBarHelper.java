/*
 * Static helpers for system bar appearance. They handle dark status bar icons through two vendor
 * window-flag mechanisms found by reflection, with a platform light-status-bar fallback. They also
 * set the navigation bar color with matching icon contrast and make the status bar transparent
 * edge to edge. setStatusBarDarkMode tries setMiuiDarkStatusBar, then setMeizuDarkStatusBarIcon,
 * then the platform flags, and returns 1, 2 or 3 to say which path took effect.
 */
package app.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.zendero.consumer.app.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public abstract class StatusBarHelper {

    /**
     * Finds a flag bit and a private flags field on LayoutParams by reflection, sets or clears the
     * bit, and applies the params. It returns false when the window is null or when any reflection
     * step throws, such as the fields not existing on the device.
     */
    public static boolean setMeizuDarkStatusBarIcon(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The flag is read as a static field, so no instance is passed.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {}
        }
        return result;
    }

    /**
     * Calls a setExtraFlags(value, mask) method on the window by reflection. Passing the flag as
     * both value and mask sets it, while 0 with the mask clears it. A reflection failure returns
     * false before the decor view is touched.
     */
    public static boolean setMiuiDarkStatusBar(Activity context, boolean on) {
        boolean result = false;
        Window window = context.getWindow();
        if (window != null) {
            Class clazz = window.getClass();
            try {
                int darkModeFlag = 0;
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);

                if (on) {
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);
                } else {
                    extraFlagField.invoke(window, 0, darkModeFlag);
                }
                result = true;
            } catch (Exception e) {
                return result;
            }
            // This second step runs only after the vendor call succeeded. Its own failures are
            // ignored and leave the result true.
            try {
                //Android原生状态栏浅色模式
                if (on) {
                    context.getWindow().getDecorView().setSystemUiVisibility(9216);
                } else {
                    context.getWindow().getDecorView().setSystemUiVisibility(0);
                }
            } catch (Exception e) {
            }
        }
        return result;
    }

    public static int setStatusBarDarkMode(Activity activity) {
        if (setMiuiDarkStatusBar(activity, true)) {
            return 1;
        } else if (setMeizuDarkStatusBarIcon(activity.getWindow(), true)) {
            return 2;
        } else {
            // The fallback always reports 3, since this call returns no success value. It also
            // replaces all existing visibility flags rather than adding to them.
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            return 3;
        }
    }

    public static void clearLightStatusBar(View v) {  //强制android原生状态栏 No 暗黑模式
        // Clears only the light-status-bar bit and keeps every other visibility flag.
        v.setSystemUiVisibility(v.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * Weighs the channels 0.299, 0.587 and 0.114, scales the sum to 0..1 and inverts it. A color
     * is light when the darkness is under 0.5: white gives 0 and is light, while pure red gives 1
     * - 0.299 = 0.701 and is dark.
     */
    private static boolean isLightColor(int color) {
        double darkness = 1 - (0.299 * Color.red(color) + 0.587
                * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        return darkness < 0.5;
    }


    public static void applyNavigationBarColor(Activity activity) {
        activity.getWindow().setNavigationBarColor(ContextCompat.getColor(activity, R.color.navigation_bar_color));

        // Reads the color back from the window, so icon contrast follows the color actually
        // applied.
        int color = activity.getWindow().getNavigationBarColor();
        applyLightNavigationIcons(activity, color);
    }

    private static void applyLightNavigationIcons(Activity activity, int color) {
        // The light-navigation-bar flag exists from API 26. Older versions keep the color without
        // any change to the icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            View decorView = activity.getWindow().getDecorView();
            int flags = decorView.getSystemUiVisibility();
            if (isLightColor(color)) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            }

            decorView.setSystemUiVisibility(flags);

        }
    }


    public static void makeStatusBarTransparent(Activity activity) {
        Window window = activity.getWindow();

        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);  //清除半透明状态栏标志
        // Replaces the whole visibility mask, so a light status bar flag set earlier is dropped.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);  //保留状态栏，显示内容全屏
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);  //需设置此标志
        // Only takes effect because the translucent flag was cleared and bar backgrounds were
        // enabled above.
        window.setStatusBarColor(Color.TRANSPARENT);
    }
}
