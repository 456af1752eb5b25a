/*
 * Turns incoming push payloads into Android notifications. onNotificationReceive picks what to
 * show: the newest entry of a parsed message list if it passes app-version, OS-version and
 * language filters, or else the raw content with a given or parsed id. It hands that to
 * pushToClientMessage. That method calls parseMessage, which writes the type, text, title and URL
 * into static fields, then reads those fields to choose the tap intent and build the notification,
 * so parsing must come first within one call. parseJson turns a JSON payload with a messages array
 * into the MFMessage list that the first path consumes, and each notification is posted under a
 * new id from a static counter.
 */
package cn.com.fentara.android.common.jpush;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import cn.com.fentara.android.browser.config.Env;
import cn.com.fentara.android.browser.config.LibEnv;
import cn.com.fentara.android.browser.module.launcher.LauncherActivity;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.AppUtils;
import cn.com.fentara.android.browser.utils.PushStatusUtils;

import com.velrelin.android.basic.LogUtils;
import com.velrelin.android.basic.Mofang;
import com.velrelin.android.basic.notification.MFMessage;
import com.velrelin.android.basic.notification.MFPreferencesUtils;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.xiaomi.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JPushService {

    /**
     * Kind of the last parsed payload, written by parseMessage and parseGetMessageId and read by
     * pushToClientMessage to pick the intent branch; it starts at 0, which no branch handles, and
     * keeps its value between calls until the next parse overwrites it.
     */
    private static int MESSAGE_TYPE = 0;
    /**
     * Values MESSAGE_TYPE can take; a JSON "type" field is parsed straight into it with
     * Integer.valueOf, so a payload with "type":"2" selects MESSAGE_EVENT.
     */
    public static final int MESSAGE_NO_JSON = -1;
    public static final int MESSAGE_TXT = 1;
    public static final int MESSAGE_EVENT = 2;
    public static final int NEW_MESSAGE_EVENT = 3;

    /**
     * Intent and PendingIntent for the notification being built, reassigned by whichever branch of
     * pushToClientMessage runs.
     */
    private static Intent messageIntent;
    private static PendingIntent messagePendingIntent;
    /**
     * Filled by parseMessage: messageTitle holds the payload's "content" text shown as the
     * notification body, mTitle its "title" and messageUrl its "url"; a plain-text payload puts
     * the whole text in messageTitle and clears the other two.
     */
    private static String messageTitle;
    private static String messageUrl;

    /**
     * Channel every notification is posted on; createNotificationChannel registers it under this
     * id on API 26 and above.
     */
    public static final String CHANNEL_ID = "dalbelia";


    private static Map<String, String> params;
    private static String mTitle;

    /**
     * Starts at 100 and is pre-incremented when posting, so the first notification is posted as
     * 101.
     */
    private static int NOTIFICATION_ID = 100;

    /**
     * A JPush message: there is no Getui client or task id, so the notification carries none.
     */
    public static void onNotificationReceive(final Context context, List<MFMessage> messages, String content, String messageId) {
        onNotificationReceive(context, messages, content, null, null, messageId);
    }

    public static void onNotificationReceive(final Context context, List<MFMessage> messages, String content, String clientId, String taskId, String messageId) {

        // The counter is bumped for every delivery before any filtering, so payloads that end up
        // showing nothing are still counted.
        PushStatusUtils.pushCounter(context);

        // Three ways to an id: the newest message of a list, a messageId passed in, or the push_id
        // parsed out of content.
        if (messages != null && !messages.isEmpty()) {
            // getLatestMsg returns null when the newest message fails its version or language
            // filters, and then nothing is posted; older messages in the list are not tried.
            MFMessage latestMsg = getLatestMsg(context, messages);
            if (latestMsg != null) {
                String msgContent = latestMsg.getMsgContent();
                // The list path shows the message's own content and uses its numeric push id as
                // text, e.g. 42 becomes "42"; the content argument is ignored here.
                pushToClientMessage(context, String.valueOf(latestMsg.getMsgId()), msgContent, clientId, taskId);
            }
        } else {
            if (!TextUtils.isEmpty(messageId)) {
                Log.d("GeTuiSDK", "onNotificationReceive pushToClientMessage JPush ");
                pushToClientMessage(context, messageId, content, clientId, taskId);

            } else {
                // May be null when the content is empty, lacks the type and content keys or does
                // not parse, or empty when there is no push_id key; a null or empty id later stops
                // a NEW_MESSAGE_EVENT notification.
                String id = parseGetMessageId(context, content);
                pushToClientMessage(context, id, content, clientId, taskId);
            }
        }
    }

    private static String parseGetMessageId(Context context, String msgContent) {

        if (msgContent == null || "".equals(msgContent)) return null;

        if (!isJsonData(msgContent)) return null;

        // Braces are repaired as in parseMessage: the text from the first "{" to the last "}" is
        // parsed, with either brace added when absent.
        int i = msgContent.indexOf("{");
        if (i < 0) {
            msgContent = "{" + msgContent;
            i = 0;
        }

        int j = msgContent.lastIndexOf("}") + 1;
        if (j <= 0) {
            msgContent = msgContent + "}";
            j = msgContent.length();
        }

        String pushId = null;
        try {
            JSONObject jsonObject = new JSONObject(msgContent.substring(i, j));

            // optString yields "" rather than null when push_id is missing, so the caller receives
            // an empty id in that case.
            pushId = jsonObject.optString("push_id");
            String content = jsonObject.optString("content");

            if ((pushId == null && "".equals(pushId)) || (content == null && "".equals(content))) {
                MESSAGE_TYPE = MESSAGE_NO_JSON;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return pushId;
    }

    public static void pushToClientMessage(Context context, String id, String content, String clientId, String taskId) {

        // 判断通知栏是否开启
        boolean mPushStatus = PushStatusUtils.isNotificationEnabled(context);

        // Returns before parseMessage when the content is empty or notifications are disabled for
        // the app, so the static message fields keep their previous values and nothing is posted.
        if (content == null || "".equals(content) || !mPushStatus) return;

        // Must run first: it sets MESSAGE_TYPE, messageTitle, mTitle and messageUrl, which every
        // step below reads.
        parseMessage(content, id);

        Mofang.onNotificationReceive(context, id);

        // Called for every notification; on API 26+ re-creating a channel with an existing id does
        // not add a second channel.
        createNotificationChannel(context);

        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID);

        boolean isRunning = AppUtils.isRunning(context);
        String topActivity = AppUtils.getTopActivity(context);

        // The running state is stored in both config holders before the branch below uses it.
        Env.appRunning = isRunning;
        LibEnv.appRunning = isRunning;

        if (MESSAGE_TYPE == MESSAGE_TXT) {
            // With the app not running, a tap opens LauncherActivity with a refresh flag;
            // otherwise it reopens the activity currently on top.
            if (!isRunning) {

                messageIntent = new Intent(context, LauncherActivity.class);
                messageIntent.putExtra("refresh", true);
                messageIntent.putExtra("notification", id);
                messageIntent.putExtra("is_getui", true);
                messageIntent.putExtra("task_id", taskId);
                messageIntent.putExtra("message_id", id);
                if (!TextUtils.isEmpty(clientId)) {
                    messageIntent.putExtra("push_id", clientId);
                }

            } else {

                messageIntent = new Intent();
                messageIntent.putExtra("notification", id);

                messageIntent.setClassName(context, topActivity);

                if (!TextUtils.isEmpty(clientId)) {
                    messageIntent.putExtra("push_id", clientId);
                }

                messageIntent.putExtra("is_getui", true);
                messageIntent.putExtra("task_id", taskId);
                messageIntent.putExtra("message_id", id);
                // SINGLE_TOP and BROUGHT_TO_FRONT let the top activity be reused rather than
                // stacked again when it is already showing.
                messageIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                messageIntent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
            }

            // The PushAutoTrackHelper calls around getActivity get the same context, request code,
            // intent and flags as the real call, one before it and one after it.
            PushAutoTrackHelper.hookIntentGetActivity(context, NOTIFICATION_ID + 1, messageIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            // The request code is the id this notification is posted under, so each notification
            // keeps its own PendingIntent and extras.
            messagePendingIntent = PendingIntent.getActivity(context, NOTIFICATION_ID + 1, messageIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            PushAutoTrackHelper.hookPendingIntentGetActivity(messagePendingIntent, context, NOTIFICATION_ID + 1, messageIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        } else if (MESSAGE_TYPE == MESSAGE_EVENT) {

            // An event needs both body text and a URL; if either is empty nothing is posted.
            if (TextUtils.isEmpty(messageTitle) || TextUtils.isEmpty(messageUrl)) return;

            // When hasURI is false, the notification carries no content intent.
            messagePendingIntent = null;
            // Only URLs AppUriJumpUtils recognises get an intent; the extras match the text branch
            // so the opened screen receives the same ids.
            if (messageUrl != null && AppUriJumpUtils.hasURI(messageUrl)) {

                messageIntent = AppUriJumpUtils.getIntent(messageUrl, context);

                messageIntent.putExtra("notification", id);
                messageIntent.putExtra("is_getui", true);
                messageIntent.putExtra("task_id", taskId);
                messageIntent.putExtra("message_id", id);

                if (!TextUtils.isEmpty(clientId)) {
                    messageIntent.putExtra("push_id", clientId);
                }

                PushAutoTrackHelper.hookIntentGetActivity(context, NOTIFICATION_ID + 1, messageIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                messagePendingIntent = PendingIntent.getActivity(context, NOTIFICATION_ID + 1, messageIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                PushAutoTrackHelper.hookPendingIntentGetActivity(messagePendingIntent, context, NOTIFICATION_ID + 1, messageIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            }

        } else if (MESSAGE_TYPE == NEW_MESSAGE_EVENT) {

            // Like MESSAGE_EVENT but also needs an id, so an empty id, such as one parsed from
            // content without a push_id, posts nothing.
            if (TextUtils.isEmpty(messageTitle) || TextUtils.isEmpty(messageUrl) || TextUtils.isEmpty(id))
                return;

            messagePendingIntent = null;
            if (messageUrl != null && AppUriJumpUtils.hasURI(messageUrl)) {

                messageIntent = AppUriJumpUtils.getIntent(messageUrl, context);

                messageIntent.putExtra("notification", id);
                messageIntent.putExtra("is_getui", true);
                messageIntent.putExtra("task_id", taskId);
                messageIntent.putExtra("message_id", id);

                if (!TextUtils.isEmpty(clientId)) {
                    messageIntent.putExtra("push_id", clientId);
                }

                PushAutoTrackHelper.hookIntentGetActivity(context, NOTIFICATION_ID + 1, messageIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                messagePendingIntent = PendingIntent.getActivity(context, NOTIFICATION_ID + 1, messageIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                PushAutoTrackHelper.hookPendingIntentGetActivity(messagePendingIntent, context, NOTIFICATION_ID + 1, messageIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
        }

        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        String title = context.getString(R.string.app_name);
        // The expanded view shows the full body text, which the one-line content text may cut
        // short.
        bigTextStyle.bigText(messageTitle);
        Notification notification;
        // When the payload has a title it replaces the app-name title, because the later
        // setContentTitle call wins; otherwise the app name stays as the title.
        if (!TextUtils.isEmpty(mTitle)) {
            notification = builder.setContentTitle(title)
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    .setContentText(messageTitle)
                    .setContentTitle(mTitle)
                    .setSmallIcon(cn.com.dalbelia.android.browser.R.drawable.icon_push_online)
                    .setContentIntent(messagePendingIntent)
                    .setAutoCancel(true)
                    .setTicker(messageTitle)
                    .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                    .setStyle(bigTextStyle)
                    .build();
        } else {
            notification = builder.setContentTitle(title)
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    .setContentText(messageTitle)
                    .setSmallIcon(cn.com.dalbelia.android.browser.R.drawable.icon_push_online)
                    .setContentIntent(messagePendingIntent)
                    .setAutoCancel(true)
                    .setTicker(messageTitle)
                    .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                    .setStyle(bigTextStyle)
                    .build();
        }

        // Pre-increment gives each notification a new id, so earlier ones stay in the shade rather
        // than being replaced.
        manager.notify(++NOTIFICATION_ID, notification);
    }

    private static void createNotificationChannel(Context context) {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;

            CharSequence name = context.getString(R.string.app_name);
            String description = context.getString(R.string.app_name);

            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);

            channel.setDescription(description);

            // Register the Channel with the System
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);

            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * Builds MFMessage objects from a JSON object whose "messages" array holds entries with
     * app_id, app_ver, content, lang, os_ver, push_id and ts; it returns null for empty input, a
     * missing or empty array, or text that is not a JSON object.
     */
    public static List<MFMessage> parseJson(String jsonStr) {
        if (jsonStr == null || "".equals(jsonStr)) {
            return null;
        }
        List<MFMessage> msgs = null;
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            JSONArray messages = jsonObject.optJSONArray("messages");
            if (messages != null && messages.length() > 0) {
                msgs = new ArrayList<>();
                int length = messages.length();
                for (int i = 0; i < length; i++) {
                    MFMessage msg = new MFMessage();
                    msg.setAppId(messages.optJSONObject(i).optString("app_id"));
                    msg.setAppVersion(messages.optJSONObject(i).optString("app_ver"));
                    msg.setMsgContent(messages.optJSONObject(i).optString("content"));
                    // One entry without content discards the whole list, not just that entry.
                    if (msg.getMsgContent() == null || "".equals(msg.getMsgContent())) {
                        return null;
                    }
                    msg.setLanguage(messages.optJSONObject(i).optString("lang"));
                    msg.setOsVersion(messages.optJSONObject(i).optString("os_ver"));
                    // optInt gives 0 for a missing or non-numeric push_id, and optLong gives 0 for
                    // a missing ts.
                    msg.setMsgId(messages.optJSONObject(i).optInt("push_id"));
                    msg.setTimeStamp(messages.optJSONObject(i).optLong("ts"));
                    msgs.add(msg);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return msgs;
    }


    /**
     * Classifies the content and fills the static message fields; the second parameter is not
     * read.
     */
    private static void parseMessage(String message, String clintId) {

        if (message == null || "".equals(message)) return;

        // Text lacking "type" or "content" after its first character counts as plain text and
        // becomes the body unchanged.
        if (!isJsonData(message) && !"".equals(message)) {
            MESSAGE_TYPE = MESSAGE_TXT;
            messageTitle = message;
            mTitle = null;
            messageUrl = null;
            return;
        }

        // Bare key-value text is wrapped so it still parses: "type":"1","content":"hi" gains a "{"
        // at the front, lastIndexOf then finds no "}", so j is 0 and a "}" is appended, giving a
        // whole JSON object.
        int i = message.indexOf("{");
        if (i < 0) {
            message = "{" + message;
            i = 0;
        }

        int j = message.lastIndexOf("}") + 1;
        if (j <= 0) {
            message = message + "}";
            j = message.length();
        }

        try {
            JSONObject jsonObject = new JSONObject(message.substring(i, j));

            // A missing or empty type defaults to MESSAGE_TXT; a numeric type outside 1 to 3 is
            // stored as it is and matches no branch in pushToClientMessage.
            String type = jsonObject.optString("type");

            if (type != null && !"".equals(type)) {
                MESSAGE_TYPE = Integer.valueOf(type);
            } else {
                MESSAGE_TYPE = 1;
            }

            // Missing keys become "", so mTitle is empty when the payload has no title, and the
            // app name is then used as the title.
            messageTitle = jsonObject.optString("content");

            mTitle = jsonObject.optString("title");

            messageUrl = jsonObject.optString("url");

            jsonObject.optString("push_id");

        } catch (JSONException e) {
            // Braced text that still fails to parse is shown as plain text with its outer
            // characters dropped: "{hello}" yields "hello".
            MESSAGE_TYPE = 1;
            messageTitle = message.substring(i + 1, j - 1);
            e.printStackTrace();
        }

    }

    /**
     * True when both "type" and "content" occur after index 0, with no JSON parsing, so
     * {"type":1,"content":"x"} passes with type at index 2 while "type content" fails because
     * "type" sits at 0.
     */
    private static boolean isJsonData(String content) {
        if ("".equals(content) || content == null) {
            return false;
        }
        boolean result = false;
        int typeIndex = content.indexOf("type");
        int contentIndex = content.indexOf("content");

        if (typeIndex > 0 && contentIndex > 0) {
            result = true;
        }

        return result;
    }

    private static boolean isString(String content) {
        if (!"".equals(content) && content != null) {
            return true;
        }
        return false;
    }


    /**
     * Picks the message with the largest ts, and on a tie the earliest index wins because the
     * comparison is strict; its timestamp is saved as the latestTime preference before the filters
     * run, so it is saved even when the message is then rejected.
     */
    private static MFMessage getLatestMsg(Context context, List<MFMessage> msgList) {
        MFMessage pushMessage = null;
        if (msgList != null && msgList.size() > 0) {
            int maxIndex = 0;
            int length = msgList.size();
            long max = msgList.get(0).getTimeStamp();
            for (int i = 0; i < length; i++) {
                if (max < msgList.get(i).getTimeStamp()) {
                    max = msgList.get(i).getTimeStamp();
                    maxIndex = i;
                }
            }
            LogUtils.writeLog("消息列表中最大的时间戳 : " + max);
            pushMessage = msgList.get(maxIndex);
            MFPreferencesUtils.setPreferences(context, "message", "latestTime", pushMessage.getTimeStamp());
            boolean isApp = compareAppVersion(context, pushMessage);
            boolean isOS = compareOSVersion(pushMessage);
            boolean isLanuage = compareLaunage(context, pushMessage);
            if (isApp && isOS && isLanuage) {
                return msgList.get(maxIndex);
            }
        }
        return null;
    }

    /**
     * The app_ver rule is checked against the integer versionCode read as a float, e.g.
     * versionCode 235 against ">=200" passes; getAppVersion gives 0 when the package is not found.
     */
    private static boolean compareAppVersion(Context context, MFMessage pushMessage) {
        boolean isComparator = false;
        if (pushMessage != null) {
            String syntax = pushMessage.getAppVersion();
            float sysVersion = Float.parseFloat(String.valueOf(getAppVersion(context)));
            isComparator = comparator(sysVersion, syntax);
        }
        return isComparator;
    }

    private static boolean compareOSVersion(MFMessage pushMessage) {
        boolean isComparator = false;
        if (pushMessage != null) {
            String syntax = pushMessage.getOsVersion();
            float sysVersion = Float.valueOf(getOsVersion());
            isComparator = comparator(sysVersion, syntax);
        }
        return isComparator;
    }

    /**
     * Drops the last dot-separated part, so "8.1.0" becomes "8.1" and "8.1" becomes "8", which
     * compareOSVersion then reads as a float.
     */
    private static String getOsVersion() {
        String osVersion = Build.VERSION.RELEASE;
        int lastIndex = -1;
        if (osVersion != null && !"".equals(osVersion)) {
            lastIndex = osVersion.lastIndexOf(".");
            // releases such as "10" carry no dot
            if (lastIndex < 0) {
                return osVersion;
            }
            osVersion = osVersion.substring(0, lastIndex);
            return osVersion;
        }
        return null;
    }

    private static boolean compareLaunage(Context context, MFMessage pushMessage) {
        boolean result = false;
        if (pushMessage != null) {
            // getDisplayLanguage names the device language in the default locale, lowercased, so
            // lang must equal that name exactly; "all" matches any language.
            String phoneLanuage = context.getResources().getConfiguration().locale.getDisplayLanguage().toLowerCase();
            String pushLanuage = pushMessage.getLanguage();
            if ("all".equals(pushLanuage) || phoneLanuage.equals(pushLanuage)) {
                result = true;
            }
        }
        return result;
    }

    /**
     * An empty rule always passes and a null rule fails. The two-character operators are tested
     * first so ">=2" is not read as ">" with "=2", and for ">=" and "<=" the number is what
     * follows the "=". A rule with no operator, such as "2.0", fails.
     */
    private static boolean comparator(float version, String syntax) {
        if ("".equals(syntax)) return true;
        if (syntax == null) {
            return false;
        } else if (syntax.contains(">=") && syntax.indexOf("=") > 0) {
            float compare = getVersion(syntax, "=");
            if (compare != -1) {
                if (version >= compare) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else if (syntax.contains("<=") && syntax.indexOf("=") > 0) {
            float compare = getVersion(syntax, "=");
            if (compare != -1) {
                if (version <= compare) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else if (syntax.contains(">")) {
            float compare = getVersion(syntax, ">");
            if (compare != -1) {
                if (version > compare) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else if (syntax.contains("<")) {
            float compare = getVersion(syntax, "<");
            if (compare != -1) {
                if (version < compare) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else if (syntax.contains("=")) {
            float compare = getVersion(syntax, "=");
            if (compare != -1) {
                if (version == compare) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Returns the number after the first occurrence of the operator, or -1 when nothing follows
     * it, which comparator treats as a failed rule; non-numeric text makes Float.valueOf throw
     * NumberFormatException to the caller.
     */
    private static float getVersion(String syntax, String contains) {
        if ("".equals(syntax) || "".equals(contains) || syntax == null || contains == null) {
            return -1;
        }
        String substring = syntax.substring(syntax.indexOf(contains) + 1);
        if (substring != null && !"".equals(substring)) {
            return Float.valueOf(substring);
        } else {
            return -1;
        }
    }

    /**
     * GET_CONFIGURATIONS is passed but only versionCode is read, and 0 is returned when the
     * package cannot be found.
     */
    private static int getAppVersion(Context context) {
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
            return pi != null ? pi.versionCode : 0;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return 0;
    }
}
