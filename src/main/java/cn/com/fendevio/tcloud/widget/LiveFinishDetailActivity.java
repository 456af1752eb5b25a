/*
 * Shows the summary screen for a finished live broadcast: the host's avatar, nickname, duration,
 * like, popularity and comment counts, plus a follow toggle. There are two ways in. A full
 * LiveFinishInfo passed as JSON is rendered at once, while a bare room id makes the screen show
 * its exception view and fetch the room, then the follow status. Every display path goes through
 * update, which also stores the host id, type and follow state that follow() later sends to the
 * server.
 */
package cn.com.fendevio.tcloud.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.utils.ScreenUtil;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fendevio.liveroom.bean.FollowBean;
import cn.com.fendevio.liveroom.bean.FollowResultBean;
import cn.com.fendevio.liveroom.bean.LiveFinishInfo;
import cn.com.fendevio.liveroom.bean.RoomInfos;
import cn.com.fendevio.tcloud.audience.TCLiveHelper;
import cn.com.fendevio.tcloud.common.utils.TCUtils;
import cn.com.fendevio.tcloud.module.NetworkModule;
import cn.com.fendevio.tcloud.module.SimpleRequestCallBackHandler;

import com.aliyun.svideo.common.utils.StatusBarUtils;
import com.velrelin.android.basic.Mofang;
import com.pc.utils.json.JsonUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * 直播结束的详情页
 */
public class LiveFinishDetailActivity extends FragmentActivity implements CustomException.LoadViewReloadListener {

    /**
     * Intent extra keys. The first holds the JSON form of a LiveFinishInfo and the second an int
     * room id; onCreate prefers the JSON one.
     */
    private static final String KEY_FINISH_DETAIL_INFO = "FINISH_DETAIL_INFO";
    private static final String KEY_ROOM_ID = "ROOM_ID";

    private ImageView mIvAvatar;
    private TextView mTvNick;
    private TextView mTvFollow, mTvMembers, mTvAdmire, mTvTime, mTvComment;
    private Activity mContext;
    /**
     * Follow state shown on the button. update, the isFollow reply and a confirmed follow request
     * set it, and follow() always asks the server for its negation.
     */
    private boolean mFollow;
    private CustomException mCustomException;

    /**
     * Host identity stored by update and read by follow(); it stays null until some update has
     * run.
     */
    private String mUserId;
    /**
     * mRoomId is read only by getRoomInfo, so it only matters on the fetch path.
     */
    private int mUserType, mRoomId;
    private LiveFinishInfo mLiveFinishInfo;

    /**
     * Serializes the whole info into the intent so the screen can render with no network request.
     */
    public static void start(Context context, LiveFinishInfo finishInfo) {
        Intent starter = new Intent(context, LiveFinishDetailActivity.class);
        starter.putExtra(KEY_FINISH_DETAIL_INFO, JsonUtil.toJson(finishInfo));
        context.startActivity(starter);
    }

    /**
     * Passes only the room id; the activity then loads the room and follow status itself.
     */
    public static void start(Context context, int roomId) {
        Intent starter = new Intent(context, LiveFinishDetailActivity.class);
        starter.putExtra(KEY_ROOM_ID, roomId);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        StatusBarUtils.transparencyBar(this);
        // With no extras, mLiveFinishInfo stays null and mRoomId stays 0, so the fetch path runs
        // for room 0.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            mLiveFinishInfo = JsonUtil.fromJson(bundle.getString(KEY_FINISH_DETAIL_INFO), LiveFinishInfo.class);
            // When the JSON extra yields no object, the int room id extra is used instead.
            if (null != mLiveFinishInfo) {
                mRoomId = mLiveFinishInfo.getRoomId();
            } else {
                mRoomId = bundle.getInt(KEY_ROOM_ID);
            }
        }
        setContentView(R.layout.dialog_koc_publish_detail);
        // The back arrow sits at least 32dp from the top, or 6dp below the status bar if that is
        // lower. For example, where dipToPx gives 96 for 32 and 18 for 6, a 60px status bar gives
        // max(96, 78) = 96, and a 90px one gives max(96, 108) = 108.
        int topMargin = Math.max(ScreenUtil.dipToPx(mContext, 32), ScreenUtil.getStatusBarHeight(mContext) + ScreenUtil.dipToPx(mContext, 6));
        ImageView imgCancelPublish = findViewById(R.id.iv_finish_back_arrow);
        // The params object is changed in place during onCreate, before the first layout pass
        // reads it, so no setLayoutParams call is needed.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) imgCancelPublish.getLayoutParams();
        marginLayoutParams.topMargin = topMargin;
        mIvAvatar = findViewById(R.id.iv_avatar);
        mTvNick = findViewById(R.id.tv_nick);
        mTvMembers = findViewById(R.id.tv_members);
        mTvAdmire = findViewById(R.id.tv_admires);
        mTvTime = findViewById(R.id.tv_time);
        mTvComment = findViewById(R.id.tv_comment);
        mTvFollow = findViewById(R.id.tv_follow);
        mTvFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                follow();
            }
        });
        mCustomException = findViewById(R.id.exception);
        findViewById(R.id.iv_finish_back_arrow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                finish();
            }
        });
        // With preloaded info the follow state comes from that info and no request is made.
        if (null != mLiveFinishInfo) {
            update(mLiveFinishInfo.getUserId(), mLiveFinishInfo.getUserType(), mLiveFinishInfo.getUserAvatar(),
                    mLiveFinishInfo.getTime(), mLiveFinishInfo.getHeartCount(), mLiveFinishInfo.getPopularCount(),
                    mLiveFinishInfo.getNickName(), mLiveFinishInfo.getCommentCount(), mLiveFinishInfo.isFollow());
        } else {
            // Until the room loads, the exception view stays in this state; the failure paths
            // switch it to setVisible(false, true), and its reload action reaches reLoad through
            // the listener set here.
            mCustomException.setVisible(true, false);
            mCustomException.setClickReLoadListener(this);
            getRoomInfo();
        }
    }

    /**
     * Counts and time arrive as ready-to-show strings. The identity and follow fields are stored
     * before updateFollowState, which reads mFollow. The avatar load is given R.drawable.face as
     * its drawable argument.
     */
    public void update(String userId, int userType, String avatar, String time, String admire, String members, String nick, String comment, boolean follow) {
        mUserType = userType;
        mUserId = userId;
        mFollow = follow;
        mTvTime.setText(time);
        mTvAdmire.setText(admire);
        mTvMembers.setText(members);
        mTvNick.setText(nick);
        mTvComment.setText(comment);
        updateFollowState();
        TCUtils.showPicWithUrl(mContext, mIvAvatar, avatar, R.drawable.face);
    }

    private void follow() {
        // The statistics event is sent only when the tap is a follow, never on an unfollow.
        if (!mFollow) {
            //灵石统计
            Mofang.onExtEvent(mContext, 13895, "event", null,
                    0, null, null, null);
        }
        // mFollow is left as it is until the server confirms, so the button keeps its old look
        // while the request runs.
        NetworkModule.follow(mUserId, mUserType, !mFollow, new SimpleRequestCallBackHandler() {
            @Override
            public void onFailure(int status, Exception e) {
                // Replies can arrive after the screen has closed, so no toast is shown then.
                if (mContext.isFinishing() || mContext.isDestroyed()) {
                    return;
                }
                ToastUtils.showShortToast(mContext, mContext.getResources().getString(R.string.live_network_error));
            }

            @Override
            public void onResponse(Object tag, HttpManager.PCResponse response) {
                if (mContext.isFinishing() || mContext.isDestroyed()) {
                    return;
                }
                FollowResultBean followBean = JsonUtil.fromJson(response.getResponse(), FollowResultBean.class);
                // On success the state flips and the toast text is picked from the new value.
                if (followBean != null && followBean.isSuccess()) {
                    mFollow = !mFollow;
                    updateFollowState();
                    ToastUtils.showShortToast(mContext, mFollow ? "关注成功" : "已取消关注");
                } else {
                    // Error text priority: the server's message if non-empty, then a generic error
                    // for code -1, else the network error. For example, code -1 with an empty msg
                    // shows live_error.
                    if (followBean != null && !TextUtils.isEmpty(followBean.getMsg())) {
                        ToastUtils.showShortToast(mContext,followBean.getMsg());
                    } else if (followBean != null && followBean.getCode() == -1) {
                        ToastUtils.showShortToast(mContext, mContext.getResources().getString(R.string.live_error));
                    } else {
                        ToastUtils.showShortToast(mContext, mContext.getResources().getString(R.string.live_network_error));
                    }
                }
            }
        });
    }

    /**
     * Redraws the button from mFollow alone: orange text on the followed background, or white text
     * on the unfollowed one.
     */
    private void updateFollowState() {
        if (mFollow) {
            mTvFollow.setText("已关注");
            mTvFollow.setTextColor(Color.parseColor("#FF640A"));
            mTvFollow.setBackground(mContext.getResources().getDrawable(R.drawable.bg_live_finish_follow));
        } else {
            mTvFollow.setText("关注");
            mTvFollow.setBackground(mContext.getResources().getDrawable(R.drawable.bg_live_finish_unfollow));
            mTvFollow.setTextColor(Color.WHITE);
        }
    }

    private void getRoomInfo() {
        // Loads the room by id, then hands the result to update and starts the follow-status
        // request.
        NetworkModule.getRoomInfo(String.valueOf(mRoomId), new SimpleRequestCallBackHandler() {
            @Override
            public void onFailure(int status, Exception e) {
                mCustomException.setVisible(false, true);
            }

            @Override
            public void onResponse(Object tag, HttpManager.PCResponse response) {
                RoomInfos roomInfos = JsonUtil.fromJson(response.getResponse(), RoomInfos.class);
                // Only code 0 counts as success; a null parse or any other code shows the failure
                // state.
                if (null == roomInfos || 0 != roomInfos.getCode()) {
                    mCustomException.setVisible(false, true);
                    return;
                }
                RoomInfos.RoomInfoBean infoBean = roomInfos.getRoomInfo();
                // A reply with no room info changes nothing, and the exception view stays as it
                // was.
                if (null != infoBean) {
                    long endTime = infoBean.getEndAt();
                    // A missing (0) or inconsistent end time falls back to the response timestamp.
                    // For example, begin 1,000,000, end 0 and timestamp 4,600,000 give 3,600,000
                    // ms, which is 3600 s after the division below.
                    if (0 == endTime || endTime < infoBean.getBeginAt()) {
                        endTime = roomInfos.getTimestamp();
                    }
                    long timeSeconds = (endTime - infoBean.getBeginAt()) / 1000;
                    // The current mFollow is passed through unchanged; the real value comes from
                    // getFollowInfo once it replies.
                    update(String.valueOf(infoBean.getUserID()), infoBean.getUserType(), infoBean.getUserAvatar(),
                            TCUtils.formattedTime(timeSeconds), TCLiveHelper.getShowCount(infoBean.getLikeCount()),
                            TCLiveHelper.getShowCount(infoBean.getPopularCount()), infoBean.getUserName(),
                            TCLiveHelper.getShowCount(infoBean.getCmtCount()), mFollow);
                    mCustomException.setVisibility(View.GONE);
                    // The follow status needs the host id, so it is requested only after the room
                    // info arrives.
                    getFollowInfo(infoBean.getUserID(), infoBean.getUserType());
                }
            }
        });
    }

    private void getFollowInfo(int userID, int userType) {
        // A failure is left to the base handler and the button keeps its current state.
        NetworkModule.isFollow(String.valueOf(userID), userType, new SimpleRequestCallBackHandler() {
            @Override
            public void onFailure(int status, Exception e) {
                super.onFailure(status, e);
            }

            @Override
            public void onResponse(Object tag, HttpManager.PCResponse response) {
                FollowBean followBean = JsonUtil.fromJson(response.getResponse(), FollowBean.class);
                if (null != followBean) {
                    mFollow = followBean.isFocus;
                    updateFollowState();
                }
            }
        });
    }

    @Override
    public void reLoad() {
        getRoomInfo();
    }
}
