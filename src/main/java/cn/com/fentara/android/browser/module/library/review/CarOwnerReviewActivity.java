/*
 * Shows one owner comment in detail inside a FentaRaWebView and lets the user share it. getUrl
 * builds the page address from the intent's commentId and serial id extras and stores both in
 * fields; onCreate and onResume then use that serial id for counting and event calls. When the
 * page loads, a JSON block taken from the returned HTML supplies title, photo, brief and wapUrl,
 * and the share button uses them only after that load has succeeded. Links clicked in the page
 * pass through webClien, which opens native screens for custom schemes and otherwise hands them to
 * AppUriJumpUtils or lets the WebView load them.
 */
package cn.com.fentara.android.browser.module.library.review;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.inforCenter.OtherInforCenterMainActivity;
import cn.com.fentara.android.browser.module.information.ImageShowActivity;
import cn.com.fentara.android.browser.module.library.CarService;
import cn.com.fentara.android.browser.module.library.model.CarModelService;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.CountUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.adapter.MFSnsShareAdapterListener;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.decoration.MFSnsShareContentDecoration;
import cn.com.fentara.android.common.mofang.MFSnsShareExceptDesc;
import cn.com.fentara.android.common.webview.FentaRaWebView;
import cn.com.fentara.android.common.webview.FentaRaWebViewLayout;

import com.velrelin.android.basic.Mofang;
import com.velrelin.android.develop.sns.MFSnsShareContent;
import com.velrelin.android.develop.sns.MFSnsShareService;
import com.velrelin.android.develop.sns.activity.MFSnsSelectPlatformNewActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CarOwnerReviewActivity extends BaseFragmentActivity{

    /**
     * Appended directly to the detail path, before the query parameters.
     */
    private String id = "";

    private FentaRaWebView webView;

    private String commentId = "";
    /**
     * These share fields are filled from the page's JSON in the load callback; share needs wapUrl
     * and title to be non-empty and falls back when brief or photo is empty.
     */
    private String serialId;
    private String title;
    private String wapUrl;
    private String photo;
    private String brief;
    private String mContent;
    private ImageView mShareIv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.car_owner_review_activity);
        initView();
        // Java evaluates getUrl() before it reads serialId in this expression, and initView has
        // already called getUrl once, so the counter gets the serial id from the extras rather
        // than null.
        CountUtils.incCounterAsyn(Config.CAR_OWNER_COMMENT, getUrl() + "&uuid=" + serialId);//计数代码
    }

    private void initView(){

        RelativeLayout addTop = (RelativeLayout)findViewById(R.id.car_owner_review_activity_add_top);
        CarService.addTopLayout51100(addTop,getLayoutInflater());

        findViewById(R.id.app_top_banner_left_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        mShareIv = (ImageView) findViewById(R.id.app_top_banner_right_image);
        mShareIv.setVisibility(View.VISIBLE);
        mShareIv.setImageResource(R.drawable.super_share);
        mShareIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                share();
            }
        });
        TextView titleTV = (TextView) findViewById(R.id.app_top_banner_centre_text);
        titleTV.setText("点评详情");
        FentaRaWebViewLayout mWebViewLayout = (FentaRaWebViewLayout) findViewById(R.id.car_owner_review_activity_webview_layout);
        if(mWebViewLayout != null) {
            webView = mWebViewLayout.getWebView();
            if(webView!=null){
                webView.setFlingEnable(false);
                webView.setFentaRaWebClient(webClien);
                // getUrl() here reads the extras, which also fills commentId and serialId before
                // onCreate's counter call.
                webView.loadcomplexUrl(getUrl(), new FentaRaWebView.LoadWebViewListener() {
                    // Runs when the page load succeeds. It clears isLoading first, even if no JSON
                    // follows, so share() moves on to its own check of wapUrl and title.
                    @Override
                    public void onSuccess(int status, String result) {
                         /*获取title等相关信息*/
                        isLoading = false;
                        if(!TextUtils.isEmpty(result)) {
                            // A key missing from the extracted JSON comes back from optString as
                            // an empty string, which share treats as not loaded.
                            mContent = CarModelService.getJsonStrFromHtml(result);
                            if(!TextUtils.isEmpty(mContent)) {
                                try {
                                    JSONObject json = new JSONObject(mContent);
                                    title = json.optString("title");
                                    photo = json.optString("photo");
                                    brief = json.optString("brief");
                                    wapUrl = json.optString("wapUrl");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                });
            }
        }

    }

    /**
     * Starts true and is cleared only in the load success callback, so share is refused until
     * then.
     */
    private boolean isLoading = true; //数据是否正在加载中

    private void share(){
        // The checks run in order: no network, page still loading, then missing wapUrl or title,
        // each with its own toast.
        if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            ToastUtils.show(this, "未找到网络连接！", Toast.LENGTH_SHORT);
        }  else {
            if(isLoading) {
                ToastUtils.show(this, "数据正在加载，请稍后再试", Toast.LENGTH_SHORT);
            }else {
                if(!TextUtils.isEmpty(wapUrl) && !TextUtils.isEmpty(title)) {
                    MFSnsShareContent content = new MFSnsShareContentDecoration(this);
                    // The hidden content joins the app's topic string, the page's wapUrl and a
                    // fixed download notice.
                    String share = getString(R.string.fentara_topic) + wapUrl + "，下载地址：http://download.example/mobile/download.html";
                    content.setWapUrl(wapUrl);
                    content.setTitle(title);
                    content.setUrl(wapUrl);
                    content.setContent(title);
                    content.setHideContent(share);
                    if(!TextUtils.isEmpty(brief)) {
                        content.setDescription(brief);
                    }
                    if(!TextUtils.isEmpty(photo)) {
                        content.setImage(photo);
                    }else{
                        // A fixed default image is used when the page gives no photo.
                        content.setImage("https://static.example/app/84.jpg?20150923");
                    }
                    Intent intent = new Intent(this, MFSnsSelectPlatformNewActivity.class);
                    intent.putExtra("content", content);
                    // These static setters are applied before startActivity, so the platform
                    // picker opens with this page's share listener and with MFSnsShareExceptDesc
                    // as its share service.
                    MFSnsSelectPlatformNewActivity.setShareListener(new MFSnsShareAdapterListener("点评页-分享页面", wapUrl));
                    MFSnsShareService.setMfSnsShare(new MFSnsShareExceptDesc());
                    startActivity(intent);
                }else {
                    ToastUtils.show(this, "数据未能加载, 请稍后再试", Toast.LENGTH_SHORT);
                }
            }
        }
    }

    /**
     * Returns "" when the intent has no extras. Otherwise it builds the detail URL with commentId
     * and serialId parameters and stores both values in fields as a side effect, so every call
     * re-reads the extras.
     */
    private String getUrl() {
        String url = "";
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                commentId = bundle.getString("commentId");
                serialId = bundle.getString(Config.KEY_CAR_SERIAL_ID);
                url = UrlBuilder.url(Urls.CAR_OWNER_COMMENT_DETAIL + id).param("commentId", commentId).param("serialId", serialId).build();
            }
        }
        return url;
    }

    /**
     * Prefixes are checked in order and the first match wins. Returning true consumes the click,
     * while false lets the WebView load the url itself.
     */
    private FentaRaWebView.FentaRaWebClient webClien = new FentaRaWebView.FentaRaWebClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // The text after the prefix becomes the serial id for the comment list, e.g. a
            // trailing "123" opens CarOwnerCommentActivity for serial "123"; a Mofang event is
            // sent first.
            if (url.startsWith("pcautobrowser://serial-carowner-commenlist/")) {
                Bundle mBundle = new Bundle();
                Mofang.onExtEvent(CarOwnerReviewActivity.this, Config.CAR_COMMENT_COMPETE, "event", "", 0, null, null, null);
                mBundle.putString(Config.KEY_CAR_SERIAL_ID, url.replace("pcautobrowser://serial-carowner-commenlist/", ""));
                IntentUtils.startActivity(CarOwnerReviewActivity.this, CarOwnerCommentActivity.class, mBundle);
                return true;
            } else if (url.startsWith("pcaction://big-photo")) {
                toBigPhotoActivity(url);
                return true;
            } else if (url.startsWith("pcautobrowser://user-center/?")) {
                Bundle mBundle = new Bundle();
                // Everything after the "?" is passed to the info center as the user id.
                mBundle.putString("userId", url.replace("pcautobrowser://user-center/?", ""));
                IntentUtils.startActivity(CarOwnerReviewActivity.this, OtherInforCenterMainActivity.class, mBundle);
                return true;
            } else if (AppUriJumpUtils.dispatchByUrl(CarOwnerReviewActivity.this, CarOwnerReviewActivity.this.webView, url)) {
                return true;
            }
            return false;
        }
    };

    /**
     * Reads the comma-separated image list between the first "[" and the next "]", and an optional
     * 1-based index after "index=" that is turned into a 0-based position; e.g.
     * "[a.jpg,b.jpg]...index=2" opens ImageShowActivity at b.jpg (pos 1). A url lacking either
     * bracket does nothing.
     */
    private void toBigPhotoActivity(String url) {
        if (url.contains("[") && url.contains("]")) {
            String [] src = url.split("\\[");
            String [] array = src[1].split("\\]");
            String [] img = array[0].split(",");
            int index = 0;
            if (url.contains("index=")) {
                String[] tmp = url.split("index=");
                // Integer.parseInt takes all the text after "index=", so that text must be digits
                // only or a NumberFormatException is thrown.
                index = Integer.parseInt(tmp[1]);
                // An index of 0 stays 0 rather than becoming -1.
                if (index > 0) {
                    index --;
                }
            }
            if (img != null && img.length > 0) {
                List<String> list = Arrays.asList(img);
                // The list is copied into a java.util.ArrayList because Arrays.asList returns a
                // fixed-size list of another class, which the cast for putStringArrayList would
                // reject.
                List<String> arr = new ArrayList<String>();
                arr.addAll(list);
                Bundle bundle = new Bundle();
                bundle.putInt("pos", index);
                bundle.putStringArrayList("images", (ArrayList<String>) arr);
                IntentUtils.startActivity(this, ImageShowActivity.class, bundle);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Mofang.onResume here is paired with Mofang.onPause in onPause, both passing this
        // activity.
        Mofang.onResume(this,"找车-车主点评终端页");
        // serialId was already set by getUrl during onCreate, so the event carries it.
        Mofang.onExtEvent(this, Config.CAR_OWNER_COMMENT, "page", null, 0, new String[]{serialId}, null, null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Mofang.onPause(this);
    }


    /**
     * The back key takes the same route as the top-left banner button, onBackPressed, and returns
     * true to the base class.
     */
    @Override
    protected boolean catchBackKeyEventAndDoSomeThing() {
        onBackPressed();
        return true;
    }
}
