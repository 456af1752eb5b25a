package cn.com.fentara.android.common.getui;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

/**
 * The app's own push service class handed to the Getui SDK (PushManager.initialize): the SDK
 * runs its connection in this process-owned service. Without a running SDK connection there is
 * nothing for it to keep alive, so it ends itself when started and is not restarted.
 */
public class GTPushService extends Service {

    private static final String TAG = "GTPushService";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "push service started without a push connection, stopping");
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
