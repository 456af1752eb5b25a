/*
 * Shows a live-room announcement for the room id passed in the launching intent, loading its
 * details over the network and filling the cover, title, summary, anchor name and avatar, start
 * time and share dialog from the response. The follow and subscribe controls send the opposite of
 * the current local state to the server through NetworkModule. They flip mFollow or mSubscribe
 * only when the response reports success, and they send a signed-out user to login first. A login
 * result with LOGIN_CODE reloads the page. When the announce_tip preference is unset, resume shows
 * two tip popups anchored above the follow and subscribe controls.
 */
package cn.com.fendevio.tcloud.audience;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.PreferencesUtil;
import cn.com.fentara.android.browser.utils.Res;
import cn.com.fentara.android.browser.utils.ScreenUtil;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fendevio.liveroom.bean.BaseBean;
import cn.com.fendevio.liveroom.bean.FollowBean;
import cn.com.fendevio.liveroom.bean.FollowResultBean;
import cn.com.fendevio.liveroom.bean.TCLiveAnnounceData;
import cn.com.fendevio.liveroom.bean.TCLiveAnnounceShareInfo;
import cn.com.fendevio.tcloud.module.NetworkModule;
import cn.com.fendevio.tcloud.module.SimpleRequestCallBackHandler;
import cn.com.fendevio.tcloud.widget.TCShareDialog;

import com.aliyun.svideo.common.utils.StatusBarUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velrelin.android.basic.Mofang;
import com.pc.utils.json.JsonUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Registered as click listener for the share row, the subscribe row and the follow button; onClick
 * dispatches on view id.
 */
public class TCAnnounceActivity extends FragmentActivity implements View.OnClickListener{

    /**
     * Read from the ROOM_ID extra; used for the announcement request, the subscribe request and
     * the share dialog.
     */
    private String mRoomId;
    private ImageView mIvCover;
    private TextView mTvTime;
    private TextView mTvTitle;
    private ImageView mIvAvatar;
    private TextView mTvNick;
    private PopupWindow mFollowPop;
    private PopupWindow mSubscribePop;
    private TextView mTvDesc;

    /**
     * Local mirror of the follow state, set from the isFollow response and flipped only after a
     * successful follow or unfollow response.
     */
    private boolean mFollow = false;
    /**
     * Local mirror of the subscribe state, set from the announcement data and flipped only after a
     * successful subscribe response.
     */
    private boolean mSubscribe = false;

    private CustomException mLoadingView;

    /**
     * Filled from the announcement response; until that arrives it is null, and follow() passes it
     * on as is.
     */
    private String mAnchorUserId;
    /**
     * Kept from the announcement response and passed to both NetworkModule.follow and
     * NetworkModule.isFollow.
     */
    private int mUserType;

    private TCShareDialog mShareDialog;
    private TextView mTvShare;
    private TextView mTvFollow;
    private TextView mTvSubscribe;

    public static final String ROOM_ID = "roomId";
    /**
     * Request code shared by the follow and subscribe login redirects; onActivityResult compares
     * against it to decide whether to reload.
     */
    public static final int LOGIN_CODE = 0x2711;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_announce);
        mRoomId = getIntent().getStringExtra(ROOM_ID);
        StatusBarUtils.transparencyBar(this);
        initView();
        // Created before getAnnounceInfo because the success handler calls
        // mShareDialog.updateData.
        mShareDialog = new TCShareDialog(this);
        getAnnounceInfo();
    }

    private void initView() {
        mLoadingView = (CustomException) findViewById(R.id.exceptionView);
        // Starts in the loading state; getAnnounceInfo later calls loaded() on success, or
        // loadFailed() to switch to the network-exception state.
        mLoadingView.loading();
        mLoadingView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
            @Override
            public void reLoad() {
                // Retry path after loadFailed: refetches the whole announcement, not just the
                // failed part.
                getAnnounceInfo();
            }
        });
        mIvCover = (ImageView) findViewById(R.id.iv_cover);
        mTvTime = (TextView) findViewById(R.id.tv_time);
        mTvTitle = (TextView) findViewById(com.pc.utils.R.id.tv_title);
        mIvAvatar = (ImageView) findViewById(R.id.iv_avatar);
        mTvNick = (TextView) findViewById(R.id.tv_nick);
        mTvDesc = findViewById(com.aliyun.demo.R.id.tv_desc);
        mTvFollow = (TextView) findViewById(R.id.tv_follow);
        mTvShare = (TextView) findViewById(R.id.tv_share);
        mTvSubscribe = (TextView) findViewById(R.id.tv_subscribe);

        findViewById(R.id.ll_share).setOnClickListener(this);
        findViewById(R.id.ll_subscribe).setOnClickListener(this);
        mTvFollow.setOnClickListener(this);

        findViewById(com.aliyun.demo.R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData(TCLiveAnnounceData data){
        // The network response can arrive after the activity has started finishing, so binding
        // stops here to avoid touching a dying UI.
        if (isFinishing() || isDestroyed()){
            return;
        }
        // Only the value 1 counts as subscribed; any other value leaves the button in the
        // unsubscribed state.
        mSubscribe = data.getIsSubscribe() == 1;

        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.img_announce_place_holder)
                .centerCrop()
                .dontAnimate();
        // If Glide cannot start a load for this view, the catch falls back to the placeholder
        // image directly.
        try {
            Glide.with(mIvCover).load(data.getRoomCover()).apply(options).into(mIvCover);
        }catch (Exception e){
            if (mIvCover != null){
                mIvCover.setImageResource(R.drawable.img_announce_place_holder);
            }
        }

        mTvTitle.setText(data.getRoomTitle());

        mTvDesc.setText(data.getSummary());
        // Runs once after the summary is laid out, because its real height is only known then.
        mTvDesc.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Integer count of lines the text currently occupies, capped at 5 on the next
                // line. For example, a 300px-tall view with 40px lines gives 7, so max lines
                // becomes 5.
                int height = mTvDesc.getHeight()/mTvDesc.getLineHeight();
                mTvDesc.setMaxLines(Math.min(height, 5));
                // Removing the listener stops setMaxLines' relayout from firing this callback
                // again.
                mTvDesc.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        mTvNick.setText(data.getNickName());

        RequestOptions mOptions = new RequestOptions()
                .placeholder(com.aliyun.demo.R.drawable.user_head_default_80x80)
                .error(com.aliyun.demo.R.drawable.user_head_default_80x80)
                .circleCrop()
                .override(ScreenUtil.dipToPx(this, 32))
                .dontAnimate();
        try {
            Glide.with(mIvAvatar).load(data.getHeadPic()).apply(mOptions).into(mIvAvatar);
        }catch(Exception e){
            if (mIvAvatar != null){
                mIvAvatar.setImageResource(com.aliyun.demo.R.drawable.user_head_default_80x80);
            }
        }

        // getLiveStartAt is treated as epoch milliseconds and formatted in the device's default
        // time zone as, for example, 2024-05-01 20:00 inside the start-time sentence.
        Date date = new Date(data.getLiveStartAt());
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String time = formatter.format(date);
        mTvTime.setText(String.format("将于%s开始", time));
        updateSubscribeState();
    }

    private void updateSubscribeState(){
        // Only the label text changes; the subscribe button's colours stay as laid out.
        if (mSubscribe) {
            mTvSubscribe.setText("已订阅");
        } else {
            mTvSubscribe.setText("订阅");
        }
    }

    private void updateFollowState(){
        // Followed state uses grey text and the selected background; unfollowed uses white text
        // and the normal background.
        if (mFollow) {
            mTvFollow.setText("已关注");
            mTvFollow.setTextColor(Color.parseColor("#CCCCCC"));
            mTvFollow.setBackground(Res.getDrawable(R.drawable.bg_live_announce_follow_selected));
        } else {
            mTvFollow.setText("关注");
            mTvFollow.setTextColor(Res.getColor(com.pc.utils.R.color.white));
            mTvFollow.setBackground(Res.getDrawable(R.drawable.bg_live_announce_follow));
        }
    }

    private void subscribe(){
        // When signed out, the user is sent to login with LOGIN_CODE and no request is made; the
        // action is not repeated after login.
        if (!AccountUtils.isLogin()) {
            IntentUtils.startLoginActivityForResultDefault(this, null, LOGIN_CODE);
            return;
        }
        // Mofang.onExtEvent fires only when the user is subscribing, not when cancelling.
        if (!mSubscribe){
            Mofang.onExtEvent(this, 13893, "event",null,0,null,null,null);
        }
        // Disabled while the request is in flight so repeated taps cannot send overlapping
        // toggles; both callbacks re-enable it.
        mTvSubscribe.setEnabled(false);
        // Sends the requested new state (!mSubscribe) and changes local state only once the server
        // confirms it.
        NetworkModule.subscribe(mRoomId, !mSubscribe, new SimpleRequestCallBackHandler() {
            @Override
            public void onFailure(int statusCode, Exception e) {
                super.onFailure(statusCode, e);
                mTvSubscribe.setEnabled(true);
                ToastUtils.showLongToast(TCAnnounceActivity.this, "网络异常");
            }

            @Override
            public void onResponse(Object o, HttpManager.PCResponse pcResponse) {
                mTvSubscribe.setEnabled(true);
                BaseBean data = JsonUtil.fromJson(pcResponse.getResponse(), BaseBean.class);
                if (data != null && data.isSuccess()){
                    mSubscribe = !mSubscribe;
                    updateSubscribeState();
                    if (mSubscribe) {
                        ToastUtils.showShortToast(TCAnnounceActivity.this, "订阅成功");
                    } else {
                        ToastUtils.showShortToast(TCAnnounceActivity.this, "已取消订阅");
                    }
                }else{
                    // A server message is shown when present; otherwise a generic network-error
                    // toast is used.
                    if (data != null && !TextUtils.isEmpty(data.getMessage())){
                        ToastUtils.showLongToast(TCAnnounceActivity.this, data.getMessage());
                    }else{
                        ToastUtils.showLongToast(TCAnnounceActivity.this, "网络异常");
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void getAnnounceInfo(){
        // String.valueOf turns a missing room id into the text "null" rather than throwing.
        NetworkModule.getAnnounceShareInfo(String.valueOf(mRoomId), new SimpleRequestCallBackHandler() {
            @Override
            public void onFailure(int statusCode, Exception e) {
                loadFailed();
            }

            @Override
            public void onResponse(Object o, HttpManager.PCResponse pcResponse) {
                TCLiveAnnounceShareInfo shareInfo = JsonUtil.fromJson(pcResponse.getResponse(), TCLiveAnnounceShareInfo.class);
                // Success needs a parsed body, a success flag and a non-null data object; anything
                // else goes to loadFailed.
                if (shareInfo != null && shareInfo.isSuccess() && shareInfo.getData() != null){
                    mLoadingView.loaded();
                    initData(shareInfo.getData());
                    // The user type must be stored before isFollow runs, because isFollow sends
                    // mUserType with its request.
                    mUserType = shareInfo.getUserType();
                    isFollow(String.valueOf(shareInfo.getUserID()));
                    mAnchorUserId = String.valueOf(shareInfo.getUserID());

                    TCLiveAnnounceData data = shareInfo.getData();
                    long liveTime = data.getLiveStartAt();
                    String car = "";

                    // Builds a comma-joined brand list from at most the first three brands,
                    // skipping blank names. For example, names A, empty, B, C give "A,B", since C
                    // is the fourth entry.
                    if (shareInfo.getBrands() != null && !shareInfo.getBrands().isEmpty()){
                        for (int i = 0; i < Math.min(3, shareInfo.getBrands().size()); i ++){
                            String name = shareInfo.getBrands().get(i).getBrandName();
                            if (TextUtils.isEmpty(name)){
                                continue;
                            }
                            if (TextUtils.isEmpty(car)){
                                car = name;
                            }else{
                                car += "," + name;
                            }
                        }
                    }
                    mShareDialog.updateData(String.valueOf(mRoomId), data.getRoomCover(), data.getHeadPic(), data.getRoomTitle(), data.getNickName(),
                            data.getSummary(), liveTime, shareInfo.getDealerShortName(), car, false, data.getShareUrl());

                }else{
                    // Both branches show the failure view; a server message is additionally
                    // toasted when one is present.
                    if (shareInfo != null && !TextUtils.isEmpty(shareInfo.getMessage())){
                        loadFailed();
                        ToastUtils.showShortToast(TCAnnounceActivity.this, shareInfo.getMessage());
                    }else{
                        loadFailed();
                    }

                }
            }
        });
    }

    private void loadFailed(){
        // Clears the loading state first, then shows the exception view in its network-error form
        // so the reload listener can be used.
        mLoadingView.loaded();
        mLoadingView.getExceptionView().setVisibility(View.VISIBLE);
        mLoadingView.setNetworkException();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A LOGIN_CODE result where the user is now signed in reloads everything, including follow
        // state. Other results go to the share dialog, including LOGIN_CODE when login did not
        // happen.
        if (requestCode == LOGIN_CODE && AccountUtils.isLogin()){
            getAnnounceInfo();
        }else{
            if (mShareDialog != null){
                mShareDialog.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the three views registered in initView reach here; the back button has its own
        // listener.
        int i = v.getId();
        if (i == R.id.tv_follow) {
            follow(mAnchorUserId);

        } else if (i == R.id.ll_share) {
            // Mofang.onExtEvent fires on every share tap, before the dialog opens.
            Mofang.onExtEvent(this, 13908, "event", null, 0, null, null, null);
            mShareDialog.show();
        } else if (i == R.id.ll_subscribe) {
            subscribe();
        }
    }

    private void follow(String userId){
        // A signed-out user goes to login with LOGIN_CODE, and the follow is not sent.
        if (!AccountUtils.isLogin()) {
            IntentUtils.startLoginActivityForResultDefault(this, null, LOGIN_CODE);
            return;
        }
        // Mofang.onExtEvent fires with a different id for follow and for unfollow, chosen from the
        // state before the toggle.
        if (!mFollow){
            Mofang.onExtEvent(this, 13894, "event", null, 0, null, null, null);
        }else{
            Mofang.onExtEvent(this, 13957, "event", null, 0, null, null, null);
        }
        // Disabled during the request so repeated taps cannot send overlapping toggles; both
        // callbacks re-enable it.
        mTvFollow.setEnabled(false);
        NetworkModule.follow(userId, mUserType, !mFollow, new SimpleRequestCallBackHandler() {
            @Override
            public void onFailure(int statusCode, Exception e) {
                super.onFailure(statusCode, e);
                mTvFollow.setEnabled(true);
                ToastUtils.showShortToast(TCAnnounceActivity.this, "网络异常");
            }

            @Override
            public void onResponse(Object o, HttpManager.PCResponse pcResponse) {
                mTvFollow.setEnabled(true);
                FollowResultBean data = JsonUtil.fromJson(pcResponse.getResponse(), FollowResultBean.class);

                if (data != null && data.isSuccess()){
                    mFollow = !mFollow;
                    updateFollowState();
                    if (mFollow) {
                        ToastUtils.showShortToast(TCAnnounceActivity.this, "关注成功");
                    } else {
                        ToastUtils.showShortToast(TCAnnounceActivity.this, "已取消关注");
                    }
                }else{
                    // A server message wins; the -1 code is only checked when the message is
                    // empty, and anything else gets the generic network toast.
                    if (data != null && !TextUtils.isEmpty(data.getMsg())){
                        ToastUtils.showShortToast(TCAnnounceActivity.this, data.getMsg());
                    }else if (data != null && data.getCode() == -1){
                        ToastUtils.showShortToast(TCAnnounceActivity.this, "无法关注");
                    }else{
                        ToastUtils.showShortToast(TCAnnounceActivity.this, "网络异常");
                    }
                }
            }
        });
    }

    private void isFollow(final String userId){
        // Skipped when signed out, so mFollow stays false and the follow button keeps its layout
        // appearance.
        if (!AccountUtils.isLogin()){
            return;
        }
        NetworkModule.isFollow(userId, mUserType, new SimpleRequestCallBackHandler() {
            @Override
            public void onFailure(int statusCode, Exception e) {
                // A failed status check leaves mFollow and the button unchanged.
                super.onFailure(statusCode, e);
            }

            @Override
            public void onResponse(Object o, HttpManager.PCResponse pcResponse) {
                FollowBean data = JsonUtil.fromJson(pcResponse.getResponse(), FollowBean.class);
                if (data != null){
                    mFollow = data.isFocus;
                    updateFollowState();
                }
            }
        });
    }

    /**
     * Swaps 0 and 1 and returns any other value unchanged, for example 2 stays 2.
     */
    public static int changeToAccountType(int userType) {
        if (userType == 0) {
            userType = 1;
        } else if (userType == 1) {
            userType = 0;
        }
        return userType;
    }

    @Override
    protected void onResume() {
        super.onResume();
        Mofang.onExtEvent(this, 13946, "page",null,0,null,null,null);
        // The flag is written before the tips are shown, so they appear once even if a popup fails
        // or the user leaves quickly.
        if (!PreferencesUtils.getPreference(this, "tc_live_config", "announce_tip", false)){
            // Posting to a view's queue delays the tips until after layout, so getLocationOnScreen
            // reports real positions for the anchors.
            mTvShare.post(new Runnable() {
                @Override
                public void run() {
                        PreferencesUtil.setPreferences(TCAnnounceActivity.this, "tc_live_config", "announce_tip", true);
                        showFollowTip();
                        // The follow tip is shown first so the subscribe tip's dismiss listener
                        // can close it along with its own popup.
                        showSubscribeTip();
                }
            });
        }
    }

    private void showFollowTip(){
        if (isFinishing() || isDestroyed()){
            return;
        }
        View anchor = mTvFollow;
        View contentView = LayoutInflater.from(this).inflate(R.layout.live_pop_follow_tip, null);
        // The fourth argument makes the popup focusable, so it takes touches and back presses
        // while shown.
        mFollowPop = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // Measuring with unspecified specs gives the tip's natural size before it is attached,
        // which the offset maths below needs.
        contentView.measure(0, 0);
        int h = mFollowPop.getContentView().getMeasuredHeight();
        int w = mFollowPop.getContentView().getMeasuredWidth();

        // Giving the popup a background lets it be dismissed by touching outside it.
        mFollowPop.setBackgroundDrawable(new ColorDrawable());
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);

        // Right edge lines up with the anchor's right edge, and the bottom sits 5dp above the
        // anchor's top. For example, an anchor at x=600 and 120 wide with a 200-wide tip gives
        // x=520.
        mFollowPop.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] + anchor.getWidth() - w, location[1] - h - ScreenUtil.dipToPx(this, 5));

    }

    private void showSubscribeTip(){
        if (isFinishing() || isDestroyed()){
            return;
        }
        View anchor = findViewById(R.id.ll_subscribe);
        View contentView = LayoutInflater.from(this).inflate(R.layout.live_pop_subscribe_tip, null);
        mSubscribePop = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        contentView.measure(0, 0);
        int h = mSubscribePop.getContentView().getMeasuredHeight();
        int w = mSubscribePop.getContentView().getMeasuredWidth();

        mSubscribePop.setBackgroundDrawable(new ColorDrawable());
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // Dismissing the subscribe tip also closes the follow tip, so both go away together.
        mSubscribePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mFollowPop.isShowing()) {
                    mFollowPop.dismiss();
                }
            }
        });

        View s = findViewById(R.id.iv_subscribe);
        int[] sl = new int[2];
        s.getLocationOnScreen(sl);
        // The horizontal position centres the tip on the left edge of the subscribe icon, while
        // the vertical position uses the subscribe row's top minus the tip height and 5dp.
        mSubscribePop.showAtLocation(anchor, Gravity.NO_GRAVITY, sl[0] - w/2, location[1] - h - ScreenUtil.dipToPx(this, 5));

    }
}
