/*
 * Handles incoming push messages on the IntentService worker thread, one intent at a time. A
 * message is forwarded only when it carries a non-empty payload, and its client, task and message
 * ids go along with it. The static trackAppOpenNotification builds the analytics properties for an
 * opened push and sends a single "$AppPushClick" event; it catches every exception, so callers
 * never see one.
 */
package cn.com.fentara.android.common.getui;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import cn.com.fentara.android.common.jpush.JPushService;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Receives the Getui pass-through messages (registered with
 * PushManager.registerPushIntentService): each message's payload goes to the app's notification
 * handling (JPushService.onNotificationReceive). trackAppOpenNotification records that a push
 * notification was opened.
 */
public class GeTuiIntentService extends IntentService {

    /**
     * Also passed to super() as the name of the IntentService worker thread.
     */
    private static final String TAG = "GeTuiIntentService";

    /**
     * Intent extra keys read by onHandleIntent.
     */
    public static final String EXTRA_PAYLOAD = "payload";
    public static final String EXTRA_CLIENT_ID = "clientid";
    public static final String EXTRA_TASK_ID = "taskid";
    public static final String EXTRA_MESSAGE_ID = "messageid";

    public GeTuiIntentService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Guards against a null intent, which IntentService can pass in.
        if (intent == null) {
            return;
        }
        String payload = intent.getStringExtra(EXTRA_PAYLOAD);
        // A message with a null or empty payload is dropped before anything is forwarded.
        if (TextUtils.isEmpty(payload)) {
            Log.d(TAG, "message without payload ignored");
            return;
        }
        // The second argument is always null here, and any id extra that is absent arrives as
        // null.
        JPushService.onNotificationReceive(getApplicationContext(), null, payload,
                intent.getStringExtra(EXTRA_CLIENT_ID), intent.getStringExtra(EXTRA_TASK_ID),
                intent.getStringExtra(EXTRA_MESSAGE_ID));
    }

    /**
     * Tracks "$AppPushClick" for an opened notification.
     *
     * @param sfData  the push's data (JSON); its "sf_" fields go along as event properties
     * @param title   notification title
     * @param content notification text
     */
    public static void trackAppOpenNotification(String sfData, String title, String content) {
        // The outer catch makes tracking best-effort, so a failure to build or send the event is
        // only logged.
        try {
            JSONObject properties = new JSONObject();
            properties.put("$app_push_msg_title", title == null ? "" : title);
            properties.put("$app_push_msg_content", content == null ? "" : content);
            properties.put("$app_push_service_name", "GeTui");
            properties.put("$app_push_channel", "GeTui");
            // Standard properties are sent even when sfData is empty or fails to parse; a parse
            // failure only logs.
            if (!TextUtils.isEmpty(sfData)) {
                try {
                    JSONObject data = new JSONObject(sfData);
                    Iterator<String> keys = data.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        Object value = data.opt(key);
                        // Only keys starting with "sf_" whose values are not nested objects are
                        // copied. For {"sf_a":"7","sf_b":{},"x":1}, only sf_a is added.
                        if (key.startsWith("sf_") && !(value instanceof JSONObject)) {
                            properties.put(key, value);
                        }
                    }
                } catch (JSONException e) {
                    Log.d(TAG, "push data is not JSON: " + e.getMessage());
                }
            }
            SensorsDataAPI.sharedInstance().track("$AppPushClick", properties);
        } catch (Exception e) {
            Log.d(TAG, "trackAppOpenNotification: " + e);
        }
    }
}
