/*
 * A post screen used only to show the share panel. It hides the post content and makes the
 * surrounding layers transparent. It reads title, share_url and cover extras, opens the share
 * panel automatically once the UI is idle, and finishes when that panel closes. When the QR code
 * arrives, it builds a share-card JSON from the page metadata and passes it to the web page
 * through setAppSharePic.
 */
package cn.com.fentara.android.browser.module.home.recommend.bbs;

import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.PostsActivity;
import cn.com.fentara.android.bbs.browser.module.model.CreateShareCardBean;

import com.google.gson.reflect.TypeToken;
import com.pc.utils.json.JsonUtil;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import java.util.List;

import org.json.JSONObject;

public class BBSShareActivity extends PostsActivity {
    /**
     * Filled from intent extras in initIntent; they stay null when there are no extras or a key is
     * missing.
     */
    String shareUrl;
    String cover;
    String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        // INVISIBLE rather than GONE keeps the post layout measured while hiding it behind the
        // share panel.
        findViewById(R.id.lib_bbs_posts_layout_view).setVisibility(View.INVISIBLE);
        findViewById(R.id.lib_bbs_posts_layout_view).setBackgroundColor(getResources().getColor(cn.com.fentara.android.browser.R.color.transparent));
        findViewById(R.id.ll_share_layout).setVisibility(View.INVISIBLE);
        findViewById(R.id.ll_share_layout).setBackgroundColor(getResources().getColor(cn.com.fentara.android.browser.R.color.transparent));
        findViewById(R.id.activity_base_share_layout).setBackgroundColor(getResources().getColor(R.color.bbs_post_reply_activity_bg));
        findViewById(R.id.activity_base_share_scroll_view).setBackgroundColor(getResources().getColor(cn.com.fentara.android.browser.R.color.transparent));
        findViewById(R.id.activity_base_share_content_layout).setBackgroundColor(getResources().getColor(cn.com.fentara.android.browser.R.color.transparent));
        findViewById(cn.com.fentara.video.R.id.fl_content).setBackgroundColor(getResources().getColor(cn.com.fentara.android.browser.R.color.transparent));

    }

    @Override
    protected void initIntent() {
        super.initIntent();
        // Read after super.initIntent so this subclass's own keys are added on top of the base
        // parsing.
        Bundle extras = getIntent().getExtras();
        if(extras != null) {
            title = extras.getString("title");
            shareUrl = extras.getString("share_url");
            cover = extras.getString("cover");
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        View view = findViewById(R.id.information_article_share_layout);
        // Open the share panel once the UI is idle, filling in missing title/url first
        Looper.myQueue().addIdleHandler(() -> {
            // Returning false removes the idle handler after its first run. The 200 ms delay then
            // lets layout settle before the share view is clicked. Intent values only fill a title
            // or URL the post left empty.
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (TextUtils.isEmpty(posts.getTitle())){
                        posts.setTitle(title);
                    }
                    if (TextUtils.isEmpty(posts.getShareUrl())){
                        posts.setShareUrl(shareUrl);
                    }
                    // callOnClick runs the share button's listener as if tapped, which opens the
                    // share panel.
                    view.callOnClick();
                }
            }, 200);
            return false;
        });
        // Closing the share panel ends the activity, so the user returns to the previous screen.
        mShareLayout.addShareLayoutCloseListener(() -> {
           this.finish();
        });

    }

    @Override
    protected void addShareCardContentView() {
        super.addShareCardContentView();
        // The card's post layout is made transparent and invisible, so only the rest of the card
        // is visible.
        cardView.findViewById(R.id.share_card_post_layout).setBackgroundColor(getResources().getColor(cn.com.fentara.android.browser.R.color.transparent));
        cardView.findViewById(R.id.share_card_post_layout).setVisibility(View.INVISIBLE);
    }

    /**
     * base64 is the QR code image. Any failure, such as a missing or non-JSONObject "picShareDic"
     * entry, is caught and printed, and then no card is sent to the page.
     */
    public void onQrCodeRequest(String base64) {
        Log.d("BBSShareActivity", "onQrCodeRequest " + base64);
        try {
            JSONObject jsonObject = (JSONObject)metadata.get("picShareDic");
            String t = jsonObject.optString("title");
            String s = jsonObject.optString("preView");
            String h = jsonObject.optString("authorImg");
            String n = jsonObject.optString("author");
            String p = jsonObject.optString("cover");
            String f = jsonObject.optString("forumName");
            String time = jsonObject.optString("pubDate");

            String honorPics = jsonObject.optString("honorPics");
            CreateShareCardBean shareCardBean = new CreateShareCardBean();
            // honorPics is parsed as a JSON string array only when present; otherwise honorTags
            // keeps its default.
            if (!TextUtils.isEmpty(honorPics)){
                shareCardBean.honorTags = JsonUtil.fromJson(honorPics, new TypeToken<List<String>>() {
                }.getType());
            }
            // The intent title takes priority over the metadata title.
            shareCardBean.shareTitle = TextUtils.isEmpty(title) ? t : title;
            shareCardBean.shareDesc = s;
            shareCardBean.shareHeadUrl = h;
            shareCardBean.shareName = n;
            // Cover priority: intent cover, then metadata cover, then the post's first picture.
            // For example, with no intent cover and an empty metadata cover, a non-empty
            // getFirstPic is used.
            p = !TextUtils.isEmpty(cover)? cover: p;
            if (TextUtils.isEmpty(p)&&!TextUtils.isEmpty(posts.getFirstPic())){
                p = posts.getFirstPic();
            }
            shareCardBean.sharePic = p;
            shareCardBean.shareBbsName = f;
            shareCardBean.shareReleaseTime = time;
            // Wraps the base64 as a JPEG data URI so the page can use it directly as an image
            // source.
            shareCardBean.shareCodeUrl = "data:image/jpeg;base64," + base64;
            shareCardBean.platform = "android";
            shareCardBean.cardType = "topic";
            String shareCardBeanJson = JsonUtil.toJson(shareCardBean);

            // The JSON is inserted unquoted, so the page function receives it as an object
            // literal.
            String methodString = "javascript:setAppSharePic(" + shareCardBeanJson + ")";

            if (webView != null) {
                Log.d("BBSShareActivity", "setAppSharePic called");
                JSHookAop.loadUrl(webView, methodString);
                webView.loadUrl(methodString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
