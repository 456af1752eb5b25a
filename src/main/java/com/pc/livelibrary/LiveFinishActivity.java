/*
 * Shows the end-of-live summary for one room: anchor avatar and name, live duration, a follow
 * toggle, and a playback button shown only when the room has a replay URL. The intent carries
 * either a serialized RoomInfoDTO or just a room id, and initTransmit reads whichever is there.
 * loadData renders any room info at once, then getRoomInfo refetches the room and, on success,
 * getFollowInfo fetches the real follow state. mRoomInfo and mFollow are shared by these responses
 * and by the follow click, and each change reaches the screen through update and
 * updateFollowState.
 */
package com.pc.livelibrary;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.Res;
import cn.com.fentara.android.browser.utils.TimeUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.browser.utils.UrlBuilder;
import cn.com.fentara.android.common.gilde.GlideUtils;
import cn.com.fentara.android.common.location.LocationHelper;
import cn.com.fentara.android.common.widget.CustomException;

import com.gyf.immersionbar.ImmersionBar;
import com.pc.livelibrary.databinding.ActivityLivePublishDetailBinding;
import com.pc.livelibrary.models.LiveAuthorFollowModel;
import com.pc.livelibrary.models.LiveRoomInfoModel;
import com.pc.livelibrary.utils.LiveRouters;
import com.pc.utils.http.BaseHttpHandler;
import com.pc.utils.http.IOkHttps;
import com.pc.utils.text.NumberUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.Map;

public class LiveFinishActivity extends BaseLiveActivity<ActivityLivePublishDetailBinding> implements CustomException.LoadViewReloadListener {

    public static final String KEY_FINISH_DETAIL_INFO = "FINISH_DETAIL_INFO";
    public static final String KEY_ROOM_ID = "ROOM_ID";
    private ImageView mIvAvatar;
    private View mPlaybackBtn;
    private TextView mTvNick;
    private TextView mTvTime;
    private TextView mTvFollow;
    private LinearLayout mllTime;
    private IOkHttps mIOkHttps;
    private String mRoomId;
    private LiveRoomInfoModel.RoomInfoDTO mRoomInfo;
    private int mUserType;
    private String mUserId;
    private boolean mFollow;
    private CustomException mCustomException;

    @Override
    public void beforeSetContentView() {
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    public void initTransmit() {
        Bundle extra = getIntent().getExtras();
        if (extra != null) {
            try {
                // If the extra is missing or is not a RoomInfoDTO, the failure is only logged and
                // mRoomInfo stays null, so the plain room-id string is used instead.
                mRoomInfo = (LiveRoomInfoModel.RoomInfoDTO) extra.getSerializable(KEY_FINISH_DETAIL_INFO);
            } catch (Exception e) {
                Log.d("直播回放", "initTransmit: e:" + e);
            }
            if (mRoomInfo != null) {
                mRoomId = mRoomInfo.roomID;
            } else {
                mRoomId = extra.getString(KEY_ROOM_ID);
            }
        }
    }

    @Override
    public void initView() {
        ImageView ivFinishBackArrow = findViewById(R.id.iv_finish_back_arrow);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) ivFinishBackArrow.getLayoutParams();
        // Keeps the back arrow clear of the status bar with at least 32dp: a 24dp status bar gives
        // 30dp, so 32dp wins; a 40dp bar gives 46dp.
        params.topMargin = Math.max(Res.dp2px(32), Res.getStatusBarHeight() + Res.dp2px(6));
        mIvAvatar = findViewById(R.id.iv_avatar);
        TextView id_page_title = findViewById(R.id.id_page_title);
        id_page_title.getPaint().setFakeBoldText(true);
        mTvNick = findViewById(R.id.tv_nick);
        mTvNick.getPaint().setFakeBoldText(true);
        mTvTime = findViewById(R.id.tv_time);
        mllTime = findViewById(R.id.ll_time);
        mTvFollow = findViewById(R.id.tv_follow);
        mTvFollow.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            follow();
        });

        mCustomException = findViewById(R.id.exception);

        mPlaybackBtn = findViewById(R.id.id_playback_btn);
        // Hidden until update sees a non-empty replayUrl; a click while mRoomInfo is still null
        // does nothing.
        mPlaybackBtn.setVisibility(View.INVISIBLE);
        mPlaybackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                if (mRoomInfo != null) {
                    LiveRouters.startLivePlayBackRoom(mRoomInfo);
                }
            }
        });

        ivFinishBackArrow.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            finish();
        });
    }

    @Override
    public void loadData() {
        // With no room id there is nothing to request, so the screen shows a toast and closes.
        if (TextUtils.isEmpty(mRoomId)) {
            ToastUtils.show("网络异常");
            finish();
        } else {
            if (mRoomInfo != null) {
                boolean hasReplay = !TextUtils.isEmpty(mRoomInfo.replayUrl);
                // Passed room info is shown straight away with the follow flag forced to true, and
                // the refetch that follows runs without the loading view, so a failed refresh
                // leaves this content on screen.
                update(String.valueOf(mRoomInfo.userID), mRoomInfo.userType, mRoomInfo.userAvatar,
                        mRoomInfo.duration, String.valueOf(mRoomInfo.likeCount),
                        mRoomInfo.popularCount, mRoomInfo.userName, String.valueOf(mRoomInfo.cmtCount), true, hasReplay);
                //继续请求接口，刷新房间信息
                getRoomInfo(mRoomId, false);
            } else {
                // With nothing to show yet, the exception view takes over the screen and its
                // reload calls back into reLoad.
                mCustomException.setVisible(true, false);
                mCustomException.setClickReLoadListener(this);
                getRoomInfo(mRoomId, true);
            }
        }
    }


    public void update(String userId,
                       int userType,
                       String userAvatar,
                       long duration,
                       String likeNum,
                       int viewerNum,
                       String userName,
                       String cmtCount,
                       boolean isFollow,
                       boolean hasReplay) {

        mUserType = userType;
        mUserId = userId;
        mFollow = isFollow;

        // Duration is in seconds and is turned into milliseconds for formatting, so 90 becomes
        // 90000. Zero or negative hides the time row with INVISIBLE, which keeps its space in the
        // layout.
        if (duration <= 0) {

            mllTime.setVisibility(View.INVISIBLE);
        } else {
            mllTime.setVisibility(View.VISIBLE);
            String durationStr = TimeUtils.changeFormat2(duration * 1000);
            mTvTime.setText(durationStr);
        }
        String viewerNumS = String.valueOf(viewerNum);
        if (viewerNum > 10000) {
            double d = viewerNum / 10000.0;
            NumberUtils.DecimalFormatTwo(d);
        }
        mTvNick.setText(userName);
        // The replay button's visibility is recomputed on every update, so a later response can
        // hide it again.
        if (hasReplay) {
            mPlaybackBtn.setVisibility(View.VISIBLE);
        } else {
            mPlaybackBtn.setVisibility(View.INVISIBLE);
        }

        // Called after mFollow is stored so the button reflects the value just passed in.
        updateFollowState();

        GlideUtils.loadImageCircleCrop(userAvatar, mIvAvatar, R.drawable.bbs_image_default);
    }

    /**
     * Users who are not logged in are sent to login and nothing changes. The toggle is shown
     * before the request; a failed request reverts it.
     */
    private void follow() {
        if (!AccountUtils.isLogin()) {
            IntentUtils.startLoginActivity(this, null, null);
            return;
        }
        if (mRoomInfo != null) {
            mFollow = !mFollow;
            updateFollowState();
            // The requested state is captured so a late error only reverts if nothing has changed
            // mFollow since. For example, false→true sends a follow request; if it fails while
            // mFollow is still true, it goes back to false. If getFollowInfo has already set
            // another value, that value is kept.
            final boolean requested = mFollow;
            Map<String, Object> params = new HashMap<>();
            params.put("authorId", mRoomInfo.userID);
            // 01.关注某一个作者,02.取消关注某一个作者
            String url = Urls.AUTHORS_FOLLOW_URL;
            // The URL follows the new state: true means follow, false means unfollow.
            if (!mFollow) {
                url = Urls.AUTHORS_UNFOLLOW_URL;
            }
            Log.d("结束关注", "follow  url: " + url);
            IOkHttps.getIns().postJson(url, params, new BaseHttpHandler<String>() {
                @Override
                public void onSuccess(String response) {
                    Log.d("结束关注", "onSuccess  response: " + response);
                }

                @Override
                public void onError(String msg) {
                    Log.d("结束关注", "onError  msg: " + msg);
                    if (mFollow == requested) {
                        mFollow = !requested;
                        updateFollowState();
                    }
                }
            });
        }

    }

    private void updateFollowState() {
        // The button shows when there is no room info yet or isAuthor equals 1, and is invisible
        // otherwise. Its text and background track mFollow.
        if (mRoomInfo == null || mRoomInfo.isAuthor == 1) {
            if (mFollow) {
                mTvFollow.setText("已关注");
                mTvFollow.setTextColor(Color.WHITE);
                mTvFollow.setBackground(Res.getDrawable(R.drawable.shape_d5d5d8_r30));
            } else {
                mTvFollow.setText("关注");
                mTvFollow.setBackground(Res.getDrawable(R.drawable.shape_main_r30));
                mTvFollow.setTextColor(Color.WHITE);
            }
            mTvFollow.setVisibility(View.VISIBLE);
        } else {
            mTvFollow.setVisibility(View.INVISIBLE);
        }
    }

    private void getRoomInfo(String roomId, boolean isShowLoading) {
        // Created lazily and shared with getFollowInfo, so whichever request runs first builds it.
        if (mIOkHttps == null) {
            mIOkHttps = IOkHttps.getNewIns(LiveFinishActivity.this);
        }

        String locationCity = LocationHelper.getSelectedCityId(3);
        String roomInfoUrl = UrlBuilder.url(Urls.GET_ROOM_INFO_URL).param("roomId", roomId).param("cityId", locationCity).build();
        Log.d("直播结束", "loadRoomMsg: ---> roomInfoUrl:" + roomInfoUrl);
        mIOkHttps.get(roomInfoUrl, new BaseHttpHandler<LiveRoomInfoModel>() {

            @Override
            public void onSuccess(LiveRoomInfoModel response) {
                if (response.roomInfo != null) {
                    mRoomInfo = response.roomInfo;
                    boolean hasReplay = !TextUtils.isEmpty(mRoomInfo.replayUrl);
                    // The current mFollow is passed through so this refresh does not change the
                    // follow display; the server's value arrives from getFollowInfo after this.
                    update(String.valueOf(mRoomInfo.userID), mRoomInfo.userType, mRoomInfo.userAvatar, mRoomInfo.duration,
                            String.valueOf(mRoomInfo.likeCount), mRoomInfo.popularCount, mRoomInfo.userName,
                            String.valueOf(mRoomInfo.cmtCount), mFollow, hasReplay);
                    // Successful data hides the exception view whether or not it was showing.
                    mCustomException.setVisibility(View.GONE);

                    // Follow state is only asked for once the room, and so the author id, is
                    // known.
                    getFollowInfo(mRoomInfo.userID);
                } else {
                    // A response without roomInfo, like a network error, only changes the
                    // exception view when the loading view was up; a background refresh fails
                    // silently.
                    if (isShowLoading) {
                        mCustomException.setVisible(false, true);
                    }
                }
            }

            @Override
            public void onError(String msg) {
                if (isShowLoading) {
                    mCustomException.setVisible(false, true);
                }
            }
        });
    }

    /**
     * 查询是否已关注主播
     *
     * @param authorId
     */
    private void getFollowInfo(int authorId) {
        if (mIOkHttps == null) {
            mIOkHttps = IOkHttps.getNewIns(LiveFinishActivity.this);
        }
        String url = UrlBuilder.url(Urls.LIVE_IS_FOCUS).param("authorId", authorId).build();
        Log.d("主播关注", "loadIsFocus: ---> url:" + url);
        mIOkHttps.get(url, new BaseHttpHandler<LiveAuthorFollowModel>() {

            @Override
            public void onSuccess(LiveAuthorFollowModel response) {

                Log.d("主播关注", "onSuccess: ---> " + response);
                // Only isFocus equal to 1 counts as followed; any other value clears the flag.
                mFollow = response.isFocus == 1 ? true : false;
                updateFollowState();
            }

            @Override
            public void onError(String msg) {
                Log.d("主播关注", "onError: ---> " + msg);
            }

        });
    }

    @Override
    public void reLoad() {
        // Retries with the loading flag on, so a failure changes the exception view again.
        getRoomInfo(mRoomId, true);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }
}
