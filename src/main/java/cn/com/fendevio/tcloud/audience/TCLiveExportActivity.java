package cn.com.fendevio.tcloud.audience;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import cn.com.fentara.android.browser.ApplicationInitUtil;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.common.getui.GeTuiIntentService;
import cn.com.fendevio.tcloud.utils.UIHelper;

import org.json.JSONException;
import org.json.JSONObject;

// 拉起格式：pcautobrowser:// + HOST + PATH + ?roomId=
public class TCLiveExportActivity extends FragmentActivity {

    public static final String SCHEME = "pcautobrowser";
    public static final String HOST = "jump";
    public static final String PATH = "/live/detail";
    public static final String JUMP_LIVE = "jump_live";
    /**
     * Set by onCreate or handlePushIntent and read again in onActivityResult after login, so it
     * must keep its value until the login result returns.
     */
    private String mRoomId;
    /**
     * 是否由推送消息启动
     */
    private boolean pushOpen = false;
    /**
     * Request code given to the login screen; onActivityResult finishes without opening a room for
     * any other code.
     */
    public static final int LIVE_LOGIN_CODE = 10001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Push-side initialisation runs before any intent branch, including the early toMain
        // exits.
        ApplicationInitUtil.getInstance(DalbeliaBrowser.context).initFromPush();

        Intent intent = getIntent();
        if (intent == null) {
            toMain();
            return;
        }

        // handlePushIntent returns true once the intent carries a non-empty "key" extra and may
        // fill mRoomId; only in that case are the link and extra parsing skipped.
        if (!handlePushIntent()) {
            try {
                // Any failure while reading the extra leaves pushOpen false, so the link path is
                // used.
                pushOpen = intent.getBooleanExtra("pushOpen", false);
            } catch (Exception ignored) {
            }
            Uri uri = intent.getData();
            if (!pushOpen) {
                if (uri == null) {
                    toMain();
                    return;
                }
                boolean validate = validate(intent);
                if (!validate) {
                    toMain();
                    return;
                }
                mRoomId = uri.getQueryParameter("roomId");
            } else {
                mRoomId = intent.getStringExtra("roomId");
            }
        } else if (TextUtils.isEmpty(mRoomId)) {
            toMain();
            return;
        }
        boolean islogin = AccountUtils.isLogin();
        if (!islogin) {
            IntentUtils.startLoginActivityForResultDefault(this, null, LIVE_LOGIN_CODE);
        } else {
            //启动直播间界面
            startLiveActivity(mRoomId);
        }
    }


    /**
     * 处理个推推送过来消息内容
     *
     * @return 没有推送消息内容时返回 false
     */
    private boolean handlePushIntent() {
        Intent mIntent = getIntent();
        if (mIntent != null) {
            String key = mIntent.getStringExtra("key"); // 获取消息内容
            if (TextUtils.isEmpty(key)) {
                return false;
            }
            // A JSON error in the outer payload is printed and the method still returns true, so
            // onCreate then decides by whether mRoomId was set.
            try {
                String title = "";
                String content = "";
                if (!TextUtils.isEmpty(key)) {
                    // 这里是示例，演示如何处理不同的意图
                    JSONObject json = new JSONObject(key);
                    if ("OPEN_APP".equals(json.optString("sf_landing_type"))) { // 打开应用
                        // TODO 请启动 App
                        Log.e("TODO", "-- 请启动 App --");
                    } else if ("LINK".equals(json.optString("sf_landing_type"))) { // 打开特定页面
                        String sf_link_url = json.optString("sf_link_url");
                        if (!TextUtils.isEmpty(sf_link_url)) {
                            // TODO 请处理打开 URL
                            Log.e("TODO", "-- 请处理打开 URL --: " + sf_link_url);
                        }
                    } else if ("CUSTOMIZED".equals(json.optString("sf_landing_type"))) { // 自定义消息
                        JSONObject customizedJson = json.optJSONObject("customized");
                        if (customizedJson != null) {
                            // TODO 请处理自定义消息--
                            Log.e("TODO", "-- 请处理自定义消息--: " + customizedJson);
                            try {
                                String payload = customizedJson.optString("payload"); // 获取解析json数据
                                // The payload must be JSON to read title and content; parseMessage
                                // parses the same string again and overwrites mRoomId only with a
                                // non-empty result.
                                JSONObject payloadJson = new JSONObject(payload);
                                title = payloadJson.optString("title");
                                content = payloadJson.optString("content");
                                String roomId = parseMessage(payload);
                                if (!TextUtils.isEmpty(roomId)){
                                    mRoomId=roomId;
                                }
                            } catch (Exception ignored) {
                            }
                        }
                    }
                }

                // 推送消息打开
                GeTuiIntentService.trackAppOpenNotification(key, title, content);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return true;
    }


    // 判断是不是json格式
    private static boolean isJsonData(String content) {
        // A text check only: true when both "type" and "content" occur after index 0, so a string
        // starting with "type" is rejected.
        boolean isJson = false;
        if (content == null || "".equals(content)) {
            return false;
        }
        int typeIndex = content.indexOf("type");
        int contentIndex = content.indexOf("content");
        if (typeIndex > 0 && contentIndex > 0)
            isJson = true;
        return isJson;
    }

    /**
     * 从消息内容中解析出房间号 roomID
     */
    private String parseMessage(String str) {
        String roomId = "";
        if (str == null || "".equals(str)) {
            return roomId;
        }
        if (isJsonData(str)) {
            // json 格式
            int start = str.indexOf("{");
            if (start < 0) {
                start = 0;
                str = "{" + str;
            }
            int end = str.lastIndexOf("}") + 1;
            if (end <= 0) {
                str = str + "}";
                end = str.length();
            }
            try {
                JSONObject json = new JSONObject(str.substring(start, end));
                // The "roomID" field wins; otherwise the roomID query parameter of the "url" field
                // is used, and a parse failure leaves the result empty.
                roomId = json.optString("roomID");
                if (TextUtils.isEmpty(roomId)) {
                    String url = json.optString("url");
                    if (!TextUtils.isEmpty(url)) {
                        Uri uri = Uri.parse(url);
                        roomId = uri.getQueryParameter("roomID");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return roomId;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful login the saved mRoomId is reused; a login that ends logged out, or
        // any other request code, just closes this activity.
        if (requestCode == LIVE_LOGIN_CODE) {
            boolean islogin = AccountUtils.isLogin();
            if (islogin) {
                //启动直播间界面
                startLiveActivity(mRoomId);
            } else {
                finish();
            }

        } else {
            finish();
        }
    }

    private void toMain() {
        UIHelper.startMainActivity(this);
        finish();
    }

    // 校验拉起参数的合法性
    public static boolean validate(Intent intent) {
        if (intent == null || intent.getData() == null) {
            return false;
        }
        Uri uri = intent.getData();
        String schemeString = uri.getScheme();
        String hostString = uri.getHost();
        String pathString = uri.getPath();

        if (!SCHEME.equals(schemeString) || !HOST.equals(hostString) || !PATH.equals(pathString)) {
            return false;
        }

        String roomId = uri.getQueryParameter("roomId");
        if (TextUtils.isEmpty(roomId)) {
            return false;
        }
        return true;
    }

    private void startLiveActivity(String rooId) {
        // Finishing here keeps this routing screen out of the back stack.
        UIHelper.startSinglePortraitLiveActivity(this, rooId);
        finish();
    }
}
