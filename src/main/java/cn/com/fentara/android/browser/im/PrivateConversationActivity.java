/*
 * Runs a one-to-one chat screen with one target in the Rong IM SDK. It loads history from the
 * local store and then from the server in pages of 50, sends text and image messages, and keeps
 * mUiMessageList as the ordered list the adapter redraws after each change. An HTTP profile
 * request fills mIMUserInfoModel, which drives the follow button, the tip bar, the blacklist menu
 * entry and a cap of three sent messages while the other side has not followed back. A
 * lifecycle-bound common event stream delivers incoming messages, follow changes and connection
 * status. The keyboard-height detector and the switch button work together so that the bottom
 * panel is shown only once the keyboard has closed.
 */
package cn.com.fentara.android.browser.im;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.utils.app.ToastUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.databinding.ActivityPrivateConversationBinding;
import cn.com.fentara.android.browser.FentaraBrowser;
import cn.com.fentara.android.browser.arch.BaseActivity;
import cn.com.fentara.android.browser.arch.ContextHelper;
import cn.com.fentara.android.browser.http.PCHttpManager;
import cn.com.fentara.android.browser.im.db.IMDBManager;
import cn.com.fentara.android.browser.im.model.ExtraModel;
import cn.com.fentara.android.browser.im.model.FollowStatusModel;
import cn.com.fentara.android.browser.im.model.IMUserInfoModel;
import cn.com.fentara.android.browser.model.Account;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.Res;
import cn.com.fentara.android.common.androidktx.CommonExtKt;
import cn.com.fentara.android.common.rongyun.ImagePicker;
import cn.com.fentara.android.common.rongyun.RongImManager;
import cn.com.fentara.android.common.rongyun.UIMessage;
import cn.com.fentara.android.community.bean.BaseResponse;
import cn.com.fentara.android.community.data.CommonRepository;
import cn.com.fentara.android.community.event.EventData;
import cn.com.fentara.android.community.find.bean.CommunityFilterBean;
import cn.com.fentara.android.community.util.CommunityContentUtils;
import cn.com.fentara.android.community.util.PictureSelectorUtils;
import cn.com.fentara.android.community.util.UrlsConfig;
import cn.com.fentara.android.community.widget.dialog.CommunityAlertDialog;
import cn.com.fentara.android.community.widget.popup.FilterPopupWindowV2;
import cn.com.fendevio.tcloud.module.SimpleRequestCallBackHandler;
import cn.com.fendevio.tcloud.utils.KeyboardHeightDetector;
import cn.dreamtobe.kpswitch.util.KeyboardUtil;

import com.aliyun.svideo.common.utils.pcutils.ToastUtil;
import com.aliyun.svideo.common.widget.adapter.util.MyLinearLayoutManager;
import com.google.gson.reflect.TypeToken;
import com.velrelin.android.basic.Mofang;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.MediaExtraInfo;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.BitmapUtils;
import com.luck.picture.lib.utils.MediaUtils;
import com.pc.utils.json.JsonUtil;
import com.pc.utils.permission.Permissions;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.IRongCoreListener;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

import java.io.File;
import java.io.FileNotFoundException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

/**
 * Receives keyboard show and hide callbacks through onKeyboardHeightChange, after initView
 * registers it with the KeyboardHeightDetector.
 */
public class PrivateConversationActivity extends BaseActivity implements KeyboardHeightDetector.OnChangeListener {
    private static final String TAG = PrivateConversationActivity.class.getSimpleName();
    /**
     * These ids tag the popup menu beans and are matched in the popup callback's switch. The add
     * and remove blacklist beans both use Black, so the handler branches on mBlack rather than on
     * which bean was tapped.
     */
    private static final int Black = 6;
    private static final int Report = 7;
    private static final int View_Person_Page = 5;

    /**
     * onActivityResult matches this code for gallery results. Camera results come back under the
     * literal 1001 that toTakePhoto passes to ImagePicker.
     */
    private final int REQUEST_CODE_PHOTO = 200;
    private final int EFFECTIVE_TIME = 600000;//时间间隔
    private ActivityPrivateConversationBinding mBinding;

    private Activity mContext;
    /**
     * IM id of the other party, used for every SDK call and for filtering events. If the launch
     * intent leaves it empty, the profile response fills it and calls initData again.
     */
    private String mTargetId = "";
    /**
     * Account id of the other party, used for the profile page and for the optional toUserId
     * request field. It is filled from the profile response when the intent gave none.
     */
    private String mTargetUserId;
    private String mTargetHeader = "";
    private String mTargetName = "";

    /**
     * Ordered oldest to newest for display. History pages are inserted at index 0 and new or sent
     * messages are appended at the end, both through addSingleMessage.
     */
    private final List<UIMessage> mUiMessageList = new ArrayList<>();
    //最多三条
    private final List<UIMessage> mUiMessageSendList = new ArrayList<>();

    /**
     * 用来控制本地会话是否刷新完
     */
    private boolean mHasMoreLocalMessages = true;

    /**
     * Stays null until a profile response arrives. While it is null, sending shows a toast and
     * returns, and the follow, more and head-click handlers return early.
     */
    private IMUserInfoModel mIMUserInfoModel;
    /**
     * Menu shown when the other side is official: it has only the profile-page entry, so it offers
     * no report or blacklist option.
     */
    private final List<CommunityFilterBean> mOfficeFilterBeanList = new ArrayList<CommunityFilterBean>() {
        {
            add(new CommunityFilterBean(View_Person_Page, "查看个人主页", R.drawable.img_private_conservation_view_person_page, R.drawable.img_private_conservation_view_person_page));
        }
    };
    /**
     * Starts as [profile page, report]. updateBlackStatus later puts the blacklist bean at index 1
     * and pushes report to index 2.
     */
    private final List<CommunityFilterBean> mFilterBeanList = new ArrayList<CommunityFilterBean>() {
        {
            add(new CommunityFilterBean(View_Person_Page, "查看个人主页", R.drawable.img_private_conservation_view_person_page, R.drawable.img_private_conservation_view_person_page));
            add(new CommunityFilterBean(Report, "举报", R.drawable.img_private_conversation_report, R.drawable.img_private_conversation_report));
        }
    };
    /**
     * The add and remove blacklist entries differ only in label. updateBlackStatus swaps one for
     * the other at index 1 of mFilterBeanList.
     */
    private final CommunityFilterBean mBlackBean = new CommunityFilterBean(Black, "加入黑名单", R.drawable.img_private_conversation_black, R.drawable.img_private_conversation_black);
    private final CommunityFilterBean mRemoveBlackBean = new CommunityFilterBean(Black, "解除黑名单", R.drawable.img_private_conversation_black, R.drawable.img_private_conversation_black);

    /**
     * Built lazily on the first tap of the more button, using the list picked from sheIsOfficial
     * at that moment.
     */
    private FilterPopupWindowV2 mFilterPopView;
    /**
     * 顶部菜单所选状态
     */
    private int mSelectFilterId = -1;
    /**
     * Mirrors the SDK blacklist status for the target. It is set from getBlackStatus and flipped
     * locally after a successful add or remove.
     */
    private boolean mBlack = false;

    private PrivateConversationAdapter mConversationAdapter;
    /**
     * Kept as a field so the one-shot layout listeners in loadMessage can switch stackFromEnd once
     * the list is measured.
     */
    private MyLinearLayoutManager mLinearLayoutManger;

    private KeyboardHeightDetector mKeyboardHeightDetector;
    /**
     * mToShowBottomPanel holds a request to open the panel made while the keyboard was up, and
     * onKeyboardHeightChange consumes it when the keyboard hides. mKeyboardShow holds the
     * detector's latest state.
     */
    private boolean mToShowBottomPanel = false, mKeyboardShow = false;

    /**
     * The login check comes before inflation, so a logged-out start finishes with mBinding and the
     * detector still null. getBundleData must run before initView because the adapter is built
     * from mTargetId and mTargetHeader.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        if (!AccountUtils.isLogin()) {
            finish();
            return;
        }
        getBundleData(savedInstanceState);
        mBinding = ActivityPrivateConversationBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initView();
        initData();
        // Runs last, once this instance is set up, so only one conversation page of this class
        // stays in the activity list.
        finishPreviousConversationPage();
    }

    /**
     * Static overload that builds the launch intent. Its extra keys must match the ones read in
     * getBundleData.
     */
    public static Intent getIntent(Context context, String targetId, String targetUserId, String targetName, String targetHeader) {
        Intent intent = new Intent(context, PrivateConversationActivity.class);
        intent.putExtra("targetId", targetId);
        intent.putExtra("targetUserId", targetUserId);
        intent.putExtra("targetName", targetName);
        intent.putExtra("targetHeader", targetHeader);
        return intent;
    }

    public static void start(Context context, String targetId, String targetUserId, String targetName, String targetHeader) {
        Intent intent = getIntent(context, targetId, targetUserId, targetName, targetHeader);
        context.startActivity(intent);
    }

    /**
     * Reads only the launch intent and ignores savedInstanceState. Any of the four extras may come
     * back null if the caller left it out.
     */
    protected void getBundleData(Bundle savedInstanceState) {
        mTargetName = getIntent().getStringExtra("targetName");
        mTargetHeader = getIntent().getStringExtra("targetHeader");
        mTargetId = getIntent().getStringExtra("targetId");
        mTargetUserId = getIntent().getStringExtra("targetUserId");
    }

    /**
     * Walks the shared activity list and finishes every other live instance of this exact class.
     * Entries go through iterator.remove so the list is not changed behind the loop, and null or
     * cleared weak references are skipped.
     */
    private void finishPreviousConversationPage() {
        List<WeakReference<Activity>> activities = ContextHelper.INSTANCE.getActivities();
        Iterator<WeakReference<Activity>> iterator = activities.iterator();
        while (iterator.hasNext()) {
            WeakReference<Activity> next = iterator.next();
            if (next != null) {
                Activity activity = next.get();
                if (activity != null && activity != this && activity.getClass() == this.getClass()) {
                    activity.finish();
                    iterator.remove();
                }
            }
        }
    }

    protected void initView() {
        if (!TextUtils.isEmpty(mTargetName))
            mBinding.topNameTv.setText(mTargetName);


        // Built with the id and avatar from the intent. getUserInfo later calls update() when the
        // profile response fills in missing values.
        mConversationAdapter = new PrivateConversationAdapter(mContext, mTargetId, mTargetHeader);
        mLinearLayoutManger = new MyLinearLayoutManager(this, RecyclerView.VERTICAL, false);

        mBinding.mlist.setLayoutManager(mLinearLayoutManger);
        mBinding.mlist.setItemAnimator(new DefaultItemAnimator());
        mBinding.mlist.setAdapter(mConversationAdapter);

        // Touching the message list closes both the panel and the keyboard. Returning false leaves
        // the touch to the RecyclerView so scrolling still works.
        mBinding.mlist.setOnTouchListener((v, event) -> {
            if (isBottomPanelShow()) {
                hideBottomPanel();
            }
            KeyboardUtil.hideKeyboard(mBinding.inputEt);
            return false;
        });
        mConversationAdapter.setReSendImgListener((uiMessage, type) -> {
            // Retry of a failed image: the failed copy is deleted from the SDK store and from
            // mUiMessageList before resending, so the retry does not show twice. The empty path
            // makes sendImageMessage reuse the existing ImageMessage instead of building a new one
            // from a file.
            if ("image".equals(type)) {
                ImageMessage mImageMessage = (ImageMessage) uiMessage.getContent();
                try {
                    //删除单条消息（假消息），然后重新发送
                    RongImManager.getInstants().deleteMessage(new int[]{uiMessage.getMessageId()});
                    removeSingleMessage(uiMessage);
                    sendImageMessage("", mImageMessage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if ("text".equals(type)) {
                // Text retry follows the same delete-then-resend order, but resends only the
                // content string, so sendTextMsg builds a fresh message with new extras.
                TextMessage textMessage = (TextMessage) uiMessage.getContent();
                //删除单条消息（假消息），然后重新发送
                RongImManager.getInstants().deleteMessage(new int[]{uiMessage.getMessageId()});
                removeSingleMessage(uiMessage);
                sendTextMsg(textMessage.getContent());
            }

        });
        // Pull-to-refresh always loads older messages with first=false, so these pages are not
        // counted toward the send cap.
        mBinding.refreshLayout.setOnRefreshListener(refreshLayout1 -> loadMessage(false, null));
        mKeyboardHeightDetector = new KeyboardHeightDetector(this);
        mKeyboardHeightDetector.setHeightChangeListener(this);
        // Keeps the send button enabled only while the trimmed text is non-empty. For example "
        // " leaves it disabled and " a " enables it.
        mBinding.inputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mBinding.sendTv.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
            }
        });
        setListener();
    }


    /**
     * While the bottom panel is open, the first back press only closes it.
     */
    @Override
    public void onBackPressed() {
        if (isBottomPanelShow()) {
            hideBottomPanel();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void setTheme(int resid) {
        super.setTheme(resid);
    }

    /**
     * Refreshes the profile after returning to this page so follow flags changed elsewhere show
     * up. A failure here shows no dialog once a model exists.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        getUserInfo(null);
    }

    /**
     * With a known target this starts the profile fetch (only if none is cached in the field), the
     * first history load, the blacklist query and the event subscription. With no target it only
     * fetches the profile, whose response sets mTargetId and calls initData again;
     * mIMUserInfoModel is set by then, so that second pass skips a second fetch.
     */
    protected void initData() {
        if (!TextUtils.isEmpty(mTargetId)) {
            if (mIMUserInfoModel == null) {
                getUserInfo(() -> {

                });
            }
            loadMessage(true, () -> {

            });
            getBlackStatus();
            // Observed with this activity as lifecycle owner, so events stop arriving once the
            // page is destroyed.
            CommonExtKt.getCommonEvent().observe(this, o -> {
                if (o instanceof RongImManager.RongMessage) {
                    RongImManager.RongMessage rongMessage = (RongImManager.RongMessage) o;
                    // Only messages whose target matches this conversation are shown.
                    // addSingleMessage with isNew=true appends the message and drops any earlier
                    // entry with the same id.
                    if (rongMessage.message != null && TextUtils.equals(mTargetId, rongMessage.message.getTargetId())) {
                        addSingleMessage(rongMessage.message, true);
                        mConversationAdapter.setData(mUiMessageList);
                        mBinding.mlist.scrollToPosition(mConversationAdapter.getItemCount() - 1);
                        //发送已读回执
                        RongImManager.getInstants().sendReadReceiptMessage(mTargetId, rongMessage.message.getSentTime());
                        // Sends a read receipt with the incoming message's sent time and clears
                        // the unread count, since the user is looking at it now.
                        RongImManager.getInstants().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, mTargetId, null);
                    }
                } else if (o instanceof FollowStatusModel) {
                    FollowStatusModel model = (FollowStatusModel) o;
                    // imId is compared as a string with mTargetId. A follow value of 1 marks the
                    // other side as following me, which can lift the send cap and change the tip
                    // bar.
                    if (TextUtils.equals(mTargetId, String.valueOf(model.imId))) {
                        if (mIMUserInfoModel != null) {
                            mIMUserInfoModel.followMe = model.follow == 1;
                            checkSendLimit();
                            setUserInfo(mIMUserInfoModel);
                            mConversationAdapter.setData(mUiMessageList);
                        }
                    }
                } else if (o instanceof RongImManager.ConnectStatus) {
                    RongImManager.ConnectStatus connectStatus = (RongImManager.ConnectStatus) o;
                    // A new connection re-reads the blacklist status. Being kicked by another
                    // client asks the user whether to reconnect.
                    if (connectStatus.status == IRongCoreListener.ConnectionStatusListener.ConnectionStatus.CONNECTED.getValue()) {
                        getBlackStatus();
                    } else if (connectStatus.status == IRongCoreListener.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT.getValue()) {
                        showReconnectDialog();
                    }
                }
            });
            // Clears the unread count on entering the conversation, independent of the history
            // load.
            RongImManager.getInstants().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, mTargetId, null);
        } else {
            getUserInfo(null);
        }
    }

    /**
     * The result arrives in a callback and drives the menu and tip bar through updateBlackStatus.
     * On error it only logs, so mBlack keeps its previous value.
     */
    private void getBlackStatus() {
        RongImManager.getInstants().getBlacklistStatus(mTargetId, new RongIMClient.ResultCallback<RongIMClient.BlacklistStatus>() {
            @Override
            public void onSuccess(RongIMClient.BlacklistStatus blacklistStatus) {
                mBlack = blacklistStatus == RongIMClient.BlacklistStatus.IN_BLACK_LIST;
                updateBlackStatus(mBlack);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                Log.d(TAG, "getBlacklistStatus ... onError ,code =  " + e.code + " msg = " + e.msg);
            }
        });
    }

    /**
     * Confirming asks RongImManager to check the connection status. Cancelling does nothing.
     */
    private void showReconnectDialog() {
        CommunityAlertDialog.Builder builder = new CommunityAlertDialog.Builder(mContext);
        builder.content("连接已断开，是否重新连接？")
                .isOkInRight(true)
                .isLeftHighlight(false)
                .cancelText("取消")
                .okText("确认")
                .onCommunityAlertDialogButtonListener(new CommunityAlertDialog.OnCommunityAlertDialogButtonListener() {
                    @Override
                    public void onOkClick() {
                        RongImManager.getInstants().checkConnectStatus();
                    }

                    @Override
                    public void onCancelClick() {

                    }
                });
        builder.build().show();
    }

    /**
     * Only adding to the blacklist asks for confirmation. Removal in the popup handler calls
     * addOrRemoveToBlackList directly.
     */
    private void showAddToBlackDialog() {
        CommunityAlertDialog.Builder builder = new CommunityAlertDialog.Builder(mContext);
        builder.title("加入黑名单")
                .content("你将不再收到TA发给你的消息，确认吗？")
                .isOkInRight(true)
                .isLeftHighlight(true)
                .cancelText("取消")
                .okText("确认")
                .onCommunityAlertDialogButtonListener(new CommunityAlertDialog.OnCommunityAlertDialogButtonListener() {
                    @Override
                    public void onOkClick() {
                        addOrRemoveToBlackList();
                    }

                    @Override
                    public void onCancelClick() {

                    }
                });
        builder.build().show();
    }

    /**
     * Asks for the opposite of the current state, so one method both adds and removes. mBlack
     * flips only after the SDK reports success, and an error shows the SDK message as a toast.
     */
    private void addOrRemoveToBlackList() {
        RongImManager.getInstants().addOrRemoveToBlackList(!mBlack, mTargetId, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                mBlack = !mBlack;
                updateBlackStatus(mBlack);
                ToastUtils.show(mContext, "操作成功", Toast.LENGTH_SHORT);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                ToastUtils.show(mContext, e.msg, Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * Example: the list [profile, report] has id Report at index 1, so nothing is removed and the
     * blacklist bean is inserted, giving [profile, blacklist, report]. Later calls find Black at
     * index 1 and replace it, keeping three entries. The official list is never touched.
     */
    private void updateBlackStatus(boolean black) {
        if (mFilterBeanList.size() >= 2) {
            if (mFilterBeanList.get(1).id == Black) {
                mFilterBeanList.remove(1);
            }
            mFilterBeanList.add(1, black ? mRemoveBlackBean : mBlackBean);
        }
        // Called even when the profile is still null. In that case setUserInfo can only show the
        // blacklist tip.
        setUserInfo(mIMUserInfoModel);
    }

    /**
     * Checks run in this order: empty text, send cap, then trimmed length over 1000. The text sent
     * is the untrimmed input, so "  hi  " passes as length 2 and is sent with its spaces. The
     * button stays disabled until a send callback enables it again.
     */
    private void send() {
        if (TextUtils.isEmpty(mBinding.inputEt.getText().toString().trim())) {
            return;
        }
        if (checkSendLimit()) {
            ToastUtils.show(mContext, "对方还未关注你，消息发送条数已达上限", Toast.LENGTH_SHORT);
            return;
        }
        if (mBinding.inputEt.getText().toString().trim().length() > 1000) {
            ToastUtils.show(mContext, "发送字数不可超过1000字", Toast.LENGTH_SHORT);
            return;
        }
        mBinding.sendTv.setEnabled(false);
        sendTextMsg(mBinding.inputEt.getText().toString());

    }

    /**
     * Needs the profile because the extra JSON depends on isOfficial. Without a profile it shows a
     * toast and sends nothing.
     */
    private void sendTextMsg(String content) {
        if (mIMUserInfoModel == null) {
            ToastUtils.show(mContext, "未获取到对方身份信息", Toast.LENGTH_SHORT);
            return;
        }
        ExtraModel extraModel = !isOfficial() ? new ExtraModel.Common("text") : new ExtraModel.official("text");
        RongImManager.getInstants().sendPrivateMessage(mTargetId, content, JsonUtil.toJson(extraModel), new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
                mBinding.sendTv.setEnabled(true);
                final UIMessage uiMessage = addSingleMessage(message, true);
                mUiMessageSendList.add(uiMessage);
                checkSendLimit();
                mConversationAdapter.setData(mUiMessageList);
                mBinding.inputEt.setText("");
                mBinding.mlist.scrollToPosition(mConversationAdapter.getItemCount() - 1);
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode code) {
                mBinding.sendTv.setEnabled(true);
                // Error value 405 keeps the message in the list with showBlackMsg set, still
                // counts it toward the cap, and clears the input like a success.
                if (code.getValue() == 405) {
                    final UIMessage uiMessage = addSingleMessage(message, true);
                    uiMessage.showBlackMsg = true;
                    mUiMessageSendList.add(uiMessage);
                    mConversationAdapter.setData(mUiMessageList);
                    mBinding.inputEt.setText("");
                    mBinding.mlist.scrollToPosition(mConversationAdapter.getItemCount() - 1);
                } else {
                    // For every other error, code 30001 opens the reconnect dialog and other codes
                    // show a toast. The stored copy is deleted; this text path never added it to
                    // mUiMessageList.
                    if (code.code == 30001) {
                        showReconnectDialog();
                    } else {
                        ToastUtil.show(mContext, "发送失败，请稍后重试");
                    }
                    RongImManager.getInstants().deleteMessage(new int[]{message.getMessageId()});
                }
            }

        });
    }

    /**
     * Two modes. A non-empty localImagePath builds a new ImageMessage from the file, while an
     * empty path resends the given ImageMessage unchanged. The cap and profile checks run first in
     * both modes.
     */
    private void sendImageMessage(String localImagePath, ImageMessage imageMessage) {
        Log.d(TAG, "sendImageMessage ... localImagePath = " + localImagePath);
        if (checkSendLimit()) {
            ToastUtils.show(mContext, "对方还未关注你，消息发送条数已达上限", Toast.LENGTH_SHORT);
            return;
        }
        if (mIMUserInfoModel == null) {
            ToastUtils.show(mContext, "未获取到对方身份信息", Toast.LENGTH_SHORT);
            return;
        }
        if (!TextUtils.isEmpty(localImagePath)) {
            // The same file URI serves as both the thumbnail and the local image URI of the new
            // message.
            Uri uri = Uri.parse("file://" + localImagePath);
            imageMessage = ImageMessage.obtain(uri, uri);
            ExtraModel extraModel = !isOfficial() ? new ExtraModel.Common("image") : new ExtraModel.official("image");
            if (!TextUtils.isEmpty(localImagePath)) {
                try {
                    MediaExtraInfo imageSize = MediaUtils.getImageSize(FentaraBrowser.context, localImagePath);
                    int readDegree = BitmapUtils.readPictureDegree(FentaraBrowser.context, localImagePath);
                    // The orientation is split by readDegree % 180. Degrees 0 and 180 give 0 and
                    // keep width and height as read, while 90 and 270 swap them.
                    extraModel.imageWidth = readDegree % 180 == 0 ? imageSize.getWidth() : imageSize.getHeight();
                    extraModel.imageHeight = readDegree % 180 == 0 ? imageSize.getHeight() : imageSize.getWidth();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The extra JSON carries the message type, the official flag and, when size reading
            // succeeded, the orientation-corrected width and height. The sender's user info is
            // attached only when an account is logged in.
            imageMessage.setExtra(JsonUtil.toJson(extraModel));
            Account loginAccount = AccountUtils.getLoginAccount();
            if (loginAccount != null)
                imageMessage.setUserInfo(new UserInfo(loginAccount.getUserId(), loginAccount.getDisplayName(), Uri.parse(loginAccount.getPhotoUrl())));
        }

        // Covers an empty path with no message passed in, such as a gallery or camera result that
        // getFilePath could not resolve. It returns without any feedback to the user.
        if (imageMessage == null) {
            return;
        }

        // Sends through the SDK client directly with "[图片]" as push content. Each callback below
        // updates mUiMessageList and refreshes the adapter itself.
        RongIMClient.getInstance().sendImageMessage(Conversation.ConversationType.PRIVATE, mTargetId, imageMessage, "[图片]", null, new RongIMClient.SendImageMessageCallback() {
            // Holds the list entry added in onAttached, so the error path can flag that same
            // entry.
            UIMessage attachedMessage;

            // Adds the message as soon as the SDK stores it, so the image appears in the list
            // while it uploads.
            @Override
            public void onAttached(Message message) {
                Log.d(TAG, "onAttached ... messageId = " + message.getMessageId());
                attachedMessage = addSingleMessage(message, true);
                mConversationAdapter.setData(mUiMessageList);
                mBinding.mlist.scrollToPosition(mConversationAdapter.getItemCount() - 1);
            }

            @Override
            public void onError(Integer result, RongIMClient.ErrorCode e) {
                super.onError(result, e);
                Log.d(TAG, "onError ... messageId = " + result + " e = " + e.toString());
            }

            @Override
            public void onError(final Message message, RongIMClient.ErrorCode code) {
                mBinding.sendTv.setClickable(true);
                Log.d(TAG, "onError ... code = " + code.code + " msg = " + code.msg);
                // On 405 the placeholder stays in the list flagged as blocked and counts toward
                // the cap. Any other error removes it from both the SDK store and the list.
                if (code.getValue() == 405) {
                    if (attachedMessage != null) {
                        attachedMessage.showBlackMsg = true;
                    }
                    mUiMessageSendList.add(attachedMessage);
                    mConversationAdapter.setData(mUiMessageList);
                    mBinding.inputEt.setText("");
                } else {
                    if (code.code == 30001) {
                        showReconnectDialog();
                    } else {
                        ToastUtil.show(mContext, "发送失败，请稍后重试");
                    }
                    RongImManager.getInstants().deleteMessage(new int[]{message.getMessageId()});
                    removeSingleMessage(message);
                    mConversationAdapter.setData(mUiMessageList);
                }
                mBinding.mlist.scrollToPosition(mConversationAdapter.getItemCount() - 1);
            }

            @Override
            public void onProgress(Message message, int i) {
            }

            @Override
            public void onSuccess(Message message) {
                for (int i = mUiMessageList.size() - 1; i >= 0; i--) {
                    if (mUiMessageList.get(i).getMessageId() == message.getMessageId()) {
                        UIMessage uiMessage = UIMessage.obtain(message);
                        mUiMessageList.set(i, uiMessage);
                        mUiMessageSendList.add(uiMessage);
                        checkSendLimit();
                        mConversationAdapter.notifyDataSetChanged();
                        return;
                    }
                }
            }
        });

    }


    /**
     * Camera capture through ImagePicker under request code 1001. onActivityResult reads the
     * captured file from ImagePicker and sends it.
     */
    public void toTakePhoto() {
        Permissions.checkPermissionAndRequest(mContext, 2, (requestCode, isGranted) -> {
            if (isGranted) {
                ImagePicker.getInstance().takePicture(mContext, 1001);
            }
        });

    }

    public void toChoosePhoto() {
        Permissions.checkPermissionAndRequest(mContext, 8, (requestCode, isGranted) -> {
            // Opens a single-image gallery with a camera entry and GIFs allowed. Each pick is
            // compressed with Luban before it is returned.
            PictureSelector.create(mContext)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(PictureSelectorUtils.getImageEngine())
                    .isDisplayCamera(true)
                    .isPageStrategy(true)
                    .isCameraRotateImage(true)
                    .isGif(true)
                    .setSelectorUIStyle(PictureSelectorUtils.getPictureSelectorUIStyle())
                    .isMaxSelectEnabledMask(true)
                    .setMaxSelectNum(1)
                    .setCompressEngine((CompressFileEngine) (context, source, call) -> Luban.with(context).load(source).ignoreBy(20).setCompressListener(new OnNewCompressListener() {
                        // The compress engine hands back the compressed file path on success and
                        // null on error, always paired with the source so the selector can match
                        // results.
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(String source, File compressFile) {
                            if (call != null) {
                                call.onCallback(source, compressFile.getAbsolutePath());
                            }
                        }

                        @Override
                        public void onError(String source, Throwable e) {
                            if (call != null) {
                                call.onCallback(source, null);
                            }
                        }
                    }).launch())
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        // Only the first selected item is used. Its path is parsed as a Uri and
                        // resolved to a file path before sending; an empty result returns at once.
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            if (result.isEmpty()) {
                                return;
                            }
                            LocalMedia localMedia = result.get(0);
                            if (localMedia != null) {
                                String checkImagePath = getFilePath(Uri.parse(localMedia.getPath()));
                                sendImageMessage(checkImagePath, null);
                            }
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
        });
    }


    /**
     * True when either side is official. This switches the extra model type on every sent message.
     */
    private boolean isOfficial() {
        return mIMUserInfoModel != null && (mIMUserInfoModel.sheIsOfficial || mIMUserInfoModel.iamOfficial);
    }

    /**
     * @return 是否超过发送次数限制，
     */
    private boolean checkSendLimit() {
        if (mIMUserInfoModel != null && !mIMUserInfoModel.followMe && !mIMUserInfoModel.iamOfficial) {
            return mUiMessageSendList.size() >= 3;
        }
        return false;
    }


    /**
     * first 是否为第一次进入会话页面。
     */
    private void loadMessage(boolean first, TaskFinishCallback callback) {
        // The oldest loaded message, at index 0, anchors paging: its id for the local query and
        // its sent time for the remote one. An empty list uses -1 and 0.
        int lastMessageId = mUiMessageList.size() == 0 ? -1 : mUiMessageList.get(0).getMessageId();
        long lastTime = mUiMessageList.size() == 0 ? 0 : mUiMessageList.get(0).getSentTime();
        // Local pages are read until a short page arrives, and after that every load goes to the
        // server.
        if (mHasMoreLocalMessages) {
            RongImManager.getInstants().getHistoryMessages(Conversation.ConversationType.PRIVATE, mTargetId, lastMessageId,
                    50, new RongIMClient.ResultCallback<List<Message>>() {

                        @Override
                        public void onSuccess(List<Message> messages) {
                            mBinding.refreshLayout.finishRefresh();
                            // A full page of exactly 50 means more may remain locally. For example
                            // 37 messages sets the flag false, so the next load goes to the
                            // server.
                            mHasMoreLocalMessages = (messages != null ? messages.size() : 0) == 50;
                            if (messages != null && messages.size() > 0) {
                                mBinding.refreshLayout.setEnableRefresh(true);
                                for (Message bean : messages) {
                                    // Each message is inserted at index 0 in turn, so the page
                                    // ends up in the list in reverse of the order it was returned.
                                    UIMessage uiMessage = addSingleMessage(bean, false);
                                    if (first) {
                                        if (bean.getMessageDirection() == Message.MessageDirection.SEND) {
                                            // On the first load, sent messages from history count
                                            // toward the cap, so earlier sends still limit an
                                            // unanswered conversation.
                                            mUiMessageSendList.add(0, uiMessage);
                                        }
                                    }
                                }
                                mConversationAdapter.setData(mUiMessageList);
                                // When older messages were prepended, this scrolls to the last of
                                // the new block so the view stays at the boundary. Example: 20
                                // loaded plus a page of 50 gives 70 items and a scroll to index
                                // 49, just above the previous top.
                                if (mUiMessageList.size() > messages.size())
                                    mBinding.mlist.scrollToPosition(messages.size() - 1);
                                // One-shot listener that removes itself on the first layout. It
                                // stacks from the end only when there are more items than laid-out
                                // children, so a short chat starts at the top and a long one at
                                // the bottom.
                                mBinding.mlist.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                    @Override
                                    public void onGlobalLayout() {
                                        mBinding.mlist.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                        mLinearLayoutManger.setStackFromEnd(mLinearLayoutManger.getItemCount() > mLinearLayoutManger.getChildCount());
                                    }
                                });
                            }
                            // If the first local page was already short, this chains straight into
                            // a remote load. mHasMoreLocalMessages is false by then, so that call
                            // takes the remote branch.
                            if (first && !mHasMoreLocalMessages) {
                                loadMessage(false, null);
                            }
                            if (callback != null) {
                                callback.onTaskFinished();
                            }
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode e) {
                            mBinding.refreshLayout.finishRefresh();
                            // A failed first local read switches later loads to the server.
                            // Failures on later loads keep the flag unchanged.
                            if (first) {
                                mHasMoreLocalMessages = false;
                            }
                            if (callback != null) {
                                callback.onTaskFinished();
                            }
                        }
                    });
        } else {
            // The remote query is anchored on the oldest sent time. A page shorter than 50
            // disables pull-to-refresh, since no older history is expected.
            RongImManager.getInstants().getRemoteHistoryMessages(Conversation.ConversationType.PRIVATE, mTargetId,
                    lastTime, 50, new RongIMClient.ResultCallback<List<Message>>() {
                        @Override
                        public void onSuccess(List<Message> messages) {
                            mBinding.refreshLayout.finishRefresh();

                            if (messages != null && messages.size() > 0) {
                                if (messages.size() < 50) {
                                    mBinding.refreshLayout.setEnableRefresh(false);
                                }
                                for (Message bean : messages) {
                                    addSingleMessage(bean, false);
                                }
                                mConversationAdapter.setData(mUiMessageList);
                                // Uses the same scroll position rule as the local branch, so older
                                // remote messages keep the view at the boundary.
                                if (mUiMessageList.size() > messages.size())
                                    mBinding.mlist.scrollToPosition(messages.size() - 1);

                                mBinding.mlist.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                    @Override
                                    public void onGlobalLayout() {
                                        mBinding.mlist.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                        mLinearLayoutManger.setStackFromEnd(mLinearLayoutManger.getItemCount() > mLinearLayoutManger.getChildCount());

                                    }
                                });
                            }
                            if (callback != null) {
                                callback.onTaskFinished();
                            }
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode e) {
                            mBinding.refreshLayout.finishRefresh();
                            if (callback != null) {
                                callback.onTaskFinished();
                            }
                        }
                    });
        }
    }

    /**
     * Drops every existing entry with the same message id first, so one message arriving through
     * several paths, such as onAttached and then a retry, appears once. Example: ids [3,4,5] plus
     * id 4 with isNew=true gives [3,5,4]. The new entry is returned so callers can flag or count
     * it.
     */
    private UIMessage addSingleMessage(Message message, boolean isNew) {
        Iterator<UIMessage> it = mUiMessageList.iterator();
        while (it.hasNext()) {
            try {
                UIMessage next = it.next();
                if (next.getMessageId() == message.getMessageId()) {
                    it.remove();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        UIMessage uiMessage = UIMessage.obtain(message);
        mUiMessageList.add(isNew ? mUiMessageList.size() : 0, uiMessage);
        return uiMessage;
    }

    /**
     * The dialog cannot be dismissed by touch or back. The user must retry the fetch or leave the
     * page, since nothing can be sent without a profile.
     */
    private void showGetUserInfoErrorDialog() {
        CommunityAlertDialog build = new CommunityAlertDialog.Builder(mContext).content("获取对方身份信息失败，请重试。")
                .cancelText("取消")
                .okText("重试")
                .canceledOnTouchOutside(false)
                .cancelable(false)
                .onCommunityAlertDialogButtonListener(new CommunityAlertDialog.OnCommunityAlertDialogButtonListener() {
                    @Override
                    public void onOkClick() {
                        getUserInfo(null);
                    }

                    @Override
                    public void onCancelClick() {
                        finish();
                    }
                })
                .build();
        build.show();
    }

    /**
     * Sends my user id, my IM id and the target IM id, adding the target user id only when it is
     * known. The server identifies the target by either id.
     */
    private void getUserInfo(TaskFinishCallback callback) {
        JSONObject params = new JSONObject();
        try {
            params.put("userId", AccountUtils.getUserId());
            params.put("imId", RongImManager.getInstants().getUserId());
            params.put("toImId", mTargetId);
            if (!TextUtils.isEmpty(mTargetUserId))
                params.put("toUserId", mTargetUserId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PCHttpManager.getInstance().asyncRequestWithContent("application/json; charset=utf-8", params.toString(), UrlsConfig.ChatUserInfo, UrlsConfig.ChatUserInfo, null, null, new SimpleRequestCallBackHandler() {

            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                // Parses the body as BaseResponse of IMUserInfoModel. A successful response with
                // data is stored in IMDBManager under its toImId and returned as responseData for
                // onResponse.
                Type type = new TypeToken<BaseResponse<IMUserInfoModel>>() {
                }.getType();
                BaseResponse<IMUserInfoModel> baseResponse = (BaseResponse<IMUserInfoModel>) JsonUtil.fromJson(response.getResponse(), type);
                if (baseResponse != null && baseResponse.isSuccess() && baseResponse.getData() != null) {
                    IMDBManager.getInstance().insert(String.valueOf(baseResponse.getData().toImId), baseResponse.getData());
                    return baseResponse.getData();
                }
                return super.doInBackground(response);
            }

            @Override
            public void onFailure(int e, Exception b) {
                super.onFailure(e, b);
                // Callbacks that arrive after the page started finishing are ignored, so no views
                // or dialogs are touched on a dead activity.
                if (!isDestroyed() && !isFinishing()) {
                    mBinding.pageStatusView.loaded();
                    // The error dialog appears only when there is no profile at all, so a failed
                    // refresh after onRestart keeps the old data.
                    if (mIMUserInfoModel == null) {
                        showGetUserInfoErrorDialog();
                    }

                    if (callback != null) {
                        callback.onTaskFinished();
                    }
                }
            }

            @Override
            public void onResponse(Object responseData, HttpManager.PCResponse response) {
                super.onResponse(responseData, response);
                if (!isDestroyed() && !isFinishing()) {
                    mBinding.pageStatusView.loaded();
                    mIMUserInfoModel = (IMUserInfoModel) responseData;
                    if (mIMUserInfoModel != null) {
                        // Fills in only the target fields the intent left empty, and starts the
                        // full load when the target IM id was missing until now.
                        if (TextUtils.isEmpty(mTargetId)) {
                            mTargetId = String.valueOf(mIMUserInfoModel.toImId);
                            if (!TextUtils.isEmpty(mTargetId)) {
                                initData();
                            } else {
                                mBinding.pageStatusView.setNetworkException();
                            }
                        }
                        if (TextUtils.isEmpty(mTargetUserId)) {
                            mTargetUserId = String.valueOf(mIMUserInfoModel.toUserId);
                        }
                        if (TextUtils.isEmpty(mTargetHeader)) {
                            mTargetHeader = String.valueOf(mIMUserInfoModel.toUserPhoto);
                        }
                        if (TextUtils.isEmpty(mTargetName)) {
                            mTargetName = mIMUserInfoModel.toUserName;
                        }
                        // Passes the final id and avatar to the adapter, which was built with the
                        // possibly empty intent values.
                        mConversationAdapter.update(mTargetId, mTargetHeader);
                    } else {
                        showGetUserInfoErrorDialog();
                    }

                    // Runs for both a valid and a null model so the header, tip bar and switch
                    // button match the latest result.
                    setUserInfo(mIMUserInfoModel);
                    if (callback != null) {
                        callback.onTaskFinished();
                    }
                }
            }

        });
    }

    private void setUserInfo(IMUserInfoModel info) {
        if (info != null) {
            mBinding.topFocusTv.setVisibility(info.followHer ? View.GONE : View.VISIBLE);
            mBinding.topFocusTv.setText(info.followHer ? "已关注" : "+ 关注");
            mBinding.topFocusTv.setSelected(info.followHer);
            mBinding.topNameTv.setText(info.toUserName);
            mBinding.tipCl.setVisibility(View.GONE);
            mBinding.switchIv.setVisibility(info.iamOfficial || info.followMe ? View.VISIBLE : View.GONE);
        }
        if (mBlack) {
            mBinding.tipCl.setVisibility(View.VISIBLE);
            mBinding.tipDescTv.setText("该用户已被你加入黑名单");
            mBinding.tipDescTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.img_notice_orange, 0, 0, 0);
            mBinding.deleteIv.setVisibility(View.GONE);
        } else if (info != null && info.followMe && !info.followHer) {
            mBinding.tipCl.setVisibility(View.VISIBLE);
            mBinding.tipDescTv.setText("对方已经关注你啦，快点回关对方吧~");
            mBinding.tipDescTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            mBinding.deleteIv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Removes every entry with the same message id. It does not refresh the adapter, so callers
     * call setData or notify afterwards.
     */
    private void removeSingleMessage(Message message) {
        Iterator<UIMessage> iterator = mUiMessageList.iterator();
        while (iterator.hasNext()) {
            UIMessage next = iterator.next();
            if (next.getMessageId() == message.getMessageId()) {
                iterator.remove();
            }
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_UP) {
            int code = event.getKeyCode();
            switch (code) {
                case KeyEvent.KEYCODE_MUTE:
                    break;
            }
        }
        return super.dispatchKeyEvent(event);

    }

    /**
     * Non-OK results are ignored. The gallery code reads the returned data Uri, while the camera
     * code reads the file ImagePicker kept, adds it to the gallery and then sends it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {

            case REQUEST_CODE_PHOTO:
                if (data != null) {
                    Uri sourceUri = data.getData();
                    if (sourceUri != null) {
                        String imgPath = getFilePath(sourceUri);
                        sendImageMessage(imgPath, null);
                    }
                }
                break;

            case 1001:
                if (ImagePicker.getInstance().getTakeImageFile() != null) {
                    ImagePicker.galleryAddPic(PrivateConversationActivity.this, ImagePicker.getInstance().getTakeImageFile());
                    String imgPath = ImagePicker.getInstance().getTakeImageFile().getAbsolutePath();
                    if (!TextUtils.isEmpty(imgPath)) {
                        sendImageMessage(imgPath, null);
                    } else {
                        ToastUtils.show(this, "拍照失败，请重试！", 2000);
                    }
                } else {
                    ToastUtils.show(this, "拍照失败，请重试！", 2000);
                }
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // 未登录时页面提前结束，检测器尚未创建
        if (mKeyboardHeightDetector != null) {
            mKeyboardHeightDetector.destroy();
        }
    }

    /**
     * A Uri with no scheme or the file scheme gives its path directly, and other schemes are
     * looked up through the content resolver. A FileNotFoundException makes this return null.
     */
    private String getFilePath(Uri sourceUri) {
        String path = null;
        try {
            String scheme = sourceUri.getScheme();
            if (scheme == null || scheme.equals("file")) {
                path = sourceUri.getPath();
            } else {
                path = getFilePathByUri(sourceUri);
            }
        } catch (FileNotFoundException e) {

        }
        return path;
    }

    /**
     * Reads the MediaStore DATA column of the first row. It returns an empty string when there is
     * no row or the column is missing, and closes the cursor once it is done.
     */
    private String getFilePathByUri(Uri uri) throws FileNotFoundException {
        if (uri == null) {
            return null;
        }
        String path = "";
        final ContentResolver resolverd = getContentResolver();
        if (resolverd != null) {
            String[] proj = {MediaStore.Images.ImageColumns.DATA};
            Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
            if (cursor != null) {
                boolean hasRow = cursor.moveToFirst();
                int idx = cursor.getColumnIndex(proj[0]);
                if (idx > -1 && hasRow) {
                    path = cursor.getString(idx);
                }
                cursor.close();
            }
        }
        return path;
    }


    @Override
    protected void onPause() {
        super.onPause();
        Mofang.onPause(this);
    }


    private void setListener() {
        mBinding.sendTv.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            send();
        });
        mBinding.closeIv.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            finish();
        });

        // When the panel is open, this brings back the keyboard and hides the panel. Otherwise the
        // panel opens at once if the keyboard is down, or is deferred to onKeyboardHeightChange if
        // it is up; the keyboard is hidden in both cases.
        mBinding.switchIv.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            if (isBottomPanelShow()) {
                KeyboardUtil.showKeyboard(mBinding.inputEt);
                hideBottomPanel();
            } else {
                if (mKeyboardShow) {
                    mToShowBottomPanel = true;
                } else {
                    showBottomPanel();
                }
                KeyboardUtil.hideKeyboard(mBinding.inputEt);
            }
        });
        mBinding.inputEt.setOnTouchListener((v, event) -> {
            // Returning false lets the EditText handle the touch itself, so it still gains focus
            // and opens the keyboard.
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {                                  //点击输入框时隐藏面板
                hideBottomPanel();
            }
            return false;
        });

        mBinding.albumLl.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            toChoosePhoto();
        });

        mBinding.takePhotoLl.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            toTakePhoto();
        });

        mBinding.deleteIv.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            // Hides the tip bar only until the next setUserInfo call, which may show it again.
            mBinding.tipCl.setVisibility(View.GONE);
        });

        mBinding.topFocusTv.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            if (mIMUserInfoModel == null) return;
            // The follow request answers through a callback, posted to the UI thread before
            // touching views. Success needs code 200 and a true result, and then followHer is set,
            // the header is refreshed and a FollowUser event is posted.
            CommonRepository.newFocusOrNot(true, String.valueOf(mIMUserInfoModel.toUserId), response -> runOnUiThread(() -> {
                if (isDestroyed() || isFinishing()) {
                    return;
                }
                if (response.getCode() != null && response.getCode() == 200 && response.getData() != null && response.getData().getResult() != null && response.getData().getResult()) {
                    ToastUtils.show(mContext, "关注成功", Toast.LENGTH_SHORT);
                    mIMUserInfoModel.followHer = true;
                    setUserInfo(mIMUserInfoModel);
                    EventBus.getDefault().post(new EventData.FollowUser(TAG, mIMUserInfoModel.toUserId, true));
                } else {
                    // Error text priority: the data message, then the top-level message, then the
                    // fixed fallback.
                    String message = (response.getData() != null && !TextUtils.isEmpty(response.getData().getMessage())) ? response.getData().getMessage() : !TextUtils.isEmpty(response.getMessage()) ? response.getMessage() : "关注失败";
                    ToastUtils.show(mContext, message, Toast.LENGTH_SHORT);
                }
            }));
        });
        mBinding.moreIv.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            if (mIMUserInfoModel == null) return;
            if (mFilterPopView == null) {
                // The list is picked from sheIsOfficial only when the popup is first built.
                mFilterPopView = new FilterPopupWindowV2(v.getContext(), mIMUserInfoModel != null && mIMUserInfoModel.sheIsOfficial ? mOfficeFilterBeanList : mFilterBeanList);
            }
            //显示位置
            int[] location = new int[2];
            // x is the gap from the screen's right edge to the button's right edge plus 5dp, which
            // END gravity measures from the right. Example: screen 1080, button width 100 at left
            // 960 and 5dp as 15px gives x = 5.
            v.getLocationOnScreen(location);
            int x = Res.getScreenWidth() - v.getWidth() - location[0] - Res.dp2px(5);
            // y puts the popup 5dp below the button's bottom edge.
            int y = location[1] + v.getHeight() + Res.dp2px(5);
            mFilterPopView.show(v, mSelectFilterId--, x, y, Gravity.END | Gravity.TOP);
            // The callback is reset on every show, so it always reads the current profile and
            // blacklist state.
            mFilterPopView.setFilterPopupCallback(id -> {
                switch (id) {
                    case View_Person_Page:
                        CommunityContentUtils.toPersonPage(mContext, mIMUserInfoModel != null ? String.valueOf(mIMUserInfoModel.toUserId) : mTargetUserId);
                        break;
                    case Report:
                        // Report needs the profile for its id, name and photo, and returns without
                        // action if it is missing.
                        if (mIMUserInfoModel == null) return;
                        PrivateConversationReportActivity.start(mContext, String.valueOf(mIMUserInfoModel.toUserId), mIMUserInfoModel.toUserName, mIMUserInfoModel.toUserPhoto);
                        break;
                    case Black:
                        if (!mBlack) {
                            showAddToBlackDialog();
                        } else {
                            addOrRemoveToBlackList();
                        }
                        break;
                }
            });
        });
        // The adapter reports whether the tapped avatar is mine. My own page opens with my user id
        // and the other side's with toUserId.
        mConversationAdapter.setHeadClickListener(self -> {
            if (mIMUserInfoModel == null) return;
            CommunityContentUtils.toPersonPage(mContext, String.valueOf(self ? AccountUtils.getUserId() : mIMUserInfoModel.toUserId));
        });
    }


    /**
     * Both loadMessage and getUserInfo call this on success and failure. In getUserInfo it is
     * skipped when the page is already finishing.
     */
    public interface TaskFinishCallback {
        void onTaskFinished();
    }

    /**
     * A shown keyboard always hides the panel. On hiding, a pending panel request is shown and
     * cleared, so the panel opens only after the keyboard is gone.
     */
    @Override
    public void onKeyboardHeightChange(boolean show, int height) {
        mKeyboardShow = show;
        if (show) {
            hideBottomPanel();
        } else if (mToShowBottomPanel) {
            showBottomPanel();
            mToShowBottomPanel = false;
        }
    }


    /**
     * The switch icon changes with the panel, and the panel's visibility is the only record of
     * whether it is open, as isBottomPanelShow reads it.
     */
    private void showBottomPanel() {
        mBinding.bottomPanel.setVisibility(View.VISIBLE);
        mBinding.switchIv.setImageResource(R.drawable.ung_im_bottom_panel);
    }

    private void hideBottomPanel() {
        mBinding.bottomPanel.setVisibility(View.GONE);
        mBinding.switchIv.setImageResource(R.drawable.img_im_add);
    }

    private boolean isBottomPanelShow() {
        return mBinding.bottomPanel.getVisibility() == View.VISIBLE;
    }
}
