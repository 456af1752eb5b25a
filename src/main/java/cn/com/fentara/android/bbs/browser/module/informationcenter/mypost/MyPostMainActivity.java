/*
 * Shows the signed-in user's posts in a four-page swipe view (main posts, replies, the "excellent"
 * list and travel notes), with a tab strip whose highlight follows the selected page and whose
 * labels carry counts loaded by four requests. onCreate builds the fragment list and event-name
 * bean first, then initView wires the pager, adapter and indicator, and only then does
 * getIntentData jump to the requested page. Each onResume reports a page event, reloads the counts
 * through initData and hands sendPostCallback to BbsPostAsyncService, and onStop releases that
 * callback again. The callback drives a progress label and a failure label, and mHandler hides the
 * failure label after ten seconds. currentPosition, updated on page selection, decides whether a
 * successful send refreshes the first page.
 */
package cn.com.fentara.android.bbs.browser.module.informationcenter.mypost;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.app.LogUtils;
import cn.com.fentara.android.bbs.browser.config.ClassConfig;
import cn.com.fentara.android.bbs.browser.config.LibConfig;
import cn.com.fentara.android.bbs.browser.config.Urls;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.bbs.service.BbsPostAsyncService;
import cn.com.fentara.android.bbs.browser.module.bbs.utils.BbsUITools;
import cn.com.fentara.android.bbs.browser.module.model.Account;
import cn.com.fentara.android.bbs.browser.utils.AccountUtils;
import cn.com.fentara.android.bbs.browser.utils.CountUtils;
import cn.com.fentara.android.bbs.browser.utils.EnvUtil;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.bbs.common.widget.PagerIndicator;

import cn.com.fentara.android.browser.utils.FragmentEventUtil;
import com.velrelin.android.basic.Mofang;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class MyPostMainActivity extends FragmentActivity {
    /**
     * Message id posted to mHandler to hide the send-failure label once its timeout passes.
     */
    private static final int HIDE_SEND_POST_FAIL = 0;
    private ImageView backLayout;
    private TextView titleView;

    private ViewPager myPostPager;
    private MyPostPagerAdapter mPagerAdapter;
    private ArrayList<Fragment> fragmentsList;

    private PagerIndicator mIndicator;
    public TextView mIndicatorMain;
    public TextView mIndicatorReply;
    public TextView mIndicatorCream;
    public TextView mIndicatorTravel;

    private int pageType;
    /**
     * Index of the selected page, written in onPageSelected and read by
     * sendPostCallback.onSuccess; it starts at 0 and is not updated by the jump made in
     * getIntentData until the pager reports a selection.
     */
    private int currentPosition = 0;

    private TextView sendPostProView;
    private TextView sendPostFailView;
    private View sendPostLine;

    /**
     * Page-event ids indexed by pager position, so the order must match fragmentsList: entry 0 for
     * the first page through entry 3 for the travel page.
     */
    private int[] mofangCount = {LibConfig.MY_POST_LIST, LibConfig.MY_REPLY_POST_LIST, LibConfig.MY_PICK_POST_LIST, 10817};
    private FragmentEventUtil.FragmentEventServiceBean mofangCountServiceBean;

    /**
     * Fills the shared event bean with one name per page in pager order; only the first three
     * pages get a name, so position 3 has no entry in the name list.
     */
    private void initMofangCountServiceBean() {
        mofangCountServiceBean = new FragmentEventUtil.FragmentEventServiceBean();
        mofangCountServiceBean.getNameList().add("我的-我的帖子列表");
        mofangCountServiceBean.getNameList().add("我的-回帖列表");
        mofangCountServiceBean.getNameList().add("我的-精华帖列表");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lib_app_post);
        setStatusBarColor(this, R.color.white);

        // The fragment list and the event bean must exist before initView, because initView passes
        // both to the adapter's constructor.
        fragmentsList = new ArrayList<Fragment>();
        fragmentsList.add(MyPostFragment.newInstance("post"));
        fragmentsList.add(new MyReplyPostFragment());
        fragmentsList.add(MyPostFragment.newInstance("excellent"));
        fragmentsList.add(new MyTravelFragment());
        initMofangCountServiceBean();
        initView();
        // Runs after initView because it moves myPostPager, which initView looks up.
        getIntentData();
    }

    /**
     * On API 21+ the window colours the status bar directly; on API 19–20 the bar is made
     * translucent and SystemBarTintManager tints it with the colour resource; below API 19 nothing
     * changes.
     */
    public static void setStatusBarColor(Activity activity, int statusColor) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            window.setStatusBarColor(activity.getResources().getColor(statusColor));
        } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            setTranslucentStatus(activity);
            SystemBarTintManager tintManager = new SystemBarTintManager(activity);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(statusColor);
        }
    }
    /**
     * On API 21+ this drops the translucent flag, lays content out behind the status bar and makes
     * the bar transparent; on API 19–20 it sets the translucent-status flag; below 19 it does
     * nothing.
     */
    @TargetApi(19)
    public static void setTranslucentStatus(Activity activity) {
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= 19) {
            activity.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    private void getIntentData() {
        Intent intent = getIntent();
        // pageType is 1-based and defaults to 1 when the extra is missing, so it is shifted down
        // to a pager index: pageType 3 selects index 2, the "excellent" list, and the default
        // selects index 0.
        pageType = intent.getIntExtra("pageType",1);
        myPostPager.setCurrentItem(pageType-1,true);
    }

    private void initView() {
        backLayout = (ImageView) findViewById(R.id.app_top_banner_left);
        titleView = (TextView) findViewById(R.id.app_top_banner_title);
        titleView.setText("我的帖子");
        titleView.setVisibility(View.VISIBLE);
        myPostPager = (ViewPager) findViewById(R.id.post_viewpager);
        mIndicator = (PagerIndicator) findViewById(R.id.post_indicator);
        mIndicatorMain = (TextView) findViewById(R.id.post_indicator_post_main);
        mIndicatorReply = (TextView) findViewById(R.id.post_indicator_post_reply);
        mIndicatorCream = (TextView) findViewById(R.id.post_indicator_post_cream);
        mIndicatorTravel = (TextView) findViewById(R.id.post_indicator_post_travel);
        mPagerAdapter = new MyPostPagerAdapter(getSupportFragmentManager(), fragmentsList, this, mofangCountServiceBean);
        myPostPager.setAdapter(mPagerAdapter);
        mIndicator.setHost(myPostPager);
        myPostPager.addOnPageChangeListener(new PagerChangerListener());
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyPostMainActivity.this.onBackPressed();
            }
        });

        sendPostProView = (TextView) findViewById(R.id.bbs_post_send_progress);
        sendPostFailView = (TextView) findViewById(R.id.bbs_post_send_fail);
        sendPostFailView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BbsUITools.startDraftBoxActivity(MyPostMainActivity.this);
                showSendPostFailView(false, -1);
            }
        });
        sendPostLine = findViewById(R.id.bbs_post_send_line);

        // Starts with the first tab highlighted to match the pager's initial page; onPageSelected
        // takes over from here.
        mIndicatorMain.setBackgroundResource(R.drawable.post_reply_title_btn_bg_selected);
        mIndicatorReply.setBackgroundResource(R.drawable.post_reply_title_btn_bg_default);
        mIndicatorCream.setBackgroundResource(R.drawable.post_reply_title_btn_bg_default);
        mIndicatorTravel.setBackgroundResource(R.drawable.post_reply_title_btn_bg_default);
    }

    // 请求各模块的帖子数
    /**
     * @param ignoreFilter 如果不需要请求某模块的数时，将不需要请求的模块，代入不会请求该模块;
     */
    public void initData(String ignoreFilter){
        // With no logged-in account no request is sent and the tab labels keep whatever text they
        // already show.
        Account account = AccountUtils.getLoginAccount(this);
        if(account == null){
            return;
        }
        String userId = account.getUserId();
        String sessionId = account.getSessionId();
        HashMap<String, String> headers = new HashMap<String, String>();
        // The session id travels as a cookie header so the server can tie the counts to this
        // account.
        headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);
        UrlBuilder.ParamsBuilder builder = UrlBuilder.url(Urls.MY_POST + userId)
            .param("pageNo", 1).param("pageSize", 20)
            .param("maxLength", 20);

        // Each block is skipped when ignoreFilter names its list ("post", "myReplyPost" or
        // "excellent"), so a caller can avoid reloading one count; onResume passes "" so all four
        // are requested.
        if (!"post".equals(ignoreFilter)) {
            // Each request sets its own filter value on the shared builder before building its
            // URL.
            String url1 = builder.param("filter", "").build();
            HttpManager.getInstance().asyncRequest(url1, new RequestCallBackHandler() {
                @Override
                public void onFailure(int errorCode, Exception e) {
                    mIndicatorMain.setText("主帖(0)");
                }

                @Override
                public void onResponse(Object t, HttpManager.PCResponse pcResponse) {
                    // An empty response leaves the label as it was; network failure and
                    // unparseable JSON both show 0.
                    if (!TextUtils.isEmpty(pcResponse.getResponse())) {
                        try {
                            // A missing "total" reads as 0, and totals above 9999 are capped in
                            // the label: 12000 shows "(9999+)", while 42 shows "(42)".
                            int total = new JSONObject(pcResponse.getResponse()).optInt("total", 0);
                            if (total > 9999) {
                                mIndicatorMain.setText("主帖(9999+)");
                            } else {
                                mIndicatorMain.setText("主帖(" + total + ")");
                            }
                        } catch (JSONException e) {
                            mIndicatorMain.setText("主帖(0)");
                        }
                    }
                }

                @Override
                public Object doInBackground(HttpManager.PCResponse pcResponse) {
                    return null;
                }
            }, HttpManager.RequestType.NETWORK_FIRST, url1);
        }

        if (!"myReplyPost".equals(ignoreFilter)) {
            // The reply count uses filter "post" together with contentAll=true.
            String url2 = builder.param("filter", "post").param("contentAll", true).build();
            HttpManager.getInstance().asyncRequest(url2, new RequestCallBackHandler() {
                @Override
                public void onFailure(int errorCode, Exception e) {
                    mIndicatorReply.setText("回复(0)");
                }

                @Override
                public void onResponse(Object t, HttpManager.PCResponse pcResponse) {
                    if (!TextUtils.isEmpty(pcResponse.getResponse())) {
                        try {
                            int total = new JSONObject(pcResponse.getResponse()).optInt("total", 0);
                            if (total > 9999) {
                                mIndicatorReply.setText("回复(9999+)");
                            } else {
                                mIndicatorReply.setText("回复(" + total + ")");
                            }
                        } catch (JSONException e) {
                            mIndicatorReply.setText("回复(0)");
                        }
                    }
                }

                @Override
                public Object doInBackground(HttpManager.PCResponse pcResponse) {
                    return null;
                }
            }, HttpManager.RequestType.NETWORK_FIRST, url2);
        }

        if (!"excellent".equals(ignoreFilter)) {
            String url3 = builder.param("filter", "pick").build();
            HttpManager.getInstance().asyncRequest(url3, new RequestCallBackHandler() {
                @Override
                public void onFailure(int errorCode, Exception e) {
                    mIndicatorCream.setText("精华帖(0)");
                }

                @Override
                public void onResponse(Object t, HttpManager.PCResponse pcResponse) {
                    if (!TextUtils.isEmpty(pcResponse.getResponse())) {
                        try {
                            int total = new JSONObject(pcResponse.getResponse()).optInt("total", 0);
                            if (total > 9999) {
                                mIndicatorCream.setText("精华帖(9999+)");
                            } else {
                                mIndicatorCream.setText("精华帖(" + total + ")");
                            }
                        } catch (JSONException e) {
                            mIndicatorCream.setText("精华帖(0)");
                        }
                    }
                }

                @Override
                public Object doInBackground(HttpManager.PCResponse pcResponse) {
                    return null;
                }
            }, HttpManager.RequestType.NETWORK_FIRST, url3);
        }

        // The travel count has no ignoreFilter check, so it is requested on every call that gets
        // past the login check.
        String urlTravel = builder.param("filter", "travel").build();
        HttpManager.getInstance().asyncRequest(urlTravel, new RequestCallBackHandler() {
            @Override
            public void onFailure(int errorCode, Exception e) {
                mIndicatorTravel.setText("游记(0)");
            }

            @Override
            public void onResponse(Object t, HttpManager.PCResponse pcResponse) {
                if (!TextUtils.isEmpty(pcResponse.getResponse())) {
                    try {
                        int total = new JSONObject(pcResponse.getResponse()).optInt("total", 0);
                        if (total > 9999) {
                            mIndicatorTravel.setText("游记(9999+)");
                        } else {
                            mIndicatorTravel.setText("游记(" + total + ")");
                        }
                    } catch (JSONException e) {
                        mIndicatorTravel.setText("游记(0)");
                    }
                }
            }

            @Override
            public Object doInBackground(HttpManager.PCResponse pcResponse) {
                return null;
            }
        }, HttpManager.RequestType.NETWORK_FIRST, urlTravel);
    }

    class PagerChangerListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Stored so that sendPostCallback.onSuccess knows which page is visible.
            currentPosition = position;
            // Exactly one tab gets the selected background; a position above 3 would leave all
            // four backgrounds unchanged.
            if (currentPosition == 0) {
                mIndicatorMain
                        .setBackgroundResource(R.drawable.post_reply_title_btn_bg_selected);
                mIndicatorReply.setBackgroundResource(R.drawable.post_reply_title_btn_bg_default);
                mIndicatorCream.setBackgroundResource(R.drawable.post_reply_title_btn_bg_default);
                mIndicatorTravel.setBackgroundResource(R.drawable.post_reply_title_btn_bg_default);
            } else if (currentPosition == 1) {
                mIndicatorMain.setBackgroundResource(R.drawable.post_reply_title_btn_bg_default);
                mIndicatorReply
                        .setBackgroundResource(R.drawable.post_reply_title_btn_bg_selected);
                mIndicatorCream.setBackgroundResource(R.drawable.post_reply_title_btn_bg_default);
                mIndicatorTravel.setBackgroundResource(R.drawable.post_reply_title_btn_bg_default);
            } else if (currentPosition == 2) {
                mIndicatorMain.setBackgroundResource(R.drawable.post_reply_title_btn_bg_default);
                mIndicatorReply.setBackgroundResource(R.drawable.post_reply_title_btn_bg_default);
                mIndicatorCream
                        .setBackgroundResource(R.drawable.post_reply_title_btn_bg_selected);
                mIndicatorTravel.setBackgroundResource(R.drawable.post_reply_title_btn_bg_default);
            } else if (currentPosition == 3) {
                mIndicatorMain.setBackgroundResource(R.drawable.post_reply_title_btn_bg_default);
                mIndicatorReply.setBackgroundResource(R.drawable.post_reply_title_btn_bg_default);
                mIndicatorCream.setBackgroundResource(R.drawable.post_reply_title_btn_bg_default);
                mIndicatorTravel
                        .setBackgroundResource(R.drawable.post_reply_title_btn_bg_selected);
            }
            // The bounds check keeps a position beyond the id table from reading past its end.
            if (position < mofangCount.length) {
                Mofang.onExtEvent(MyPostMainActivity.this, mofangCount[position], "page", null, 0, null,null, null);
            }

            if(mofangCountServiceBean != null){
                FragmentEventUtil.onPageSelected(MyPostMainActivity.this, mofangCountServiceBean, position);
            }
            LogUtils.e("cww","haha=="+position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Reports the page that is visible when the activity is paused.
        FragmentEventUtil.onPause(this, mofangCountServiceBean, myPostPager.getCurrentItem());
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(mofangCountServiceBean != null){
            FragmentEventUtil.onResume(this, mofangCountServiceBean);

        }
        if(myPostPager != null){
            // Sends the page event for the current page again on every resume, not only when the
            // page changes.
            Mofang.onExtEvent(this, mofangCount[myPostPager.getCurrentItem()], "page", null, 0, null,null, null);
        }
        // Reloads all four counts on each resume so they reflect posts made elsewhere.
        initData("");
        CountUtils.incCounterAsyn(LibConfig.COUNTER_PERSONAL_CENTER);

        // When BbsPostAsyncService.checkIsMyPost returns false for this callback, the progress
        // label is hidden.
        if(!BbsPostAsyncService.checkIsMyPost(sendPostCallback)){
            showSendProgressView(false);
        }
    }

    /**
     * Receives progress and results of a background post send; it is passed to BbsPostAsyncService
     * in onResume and released in onStop.
     */
    private BbsPostAsyncService.SendPostCallback sendPostCallback = new BbsPostAsyncService.SendPostCallback() {
        @Override
        public void onProgress(int percent) {
            // The label shows the percent as given, for example 45 gives "发表中(45%)...", and is
            // made visible on every update.
            sendPostProView.setText("发表中(" + percent + "%)...");
            showSendProgressView(true);
        }

        @Override
        public void onSuccess(String topicId, String topicUrl, int fid) {
            if(ClassConfig.isClub){
                Mofang.onExtEvent(MyPostMainActivity.this, LibConfig.SEND_POST_SUCCESS,"event",null,0,null,null,null);
            }
            showSendProgressView(false);
            // Only the first page is refreshed, and only when it is the selected page; fid 8
            // refreshes by forum id, any other fid by the new topic's id and URL.
            if (currentPosition == 0) {
                if (fid == 8) {
                    ((MyPostFragment) (fragmentsList.get(0))).refreshData(fid);
                } else {
                    ((MyPostFragment) (fragmentsList.get(0))).refreshData(topicId, topicUrl);
                }
            }
        }

        @Override
        public void onFail(int fid) {
            if(ClassConfig.isClub){
                Mofang.onExtEvent(MyPostMainActivity.this, LibConfig.SEND_POST_FAIL,"event",null,0,null,null,null);
            }
            showSendProgressView(false);
            // The fid is passed on so the failure label can choose its text.
            showSendPostFailView(true, fid);
        }

    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * Toggles the progress label between VISIBLE and GONE, changing it only when it is not already
     * in the wanted state.
     */
    private void showSendProgressView(boolean isShow) {
        if (isShow) {
            if (sendPostProView.getVisibility() == View.GONE) {
                sendPostProView.setVisibility(View.VISIBLE);
            }
        } else {
            if (sendPostProView.getVisibility() == View.VISIBLE) {
                sendPostProView.setVisibility(View.GONE);
            }
        }
    }

    private void showSendPostFailView(boolean isShow, int fid) {
        // Any pending auto-hide is cancelled first, so each new failure restarts the full
        // ten-second timer instead of being cut short by an earlier one.
        mHandler.removeMessages(HIDE_SEND_POST_FAIL);
        if (isShow) {
            if (sendPostFailView.getVisibility() == View.GONE) {
                // fid 8 gets a plain failure text; any other fid gets the text that points to the
                // draft box, which the label's click handler opens.
                if (fid == 8) {
                    sendPostFailView.setText("发送失败");
                }else{
                    sendPostFailView.setText("发送失败，已存入我的草稿 >");
                }
                sendPostFailView.setVisibility(View.VISIBLE);
                // The divider is shown only when the progress label is also visible, so it sits
                // between the two labels.
                if (sendPostProView.getVisibility() == View.VISIBLE) {
                    sendPostLine.setVisibility(View.VISIBLE);
                }
            }
            // Queues the hide for 10 * 1000 ms, that is ten seconds, even when the label was
            // already showing.
            mHandler.sendEmptyMessageDelayed(HIDE_SEND_POST_FAIL, 10 * 1000);
        } else {
            // Hiding also removes the divider; the fid is ignored here, so callers pass -1.
            if (sendPostFailView.getVisibility() == View.VISIBLE) {
                sendPostFailView.setVisibility(View.GONE);
                sendPostLine.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onStop() {
        // Hides the progress label and releases the callback so the service stops reporting to
        // this activity while it is stopped; onResume hands the callback back.
        showSendProgressView(false);
        BbsPostAsyncService.releaseCallback(sendPostCallback);
        super.onStop();
    }

    /**
     * Runs on the main thread's looper, so the hide it triggers can touch the views directly.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HIDE_SEND_POST_FAIL:
                    showSendPostFailView(false, -1);
                    break;
                default:
                    super.handleMessage(msg);
                    break;
            }
        }
    };
}
