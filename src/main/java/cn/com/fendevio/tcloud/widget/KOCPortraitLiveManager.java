/*
 * Drives one portrait room page of a vertically swiped room carousel. The constructor inflates the
 * layout and wires the views once; onAdd then binds a RoomInfoBean and starts either a live stream
 * through the shared MLVBLiveRoom or a replay through LiveVodPlayer; onRemove tears that binding
 * down so the same instance can be bound to another room. In live mode, room custom messages
 * arrive in the SDK listener and are dispatched by their numeric cmdType; they update the
 * counters, the chat list, the entry and praise tips and the gift animations. Activity lifecycle
 * calls are forwarded here and split on mIsPlayback. Network results from NetworkModule are
 * checked against the room id captured when the request was made, because onAdd overwrites the
 * room fields.
 */
package cn.com.fendevio.tcloud.widget;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.config.Env;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.NetworkManager;
import cn.com.fentara.android.browser.utils.PLog;
import cn.com.fentara.android.browser.utils.Res;
import cn.com.fentara.android.browser.utils.ScreenUtil;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.BusProvider;
import cn.com.fendevio.liveroom.IMLVBLiveRoomListener;
import cn.com.fendevio.liveroom.MLVBLiveRoom;
import cn.com.fendevio.liveroom.MLVBLiveRoomImpl;
import cn.com.fendevio.liveroom.SimpleMLVBLiveRoomListener;
import cn.com.fendevio.liveroom.bean.AskPopBean;
import cn.com.fendevio.liveroom.bean.AudienceInfoBean;
import cn.com.fendevio.liveroom.bean.BaseBean;
import cn.com.fendevio.liveroom.bean.ClueBean;
import cn.com.fendevio.liveroom.bean.FollowBean;
import cn.com.fendevio.liveroom.bean.FollowResultBean;
import cn.com.fendevio.liveroom.bean.LiveFinishInfo;
import cn.com.fendevio.liveroom.bean.ManageInfo;
import cn.com.fendevio.liveroom.bean.PlayType;
import cn.com.fendevio.liveroom.bean.RoomInfos;
import cn.com.fendevio.liveroom.bean.SalesBrandEntity;
import cn.com.fendevio.liveroom.event.AskPopEvent;
import cn.com.fendevio.tcloud.audience.TCFrequeControl;
import cn.com.fendevio.tcloud.audience.TCLiveHelper;
import cn.com.fendevio.tcloud.audience.TCPortraitLiveActivity;
import cn.com.fendevio.tcloud.common.msg.TCChatEntity;
import cn.com.fendevio.tcloud.common.msg.TCChatMsgListAdapter;
import cn.com.fendevio.tcloud.common.msg.TCSimpleUserInfo;
import cn.com.fendevio.tcloud.common.utils.TCUtils;
import cn.com.fendevio.tcloud.module.NetworkModule;
import cn.com.fendevio.tcloud.module.SimpleRequestCallBackHandler;
import cn.com.fendevio.tcloud.utils.BtnClickUtils;
import cn.com.fendevio.tcloud.utils.KOCEnterAnimHelper;
import cn.com.fendevio.tcloud.utils.UIHelper;
import cn.com.fendevio.tcloud.widget.like.TCHeartLayout;

import com.aliyun.common.utils.StringUtils;
import com.aliyun.svideo.common.utils.NetWatchdogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.velrelin.android.basic.Mofang;
import com.velrelin.android.develop.sns.MFSnsConfig;
import com.pc.utils.json.JsonUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * KOC竖轮播，直播间UI 也负责UI事件分发
 */
public class KOCPortraitLiveManager implements View.OnClickListener,
        TCInputTextMsgDialog.OnTextSendListener, NetworkManager.NetworkChangeListener
        , LivePlayListener, UserManageDialog.Callback, TCChatMsgListAdapter.OnItemClickListener
        , NetWatchdogUtils.NetChangeListener, TCLiveClueView.OnClickAskPriceListener {

    /**
     * Padding in dp, converted to pixels with ScreenUtil.dipToPx and passed to
     * TCHeartLayout.addFavor, for both local likes and likes received from the room.
     */
    private static final int HEART_PADDING = 3;
    /**
     * Tag used by every PLog call in this class.
     */
    private static final String TAG = "TCPortraitLiveActivity";
    /**
     * 底层View
     **/
    private RelativeLayout mRoomContainer;
    private TCHeartLayout mHeartLayout;
    private TextView mTvNick;
    private TextView mTvLocation;
    private TextView mTvFollow;
    private LinearLayout mLlLocation;
    private View mLoadingView;
    private GiftAnimatorView mGiftAnimatorView;
    private KOCEnterAnimHelper mKocEnterAnimHelper;

    /**
     * 增加关注和反馈控件
     */
    private TextView mTvQuestion;
    private LinearLayout mLlTip;
    private TextView mTvTip;
    private TextView mTvPraise;

    /**
     * 业务控件
     */
    private TCChatMsgListAdapter mChatMsgListAdapter;
    private ListView mListViewMsg;
    private TCInputTextMsgDialog mInputTextMsgDialog;
    private Button mBtnInput;

    /**
     * 是否已提示非 WiFi 环境
     */
    private boolean showMobileMsg;

    /**
     * Backing list of the chat adapter. It is cleared directly in onAdd, but entries are only
     * appended and trimmed inside main-looper runnables posted by notifyMsg.
     */
    private final ArrayList<TCChatEntity> mArrayListChatEntity = new ArrayList<>();
    private LiveForceExitDialog mForceExitDialog;

    private TCLiveClueView mClueView;


    /**
     * True once the share dialog has been filled for the current room; getShareInfo then only
     * reshows it, and onRemove resets it together with the dialog.
     */
    private boolean mHasShareInfo;
    private TXCloudVideoView mTXCloudVideoView;
    /**
     * Main-looper handler for chat updates, the delayed reload after a stream error and the debug
     * gift loop. onRemove clears all its pending callbacks, so none of them outlive the room.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Set by startPlay and cleared by stopPlay, so stopPlay only sends the quit message and leaves
     * the room when a live session was started.
     */
    private boolean mPlaying = false;
    /**
     * 直播间Id
     **/
    private String mGroupId = "";
    /**
     * SDK 层提供的API 接口
     **/
    private final MLVBLiveRoom mLiveRoom;
    /**
     * activity
     **/
    private final Activity mContext;
    /**
     * 竖屏直播的图片信息
     **/
    private ImageView mIvAvatar, mIvAddGroup, mIvActivity, mIvAd;
    private RoomInfos.RoomInfoBean mRoomInfo;
    private UserProfileDialog mUserProfileDialog;
    /**
     * 直播播放地址,MLVBLiveRoom 用来创建 播放器
     **/
    private String mMixedPlayURL = "";
    /**
     * 主播昵称
     **/
    private String mPusherNickname;
    /**
     * 主播id
     **/
    private String mPusherId;
    /**
     * 主播头像
     **/
    private String mPusherAvatar;
    /**
     * 主播的用户类型
     **/

    private int mUserType = 1;

    /**
     * 顶部主播区域关联车型数
     **/
    private TextView mTvRelationCount;
    /**
     * 顶部主播区域点赞数
     **/
    private TextView mTvLikeCount;
    /**
     * 顶部主播区域人气数
     **/
    private TextView mTvPopular;


    private int mHeartCount;
    private int mPopularCount;

    /**
     * 当前用户昵称
     **/
    private String mNickname = "";
    /**
     * 当前用户 头像
     **/
    private String mAvatar = "";
    /**
     * KOC竖屏直播的分享信息
     **/
    private String mShareUrl;
    /**
     * KOC竖屏直播的回放视频的播放器
     **/
    private LiveVodPlayer mVodPlayer;
    /**
     * 播放回放流
     **/
    private boolean mIsPlayback;
    /**
     * 回放流id
     **/
    private String mPlayId;
    /**
     * 直播是否被禁言
     **/
    private boolean mForbiddenComment;


    /**
     * 号码房间id
     **/
    private int mNumberRoomId;

    private NetWatchdogUtils mNetWatchdogUtils;

    /**
     * Set when a stream error arrives while there is no network. onResume and onReNetConnected
     * then call reload once connectivity is back, and reload clears the flag again.
     */
    private boolean mShouldRetry;

    /**
     * Admin rights of the viewer. The value comes from the room info in onAdd, is flipped by admin
     * custom messages, and is passed to the user profile dialog in updateData.
     */
    private boolean mIsAdmin;
    /**
     * Whether the viewer follows the host. isFollow fills it and follow toggles it; it drives the
     * follow button, lets showFollowExitDialog skip the follow prompt, and goes into the finish
     * page info.
     */
    private boolean mFollow;


    private TCShareDialog mShareDialog;

    /**
     * 当前界面是否停止
     **/
    private boolean mIsStop;
    /**
     * 界面停止的时间
     **/
    private long mStopTime;

    /**
     * 是否在 观看直播时 请求用户信息，目的是控制点击次数
     **/
    private boolean mIsRequestUserInfo;

    private TCFrequeControl mLikeFrequeControl;

    /**
     * Ids of users who have already produced a "liked" tip in this room, so each viewer's praise
     * tip appears once. The set is cleared in onAdd, and an id is dropped when that user's quit
     * message arrives.
     */
    private HashSet<String> mUserIdSet = new HashSet<>();

    /**
     * 是否首次进入直播间
     */
    private boolean mIsFirst = true;

    /**
     * Time in milliseconds at which watching counts as started. It is set in onAdd, on the
     * first-frame event and in onRestart; 0 means it was never set, and showFollowExitDialog
     * compares it with a five-minute threshold.
     */
    private long mWatchTime;

    /**
     * Replay length as reported by LiveVodPlayer, or 0 when the player is null;
     * getCurrentPlayVideoDuration below follows the same rule.
     */
    public long getPlayBackVideoDuration() {
        if (mVodPlayer == null) return 0;
        return mVodPlayer.getPlayBackVideoDuration();
    }

    public long getCurrentPlayVideoDuration() {
        if (mVodPlayer == null) return 0;
        return mVodPlayer.getCurrentPlayVideoDuration();
    }

    /**
     * SDK 层的回调监听，退出房间时置为 null
     */
    private final SimpleMLVBLiveRoomListener mSimpleMLVBLiveRoomListener = new SimpleMLVBLiveRoomListener() {
        // SDK errors for the live stream. Code -7 and the network-loss code are handled by the
        // branches below; any other code closes the room with a message. In production builds that
        // message is replaced by a generic join-failed text, while the detailed text still goes to
        // the log.
        @Override
        public void onError(int errCode, String errMsg, Bundle extraInfo) {
            String errorMessage = "视频流播放失败,errCode : " + errCode + " errMsg: " + errMsg;
            PLog.e(TAG, errorMessage);
            if (EnvUtil.isProduct) {
                errorMessage = "加入直击间失败";
            }

            // Code -7 closes the room through showErrorAndQuitDialog with the multi-device login
            // warning.
            if (errCode == -7) {
                showErrorAndQuitDialog("请确保不要多端登录");
            } else if (errCode == -2301) {
                // 网络断开
                if (!NetworkManager.getInstance().isNetworkAvailable(mContext)) {
                    // Offline case: the manager only marks a retry, and onReNetConnected or
                    // onResume calls reload once connectivity returns.
                    mShouldRetry = true;
                } else {
                    //防止快速重启执行太快
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // reload(false) keeps the last video frame on screen while the stream
                            // is rebuilt. If the room changes before the 5000 ms delay ends,
                            // onRemove cancels this runnable.
                            reload(false);
                        }
                    }, 5000);
                }
            } else {
                showErrorAndQuitDialog(errorMessage);
            }
        }

        // Logs every player event. Event 2004, marked in the code as the start of playback, also
        // restarts the watch timer that the exit prompt depends on.
        @Override
        public void onPlayEvent(int id, Bundle param) {
            String msg = "receive event: " + id + ", " + param.getString("EVT_MSG");
            if (id == 2004) {
                mWatchTime = System.currentTimeMillis();
                //视频开始播放
                mLoadingView.setVisibility(View.GONE);
            }
            PLog.i(TAG, msg);
        }

        @Override
        public void onRoomDestroy(String roomId) {
            // Destroy notices carry a room id; only one that matches the current group id opens
            // the finish page.
            if (!mGroupId.equals(roomId)) {
                return;
            }
            PLog.e(TAG, "主播已经退出房间");
            // Fetches the final room stats by numeric room id and opens the finish page; the local
            // counters are used if that request fails.
            getRoomInfoAndShowFinishDialog(mNumberRoomId);
        }

        @Override
        public void onRecvRoomCustomMsg(String roomId, String userId, String userName,
                                        String userAvatar, String cmdType, String message) {
            // The message body is JSON whose msg field carries the payload. cmdType must be a
            // decimal string, because Integer.parseInt throws on anything else.
            MLVBLiveRoomImpl.CustomMessage customMessage = new Gson().fromJson(message, MLVBLiveRoomImpl.CustomMessage.class);
            String msg = customMessage.msg;
            int type = Integer.parseInt(cmdType);

            if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(userAvatar)) {
                PLog.v(TAG, "收到自定义消息 cmdType:" + type + ",userName: " + userName
                        + " userID: " + userId + " userAvatar:" + userAvatar + " message: " + msg);
            } else {
                //有一些字段没传
                PLog.v(TAG, "收到自定义消息 cmdType:" + type + ",userName: " + userName
                        + " userID: " + userId + " userAvatar:" + userAvatar + " message: " + msg);
            }

            // Types 1 and 5 both go to the chat list. Types 2 and 3 drive the entry tips and the
            // praise set, 4 and 6 update the counters, 15 to 19 map to gift animation kinds, and
            // 20 to 22 are management messages that act only when addressed to the viewer. Other
            // types are ignored.
            TCSimpleUserInfo userInfo = new TCSimpleUserInfo(userId, userName, userAvatar);
            switch (type) {
                case 1:
                    // 文字消息
                    handleTextMsg(userInfo, msg);
                    break;
                case 4:
                    // 点赞
                    handlePraiseMsg(userInfo);
                    break;
                case 3:
                    // 离开
                    handleMemberQuitMsg(userInfo);
                    break;
                case 2:
                    // 进入
                    handleMemberJoinMsg(userInfo);
                    break;
                case 6:
                    // 人气数
                    handlePopularMsg(userInfo, Integer.parseInt(msg));
                    break;
                case 20:
                    // 禁言
                    handleForbiddenComment(msg);
                    break;
                case 21:
                    // 踢出
                    handleKickOut(msg);
                    break;

                case 5:
                    //弹幕消息
                    handleTextMsg(userInfo, msg);
                    break;

                case 22:
                    // 管理员
                    handleAdmin(msg);
                    break;
                case 15:
                    handleGiftAnimator(GiftAnimatorView.GiftType.CUSTOMER_GET_CLUE, msg);
                    break;
                case 16:
                    handleGiftAnimator(GiftAnimatorView.GiftType.CUSTOMER_ASK, msg);
                    break;
                case 17:
                    handleGiftAnimator(GiftAnimatorView.GiftType.CUSTOMER_TICKET, msg);
                    break;
                case 18:
                    handleGiftAnimator(GiftAnimatorView.GiftType.CUSTOMER_GOLD_SALES, msg);
                    break;
                case 19:
                    handleGiftAnimator(GiftAnimatorView.GiftType.CUSTOMER_ASK_PRICE, msg);
                    break;
                default:
                    break;
            }

        }

        // The network status and debug log callbacks take no action on this page.
        @Override
        public void onNetStatus(Bundle status) {
        }

        @Override
        public void onDebugLog(String log) {
        }
    };

    /**
     * initView runs first and only needs mContext. The room object comes from
     * MLVBLiveRoom.sharedInstance and is tied to this page later, through setListener in
     * startPlay.
     */
    public KOCPortraitLiveManager(Activity context) {
        mContext = context;
        initView();
        mLiveRoom = MLVBLiveRoom.sharedInstance(context);
    }

    /**
     * 生命周期一
     *
     * @param roomInfoBean
     */
    @Override
    public void onAdd(RoomInfos.RoomInfoBean roomInfoBean) {
        // Binds a room. It stores the room's ids, URLs and flags, refreshes the header, chooses
        // the live or replay controls, and then either enters the live room or hands the room to
        // LiveVodPlayer. onAdd must not run twice without an onRemove in between, because EventBus
        // rejects a second register of the same subscriber.
        mRoomInfo = roomInfoBean;
        NetworkManager.getInstance().register(this);

        BusProvider.getEventBusInstance().register(this);
        mGroupId = mRoomInfo.getRoomID();
        mMixedPlayURL = roomInfoBean.getMixedPlayURL();
        mPusherNickname = roomInfoBean.getUserName();
        mPusherAvatar = roomInfoBean.getUserAvatar();
        mPusherId = String.valueOf(roomInfoBean.getUserID());
        mUserType = roomInfoBean.getUserType();
        mNumberRoomId = roomInfoBean.getRoomCreator();
        mPlayId = roomInfoBean.getPlayId();
        mIsAdmin = roomInfoBean.getIsAdmin() == 1;
        mShareUrl = roomInfoBean.getShareUrl();
        // Replay mode is decided once here. Every later lifecycle method branches on mIsPlayback
        // instead of reading the room info again.
        mIsPlayback = roomInfoBean.getIsLive() == PlayType.PLAYBACK.getValue();

        // Viewer profile from the login account. startPlay sets the nickname and avatar as the SDK
        // self profile, so other viewers see them with this viewer's messages.
        mNickname = AccountUtils.getLoginAccount(mContext).getDisplayName();
        mUserId = AccountUtils.getLoginAccount(mContext).getUserId();
        mAvatar = AccountUtils.getLoginAccount(mContext).getPhotoUrl();

        // The loading view stays visible until the first-frame event hides it in the live
        // listener; in replay mode LiveVodPlayer controls it.
        mLoadingView.setVisibility(View.VISIBLE);
        // Loads a circle-cropped 30 dp avatar, with the default face drawable as both placeholder
        // and error image. If Glide throws, the face drawable is set directly.
        RequestOptions options = new RequestOptions().placeholder(R.drawable.face)
                .error(R.drawable.face).circleCrop()
                .override(ScreenUtil.dipToPx(mContext, 30)).dontAnimate();
        try {
            Glide.with(mIvAvatar).load(mPusherAvatar).apply(options).into(mIvAvatar);
        } catch (Exception e) {
            e.printStackTrace();
            mIvAvatar.setImageResource(R.drawable.face);
        }

        // The nickname is shortened through TCLiveHelper.getLimitString with a limit of 6, and the
        // counts are formatted by TCLiveHelper.getShowCount.
        mTvNick.setText(TCLiveHelper.getLimitString(mPusherNickname, 6));
        mTvPopular.setText(TCLiveHelper.getShowCount(roomInfoBean.getPopularCount()));

        if (TextUtils.isEmpty(roomInfoBean.getRoomCity())) {
            mLlLocation.setVisibility(View.GONE);
            mTvLocation.setText("");
        } else {
            mLlLocation.setVisibility(View.VISIBLE);
            mTvLocation.setText(roomInfoBean.getRoomCity());
        }


        // The local like counter starts from the room's value and grows with each local or remote
        // like. A zero count keeps the label INVISIBLE, so it still takes its place in the layout.
        mHeartCount = roomInfoBean.getLikeCount();
        if (roomInfoBean.getLikeCount() != 0) {
            mTvLikeCount.setVisibility(View.VISIBLE);
            mTvLikeCount.setText(TCLiveHelper.getShowCount(roomInfoBean.getLikeCount()));
        } else {
            mTvLikeCount.setVisibility(View.INVISIBLE);
        }

        if (roomInfoBean.getCarNum() != 0) {
            mTvRelationCount.setVisibility(View.VISIBLE);
            mTvRelationCount.setText(TCLiveHelper.getShowCount(roomInfoBean.getCarNum()));
        } else {
            mTvRelationCount.setVisibility(View.INVISIBLE);
        }

        // The mute and retry flags belong to the previous room and are reset here before playback
        // starts.
        mForbiddenComment = false;
        mShouldRetry = false;

        // Replay mode hides the chat list and the input button and shows the seek bar; live mode
        // does the reverse.
        if (mRoomInfo.getIsLive() == PlayType.PLAYBACK.getValue()) {
            //回放流
            mListViewMsg.setVisibility(View.INVISIBLE);
            mRoomContainer.findViewById(R.id.btn_message_input).setVisibility(View.INVISIBLE);
            mRoomContainer.findViewById(R.id.ll_play_back_seek_bar).setVisibility(View.VISIBLE);
        } else {
            //直播流
            mListViewMsg.setVisibility(View.VISIBLE);
            mRoomContainer.findViewById(R.id.btn_message_input).setVisibility(View.VISIBLE);
            mRoomContainer.findViewById(R.id.ll_play_back_seek_bar).setVisibility(View.INVISIBLE);
        }

        // Follow state is fetched asynchronously, and the response is dropped if another room has
        // been bound by then.
        isFollow(mPusherId, mUserType, mGroupId);
        // The entry to the live square list is hidden when the room info asks for it.
        if (mRoomInfo.isHideLiveSquare()) {
            mRoomContainer.findViewById(R.id.ll_live_list).setVisibility(View.INVISIBLE);
        } else {
            mRoomContainer.findViewById(R.id.ll_live_list).setVisibility(View.VISIBLE);
        }
        // startPlay is reached only from the exitIMGroup callback, so everything after this call
        // in onAdd runs before the room is entered.
        if (!mIsPlayback) {
            // 先退出 IM 群，无论结果如何都开始播放
            mLiveRoom.exitIMGroup(mGroupId, new MLVBLiveRoomImpl.StandardCallback() {
                @Override
                public void onError(int errorCode, String errorMessage) {
                    startPlay();
                }

                @Override
                public void onSuccess() {
                    startPlay();
                }
            });
            // The chat list is cleared synchronously. The warning line from handleWarnMessage is
            // queued on the main looper after the clear, so it lands in the new room's list.
            mArrayListChatEntity.clear();
            handleWarnMessage();

            //记录一下收看的时间
            mWatchTime = System.currentTimeMillis();
        } else {
            // Replay rooms skip the IM group, the chat list and the self-entry tip; LiveVodPlayer
            // handles the whole stream.
            mVodPlayer.onAdd(mRoomInfo);
        }

        // Gift animations start in both modes, and onRemove stops them with destroy.
        mGiftAnimatorView.start();
        /**
         * 根据网络状态监听来选择是否需要显示数据流量的提示
         */
        mNetWatchdogUtils = new NetWatchdogUtils(mContext);
        mNetWatchdogUtils.setNetChangeListener(KOCPortraitLiveManager.this);
        mNetWatchdogUtils.startWatch();
        /**增加反馈和关注*/
        mTvQuestion.setVisibility(roomInfoBean.getRepliesNum() == 0 ? View.INVISIBLE : View.VISIBLE);
        // Text for the replies counter; for example, 3 replies give "主播回复的3个问题". The counter is
        // INVISIBLE when there are 0 replies.
        mTvQuestion.setText(String.format(Locale.getDefault(), "主播回复的%d个问题", roomInfoBean.getRepliesNum()));

        /**
         * 竖屏直播间增值入口
         */
        final RoomInfos.IconItem iconInfo = roomInfoBean.getIconInfo();
        // Each of the three optional images (group entry, activity, ad) is shown only when its
        // image URL is non-empty. Each loads fit-center with 5 dp rounded corners and falls back
        // to the default drawable if Glide throws.
        if (iconInfo != null && !TextUtils.isEmpty(iconInfo.getIcon())) {
            mIvAddGroup.setVisibility(View.VISIBLE);
            final RequestOptions optionsActivity = new RequestOptions().placeholder(com.aliyun.demo.R.drawable.bbs_image_default)
                    .error(com.aliyun.demo.R.drawable.bbs_image_default).transforms(new FitCenter(), new RoundedCorners(ScreenUtil.dipToPx(mContext, 5))).dontAnimate();
            try {
                Glide.with(mIvAddGroup).load(iconInfo.getIcon()).apply(optionsActivity).into(mIvAddGroup);
            } catch (Exception e) {
                e.printStackTrace();
                if (mIvAddGroup != null)
                    mIvAddGroup.setImageResource(com.aliyun.demo.R.drawable.bbs_image_default);
            }
        } else {
            mIvAddGroup.setVisibility(View.GONE);
        }

        /**
         *  竖屏直播间活动图片框
         * */
        final String activityIcon = roomInfoBean.getActivityIcon();
        // Clicking the activity image opens the room's activity URL in onClick, and only when that
        // URL is non-empty.
        if (!TextUtils.isEmpty(activityIcon)) {
            mIvActivity.setVisibility(View.VISIBLE);
            final RequestOptions optionsActivity = new RequestOptions().placeholder(com.aliyun.demo.R.drawable.bbs_image_default)
                    .error(com.aliyun.demo.R.drawable.bbs_image_default).transforms(new FitCenter(), new RoundedCorners(ScreenUtil.dipToPx(mContext, 5))).dontAnimate();
            try {
                Glide.with(mContext).load(activityIcon).apply(optionsActivity).into(mIvActivity);
            } catch (Exception e) {
                e.printStackTrace();
                mIvActivity.setImageResource(com.aliyun.demo.R.drawable.bbs_image_default);
            }
        } else {
            mIvActivity.setVisibility(View.GONE);
        }

        /**
         *  竖屏直播间广告位
         * */
        final String ad = roomInfoBean.get_$18buyIcon();
        // Clicking the ad image opens get_$18buyUrl in a web page, with fast double taps ignored.
        if (!TextUtils.isEmpty(ad)) {
            mIvAd.setVisibility(View.VISIBLE);
            final RequestOptions optionsActivity = new RequestOptions().placeholder(com.aliyun.demo.R.drawable.bbs_image_default)
                    .error(com.aliyun.demo.R.drawable.bbs_image_default).transforms(new FitCenter(), new RoundedCorners(ScreenUtil.dipToPx(mContext, 5))).dontAnimate();
            try {
                Glide.with(mIvAd).load(ad).apply(optionsActivity).into(mIvAd);
            } catch (Exception e) {
                e.printStackTrace();
                if (mIvAd != null)
                    mIvAd.setImageResource(com.aliyun.demo.R.drawable.bbs_image_default);
            }
        } else {
            mIvAd.setVisibility(View.GONE);
        }
        // Live mode only. handleMemberJoinMsg skips this tip when the viewer's own id equals the
        // assistant id.
        if (!mIsPlayback) {
            //本地刷新
            handleMemberJoinMsg(new TCSimpleUserInfo(AccountUtils.getUserId(mContext),
                    AccountUtils.getNickName(mContext),
                    AccountUtils.getLoginAccount(mContext).getPhotoUrl()));
        }
        // Because the set is cleared here, the viewer's first like in the new room shows a praise
        // tip again.
        mUserIdSet.clear();
    }

    /**
     * Asks whether the viewer follows the host. A failure leaves mFollow and the button unchanged,
     * and a response for a room that is no longer bound is dropped.
     */
    private void isFollow(String hostIds, int userType, String roomId) {
        NetworkModule.isFollow(hostIds, userType, new SimpleRequestCallBackHandler() {
            @Override
            public void onFailure(int errorCode, Exception reasonObject) {
                super.onFailure(errorCode, reasonObject);
            }

            @Override
            public void onResponse(Object reqObj, HttpManager.PCResponse response) {
                // The roomId parameter was captured when the request was made; comparing it with
                // mGroupId filters out answers meant for a previous room.
                if (!mGroupId.equals(roomId)) {
                    return;
                }
                FollowBean followBeans = JsonUtil.fromJson(response.getResponse(), FollowBean.class);

                if (followBeans != null) {
                    mFollow = followBeans.isFocus;
                    updateFollowState();
                }
            }
        });
    }

    private void follow(String hostIds, String roomId) {
        // Only a new follow, not an unfollow, is reported as a Mofang event.
        if (!mFollow) {
            Mofang.onExtEvent(mContext, 13895, "event", null, 0, null, null, null);
        }

        // The request asks for the opposite of mFollow. mFollow flips only after a success
        // response, so a failed or rejected request leaves the button as it was.
        NetworkModule.follow(hostIds, mUserType, !mFollow, new SimpleRequestCallBackHandler() {
            @Override
            public void onFailure(int errorCode, Exception reasonObject) {
                super.onFailure(errorCode, reasonObject);

                ToastUtils.showShortToast(mContext, Res.getString(R.string.live_network_error));
            }

            @Override
            public void onResponse(Object reqObj, HttpManager.PCResponse response) {
                if (!mGroupId.equals(roomId)) {
                    return;
                }
                FollowResultBean followResultBean = JsonUtil.fromJson(response.getResponse(), FollowResultBean.class);

                // A success flips the state and restyles the button; code -1 shows the generic
                // live error, and anything else, including a parse failure, shows the network
                // error.
                if (followResultBean != null && followResultBean.isSuccess()) {
                    mFollow = !mFollow;
                    updateFollowState();
                    ToastUtils.showShortToast(mContext, mFollow ? "关注成功" : "已取消关注");
                } else if (followResultBean != null && followResultBean.getCode() == -1) {
                    ToastUtils.showShortToast(mContext, Res.getString(R.string.live_error));
                } else {
                    ToastUtils.showShortToast(mContext, Res.getString(R.string.live_network_error));
                }
            }
        });
    }


    /**
     * Root of the layout inflated once in initView; it is returned for every room bound to this
     * instance.
     */
    @Override
    public ViewGroup getRootView() {
        return mRoomContainer;
    }

    /**
     * 生命周期三
     */
    @Override
    public void onRemove() {
        // Undoes onAdd. It leaves the live room (clearing the last frame) or stops the replay,
        // drops the share dialog so the next room fetches new share data, stops the animations and
        // network watching, cancels posted work and unregisters from the event bus.
        NetworkManager.getInstance().unregister(this);
        if (!mIsPlayback) {
            stopPlay(true);
        } else {
            mVodPlayer.onRemove();
        }

        // Destroying the dialog and resetting mHasShareInfo makes getShareInfo rebuild the dialog
        // with the next room's data.
        if (mShareDialog != null) {
            mShareDialog.destroy();
            mShareDialog = null;
            mHasShareInfo = false;
        }
        /** 停止点赞动画 **/
        mHeartLayout.clearAnimation();
        /** 停止礼物动画 **/
        mGiftAnimatorView.destroy();

        if (mNetWatchdogUtils != null) {
            mNetWatchdogUtils.stopWatch();
        }
        // Removes the delayed reload, any pending chat updates and the debug gift loop, so none of
        // them runs against the next room.
        mHandler.removeCallbacksAndMessages(null);
        BusProvider.getEventBusInstance().unregister(this);
    }

    /**
     * 初始化UI 相关控件
     */
    private void initView() {
        mRoomContainer = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.layout_koc_portrait_live, null);
        // 适配刘海屏
        RelativeLayout mLayoutHeader = mRoomContainer.findViewById(R.id.rly_header);
        // The header's top margin is the larger of 32 dp and the status bar height plus 6 dp. For
        // example, a 24 dp status bar gives 30 dp, so 32 dp wins; a 40 dp bar gives 46 dp.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) mLayoutHeader.getLayoutParams();
        marginLayoutParams.topMargin = Math.max(ScreenUtil.dipToPx(mContext,
                32), ScreenUtil.getStatusBarHeight(mContext) + ScreenUtil.dipToPx(mContext, 6));

        mLoadingView = mRoomContainer.findViewById(R.id.play_loading);
        View backImageView = mRoomContainer.findViewById(R.id.play_iv_back);
        backImageView.setOnClickListener(this);
        ImageView ivLoading = mRoomContainer.findViewById(R.id.play_iv_loading);
        // The loading view plays an animated GIF through Glide's asGif.
        Glide.with(ivLoading).asGif().load(R.drawable.refresh_view0).into(ivLoading);

        mTXCloudVideoView = mRoomContainer.findViewById(R.id.video_view);

        mTvNick = mRoomContainer.findViewById(R.id.tv_nick);
        mTvLocation = mRoomContainer.findViewById(R.id.tv_location);

        mTvFollow = mRoomContainer.findViewById(R.id.tv_follow);
        mTvFollow.setOnClickListener(this);

        mTvQuestion = mRoomContainer.findViewById(R.id.tv_question);
        mTvQuestion.setOnClickListener(this);

        mGiftAnimatorView = mRoomContainer.findViewById(R.id.view_gift_animator);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mGiftAnimatorView.getLayoutParams();
        // Gift animations are placed 130 dp above the vertical middle of the screen. For example,
        // a 1920 px screen at 3x density gives 960 - 390 = 570 px from the top.
        layoutParams.topMargin = ScreenUtil.getScreenHeight(mContext) / 2 - ScreenUtil.dipToPx(mContext, 130);
        mGiftAnimatorView.setLayoutParams(layoutParams);

        mIvAvatar = mRoomContainer.findViewById(R.id.iv_avatar);
        mIvAvatar.setOnClickListener(this);
        mLlLocation = mRoomContainer.findViewById(R.id.ll_location);

        mRoomContainer.findViewById(R.id.ll_live_list).setOnClickListener(this);

        mRoomContainer.findViewById(R.id.iv_share).setOnClickListener(this);
        // 点赞
        mRoomContainer.findViewById(R.id.rly_like).setOnClickListener(this);
        mRoomContainer.findViewById(R.id.rly_relate_icon).setOnClickListener(this);

        /**退出直播*/
        KOCPortraitLiveManager.this.mRoomContainer.findViewById(com.aliyun.demo.R.id.iv_back).setOnClickListener(this);


        /** 输入消息相关控件 */
        mBtnInput = mRoomContainer.findViewById(R.id.btn_message_input);
        mBtnInput.setOnClickListener(this);
        mListViewMsg = mRoomContainer.findViewById(R.id.lv_chat_msg);
        View layoutChatMsg = mRoomContainer.findViewById(R.id.ll_chat_msg);
        ViewGroup.LayoutParams params = layoutChatMsg.getLayoutParams();
        // The chat area is a third of the screen height and 60 percent of its width; for example,
        // 1920 x 1080 px gives 633 x 648 px after the int casts.
        params.height = (int) (ScreenUtil.getScreenHeight(mContext) * 0.33);
        params.width = (int) (ScreenUtil.getScreenWidth(mContext) * 0.60);
        // The adapter reads mArrayListChatEntity directly, so notifyMsg must change the list and
        // call notifyDataSetChanged together on the main thread.
        mChatMsgListAdapter = new TCChatMsgListAdapter(mContext, mListViewMsg, mArrayListChatEntity);
        mChatMsgListAdapter.setOnItemClickListener(this);
        mListViewMsg.setAdapter(mChatMsgListAdapter);
        // The input dialog is built once. Its send button reports through onTextSend, and onPause
        // dismisses the dialog.
        mInputTextMsgDialog = new TCInputTextMsgDialog(mContext, R.style.InputDialog);
        mInputTextMsgDialog.setOnTextSendListener(this);


        /**
         * 主播头像框
         * 关联车型数 点赞数 人气数 点赞动画的UI 控件
         * */
        mTvRelationCount = (TextView) mRoomContainer.findViewById(R.id.tv_relation_count);
        mTvLikeCount = (TextView) mRoomContainer.findViewById(R.id.tv_like_count);
        mTvPopular = (TextView) mRoomContainer.findViewById(R.id.tv_popular);
        mHeartLayout = (TCHeartLayout) mRoomContainer.findViewById(R.id.heart_layout);

        // The replay player shares the video view and the loading view with the live path; every
        // lifecycle call is routed to one of the two by mIsPlayback.
        mVodPlayer = new LiveVodPlayer(mContext, mRoomContainer, mTXCloudVideoView, mLoadingView);


        // These dialogs are created once and reused across rooms. The force-exit dialog cannot be
        // cancelled, and its confirm button finishes the activity.
        mUserProfileDialog = new UserProfileDialog(mContext);
        mForceExitDialog = new LiveForceExitDialog(mContext, "直击已结束");
        mForceExitDialog.setCancelable(false);
        mForceExitDialog.setCallback(new LiveForceExitDialog.Callback() {
            @Override
            public void onClickConfirm() {
                mContext.finish();
            }
        });

        // 加群入口
        mIvAddGroup = (ImageView) mRoomContainer.findViewById(R.id.iv_add_group);
        mIvAddGroup.setOnClickListener(this);
        // 活动入口
        mIvActivity = (ImageView) mRoomContainer.findViewById(R.id.iv_activity);
        mIvActivity.setOnClickListener(this);
        // 广告位
        mIvAd = (ImageView) mRoomContainer.findViewById(R.id.iv_audience_ad);
        mIvAd.setOnClickListener(this);
        // 入场提示
        mLlTip = mRoomContainer.findViewById(R.id.ll_tip);
        mTvTip = mRoomContainer.findViewById(R.id.tv_tip);
        // 点赞提示
        mTvPraise = mRoomContainer.findViewById(R.id.tv_praise);
        // 入场和点赞通知

        mKocEnterAnimHelper = new KOCEnterAnimHelper(mContext, mTvTip, mTvPraise, mChatMsgListAdapter);
    }


    /**
     * User id of the login account, captured in onAdd.
     */
    private String mUserId;

    /**
     * Dispatches every registered click by view id. Most branches first report a Mofang event, and
     * both back buttons lead to the same exit flow as the system back key.
     */
    @Override
    public void onClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        int i = view.getId();
        if (i == com.aliyun.demo.R.id.iv_back || i == R.id.play_iv_back) { //退出按钮
            Mofang.onExtEvent(mContext, 13899, "event", null, 0, null, null, null);
            showFollowExitDialog();
        } else if (i == R.id.btn_message_input) { // 查看文字消息输入
            Mofang.onExtEvent(mContext, 13902, "event", null, 0, null, null, null);
            showInputMsgDialog();
        } else if (i == R.id.ll_live_list) { // 跳转直播列表
            Mofang.onExtEvent(mContext, 13897, "event", null, 0, null, null, null);
            // The live flag, group id and play URL are passed along when the square list or a web
            // page is opened.
            UIHelper.startSquareListActivity(mContext, !mIsPlayback, mGroupId, mMixedPlayURL, 1);
        } else if (i == R.id.iv_share) { // 分享
            Mofang.onExtEvent(mContext, 13908, "event", null, 0, null, null, null);
            getShareInfo(mNumberRoomId);
        } else if (i == R.id.rly_relate_icon) {
            // The relate icon reports a different Mofang event when roomType is -1, then opens the
            // clue panel at half the screen height.
            Mofang.onExtEvent(mContext, mRoomInfo.getRoomType() == -1 ? 14681 : 13906, "event", null, 0, null, null, null);
            showClueView();
        } else if (i == R.id.rly_like) {
            clickLike();
        } else if (i == R.id.tv_follow) { // 关注
            // Follow toggles using the host id and the current group id, which the response is
            // later checked against.
            follow(mPusherId, mGroupId);
        } else if (i == R.id.iv_avatar) {
            Mofang.onExtEvent(mContext, 13896, "event", null, 0, null, null, null);
        } else if (i == R.id.tv_question) {
            Mofang.onExtEvent(mContext, 14676, "event", null, 0, null, null, null);
            showQuestionList();
        } else if (i == R.id.iv_add_group) {
            Mofang.onExtEvent(mContext, 14680, "event", null, 0, null, null, null);
            toNewCarMiniProgram();
        } else if (i == R.id.iv_audience_ad) {
            // The ad and activity links ignore fast double taps and empty URLs.
            if (!BtnClickUtils.isFastDoubleClick() && !TextUtils.isEmpty(mRoomInfo.get_$18buyUrl())) {
                UIHelper.startPullScreenWebViewActivity(mContext, mRoomInfo.get_$18buyUrl(), !mIsPlayback,
                        mGroupId, mMixedPlayURL, 1);
            }
        } else if (i == R.id.iv_activity) {
            if (!BtnClickUtils.isFastDoubleClick() && !TextUtils.isEmpty(mRoomInfo.getActivityUrl())) {
                Mofang.onExtEvent(mContext, 14679, "event", null, 0, null, null, null);
                UIHelper.startPullScreenWebViewActivity(mContext, mRoomInfo.getActivityUrl(), !mIsPlayback,
                        mGroupId, mMixedPlayURL, 1);
            }
        }
    }

    /**
     * Opens the shared clue panel at half the screen height and registers this page for ask-price
     * clicks, which onClickAskPrice forwards to the replay player.
     */
    private void showClueView() {
        int height = (int) (ScreenUtil.getScreenHeight(mContext) * 0.5);
        initClueWebView(height);
        mClueView.setOnClickAskPriceListener(this);

        mClueView.load(String.valueOf(mNumberRoomId), mRoomInfo.getPlayId(), mRoomInfo.getDealerId(),
                mNickname, mRoomInfo.getTopSalesId(), mMixedPlayURL, mRoomInfo.getIsLive(), mRoomInfo.getRoomType());
        mClueView.show();
    }

    /**
     * Creates the clue panel only once, filling the whole room container. Every call moves its top
     * margin to the requested height, so the clue view and the question view share one panel.
     */
    private void initClueWebView(int height) {
        if (mClueView == null) {
            mClueView = new TCLiveClueView(mContext, height, mRoomContainer);
            mRoomContainer.addView(mClueView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mClueView.changeMarginTop(height);
    }

    private void showQuestionList() {

        // The question page URL depends on EnvUtil.isTest and takes the room's recommend id as its
        // dutyRosterId parameter.
        String url = EnvUtil.isTest ?
                String.format(Locale.getDefault(), "https://www1.site.example/test/wpk/app/app_koc_live/live_ask.html?dutyRosterId=%d&from=app", mRoomInfo.getRecommendId())
                : String.format(Locale.getDefault(), "https://www1.site.example/wpk/app/app_koc_live/live_ask.html?dutyRosterId=%d&from=app", mRoomInfo.getRecommendId());
        // The question list opens at 30 percent of the screen height, lower on screen than the 50
        // percent clue view.
        int height = (int) (ScreenUtil.getScreenHeight(mContext) * 0.3);
        initClueWebView(height);
        mClueView.load(String.valueOf(mNumberRoomId), url, mRoomInfo.getPlayId(), mRoomInfo.getDealerId(),
                mNickname, mRoomInfo.getTopSalesId(), mMixedPlayURL, mRoomInfo.getIsLive(), mRoomInfo.getRoomType());
        mClueView.show();
    }


    /**
     * A like always shows locally: a heart animation, the counter and the stored room count. Live
     * rooms also send cmdType 4 to the other viewers, and the viewer's own praise tip appears only
     * until the id is in mUserIdSet.
     */
    private void clickLike() {
        if (mLikeFrequeControl == null) {
            mLikeFrequeControl = new TCFrequeControl();
            mLikeFrequeControl.init(2, 1);
        }
        Mofang.onExtEvent(mContext, 13905, "event", null, 0, null, null, null);
        mHeartLayout.addFavor(ScreenUtil.dipToPx(mContext, HEART_PADDING));
        if (!mIsPlayback) {
            //回放流不接收任何信息
            mLiveRoom.sendRoomCustomMsg(String.valueOf(4)
                    , "", null);
        }
        // add hearts
        mHeartCount++;
        // Storing the count in the room info lets the value survive when the same RoomInfoBean is
        // bound again.
        mRoomInfo.setLikeCount(mHeartCount);
        if (mTvLikeCount.getVisibility() != View.VISIBLE) {
            mTvLikeCount.setVisibility(View.VISIBLE);
        }
        mTvLikeCount.setText(TCLiveHelper.getShowCount(mHeartCount));

        if (!mIsPlayback) {
            TCSimpleUserInfo selfInfo = new TCSimpleUserInfo(AccountUtils.getUserId(mContext),
                    AccountUtils.getNickName(mContext),
                    AccountUtils.getLoginAccount(mContext).getPhotoUrl());
            // The viewer's id is added after the first tip, so later likes only animate and count.
            if (!mUserIdSet.contains(selfInfo.userid) && !isAssistant(selfInfo.userid)) {
                TCChatEntity entity = new TCChatEntity();
                entity.setSenderName(selfInfo.nickname + " ");
                entity.setContent("点赞了");
                entity.setType(3);
                mKocEnterAnimHelper.addPraiseMsg(entity);
                mUserIdSet.add(selfInfo.userid);
            }
        }
    }


    /**
     * 显示关注和退出的dialog
     */
    private void showFollowExitDialog() {
        // Decides between leaving at once and asking the viewer to follow first; replays always
        // leave at once, through handleFinish when the activity is a TCPortraitLiveActivity.
        if (mIsPlayback) {
            if (mContext instanceof TCPortraitLiveActivity) {
                ((TCPortraitLiveActivity) mContext).handleFinish();
            } else {
                mContext.finish();
            }
            return;
        }
        long now = System.currentTimeMillis();

        // The prompt appears only for a viewer who does not follow, has a non-zero mWatchTime and
        // has watched for at least five minutes (300000 ms). For example, leaving four minutes
        // after mWatchTime was set exits directly, while leaving after six minutes shows the
        // dialog.
        if (mFollow || mWatchTime == 0 || now - mWatchTime < 5 * 60 * 1000) {
            if (mContext instanceof TCPortraitLiveActivity) {
                ((TCPortraitLiveActivity) mContext).handleFinish();
            } else {
                mContext.finish();
            }
            return;
        }
        // Either choice ends the page.
        LiveExitConfirmDialog dialog = new LiveExitConfirmDialog(mContext, mPusherAvatar);
        dialog.setCallback(new LiveExitConfirmDialog.Callback() {
            @Override
            public void onClickConfirm() {
                Mofang.onExtEvent(mContext, 13900, "event", null, 0, null, null, null);
                // The follow request is sent without a callback, so its result is not checked
                // before the thank-you toast.
                NetworkModule.follow(mPusherId, mUserType, true, null);
                ToastUtils.showShortToast(mContext, "感谢关注，欢迎下次再来");
                if (mContext instanceof TCPortraitLiveActivity) {
                    ((TCPortraitLiveActivity) mContext).handleFinish();
                } else {
                    mContext.finish();
                }
            }

            @Override
            public void onClickCancel() {
                Mofang.onExtEvent(mContext, 13901, "event", null, 0, null, null, null);
                if (mContext instanceof TCPortraitLiveActivity) {
                    ((TCPortraitLiveActivity) mContext).handleFinish();
                } else {
                    mContext.finish();
                }
            }
        });
        dialog.show();
    }


    /**
     * 更新关注按钮
     *
     */
    private void updateFollowState() {
        // Uses the grey "已关注" style when following and the white "关注" style otherwise.
        if (mFollow) {
            mTvFollow.setText("已关注");
            mTvFollow.setTextColor(Color.parseColor("#CCCCCC"));
            mTvFollow.setBackground(Res.getDrawable(R.drawable.bg_portrait_live_follow_selecetd));
        } else {
            mTvFollow.setText("关注");
            mTvFollow.setTextColor(Res.getColor(com.pc.utils.R.color.white));
            mTvFollow.setBackground(Res.getDrawable(R.drawable.bg_portrait_live_follow));
        }
    }

    @Override
    public void onTextSend(final String msg, boolean tanmuOpen) {
        if (mLiveRoom == null) return;
        // A mute known locally blocks sending before any request is made; the mute flag is set by
        // handleForbiddenComment.
        if (mForbiddenComment) {
            ToastUtils.showLongToast(mContext, mContext.getString(R.string.live_forbidden_comment));
            return;
        }
        mLiveRoom.sendRoomCustomMsg(String.valueOf(1),
                msg, new IMLVBLiveRoomListener.SendRoomCustomMsgCallback() {
                    @Override
                    public void onError(int errCode, String errInfo) {
                        // Error 10017 shows the mute message instead of the network failure toast.
                        if (errCode == 10017) {
                            ToastUtils.showLongToast(mContext, Res.getString(R.string.live_forbidden_comment));
                            return;
                        }
                        PLog.e(TAG, "sendRoomDanmuMsg errCode :" + errCode
                                + "  errInfo:" + errInfo);
                        ToastUtils.showLongToast(mContext, "网络异常,发送失败");
                    }

                    @Override
                    public void onSuccess() {
                        // 刷新消息列表
                        TCChatEntity entity = new TCChatEntity();
                        // On success, the viewer's own line is added locally with "我: " and no
                        // account id, so onMsgItemClick ignores clicks on it.
                        entity.setSenderName("我: ");
                        entity.setContent(msg);
                        entity.setType(0);
                        notifyMsg(entity);
                        PLog.i(TAG, "sendRoomDanmuMsg success");
                    }
                });
    }

    /**
     * WifiTo4G  显示提示
     */
    @Override
    public void onWifiToMobile() {
        // The non-Wi-Fi toast appears at most once per instance, because nothing in this class
        // sets showMobileMsg back to false.
        if (!showMobileMsg) {
            ToastUtils.showLongToast(mContext, "正在非 WiFI 环境下使用");
            showMobileMsg = true;
        }
    }

    /**
     * 聊天列表中的提示消息
     * */
    private void handleWarnMessage() {
        // A type 4 warning line with an empty sender, queued as the first chat entry of a live
        // room.
        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName("");
        entity.setContent(Res.getString(R.string.live_warn_message));
        entity.setType(4);
        notifyMsg(entity);
    }

    /**
     * Queues one chat entry on the main looper. The list change and the adapter refresh happen in
     * the same runnable, so the adapter never sees a half-updated list.
     */
    private void notifyMsg(final TCChatEntity entity) {
        // 这里涉及到比较频繁的刷新界面，所以把处理过程放到handler里
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                //超过1000条时删减到900条
                if (mArrayListChatEntity.size() > 1000) {
                    // Past 1000 entries, the oldest are removed until 900 remain, and then the new
                    // one is added; for example, 1001 entries become 900 and then 901.
                    while (mArrayListChatEntity.size() > 900) {
                        mArrayListChatEntity.remove(0);
                    }
                }
                mArrayListChatEntity.add(entity);
                mChatMsgListAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * Stretches the input dialog to the full screen width and asks for the soft keyboard to be
     * visible when it opens.
     */
    private void showInputMsgDialog() {
        WindowManager.LayoutParams lp = mInputTextMsgDialog.getWindow().getAttributes();
        lp.width = ScreenUtil.getScreenWidth(mContext);
        mInputTextMsgDialog.getWindow().setAttributes(lp);
        mInputTextMsgDialog.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        mInputTextMsgDialog.show();
    }

    /**
     * Live mode pauses the room and records the stop time that onStart compares against; replay
     * mode pauses through LiveVodPlayer.onStop.
     */
    @Override
    public void onStop() {
        mIsStop = true;
        if (!mIsPlayback) {
            PLog.i(TAG, "视频直播页面进入后台");
            if (mLiveRoom != null) {
                mLiveRoom.pause();
            }
            mStopTime = System.currentTimeMillis();
        } else {
            mVodPlayer.onStop();
        }
    }

    @Override
    public void onStart() {
        if (!mIsPlayback) {
            // Resumes only after a real stop, so an onStart with no stop before it does not resume
            // the room.
            if (mLiveRoom != null && mIsStop) {
                mLiveRoom.resume();
            }
            mIsStop = false;

            PLog.i(TAG, "视频直播页面进入前台");
            long now = System.currentTimeMillis();
            // After more than three minutes (180000 ms) in the background, the IM group is joined
            // again. mStopTime stays 0 until the first onStop, so a start with no earlier stop
            // skips this. The result is only logged.
            if (mLiveRoom != null && mStopTime != 0 && now - mStopTime > 180000) {
                mLiveRoom.joinIMGroup(mGroupId, new MLVBLiveRoomImpl.StandardCallback() {
                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        PLog.e(TAG, "再次加群失败 errCode: " + errorCode + " errorInfo:" + errorMessage);
                    }

                    @Override
                    public void onSuccess() {
                        PLog.e(TAG, "再次加群成功");
                    }
                });
                PLog.i(TAG, "进入后台超过 3 分钟");
            }
        } else {
            mIsStop = false;
            mVodPlayer.onStart();
        }
    }

    /**
     * KOC 竖屏事件 生命周期二
     */
    @Override
    public void onDestroy() {
        // Live mode runs the full onRemove and then destroys the clue panel, the entry tip helper
        // and the input dialog; replay mode leaves the teardown to LiveVodPlayer.onDestroy.
        if (!mIsPlayback) {
            onRemove();
            if (mClueView != null)
                mClueView.destroy();
            if (mKocEnterAnimHelper != null) {
                mKocEnterAnimHelper.destroy();
            }

            if (mInputTextMsgDialog != null) {
                mInputTextMsgDialog.destroy();
            }
        } else {
            mVodPlayer.onDestroy();
        }
    }


    /**
     * 准备播放竖轮播
     */
    private void startPlay() {
        // mPlaying is set before entering, so stopPlay will still leave the room even if entering
        // fails later.
        mPlaying = true;

        // 设置自己的昵称和头像，必须要设置，之后的发消息、进房间等才会有昵称显示和头像显示，否则别人看不到你的昵称或者是头像
        mLiveRoom.setSelfProfile(mNickname, mAvatar);
        // 初始化 视频控件监听
        mLiveRoom.setListener(mSimpleMLVBLiveRoomListener);
        // 加入房间,mTXCloudVideoView 用来渲染视频流
        final String roomId = mGroupId;
        // The room renders mMixedPlayURL into mTXCloudVideoView. Code 10010 opens the finish page,
        // 6014 clears Env.isIMlogin, and other errors close the page with a message that
        // production builds shorten.
        mLiveRoom.enterRoom(roomId, mMixedPlayURL, mTXCloudVideoView,
                new IMLVBLiveRoomListener.EnterRoomCallback() {
                    // 加入房间失败
                    @Override
                    public void onError(int errCode, String errInfo) {
                        String errorMessage = "加入直击间失败" + " roomId: " + mGroupId
                                + " Error: " + errCode + "  errorInfo:" + errInfo;
                        PLog.e(TAG, errorMessage);
                        if (EnvUtil.isProduct) {
                            errorMessage = "加入直击间失败";
                        }

                        if (errCode == 10010) {
                            //房间不存在
                            getRoomInfoAndShowFinishDialog(mNumberRoomId);
                        } else if (errCode == 6014) {
                            //IM强制下线
                            Env.isIMlogin = false;
                            showErrorAndQuitDialog("IM被强制下线");
                        } else {
                            showErrorAndQuitDialog(errorMessage);
                        }
                    }

                    // 加入房间成功
                    @Override
                    public void onSuccess() {
                        PLog.i(TAG, "加入房间成功: " + mGroupId);
                        // After entering, a cmdType 2 message tells the room that the viewer
                        // joined; its result is not observed.
                        MLVBLiveRoom mLiveRoom = KOCPortraitLiveManager.this.mLiveRoom;
                        mLiveRoom.sendRoomCustomMsg(String.valueOf(2), "", null);
                    }
                });
    }

    /**
     * 停止视频流播放
     */
    private void stopPlay(boolean clearLastFrame) {
        // Returns at once when no live session is active, so reload and onRemove can both call it.
        if (!mPlaying) {
            return;
        }
        if (mLiveRoom == null) {
            return;
        }
        // 通知成员离开了直播间
        mLiveRoom.sendRoomCustomMsg(String.valueOf(3), "", null);
        // The quit message is sent before exitRoom; other viewers then drop this viewer from their
        // praise sets in handleMemberQuitMsg.
        mLiveRoom.exitRoom(new IMLVBLiveRoomListener.ExitRoomCallback() {
            @Override
            public void onError(int errCode, String errInfo) {
                PLog.e(TAG, "exit room error : " + errInfo);
            }

            @Override
            public void onSuccess() {
                PLog.i(TAG, "exit room success " + "");
            }
        });
        mPlaying = false;
        // Detaching the listener after the exit keeps late SDK callbacks away from this page.
        mLiveRoom.setListener(null);
        // With clearLastFrame false, the frozen image stays visible during a retry.
        mTXCloudVideoView.clearLastFrame(clearLastFrame);
    }


    /**
     * 每 1.5 秒随机模拟一条礼物动画，调试用
     */
    private void testGiftAnimator() {
        // Every 1500 ms, posts a fake gift item of one of the five kinds picked at random, and
        // reschedules itself until onRemove clears the handler.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Random random = new Random();
                int index = random.nextInt(5);
                ClueBean clueBean = new ClueBean();
                clueBean.setNickName("昵称 " + index);
                clueBean.setAccountId("5589561");
                clueBean.setContent("中了辆奥迪");
                clueBean.setContentAchor("法拉利");
                if (index == 0) {
                    clueBean.setContent(GiftAnimatorView.GiftType.CUSTOMER_GET_CLUE.getType());
                    handleGiftAnimator(GiftAnimatorView.GiftType.CUSTOMER_GET_CLUE, JsonUtil.toJson(clueBean));
                } else if (index == 1) {
                    clueBean.setContent(GiftAnimatorView.GiftType.CUSTOMER_ASK.getType());
                    handleGiftAnimator(GiftAnimatorView.GiftType.CUSTOMER_ASK, JsonUtil.toJson(clueBean));
                } else if (index == 2) {
                    clueBean.setContent(GiftAnimatorView.GiftType.CUSTOMER_TICKET.getType());
                    handleGiftAnimator(GiftAnimatorView.GiftType.CUSTOMER_TICKET, JsonUtil.toJson(clueBean));
                } else if (index == 3) {
                    clueBean.setContent(GiftAnimatorView.GiftType.CUSTOMER_GOLD_SALES.getType());
                    handleGiftAnimator(GiftAnimatorView.GiftType.CUSTOMER_GOLD_SALES, JsonUtil.toJson(clueBean));
                } else if (index == 4) {
                    clueBean.setContent(GiftAnimatorView.GiftType.CUSTOMER_ASK_PRICE.getType());
                    handleGiftAnimator(GiftAnimatorView.GiftType.CUSTOMER_ASK_PRICE, JsonUtil.toJson(clueBean));
                }
                testGiftAnimator();
            }
        }, 1500);

    }

    /**
     * Admin changes act only when the message's account id equals the viewer's own id.
     */
    private void handleAdmin(String msg) {
        ManageInfo manageInfo = JsonUtil.fromJson(msg, ManageInfo.class);
        if (manageInfo != null &&
                !TextUtils.isEmpty(manageInfo.getAccountId()) &&
                manageInfo.getAccountId().equals(AccountUtils.getUserId(mContext))) {
            // actType 0 grants admin and 1 revokes it; other values change nothing.
            if (manageInfo.getActType() == 0) {
                ToastUtils.showLongToast(mContext, "你已被设为直击间管理员，可协助主播管理观众");
                mIsAdmin = true;
            } else if (manageInfo.getActType() == 1) {
                ToastUtils.showLongToast(mContext, "你已被取消直击间管理员资格");
                mIsAdmin = false;
            }
        }
    }

    /**
     * A kick addressed to the viewer shows a toast and finishes the whole activity, not just this
     * room page.
     */
    private void handleKickOut(String msg) {
        ManageInfo manageInfo = JsonUtil.fromJson(msg, ManageInfo.class);
        if (manageInfo != null &&
                !TextUtils.isEmpty(manageInfo.getAccountId()) &&
                manageInfo.getAccountId().equals(AccountUtils.getUserId(mContext))) {
            ToastUtils.showShortToast(mContext,mContext.getString(R.string.live_kick_out));
            mContext.finish();
        }
    }

    /**
     * Forgetting the user lets their next like after they rejoin show a praise tip again.
     */
    protected void handleMemberQuitMsg(TCSimpleUserInfo userInfo) {
        mUserIdSet.remove(userInfo.userid);
    }

    private void handleForbiddenComment(String msg) {
        ManageInfo manageInfo = JsonUtil.fromJson(msg, ManageInfo.class);
        if (manageInfo != null &&
                !TextUtils.isEmpty(manageInfo.getAccountId()) &&
                manageInfo.getAccountId().equals(AccountUtils.getUserId(mContext))) {
            // actType 0 means muted, and any other value lifts the mute; onTextSend reads this
            // flag before sending.
            mForbiddenComment = manageInfo.getActType() == 0;
            if (mForbiddenComment) {
                ToastUtils.showShortToast(mContext, "你已被禁言");
            } else {
                ToastUtils.showShortToast(mContext, "已解除禁言");
            }
        }
    }

    /**
     * 点赞消息
     *
     * @param userInfo
     */
    public void handlePraiseMsg(TCSimpleUserInfo userInfo) {
        // add hearts
        mHeartCount++;
        // Remote likes update the counter and the stored room count the same way local likes do.
        if (mTvLikeCount.getVisibility() != View.VISIBLE) {
            mTvLikeCount.setVisibility(View.VISIBLE);
        }
        mRoomInfo.setLikeCount(mHeartCount);
        mTvLikeCount.setText(TCLiveHelper.getShowCount(mHeartCount));

        // The heart animation is skipped while the page is stopped; the count still grows.
        if (!mIsStop) {
            mHeartLayout.addFavor(ScreenUtil.dipToPx(mContext, HEART_PADDING));
        }
        // The assistant's likes never produce a tip, and any other user gets at most one until
        // their id leaves the set.
        if (!mUserIdSet.contains(userInfo.userid) && !isAssistant(userInfo.userid)) {
            TCChatEntity entity = new TCChatEntity();
            entity.setSenderName(getSenderName(userInfo) + " ");
            entity.setContent("点赞了");
            entity.setType(3);
            mKocEnterAnimHelper.addPraiseMsg(entity);
            mUserIdSet.add(userInfo.userid);
        }
    }

    /**
     * 观众进入直播间
     *
     * @param userInfo
     */
    protected void handleMemberJoinMsg(TCSimpleUserInfo userInfo) {
        // Entry tips for the assistant are hidden. Everyone else, including the viewer in onAdd,
        // gets a "来了直击间" tip through the entry animation helper.
        if (isAssistant(userInfo.userid)) return;
        TCChatEntity entity = new TCChatEntity();
        entity.setSenderName(userInfo.nickname + " ");
        entity.setContent("来了直击间");
        entity.setType(1);
        mKocEnterAnimHelper.addEnterMsg(entity);
    }


    /**
     * 人气数更新
     *
     * @param userInfo
     * @param popularCount
     */
    public void handlePopularMsg(TCSimpleUserInfo userInfo, int popularCount) {
        // Popularity is replaced, not added to. For example, a payload of 1200 sets the label to
        // getShowCount(1200) and keeps 1200 as the fallback for the finish page.
        if (popularCount < 0) {
            PLog.e(TAG, "收到服务器推送的异常人气 : " + popularCount);
            return;
        }
        mPopularCount = popularCount;
        mRoomInfo.setPopularCount(mPopularCount);
        mTvPopular.setText(TCLiveHelper.getShowCount(mPopularCount));
    }

    /**
     * 评论的信息
     *
     * @param userInfo
     * @param content
     */
    public void handleTextMsg(TCSimpleUserInfo userInfo, String content) {
        // A message is dropped only when both the nickname and the user id are empty; a message
        // with an id but no nickname shows an empty sender name.
        TCChatEntity entity = new TCChatEntity();
        if (TextUtils.isEmpty(TextUtils.isEmpty(userInfo.nickname) ?
                userInfo.userid : userInfo.nickname)) {
            return;
        }

        entity.setSenderName(getSenderName(userInfo) + ": ");
        entity.setContent(content);

        // Lines from the assistant get type -100 and the assistant label; all other lines get type
        // 0, the only type for which onMsgItemClick opens a profile.
        String assistantId = EnvUtil.isTest ? "48966151" : "50437483";
        if (assistantId.equals(userInfo.userid)) {
            entity.setType(-100);
        } else entity.setType(0);

        entity.setAccountId(userInfo.userid);
        notifyMsg(entity);
    }


    @Override
    public void onResume() {
        // On return, a pending retry runs only when a network is available; the first-visit flag
        // is only cleared.
        if (!mIsPlayback) {
            if (mIsFirst) {
                mIsFirst = false;
            }
            if (NetworkManager.getInstance().isNetworkAvailable(mContext)) {
                if (mShouldRetry) {
                    reload();
                }
            }
        } else {
            mVodPlayer.onResume();
        }
    }

    @Override
    public void onPause() {
        //  回放流
        if (mIsPlayback) {
            mVodPlayer.onPause();
        }

        // The input dialog is closed on every pause, in both modes.
        if (mInputTextMsgDialog.isShowing()) mInputTextMsgDialog.dismiss();
    }

    /**
     * 从后台返回之后
     */
    @Override
    public void onRestart() {

        // Returning resets the watch start, so the five-minute exit threshold counts again from
        // now.
        if (!mIsPlayback) {
            //记录一下收看的时间
            mWatchTime = System.currentTimeMillis();


            if (mLiveRoom != null) {
                mLiveRoom.resume();
            }
        } else {
            mVodPlayer.onRestart();
        }
    }

    /**
     * Only the replay player reacts to configuration changes.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (mIsPlayback) {
            mVodPlayer.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Share results go to the share dialog whenever it exists; replays also forward them to
        // LiveVodPlayer.
        if (mShareDialog != null) {
            mShareDialog.onActivityResult(requestCode, resultCode, data);
        }
        if (mIsPlayback) {
            mVodPlayer.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (mIsPlayback) {
            mVodPlayer.onNewIntent(intent);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes the share dialog, then the clue panel, and only then runs the exit
        // flow.
        if (mShareDialog != null && mShareDialog.isShowing()) {
            mShareDialog.dismiss();
        } else if (mClueView != null && mClueView.isShowing()) {
            mClueView.hide();
        } else {
            showFollowExitDialog();
        }
    }

    /**
     * Gift pushes are dropped when the payload is empty, fails to parse as a ClueBean, or has
     * empty content. Otherwise the nickname and content go to the gift view with the kind chosen
     * from the cmdType.
     */
    private void handleGiftAnimator(GiftAnimatorView.GiftType type, String msg) {
        if (StringUtils.isEmpty(msg)) return;
        ClueBean clueBean = JsonUtil.fromJson(msg, ClueBean.class);
        if (clueBean == null) {
            PLog.i(TAG, " IM 留资推送解析失败");
            return;
        }

        if (TextUtils.isEmpty(clueBean.getContent())) return;
        GiftAnimatorView.GiftItem giftItem = new GiftAnimatorView.GiftItem();
        giftItem.nick = clueBean.getNickName();
        giftItem.type = type;
        giftItem.content = clueBean.getContent();
        mGiftAnimatorView.showGiftDanmu(giftItem);
    }


    private void showUserProfileDialog(final AudienceInfoBean audienceInfo, final String roomId,
                                       boolean follow) {
        // A call is ignored while a profile is already showing, so repeated taps do not rebuild
        // the dialog.
        if (mUserProfileDialog.isShowing()) {
            return;
        }
        mUserProfileDialog.updateData(String.valueOf(audienceInfo.getUserId()), audienceInfo.getNickname(),
                audienceInfo.getImage(), audienceInfo.getFriends(), audienceInfo.getFans(),
                audienceInfo.getPraiseNum(), mIsAdmin, follow);
        mUserProfileDialog.setCallback(new UserProfileDialog.Callback() {
            @Override
            public void onClickManage(String numberId) {
                Mofang.onExtEvent(mContext, 13912, "event", null, 0, null, null, null);
                UserManageDialog dialog = new UserManageDialog(mContext,
                        audienceInfo.getUserId(), audienceInfo.getNickname(),
                        audienceInfo.getIsForbidden() == 1);
                // This page handles the mute and kick choices through onClickForbidden and
                // onClickKickOut.
                dialog.setCallback(KOCPortraitLiveManager.this);
                dialog.show();
            }

            @Override
            public void onClickFollow(String numberId, final boolean isFollow) {
                if (isFollow) {
                    Mofang.onExtEvent(mContext, 13911, "event", null, 0, null, null, null);
                } else {
                    Mofang.onExtEvent(mContext, 13958, "event", null, 0, null, null, null);
                }
                // Follow requests for audience members always use user type 1.
                NetworkModule.follow(numberId, 1, isFollow, new SimpleRequestCallBackHandler() {
                    @Override
                    public void onFailure(int errorCode, Exception reasonObject) {
                        if (!mGroupId.equals(roomId)) {
                            return;
                        }
                        ToastUtils.showShortToast(mContext, Res.getString(R.string.live_network_error));
                    }

                    @Override
                    public void onResponse(Object reqObj, HttpManager.PCResponse response) {
                        if (!mGroupId.equals(roomId)) {
                            return;
                        }
                        FollowResultBean followResultBean = JsonUtil.fromJson(response.getResponse(), FollowResultBean.class);
                        // Code 0 is success. Otherwise the server's message is shown if there is
                        // one, then code -1 gets the generic error, and anything else gets the
                        // network error.
                        if (followResultBean != null && followResultBean.getCode() == 0) {
                            ToastUtils.showShortToast(mContext, isFollow ? "关注成功" : "已取消关注");
                        } else if (followResultBean != null && !TextUtils.isEmpty(followResultBean.getMsg())) {
                            ToastUtils.showShortToast(mContext, followResultBean.getMsg());
                        } else if (followResultBean != null && followResultBean.getCode() == -1) {
                            ToastUtils.showShortToast(mContext, Res.getString(R.string.live_error));
                        } else {
                            ToastUtils.showShortToast(mContext, Res.getString(R.string.live_network_error));
                        }

                    }
                });
            }


        });
        mUserProfileDialog.show();
    }

    private void getUserInfo(String hostId, String roomId, boolean follow) {
        // Only one audience-info request runs at a time. The flag is cleared on both failure and
        // response, and a user id of 0 in the response shows nothing.
        if (mIsRequestUserInfo) {
            return;
        }
        mIsRequestUserInfo = true;
        NetworkModule.getAudienceInfo(String.valueOf(mNumberRoomId), hostId, new SimpleRequestCallBackHandler() {
            @Override
            public void onFailure(int errorCode, Exception reasonObject) {
                mIsRequestUserInfo = false;
                ToastUtils.showShortToast(mContext, Res.getString(R.string.live_network_error));
            }

            @Override
            public void onResponse(Object reqObj, HttpManager.PCResponse response) {
                mIsRequestUserInfo = false;
                AudienceInfoBean audienceInfo = JsonUtil.fromJson(response.getResponse(), AudienceInfoBean.class);
                if (audienceInfo != null && audienceInfo.getUserId() != 0) {
                    showUserProfileDialog(audienceInfo, roomId, follow);
                }
            }
        });
    }

    @Override
    public void onClickForbidden(int userId, final boolean forbidden) {
        // The room id is captured so that a late result for a previous room shows no toast.
        final String roomId = mGroupId;
        if (forbidden) {
            Mofang.onExtEvent(mContext, 13914, "event", null, 0, null, null, null);
        }else {
            Mofang.onExtEvent(mContext, 13915, "event", null, 0, null, null, null);
        }

        NetworkModule.manageForbiddenComment(String.valueOf(mNumberRoomId), String.valueOf(userId),
                forbidden, new SimpleRequestCallBackHandler() {
                    @Override
                    public void onFailure(int errorCode, Exception reasonObject) {
                        if (!mGroupId.equals(roomId)) {
                            return;
                        }
                        ToastUtils.showShortToast(mContext, Res.getString(R.string.live_network_error));
                    }

                    @Override
                    public void onResponse(Object reqObj, HttpManager.PCResponse response) {
                        if (!mGroupId.equals(roomId)) {
                            return;
                        }
                        BaseBean baseBean = JsonUtil.fromJson(response.getResponse(), BaseBean.class);
                        // A success toast depends on the requested direction; any parse failure or
                        // non-success shows the network error.
                        if (baseBean != null && baseBean.isSuccess()) {
                            ToastUtils.showLongToast(mContext, forbidden ? "禁言成功" : "已解除禁言");
                        } else {
                            ToastUtils.showShortToast(mContext, Res.getString(R.string.live_network_error));
                        }
                    }
                });
    }

    /**
     * Kicking needs a confirmation: confirming sends the request, and cancelling does nothing.
     */
    @Override
    public void onClickKickOut(final int userId) {
        Mofang.onExtEvent(mContext, 13916, "event", null, 0, null, null, null);
        final String roomId = mGroupId;
        LiveConfirmDialog dialog = new LiveConfirmDialog(mContext, "你确定要将该观众踢出直击间？");
        dialog.setConfirm("确定");
        dialog.setCallback(new LiveConfirmDialog.Callback() {
            @Override
            public void onClickConfirm() {
                Mofang.onExtEvent(mContext, 13917, "event", null, 0, null, null, null);
                NetworkModule.kickOut(String.valueOf(mNumberRoomId), String.valueOf(userId),
                        new SimpleRequestCallBackHandler() {
                            @Override
                            public void onFailure(int errorCode, Exception reasonObject) {
                                if (!mGroupId.equals(roomId)) {
                                    return;
                                }
                                ToastUtils.showShortToast(mContext, Res.getString(R.string.live_network_error));
                            }

                            @Override
                            public void onResponse(Object reqObj, HttpManager.PCResponse response) {
                                if (!mGroupId.equals(roomId)) {
                                    return;
                                }
                                BaseBean baseBean = JsonUtil.fromJson(response.getResponse(), BaseBean.class);
                                if (baseBean != null && baseBean.isSuccess()) {
                                    ToastUtils.showLongToast(mContext, "成功踢出直击间");
                                } else {
                                    ToastUtils.showShortToast(mContext, Res.getString(R.string.live_network_error));
                                }

                            }
                        });
            }

            @Override
            public void onClickCancel() {

            }
        });
        dialog.show();
    }

    @Override
    public void onMsgItemClick(final TCChatEntity item) {
        // Only ordinary chat lines (type 0) from other users that carry an account id open a
        // profile.
        if (TextUtils.isEmpty(item.getAccountId()) || item.getType() != 0 ||
                item.getAccountId().equals(AccountUtils.getUserId(mContext))) {
            return;
        }
        //进入用户个人信息，获取个人的头像
        Mofang.onExtEvent(mContext, 13903, "event", null, 0, null, null, null);
        final String roomId = mGroupId;
        // Follow state is fetched first and then passed on to getUserInfo, so the profile dialog
        // opens with the follow button already set.
        NetworkModule.isFollow(item.getAccountId(), 1, new SimpleRequestCallBackHandler() {
            @Override
            public void onFailure(int errorCode, Exception reasonObject) {
                if (!mGroupId.equals(roomId)) {
                    return;
                }
                ToastUtils.showShortToast(mContext, Res.getString(R.string.live_network_error));
            }

            @Override
            public void onResponse(Object reqObj, HttpManager.PCResponse response) {
                if (!mGroupId.equals(roomId)) {
                    return;
                }
                FollowBean followBeans = JsonUtil.fromJson(response.getResponse(), FollowBean.class);
                if (followBeans != null) {
                    boolean follow = followBeans.isFocus;
                    getUserInfo(item.getAccountId(), roomId, follow);
                } else {
                    ToastUtils.showShortToast(mContext, Res.getString(R.string.live_network_error));
                }
            }
        });
    }

    /**
     * Share data is fetched once per room. Later taps reshow the filled dialog, and a tap while
     * the dialog is already showing is ignored.
     */
    private void getShareInfo(final int numberRoomId) {
        if (mHasShareInfo) {
            mShareDialog.show();
            return;
        }
        if (mShareDialog != null && mShareDialog.isShowing()) return;

        NetworkModule.getSalesBrand(String.valueOf(mRoomInfo.getUserID()), new SimpleRequestCallBackHandler() {
            @Override
            public void onFailure(int errorCode, Exception reasonObject) {
                // The guard compares the numeric room id captured at the tap with the current one,
                // dropping results for a room that has been swapped out.
                if (numberRoomId != mNumberRoomId) return;
                super.onFailure(errorCode, reasonObject);
            }

            @Override
            public void onResponse(Object reqObj, HttpManager.PCResponse response) {
                if (numberRoomId != mNumberRoomId) return;
                SalesBrandEntity salesBrandBean = JsonUtil.fromJson(response.getResponse(), SalesBrandEntity.class);
                String contentBrands = "";
                if (salesBrandBean != null && salesBrandBean.getSections() != null
                        && !salesBrandBean.getSections().isEmpty()) {
                    List<SalesBrandEntity.SectionsEntity> secs = salesBrandBean.getSections();
                    List<SalesBrandEntity.BrandsEntity> brands = secs.get(0).getBrands();
                    if (brands != null && !brands.isEmpty()) {
                        // Up to the first three brand names of the first section are joined with
                        // commas; for example, names A, B, C and D give "A,B,C".
                        for (int i = 0; i < Math.min(3, brands.size()); i++) {
                            String s = brands.get(i).getName();
                            if (!TextUtils.isEmpty(s)) {
                                if (i == 0) {
                                    contentBrands = s;
                                } else {
                                    contentBrands = contentBrands + "," + s;
                                }
                            }
                        }
                    }
                }
                // The dialog is built once per room, because onRemove destroys it.
                if (mShareDialog == null) {
                    mShareDialog = new TCShareDialog(mContext);
                    mShareDialog.setShareItemClick(new TCShareDialog.ShareItemClick() {
                        @Override
                        public void shareItemClick(String itemText) {
                        }
                    });
                }
                // The dialog is filled, shown and marked ready only when the brand response
                // parsed. Replays share the play id; live rooms share the numeric room id.
                if (salesBrandBean != null) {
                    mShareDialog.updateData(mIsPlayback ? mPlayId : String.valueOf(mNumberRoomId),
                            mRoomInfo.getRoomCover(),
                            mRoomInfo.getUserAvatar(), mRoomInfo.getRoomTitle(),
                            mRoomInfo.getUserName(),
                            mRoomInfo.getSummary(),
                            mRoomInfo.getLiveStartAt(),
                            salesBrandBean.getDealerShortName(),
                            contentBrands, true, mIsPlayback, mShareUrl);
                    mShareDialog.show();
                    mHasShareInfo = true;
                }
            }
        });
    }

    /**
     * Shown only when the dialog is not already showing. The live session is torn down right away,
     * and the dialog's confirm button finishes the activity.
     */
    private void showErrorAndQuitDialog(String msg) {
        if (mForceExitDialog.isShowing()) {
            return;
        }
        mForceExitDialog.setTitle(msg);
        mForceExitDialog.show();
        onRemove();
    }


    /**
     * EventBus delivers ask popups on the main thread while this page is registered, between onAdd
     * and onRemove. They reach the clue panel only after it has been created.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AskPopEvent event) {
        AskPopBean askPopBean = event.getAskPopBean();
        if (askPopBean == null) return;
        if (mClueView != null)
            mClueView.showPop(askPopBean);
    }


    /**
     * A reconnect retries only when a stream error asked for it and the page is not stopped.
     */
    @Override
    public void onReNetConnected(boolean hasNetwork) {
        if (hasNetwork && mShouldRetry && !mIsStop) {
            reload();
        }
    }


    /**
     * Final stats come from the server when possible. On failure or a non-zero code, the local
     * counters, the room's begin time and the current time are used instead.
     */
    public void getRoomInfoAndShowFinishDialog(final int roomId) {
        NetworkModule.getRoomInfo(String.valueOf(roomId), new SimpleRequestCallBackHandler() {
            @Override
            public void onFailure(int errorCode, Exception reasonObject) {
                if (roomId != mNumberRoomId) {
                    return;
                }
                showFinishDialog(mRoomInfo.getBeginAt(), System.currentTimeMillis(),
                        mHeartCount, mPopularCount, mPusherNickname, mRoomInfo.getCmtCount());
            }

            @Override
            public void onResponse(Object reqObj, HttpManager.PCResponse response) {
                if (roomId != mNumberRoomId) {
                    return;
                }
                RoomInfos roomInfos = JsonUtil.fromJson(response.getResponse(), RoomInfos.class);
                if (roomInfos == null || roomInfos.getCode() != 0) {
                    showFinishDialog(mRoomInfo.getBeginAt(), System.currentTimeMillis(),
                            mHeartCount, mPopularCount, mPusherNickname, mRoomInfo.getCmtCount());
                    return;
                }
                RoomInfos.RoomInfoBean roomInfo = roomInfos.getRoomInfo();
                if (roomInfo != null) {
                    long end;
                    // The end time falls back to the server timestamp when endAt is 0 or earlier
                    // than beginAt.
                    if (roomInfo.getEndAt() == 0 || roomInfo.getEndAt() < roomInfo.getBeginAt()) {
                        end = roomInfos.getTimestamp();
                    } else {
                        end = roomInfo.getEndAt();
                    }
                    showFinishDialog(roomInfo.getBeginAt(), end, roomInfo.getLikeCount(), roomInfo.getPopularCount(),
                            roomInfo.getUserName(), roomInfo.getCmtCount());
                }
            }
        });
    }

    private void showFinishDialog(long begin, long end, int heart, int popular, String nick, int cmt) {
        if (mContext.isDestroyed() || mContext.isFinishing()) {
            return;
        }
        // Duration in seconds from millisecond times; for example, a begin of 1000000 and an end
        // of 4600000 give 3600, formatted by TCUtils.formattedTime.
        long time = (end - begin) / 1000;
        PLog.i(TAG, "直播时长为 : " + time);
        LiveFinishInfo liveFinishInfo = new LiveFinishInfo(mNumberRoomId, String.valueOf(mPusherId),
                mPusherAvatar, mUserType, mFollow, TCUtils.formattedTime(time),
                TCLiveHelper.getShowCount(heart), TCLiveHelper.getShowCount(popular), nick,
                TCLiveHelper.getShowCount(cmt));
        // The finish page replaces this one; nothing runs when the activity is already finishing
        // or destroyed.
        LiveFinishDetailActivity.start(mContext, liveFinishInfo);
        mContext.finish();
    }

    /**
     * The default retry clears the last frame; the delayed retry after a stream error calls
     * reload(false) instead.
     */
    private void reload() {
        reload(true);
    }

    /**
     * Clears the retry flag first, then leaves and re-enters the room; startPlay attaches the
     * listener again.
     */
    private void reload(boolean clearLastFrame){
        mShouldRetry = false;
        stopPlay(clearLastFrame);
        startPlay();
    }

    /**
     * 跳转小程序
     */
    public void toNewCarMiniProgram() {

        // Opens a mini program page through the WeChat open SDK, passing the room id, icon type,
        // title, begin time and play id in the path.
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, MFSnsConfig.CONSUMER_WEIXIN_APPID);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.path = String.format(Locale.getDefault(),
                "/pages_live/addGroup/addGroup?roomId=%d&roomType=%d&roomTitle=%s&liveStartAt=%d&playId=%s",
                mNumberRoomId, mRoomInfo.getIconInfo().getType(), mRoomInfo.getRoomTitle(), mRoomInfo.getBeginAt(), mRoomInfo.getPlayId());
        req.userName = "MINI_PROGRAM_USERNAME_PLACEHOLDER";
        // The mini program type is 2 in test builds and 0 otherwise.
        req.miniprogramType = EnvUtil.isTest ? 2 : 0;
        api.sendReq(req);
    }

    /**
     * Only replays react, by calling setNotPause(true) on LiveVodPlayer.
     */
    @Override
    public void onClickAskPrice() {
        if (mIsPlayback && mVodPlayer != null) {
            mVodPlayer.setNotPause(true);
        }
    }

    /**
     * The assistant's account, chosen by EnvUtil.isTest, is shown as "直播小助手"; everyone else is
     * shown by nickname.
     */
    private String getSenderName(TCSimpleUserInfo userInfo) {
        String assistantId = EnvUtil.isTest ? "48966151" : "50437483";
        if (assistantId.equals(userInfo.userid)) {
            return "直播小助手";
        }
        return userInfo.nickname;
    }

    /**
     * Compares the id with the same environment-dependent assistant id used by getSenderName and
     * handleTextMsg.
     */
    private boolean isAssistant(String hostId) {
        String assistantId = EnvUtil.isTest ? "48966151" : "50437483";
        return assistantId.equals(hostId);
    }

    /**
     * These network-change callbacks take no action; only the Wi-Fi-to-mobile toast and the
     * reconnect retry react to network changes.
     */
    @Override
    public void on4GToWifi() {
    }

    @Override
    public void onMobileToWifi() {
    }

    @Override
    public void onNetUnConnected() {
    }

    @Override
    public void onWifiTo4G() {
    }
}
