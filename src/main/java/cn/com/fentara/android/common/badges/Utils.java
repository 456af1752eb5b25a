package cn.com.fentara.android.common.badges;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.List;

/**
 * Package lookups the badge implementations need.
 */
public final class Utils {

    private static final Utils INSTANCE = new Utils();

    private Utils() {
    }

    public static Utils getInstance() {
        return INSTANCE;
    }

    /**
     * Class name of the app's launcher activity, or "" when the package has none.
     */
    public String getLaunchIntentForPackage(Context context) {
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launchIntent == null) {
            return "";
        }
        ComponentName component = launchIntent.getComponent();
        return component == null ? "" : component.getClassName();
    }

    /**
     * Whether any receiver on the device would get this broadcast.
     */
    public boolean canResolveBroadcast(Context context, Intent intent) {
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> receivers = packageManager.queryBroadcastReceivers(intent, 0);
        return receivers != null && !receivers.isEmpty();
    }
}
