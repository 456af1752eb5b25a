/*
 * Derives a provider name by appending ".provider" to the calling app's package name.
 */
package cn.com.fentara.android.common.rongyun;

import android.content.Context;

public class ProviderUtil {
    public static String getFileProviderName(Context context) {
        return context.getPackageName() + ".provider";
    }
}
