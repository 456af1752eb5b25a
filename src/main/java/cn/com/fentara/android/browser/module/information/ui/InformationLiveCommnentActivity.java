/*
 * Sends a comment on a live article, reusing the article comment screen it extends and replacing
 * only the send step. The newBundle helpers build the extras the screen is started with,
 * getBundleData reads articleId and partId back out of the intent, and sendComment checks the
 * input and then posts the text, article details and partId to the live comment URL.
 */
package cn.com.fentara.android.browser.module.information.ui;

import android.os.Bundle;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.AppUtils;
import cn.com.fentara.android.browser.model.ArticleModel;
import cn.com.fentara.android.browser.module.information.InformatioinArticleCommentWriteActivity;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;

import com.velrelin.android.basic.MFStatInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Description: <资讯直播评论界面><br>
 */

public class InformationLiveCommnentActivity extends InformatioinArticleCommentWriteActivity {
    /**
     * The reply floor is stored under the replyFloor2 key; the second overload also adds a from
     * value.
     */
    public static Bundle newBundle(final ArticleModel articleModel, final String replyFloor, final String partId, final String articleId) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("articleModel", articleModel);
        bundle.putString("replyFloor2", replyFloor);
        bundle.putString("partId", partId);
        bundle.putString("articleId", articleId);
        return bundle;
    }

    public static Bundle newBundle(final ArticleModel articleModel, final String replyFloor, final String partId, final String articleId, final String from) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("articleModel", articleModel);
        bundle.putString("replyFloor2", replyFloor);
        bundle.putString("partId", partId);
        bundle.putString("articleId", articleId);
        bundle.putString("from", from);
        return bundle;
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
    }

    private String articleId;
    private String partId;

    @Override
    protected void getBundleData() {
        super.getBundleData();
        // super.getBundleData runs first so the inherited fields are filled before these two are
        // read from the intent extras.
        if (getIntent() != null) {
            articleId = getIntent().getStringExtra("articleId");
            partId = getIntent().getStringExtra("partId");
        }
    }

    @Override
    public void sendComment() {
        // While a send is in progress, further taps only show a toast, so the same comment is not
        // posted twice; isSending is set just before the request goes out.
        if (isSending) {
            ToastUtils.show(this, "正在发送...", Toast.LENGTH_SHORT);
            return;
        }
        if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            if (articleModel != null) {
                // Text that is empty or only whitespace goes to the else branch and shows an error
                // toast.
                if (inputEdit.getText() != null && (inputEdit.getText() == null || !"".equals(inputEdit.getText().toString().trim()))) {

                    // The limit arrives as a string in commentInfor and is parsed on each send;
                    // e.g. a limit of "500" rejects 501 characters with a toast and returns before
                    // isSending is set. Without commentInfor no length check is made.
                    if (commentInfor != null && inputEdit.getText() != null && inputEdit.getText().length() > Integer.parseInt(commentInfor.getContentLimit())) {
                        ToastUtils.show(this, "评论内容长度不能超过" + commentInfor.getContentLimit() + "！", Toast.LENGTH_SHORT);
                        return;
                    }

                    commentsContentStr = inputEdit.getText().toString();

                    String articleTitle = articleModel.getTitle();
                    // Removes only the first bracketed tag, e.g. "[Live] Launch" becomes "
                    // Launch"; a null title is sent as an empty string.
                    articleTitle = articleTitle != null ? articleTitle.replaceFirst("\\[[^\\[]+\\]", "") : "";
                    String anonymous = "1";// 是否匿名评论（0-不匿名,1-匿名）
                    String sessionId = "";

                    // A logged-in user posts non-anonymously with their session id; otherwise
                    // anonymous stays "1" and no session id is added.
                    if (LoginState == 1) { // 用户登录状态，非匿名发送
                        anonymous = "0";
                        sessionId = AccountUtils.getLoginAccount(this).getSessionId();
                    }

                    final String url = Urls.INFORMATION_LIVE_COMMENT_URL;
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("url", articleModel.getUrl());
                    params.put("anonymous", anonymous);
                    params.put("title", articleTitle);
                    params.put("content", commentsContentStr);
                    params.put("client", Env.POST_SOURCE);
                    params.put("MAC", MFStatInfo.getString("mac_addr", ""));
                    params.put("IMEI", MFStatInfo.getString("device_id", ""));
                    params.put("IMSI", AppUtils.getCarrierNo(this));
                    params.put("LONGITUDE", Env.longitude);
                    params.put("LATITUDE", Env.latitude);
                    // replyFloor2 is sent only when it is set, while partId is always put, even
                    // when the intent carried none.
                    if (replyFloor2 != null) {
                        params.put("replyFloor2", replyFloor2);
                    }
                    params.put("partId", partId);

                    isSending = true;
                    Map<String, String> headers = new HashMap<String, String>();

                    // The session id travels in a Cookie header after the shared prefix, and the
                    // params go out as a POST whose result is handled by the inherited
                    // responseHandler.
                    headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);
                    HttpManager.getInstance().asyncRequest(url, responseHandler,
                            HttpManager.RequestType.FORCE_NETWORK,
                            HttpManager.RequestMode.POST, url, headers, params);

                } else {
                    ToastUtils.show(this, "评论内容不能为空,请填写内容！", Toast.LENGTH_SHORT);
                }
            } else {
                ToastUtils.show(this, "文章信息未加载，无法评论", Toast.LENGTH_SHORT);
                // Without the article model there is nothing to post against, so the screen closes
                // after the toast.
                finish();
            }
        } else {
            // When offline only a toast is shown and isSending is left unchanged.
            ToastUtils.show(this, getString(R.string.hit_network_failure), Toast.LENGTH_SHORT);
        }
    }

}
