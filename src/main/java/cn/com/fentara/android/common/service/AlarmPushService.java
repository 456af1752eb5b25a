/*
 * Turns MFMessage pushes into a single system notification. MFMessageListener picks the newest
 * message and drops it unless its app version, OS version and language rules match the device. It
 * then reports receipt and passes the content to pushToClientMessage. That method runs
 * parseMessage, which fills the static MESSAGE_TYPE, pushMessage and messageUrl fields read right
 * after, so parsing must come before building the tap intent. The intent carries the message id
 * under "notification", which onNotificationClick reads back to report the click.
 */
package cn.com.fentara.android.common.service;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import androidx.core.app.NotificationCompat;

import cn.com.pc.framwork.utils.app.AppUtils;
import cn.com.fentara.android.bbs.browser.config.LibEnv;
import cn.com.fentara.android.browser.module.launcher.LauncherActivity;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.PushStatusUtils;
import cn.com.fentara.android.common.config.Env;

import com.faceunity.R;
import com.velrelin.android.basic.LogUtils;
import com.velrelin.android.basic.Mofang;
import com.velrelin.android.basic.notification.MFMessage;
import com.velrelin.android.basic.notification.MFNotificationListener;
import com.velrelin.android.basic.notification.MFPreferencesUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AlarmPushService {
	/** 消息类型 **/
	public static final int MESSAGE_TXT = 1;
	public static final int MESSAGE_EVENT = 2;
	/**
	 * Only the values 1 and 2 get a tap target in pushToClientMessage.
	 */
	private static int MESSAGE_TYPE;

	private static Context context;
	private static String pushMessage;
	private static String messageUrl; // 消息url

	private static NotificationCompat.Builder messageNotification;
	private static NotificationManager messageNotificationManager;
	private static Intent messageIntent;
	private static PendingIntent messagePendingIntent;
	private static NotificationCompat.BigTextStyle bitTextStyle;
	/**
	 * A fixed id, so each new notification replaces the one still shown.
	 */
	private static final int NOTIFICATION_ID = 100;

	public AlarmPushService(Context paramContext) {
		context = paramContext;
	}

	public void startPushService() {
	}

	public static class MFMessageListener implements
			MFNotificationListener{

		@Override
		public void onNotificationReceived(Context context,
				List<MFMessage> mfMessageList) {
			PushStatusUtils.pushCounter(context);
			if (mfMessageList != null && !mfMessageList.isEmpty()) {
				// Null when the newest message fails any device rule; older messages in the list
				// are not tried.
				MFMessage msg = getLatestMsg(context, mfMessageList);
				// 消息不符合当前用户条件时不处理
				if (msg == null) {
					return;
				}
				String phone = msg.getMsgContent();
				String msgId = String.valueOf(msg.getMsgId());
				// Receipt is reported only for non-empty content and id, while pushToClientMessage
				// itself drops empty content.
				if (phone != null && !"".equals(phone)) {
					if (msgId != null && !"".equals(msgId)) {
						Mofang.onNotificationReceive(context, msgId);
					}
				}
				pushToClientMessage(context, msgId, phone);
			}
		}

	}

	/**
	 * 根据通知来源做出不同的通知类型处理
	 **/
	public static void pushToClientMessage(Context context, String pushMsgId,
			String pushMsg) {
		// 判断该手机是否关闭通知权限，若关闭则不通知
		boolean isOpen = PushStatusUtils.isNotificationEnabled(context);
		// Returning before parseMessage leaves the static message fields holding the previous
		// message.
		if (pushMsg == null || "".equals(pushMsg) || isOpen == false) {
			return;
		}
		parseMessage(pushMsg);
		messageNotificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		messageNotification = new NotificationCompat.Builder(context);

		// 判断app应用是否在运行(前台或后台)
		boolean isRunning = AppUtils.isRunning(context);
		// 获取栈顶activity
		String activityName = AppUtils.getTopActivity(context);
		Env.appRunning = isRunning;
		LibEnv.appRunning = isRunning;
		// 消息链接的跳转
		messagePendingIntent = null;
		if (MESSAGE_TYPE == MESSAGE_TXT) {
			// When the app is not running the launcher opens with a refresh flag; otherwise the
			// top activity is targeted by class name and REORDER_TO_FRONT brings an existing
			// instance forward.
			if (!isRunning) {
				messageIntent = new Intent(context, LauncherActivity.class);
				messageIntent.putExtra("refresh", true);
			} else {
				messageIntent = new Intent();
				messageIntent.setClassName(context, activityName);
				messageIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			}
			messageIntent.putExtra("notification", pushMsgId);
			// Request code 0 with FLAG_UPDATE_CURRENT reuses a matching pending intent and
			// replaces its extras, so the newest message id wins.
			messagePendingIntent = PendingIntent.getActivity(context, 0,
					messageIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		} else if (MESSAGE_TYPE == MESSAGE_EVENT) {
			// URLs containing "pageNo=" open the article screen, and other recognized URIs use the
			// generic jump intent. With no URL, an unrecognized one or another type,
			// messagePendingIntent stays null and the notification has no tap target.
			if (messageUrl != null && AppUriJumpUtils.hasURI(messageUrl)
					&& messageUrl.indexOf("pageNo=") > -1) {
				messageIntent = AppUriJumpUtils.getArticleIntent(messageUrl,
						context);
				messageIntent.putExtra("notification", pushMsgId);
				messagePendingIntent = PendingIntent.getActivity(context, 0,
						messageIntent, PendingIntent.FLAG_UPDATE_CURRENT);
			} else if (messageUrl != null
					&& AppUriJumpUtils.hasURI(messageUrl)) {
				messageIntent = AppUriJumpUtils.getIntent(messageUrl, context);
				messageIntent.putExtra("notification", pushMsgId);
				messagePendingIntent = PendingIntent.getActivity(context, 0,
						messageIntent, PendingIntent.FLAG_UPDATE_CURRENT);
			}
		}
		String title = context.getString(R.string.app_name);
		bitTextStyle = new NotificationCompat.BigTextStyle();
		bitTextStyle.bigText(pushMessage);
		// BigTextStyle lets long content expand past one line, and auto-cancel removes the
		// notification when tapped.
		messageNotification.setContentTitle(title).setContentText(pushMessage)
				.setSmallIcon(cn.com.dalbelia.android.browser.R.drawable.app_icon)
				.setContentIntent(messagePendingIntent).setAutoCancel(true)
				.setTicker(pushMessage).setDefaults(Notification.DEFAULT_SOUND)
				.setStyle(bitTextStyle).build();
		messageNotificationManager.notify(NOTIFICATION_ID,
				messageNotification.build());
	}

	/**
	 * 设置该应用程序Msg_Id
	 */
	public static void setMsgId(Context context, String msgId) {
		// Stored in preference file "push_mesgId" under key "mesgId"; getMessageId returns "" when
		// unset.
		MFPreferencesUtils.setPreferences(context, "push_mesgId", "mesgId",
				msgId);
	}

	public static String getMessageId(Context context) {
		return MFPreferencesUtils.getPreference(context, "push_mesgId",
				"mesgId", "");
	}

	public static void setUriMsgId(Context context, String msgId) {
		// A separate file with the same key name, so the two ids do not overwrite each other.
		MFPreferencesUtils.setPreferences(context, "push_urimesgId", "mesgId",
				msgId);
	}

	public static String getUriMessageId(Context context) {
		return MFPreferencesUtils.getPreference(context, "push_urimesgId",
				"mesgId", "");
	}

	private static void parseMessage(String pushMsg) {
			if (pushMsg == null || "".equals(pushMsg)) {
				return;
			}
			// isJsonData only checks for keywords, so the braces are located here and added when
			// missing.
			if (isJsonData(pushMsg)) {
				// Example: for 'a{"type":"2","content":"hi","url":"x"}' start is 1 and end is one
				// past the last brace, giving the whole object.
				int startPosition = pushMsg.indexOf("{");
				if (startPosition < 0) {
					pushMsg = "{" + pushMsg;
					startPosition = 0;
				}
				int endPosition = pushMsg.lastIndexOf("}");
				if (endPosition < 0) {
					// After appending, end is the new length, so the added brace is inside the
					// substring.
					pushMsg += "}";
					endPosition = pushMsg.length();
				} else {
					endPosition += 1;
				}
				try {
					JSONObject mes = new JSONObject(pushMsg.substring(
							startPosition, endPosition));
					// optString returns "" for a missing key, which maps to the text type; a
					// non-empty type must parse as an int.
					String type = mes.optString("type");
					if (type == null || "".equals(type)) {
						MESSAGE_TYPE = MESSAGE_TXT;
					} else {
						MESSAGE_TYPE = Integer.valueOf(type);
					}
					pushMessage = mes.optString("content");
					messageUrl = mes.optString("url");
				} catch (JSONException e) {
					MESSAGE_TYPE = MESSAGE_TXT;
					// On invalid JSON the text between the outer braces is shown as plain text.
					pushMessage = pushMsg.substring(startPosition + 1,
							endPosition - 1);
					e.printStackTrace();
				}
			} else if(null != pushMsg && !"".equals(pushMsg)){
				MESSAGE_TYPE=MESSAGE_TXT;
				// Not JSON-like, so the whole string becomes the notification text.
				pushMessage=pushMsg;
			}
	}

	/**
	 * 判断返回数据是否是JSON数据
	 * @param pushMsg
	 * @return 同时含有type、content、url时为true
	 */
	private static boolean isJsonData(String pushMsg){
		// Tests only that "type", "content" and "url" each occur past index 0, without parsing.
		// Example: "type content url" gives false because "type" starts at index 0.
		boolean isJson = false;
		if(pushMsg==null||"".equals(pushMsg)){
			return isJson;
		}
		int typeIndex,contentIndex,urlIndex;
		typeIndex=pushMsg.indexOf("type");
		contentIndex=pushMsg.indexOf("content");
		urlIndex=pushMsg.indexOf("url");
		if(typeIndex>0&&contentIndex>0&&urlIndex>0){
			isJson=true;
		}else{
			isJson=false;
		}
		return isJson;
	}

	public static void onNotificationClick(Activity paramActivity) {
		// Blank or missing ids report nothing.
		String mId = paramActivity.getIntent().getStringExtra("notification");
		if (mId == null || mId.trim().length() <= 0) {
			return;
		}
		Mofang.onNotificationClick(paramActivity, mId);
	}

	// 多条消息默认使用时间戳最大的消息，在此方法中获取
	private static MFMessage getLatestMsg(Context context, List<MFMessage> msgs) {
		MFMessage msg = null;
		if (msgs == null || msgs.size() <= 0) {
			return msg;
		}
		int msgsLength = msgs.size();
		int index = 0;
		// Strict less-than keeps the first of equal timestamps. Example: timestamps 5, 9, 9 pick
		// index 1.
		long maxTimeStamp = msgs.get(index).getTimeStamp();
		for (int i = 0; i < msgsLength; i++) {
			if (maxTimeStamp < msgs.get(i).getTimeStamp()) {
				maxTimeStamp = msgs.get(i).getTimeStamp();
				index = i;
			}
		}
		LogUtils.writeLog("消息列表中最大的时间戳 : " + maxTimeStamp);
		// 得到消息
		msg = msgs.get(index);
		// 保存时间戳
		MFPreferencesUtils.setPreferences(context, "message", "latestTime",
				msg.getTimeStamp());
		// 判断app版本号
		boolean isMsg_1 = compareAppVersion(context, msg);
		// 判断系统版本
		boolean isMsg_3 = compareOSVersion(msg);
		// 判断应用使用语言
		boolean isMsg_4 = compareLaunage(context, msg);
		// 如果不是该用户所需要的消息(版本不符合),置为null
		if (isMsg_1 == true && isMsg_3 == true && isMsg_4 == true) {
			msg = msgs.get(index);
		} else {
			msg = null;
		}
		return msg;

	}

	// 判断app版本号
	private static boolean compareAppVersion(Context context, MFMessage msg) {
		boolean isMessage = false;
		if (msg != null) {
			String appVersion = msg.getAppVersion();
			// Example: versionCode 42 becomes 42.0, which passes a rule of ">=40".
			isMessage = comparator(
					Float.parseFloat(String.valueOf(getAppVersion(context))),
					appVersion);
		}
		return isMessage;
	}

	// 获取当前应用程序的版本号
	private static int getAppVersion(Context context) {
		// Stays 0 when the package lookup fails.
		int versionCode = 0;
		try {
			PackageInfo packInfo = context.getPackageManager().getPackageInfo(
					context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
			if (packInfo != null) {
				versionCode = packInfo.versionCode;
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		return versionCode;
	}

	// 判断系统版本
	private static boolean compareOSVersion(MFMessage msg) {
		boolean isMessage = false;
		if (msg != null) {
			String osVersion = msg.getOsVersion();
			isMessage = comparator(Float.valueOf(getOsVersion()), osVersion);
		}
		return isMessage;
	}

	private static String getOsVersion() {
		String osVersion = "";
		osVersion = Build.VERSION.RELEASE;
		if (osVersion == null || "".equals(osVersion)) {
			return null;
		}
		// Index of the second dot; -1 when the release has fewer than two dots, such as "11" or
		// "4.4", which are returned whole.
		int lastDot = osVersion.indexOf(".", osVersion.indexOf(".") + 1);
		// 版本号中没有"."时直接使用
		if (lastDot < 0) {
			return osVersion;
		}
		// Cuts at the second dot so the value parses as a float. Example: "4.4.2" becomes "4.4" and
		// "8.1.0" becomes "8.1".
		osVersion = osVersion.substring(0, lastDot);
		return osVersion;
	}

	// 判断应用使用语言
	private static boolean compareLaunage(Context context, MFMessage msg) {
		boolean isLanguage = true;
		if (msg != null) {
			// getDisplayLanguage gives the language name in the default locale rather than an ISO
			// code. It is lowercased before comparison, and "all" in the message matches any
			// language.
			String language = context.getResources().getConfiguration().locale
					.getDisplayLanguage();
			language = language.toLowerCase();
			String language_msg = msg.getLanguage();
			if ("all".equals(language_msg)) {
				return isLanguage;
			} else {
				isLanguage = language.equals(language_msg);
			}
		} else {
			isLanguage = false;
		}
		return isLanguage;
	}

	/**
	 * 根据比较符判断版本参数x的范围，判断方式有> < = >= <= 当前支持这5种方式 一个方法支持一种判断方式
	 * 
	 * @param x
	 *            被判断的值
	 * @param range
	 *            判断范围
	 * @return 如果x满足 range范围内返回 true 反之 false
	 */
	private static boolean comparator(float x, String range) {
		boolean isOpration = false;
		if (!"".equals(range)) {
			if (range != null) {
				// Order matters: ">=" and "<=" are tested before ">" and "<" because ">=5" also
				// contains ">", and getVersion(range, ">") would then try to parse "=5".
				// Two-character operators take the number after "=". A range with no operator
				// gives false.
				if (range.contains(">=") && range.indexOf("=") > 0) {
					float range_x = getVersion(range, "=");
					if (range_x != -1) {
						if (x >= range_x) {
							isOpration = true;
						}
					}
				} else if (range.contains("<=") && range.indexOf("=") > 0) {
					float range_x = getVersion(range, "=");
					if (range_x != -1) {
						if (x <= range_x) {
							isOpration = true;
						}
					}
				} else if (range.contains(">")) {
					float range_x = getVersion(range, ">");
					if (range_x != -1) {
						if (x > range_x) {
							isOpration = true;
						}
					}
				} else if (range.contains("<")) {
					float range_x = getVersion(range, "<");
					if (range_x != -1) {
						if (x < range_x) {
							isOpration = true;
						}
					}
				} else if (range.contains("=")) {
					float range_x = getVersion(range, "=");
					if (range_x != -1) {
						if (x == range_x) {
							isOpration = true;
						}
					}
				}
			}
		} else {
			// An empty range means no restriction.
			isOpration = true;
		}

		return isOpration;
	}

	/**
	 * Parses the text after the first occurrence of flag, so "<=8.1" with "=" gives 8.1. Returns
	 * -1 when the range or flag is empty or nothing follows the flag, and comparator treats -1 as
	 * a failed rule.
	 */
	private static float getVersion(String range, String flag) {
		String versionName = "";
		if (range != null && !"".equals(range)) {
			if (flag == null || "".equals(flag)) {
				return -1;
			}
			int start_position = range.indexOf(flag);
			int end_position = range.length();
			versionName = range.substring(start_position + 1, end_position);
			if (versionName != null && !"".equals(versionName)) {
				return Float.valueOf(versionName);
			} else {
				return -1;
			}
		} else {
			return -1;
		}
	}
}
