/*
 * Shows the signed-in user's forum activity as a four-page pager of posts, replies, excellent
 * posts and travel entries, with a tab strip whose labels carry per-category totals fetched from
 * the network. onCreateView builds the root view, child fragments, adapter and tabs once and
 * caches them. Each onResume re-sends the count requests, reports the visible page and attaches a
 * send-post callback that drives a progress bar and a failure banner; onStop detaches it again.
 * The order of fragmentsList is shared by the tab highlighting, the page-event array and the
 * success callback, which casts index 0. A handler hides the failure banner ten seconds after it
 * is shown.
 */
package cn.com.fentara.android.bbs.browser.module.informationcenter.mypost;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.app.LogUtils;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.bbs.service.BbsPostAsyncService;
import cn.com.fentara.android.bbs.browser.module.bbs.utils.BbsUITools;
import cn.com.fentara.android.bbs.browser.utils.CountUtils;
import cn.com.fentara.android.bbs.common.widget.PagerIndicator;
import cn.com.fentara.android.browser.config.ClassConfig;
import cn.com.fentara.android.browser.config.LibConfig;
import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.http.PCHttpManager;
import cn.com.fentara.android.browser.model.Account;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.UrlBuilder;

import cn.com.fentara.android.browser.utils.FragmentEventUtil;
import com.velrelin.android.basic.Mofang;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class MyPostMainFragment extends Fragment{
    private View root;
    private ViewPager myPostPager;
    private MyPostPagerAdapter mPagerAdapter;
    /**
     * Child pages in pager order: index 0 is the "post" MyPostFragment, 1 the reply list, 2 the
     * "excellent" MyPostFragment and 3 the travel list. Other code relies on index 0 being a
     * MyPostFragment.
     */
    private ArrayList<Fragment> fragmentsList;
    private PagerIndicator mIndicator;
    private TextView sendPostFailView;
    private TextView sendPostProView;
    private View sendPostLine;
    /**
     * Pager position last reported by onPageSelected. It starts at 0 to match the pager's initial
     * item. The send-post success callback reads it.
     */
    private int currentPosition = 0;
    /**
     * Passed to the pager adapter and to FragmentEventUtil on pause, resume and page selection. It
     * must exist before initView builds the adapter.
     */
    private FragmentEventUtil.FragmentEventServiceBean mofangCountServiceBean;
    /**
     * Per-page event ids, indexed by pager position, one entry for each of the four pages.
     */
    private final int[] mofangCount = {LibConfig.MY_POST_LIST, LibConfig.MY_REPLY_POST_LIST, LibConfig.MY_PICK_POST_LIST,10817};

    /**
     * Handler message code whose only job is hiding the send-failure banner.
     */
    private static final int HIDE_SEND_POST_FAIL = 0;

    /**
     * Adds one display name for each of the first three pager positions, in pager order.
     */
    private void initMofangCountServiceBean() {
        mofangCountServiceBean = new FragmentEventUtil.FragmentEventServiceBean();
        mofangCountServiceBean.getNameList().add("我的-我的帖子列表");
        mofangCountServiceBean.getNameList().add("我的-回帖列表");
        mofangCountServiceBean.getNameList().add("我的-精华帖列表");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The root view is kept across view destruction, so this block runs once per fragment
        // instance, and later onCreateView calls return the same view tree.
        if (root == null) {
            root = inflater.inflate(R.layout.lib_app_post, null);
            fragmentsList = new ArrayList<Fragment>();
            fragmentsList.add(MyPostFragment.newInstance("post"));
            fragmentsList.add(new MyReplyPostFragment());
            fragmentsList.add(MyPostFragment.newInstance("excellent"));
            fragmentsList.add(new MyTravelFragment());
            // Must run before initView, because initView hands mofangCountServiceBean to the
            // adapter constructor; reversing the order would give the adapter null.
            initMofangCountServiceBean();
            initView();
            // Runs after initView, since it moves myPostPager, which initView assigns.
            getIntentData();
        }
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A View can have only one parent. Detaching the cached root here lets the next
        // onCreateView return it without the container rejecting a view that is already attached.
        if (root.getParent() != null){
            ((ViewGroup)root.getParent()).removeView(root);
        }
    }

    /**
     * 染色状态栏
     */
    public static void setStatusBarColor(Activity activity, int colorId) {
        Window window = activity.getWindow();
        // colorId is a color resource id resolved through the activity's resources, not an ARGB
        // value.
        window.setStatusBarColor(activity.getResources().getColor(colorId));
    }

    /**
     * 设置状态栏为透明
     */
    public static void setTranslucentStatus(Activity activity) {
        Window window = activity.getWindow();
        //去除半透明状态栏
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //让布局延伸到状态栏下方
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        //由窗口绘制系统栏背景
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // The transparent color only takes effect because the translucent flag was cleared and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS was added first.
        window.setStatusBarColor(Color.TRANSPARENT);
    }



    private int pageType;
    private TextView titleView;
    private ImageView backLayout;
    private void getIntentData() {
        // pageType is fixed at 1, so the pager is always moved to index pageType - 1 = 0, the
        // main-post page.
        pageType = 1;

        myPostPager.setCurrentItem(pageType - 1, true);
    }
    public TextView mIndicatorMain,mIndicatorReply,mIndicatorCream,mIndicatorTravel;
    private void initView() {
        root.findViewById(R.id.lib_app_top_banner_simple_layout).setVisibility(View.GONE);
        backLayout = (ImageView) root.findViewById(R.id.app_top_banner_left);
        titleView = (TextView)root.findViewById(R.id.app_top_banner_title);
        titleView.setText("我的帖子");
        titleView.setVisibility(View.VISIBLE);
        myPostPager = (ViewPager) root.findViewById(R.id.post_viewpager);
        mIndicator = (PagerIndicator) root.findViewById(R.id.post_indicator);
        mIndicatorMain = (TextView) root.findViewById(R.id.post_indicator_post_main);
        mIndicatorReply = (TextView) root.findViewById(R.id.post_indicator_post_reply);
        mIndicatorCream = (TextView) root.findViewById(R.id.post_indicator_post_cream);
        mIndicatorTravel = (TextView) root.findViewById(R.id.post_indicator_post_travel);

        // The adapter receives the same fragmentsList, so pager positions and list indexes always
        // refer to the same page.
        mPagerAdapter = new MyPostPagerAdapter(getChildFragmentManager(), fragmentsList, getContext(),mofangCountServiceBean);
        myPostPager.setAdapter(mPagerAdapter);
        mIndicator.setHost(myPostPager);
        // The listener keeps currentPosition and the tab backgrounds in step with swipes.
        myPostPager.addOnPageChangeListener(new PagerChangerListener());

        sendPostProView = (TextView) root.findViewById(R.id.bbs_post_send_progress);
        sendPostFailView = (TextView) root.findViewById(R.id.bbs_post_send_fail);
        // Tapping the failure banner opens the draft box and hides the banner at once. Passing -1
        // is harmless because the hide branch ignores the error code.
        sendPostFailView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                BbsUITools.startDraftBoxActivity(getActivity());
                // 展示失败后可以点击失败按钮清除
                showSendPostFailView(false, -1);
            }
        });

        sendPostLine = root.findViewById(R.id.bbs_post_send_line);
        // 默认选中主帖标签
        mIndicatorMain.setBackgroundResource(R.drawable.post_reply_title_btn_bg_selected);
        mIndicatorReply.setBackgroundResource(R.drawable.post_reply_title_btn_bg_default);
        mIndicatorCream.setBackgroundResource(R.drawable.post_reply_title_btn_bg_default);
        mIndicatorTravel.setBackgroundResource(R.drawable.post_reply_title_btn_bg_default);
    }

    /**
     * Refreshes the four tab totals for the logged-in user. A non-empty `not` naming "post",
     * "myReplyPost" or "excellent" skips the matching request; onResume passes "", so all four are
     * sent. Each request is asynchronous and writes only its own tab label when it completes.
     */
    public void initData(String not){
        Account loginUser = AccountUtils.getLoginAccount();
        // With no logged-in account nothing is requested and the labels keep their current text.
        if (loginUser != null){
            String memberId = loginUser.getUserId();
            String cookie = loginUser.getSessionId();
            HashMap<String, String> header = new HashMap<>();
            header.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + cookie);
            String url  = Urls.MY_POST + "userId=" + memberId;
            // One builder is shared by all four requests. Each request adds its own filter (and,
            // for replies, contentAll) before build is called.
            UrlBuilder.ParamsBuilder builder = UrlBuilder.url(url).param("pageNo", 1)
                    .param("pageSize", 20)
                    .param("maxLength", 20);
            // "post" suppresses the main-post count request; otherwise it is sent with an empty
            // filter.
            if ("post".equals(not)){
            }else {
                String request1 = builder.param("filter", "").build();
                PCHttpManager.getInstance().asyncRequest(request1, new RequestCallBackHandler() {
                    @Override
                    public void onFailure(int httpStatusCode, Exception e) {
                        // A network failure shows zero rather than leaving a stale total.
                        mIndicatorMain.setText("主帖(0)");
                    }

                    @Override
                    public Object doInBackground(final HttpManager.PCResponse pcResponse) {
                        return null;
                    }

                    @Override
                    public void onResponse(Object object,HttpManager.PCResponse response){
                        // An empty body leaves the label unchanged, unlike a failure or a parse
                        // error, which both show zero.
                        if (TextUtils.isEmpty(response.getResponse())){

                        }else {
                            try{
                                JSONObject jsonObject = new JSONObject(response.getResponse());
                                // optInt returns 0 when "total" is missing or not numeric. For
                                // example, {"total":37} gives "主帖(37)" and {"total":12345} gives
                                // "主帖(9999+)".
                                int total = jsonObject.optInt("total",0);

                                if (total > 9999){
                                    mIndicatorMain.setText("主帖(" + 9999 + "+)");
                                }else {
                                    mIndicatorMain.setText("主帖(" + total + ")");
                                }
                            }catch (JSONException e){
                                mIndicatorMain.setText("主帖(0)");
                            }
                        }
                    }
                },HttpManager.RequestType.NETWORK_FIRST,request1);
            }

            if ("myReplyPost".equals(not)){
            }else {
                // The tab at pager index 1 takes its total from the request with filter "post" and
                // contentAll=true. It is skipped only when `not` is "myReplyPost".
                String request2 = builder.param("filter", "post")
                        .param("contentAll",true)
                        .build();
                PCHttpManager.getInstance().asyncRequest(request2, new RequestCallBackHandler() {
                    @Override
                    public void onFailure(int httpStatusCode, Exception e) {
                        mIndicatorReply.setText("回复(0)");
                    }

                    @Override
                    public Object doInBackground(HttpManager.PCResponse pcResponse) {
                        return null;
                    }

                    @Override
                    public void onResponse(Object object,HttpManager.PCResponse response) {
                        if (TextUtils.isEmpty(response.getResponse())) {

                        } else {
                            try {
                                JSONObject jsonObject = new JSONObject(response.getResponse());
                                int total = jsonObject.optInt("total", 0);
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
                },HttpManager.RequestType.NETWORK_FIRST,request2);
            }

                if ("excellent".equals(not)){

                }else {
                    // The excellent-post total uses filter "pick" and is skipped only when `not`
                    // is "excellent".
                    String request3 = builder.param("filter", "pick")
                            .build();
                    PCHttpManager.getInstance().asyncRequest(request3, new RequestCallBackHandler() {
                        @Override
                        public void onFailure(int httpStatusCode, Exception e) {
                            mIndicatorCream.setText("精华帖(0)");
                        }

                        @Override
                        public Object doInBackground(HttpManager.PCResponse pcResponse) {
                            return null;
                        }

                        @Override
                        public void onResponse(Object object,HttpManager.PCResponse response) {
                            if (TextUtils.isEmpty(response.getResponse())) {

                            } else {
                                try {
                                    JSONObject jsonObject = new JSONObject(response.getResponse());
                                    int total = jsonObject.optInt("total", 0);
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
                    },HttpManager.RequestType.NETWORK_FIRST,request3);
                }

                    // The travel count has no skip value and is sent on every call with a
                    // logged-in account.
                    String request4 = builder.param("filter", "travel")
                            .build();
                    PCHttpManager.getInstance().asyncRequest(request4, new RequestCallBackHandler() {
                        @Override
                        public void onFailure(int httpStatusCode, Exception e) {
                            mIndicatorTravel.setText("游记(0)");
                        }

                        @Override
                        public Object doInBackground(HttpManager.PCResponse pcResponse) {
                            return null;
                        }

                        @Override
                        public void onResponse(Object object,HttpManager.PCResponse response) {
                            if (TextUtils.isEmpty(response.getResponse())) {

                            } else {
                                try {
                                    JSONObject jsonObject = new JSONObject(response.getResponse());
                                    int total = jsonObject.optInt("total", 0);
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
                    },HttpManager.RequestType.NETWORK_FIRST,request4);
                }
        }

    @Override
    public void onPause() {
        FragmentTrackHelper.trackFragmentPause(this);
        super.onPause();
        // Reports the page visible at pause time. Unlike onResume, this call assumes myPostPager
        // and the bean are non-null.
        FragmentEventUtil.onPause(getActivity(), mofangCountServiceBean, myPostPager.getCurrentItem());

    }

    @Override
    public void onResume() {
        FragmentTrackHelper.trackFragmentResume(this);
        super.onResume();
        // The null checks cover a resume that happens without onCreateView having built the bean
        // or the pager.
        if (mofangCountServiceBean != null){
            FragmentEventUtil.onResume(getActivity(), mofangCountServiceBean);
        }
        if (myPostPager != null){
            // Indexes mofangCount directly, without the bounds check onPageSelected uses, so the
            // pager must never hold more pages than the array has entries.
            Mofang.onExtEvent(getContext(), mofangCount[myPostPager.getCurrentItem()], "page", null, 0, null, null, null);
        }
        // Totals are refetched on every resume, so counts changed elsewhere show up when the user
        // returns.
        initData("");
        CountUtils.incCounterAsyn(LibConfig.COUNTER_PERSONAL_CENTER);
        // sendPostCallback is handed to the post service here and released in onStop, so progress
        // and result events only arrive while the fragment is started. A false result hides any
        // leftover progress bar.
        if (!BbsPostAsyncService.checkIsMyPost(sendPostCallback)) {
            showSendProgressView(false);
        }
    }

    @Override
    public void onStop() {
        // Hides the progress bar before releasing the callback, so no progress text is left
        // showing while no updates can arrive.
        showSendProgressView(false);
        BbsPostAsyncService.releaseCallback(sendPostCallback);
        super.onStop();
    }

    private void showSendProgressView(boolean isShow) {
        // Only GONE and VISIBLE are switched. A view left INVISIBLE by other code is changed by
        // neither branch.
        if (isShow) {
            // 原有的不展示，才会展示
            if (sendPostProView.getVisibility() == View.GONE) {
                sendPostProView.setVisibility(View.VISIBLE);
            }
        } else {
            if (sendPostProView.getVisibility() == View.VISIBLE) {
                sendPostProView.setVisibility(View.GONE);
            }
        }
    }

    private void showSendPostFailView(boolean isShow, int errorCode) {
        // Any pending auto-hide is cancelled first, so each show restarts the full timeout and a
        // hide is not undone by an earlier timer.
        mHandler.removeMessages(HIDE_SEND_POST_FAIL);
        if (isShow) {
            // 原有的不展示，才会展示
            if (sendPostFailView.getVisibility() == View.GONE) {
                // Error code 8 shows the plain failure text; every other code shows the text that
                // points to the draft box. The text is set only when the banner was hidden, so a
                // second failure while it is visible keeps the first message.
                if (errorCode == 8) {
                    sendPostFailView.setText("发送失败");
                } else {
                    sendPostFailView.setText("发送失败，已存入我的草稿 >");
                }
                sendPostFailView.setVisibility(View.VISIBLE);

                // The separator line is shown only when the progress bar is also visible, so it
                // sits between the two stacked banners.
                if (sendPostProView.getVisibility() == View.VISIBLE) {
                    sendPostLine.setVisibility(View.VISIBLE);
                }
            }

            // 10 * 1000 ms, so the banner hides itself after 10 seconds unless shown again sooner.
            mHandler.sendEmptyMessageDelayed(HIDE_SEND_POST_FAIL, 10 * 1000);
        } else {
            if (sendPostFailView.getVisibility() == View.VISIBLE) {
                sendPostFailView.setVisibility(View.GONE);
                sendPostLine.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Built once per fragment instance, so the same object is both registered in onResume and
     * released in onStop.
     */
    private final BbsPostAsyncService.SendPostCallback sendPostCallback = new BbsPostAsyncService.SendPostCallback() {
        @Override
        public void onProgress(int progress) {
            // The progress value is shown as a percentage; for example, 45 gives "发表中(45%)...".
            sendPostProView.setText("发表中(" + progress + "%)...");
            showSendProgressView(true);
        }

        @Override
        public void onSuccess(String responseText, String tid, int localSendId) {
            // The success and failure events are only recorded when ClassConfig.isClub is set.
            if (ClassConfig.isClub){
                Mofang.onExtEvent(getActivity(), LibConfig.SEND_POST_SUCCESS, "event", null, 0, null, null, null);
            }
            showSendProgressView(false);
            // The first page is refreshed in place only while it is the visible page. This relies
            // on fragmentsList.get(0) being a MyPostFragment.
            if (currentPosition == 0){
                // localSendId 8 selects the refreshData overload that takes the id alone; any
                // other value passes the server response text and thread id.
                if (localSendId == 8){
                    ((MyPostFragment) fragmentsList.get(0)).refreshData(localSendId);
                }else {
                    ((MyPostFragment) fragmentsList.get(0)).refreshData(responseText, tid);
                }
            }
        }

        @Override
        public void onFail(int errorCode) {
            if (ClassConfig.isClub){
                Mofang.onExtEvent(getActivity(), LibConfig.SEND_POST_FAIL, "event", null, 0, null, null, null);
            }
            // The progress bar is hidden before the failure banner is shown, so the separator-line
            // check in showSendPostFailView sees it as gone and leaves the line hidden.
            showSendProgressView(false);
            showSendPostFailView(true, errorCode);
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    class PagerChangerListener implements ViewPager.OnPageChangeListener {

        public void onPageScrollStateChanged(int arg0) {
        }

        public void onPageScrolled(int currentIndex, float arg1, int arg2) {
        }

        public void onPageSelected(int currentPage) {
            // The success callback reads this to decide whether the first page may be refreshed in
            // place.
            currentPosition = currentPage;
            // Exactly one of the four tabs gets the selected background. Positions above 3 leave
            // the backgrounds as they were.
            if (currentPosition == 0) {
                mIndicatorMain.setBackgroundResource(R.drawable.post_reply_title_btn_bg_selected);
                mIndicatorReply.setBackgroundResource(R.drawable.post_reply_title_btn_bg_default);
                mIndicatorCream.setBackgroundResource(R.drawable.post_reply_title_btn_bg_default);
                mIndicatorTravel.setBackgroundResource(R.drawable.post_reply_title_btn_bg_default);
            } else if (currentPosition == 1) {
                mIndicatorMain.setBackgroundResource(R.drawable.post_reply_title_btn_bg_default);
                mIndicatorReply.setBackgroundResource(R.drawable.post_reply_title_btn_bg_selected);
                mIndicatorCream.setBackgroundResource(R.drawable.post_reply_title_btn_bg_default);
                mIndicatorTravel.setBackgroundResource(R.drawable.post_reply_title_btn_bg_default);

            } else if (currentPosition == 2) {
                mIndicatorMain.setBackgroundResource(R.drawable.post_reply_title_btn_bg_default);
                mIndicatorReply.setBackgroundResource(R.drawable.post_reply_title_btn_bg_default);
                mIndicatorCream.setBackgroundResource(R.drawable.post_reply_title_btn_bg_selected);
                mIndicatorTravel.setBackgroundResource(R.drawable.post_reply_title_btn_bg_default);
            }else if (currentPosition == 3){
                mIndicatorMain.setBackgroundResource(R.drawable.post_reply_title_btn_bg_default);
                mIndicatorReply.setBackgroundResource(R.drawable.post_reply_title_btn_bg_default);
                mIndicatorCream.setBackgroundResource(R.drawable.post_reply_title_btn_bg_default);
                mIndicatorTravel.setBackgroundResource(R.drawable.post_reply_title_btn_bg_selected);
            }
            // The bounds check keeps a page index beyond the event array from throwing.
            if (currentPage < mofangCount.length){
                Mofang.onExtEvent(getContext(), mofangCount[currentPage], "page", null, 0, null, null, null);
            }
            if (mofangCountServiceBean != null){
                // Forwards the new page to FragmentEventUtil with the same bean used on pause and
                // resume.
                FragmentEventUtil.onPageSelected(getActivity(), mofangCountServiceBean,currentPage );
            }
            LogUtils.e("cww","haha=="+currentPage);
        }
    }

    /**
     * The no-argument Handler is bound to the looper of the thread that constructs the fragment.
     * The delayed hide message is delivered there, and it is removed or replaced by
     * showSendPostFailView.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HIDE_SEND_POST_FAIL:
                    // Timer-driven hiding goes through the same method as a manual hide, so the
                    // separator line is hidden together with the banner.
                    showSendPostFailView(false, -1);
                    break;
                default:
                    super.handleMessage(msg);
            }
        }
    };

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Forwards visibility changes to the analytics tracker after the framework has handled
        // them.
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Lets the analytics helper attach to the view once the framework has created it.
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reports the user-visible hint to the tracker after the base class records it.
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
