/*
 * Static device checks: a fixed brand-and-device match flag and a minimum SDK level.
 */
package com.misato.util;

import android.os.Build;

public final class DeviceUtil {
    public static int getArchosFlag() {
        return Build.BRAND.equalsIgnoreCase("archos") && Build.DEVICE.equalsIgnoreCase("g7a")? 3:0;
    }

    public static boolean isSdkAtLeast(int api) {
        return Build.VERSION.SDK_INT >= api;
    }
}
