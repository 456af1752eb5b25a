/*
 * Runs a one-to-one IM chat with a sales contact. It reads a conversation and optional serial,
 * model and text payloads from the Intent, may fetch waiter info first, and passes an account-risk
 * check. It then builds the adapter, loads history and sends the queued payloads. Every send,
 * receive, history page and local prompt updates uiMessageList before the adapter is refreshed. IM
 * calls go to imTargetRealId(), which prefers waiter info over the conversation, so onResume work
 * waits on isRequestWaiterResult until the waiter request has finished.
 */
package cn.com.fentara.android.common.rongyun;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.common.widget.CustomException;
import cn.com.fentara.android.browser.alilog.AliLogRequestCallback;
import cn.com.fentara.android.browser.arch.BasePcActivity;
import cn.com.fentara.android.browser.arch.ContextHelper;
import cn.com.fentara.android.browser.config.Env;
import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.http.PCHttpManager;
import cn.com.fentara.android.browser.model.Account;
import cn.com.fentara.android.browser.model.PostExpression;
import cn.com.fentara.android.browser.module.askprice.LiuZiHelper;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.AppUtils;
import cn.com.fentara.android.browser.utils.DialogUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.PermissionUtils;
import cn.com.fentara.android.browser.utils.SoftInputUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.androidktx.CommonExtKt;
import cn.com.fentara.android.common.config.BusProvider;
import cn.com.fentara.android.common.location.LocationHelper;
import cn.com.fentara.android.common.rongyun.bean.WaiterInfoBean;
import cn.com.fentara.android.common.rongyun.service.IMService;
import cn.com.fendevio.liveroom.bean.BaseBean;
import cn.dreamtobe.kpswitch.util.KeyboardUtil;
import cn.dreamtobe.kpswitch.widget.KPSwitchPanelFrameLayout;

import com.aliyun.svideo.common.beans.GoldenSalesBean;
import com.aliyun.svideo.common.utils.pcutils.ToastUtil;
import com.aliyun.svideo.common.widget.AlivcCircleLoadingDialog;
import com.aliyun.svideo.common.widget.adapter.util.MyLinearLayoutManager;
import com.velrelin.android.basic.Mofang;
import com.pc.utils.http.BaseHttpHandler;
import com.pc.utils.http.IOkHttps;
import com.pc.utils.permission.Permissions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.ReadReceiptMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnClickListener, so every button bound in initView is handled by the single onClick
 * dispatcher.
 */
public class ConversationActivity extends BasePcActivity implements View.OnClickListener {

    /**
     * Request code for the gallery pick started from the album panel or the storage-permission
     * callback; onActivityResult resolves the picked URI and sends it as an image.
     */
    private final int REQUEST_CODE_PHOTO = 200;
    /**
     * Request code for IMSelectCollectSerialActivity; the "serial" extra it returns is sent as a
     * message.
     */
    private final int REQUEST_CODE_COLLECT_SERIAL = 201;
    /**
     * Used only to fetch waiter info for the conversation's sales id and car serial.
     */
    private IMService service;
    /**
     * Conversation passed in the Intent and the fallback source for the target id, sales id and
     * title fields; updateConversationInfo and the settings screen result (request 111) both
     * replace it.
     */
    private PcConversation pcConversation;
    /**
     * Set only by a successful requestWaiterInfo. When it is non-null, its non-empty ids override
     * pcConversation's in imTargetRealId, realId and saleId.
     */
    private WaiterInfoBean mWaiterInfoBean;
    private ConversationAdapter conversationAdapter;
    /**
     * Single list behind the adapter. History messages are inserted at index 0 and live or sent
     * messages at the end, so the last index is the position the screen scrolls to after new
     * traffic.
     */
    private final List<UIMessage> uiMessageList = new ArrayList<>();

    private RecyclerView recyclerView;
    private MyLinearLayoutManager linearLayoutManger;
    private TextView topName;
    private TextView topDes;
    private EditText inputText;
    private TextView inputVoice;
    private ImageButton switchBtn;
    private ImageButton moreBtn;
    private ImageButton voiceBtn;
    private TextView sendBtn;
    private LinearLayout panelExpressionLayout;
    private GridLayout panelMoreLayout;
    private TextView bottom1Btn;
    private HorizontalScrollView bottomQuickLayout;
    private SmartRefreshLayout smartRefreshLayout;
    private CustomException mExceptionView;
    private KPSwitchPanelFrameLayout bottomPannel;
    private ViewPager mExpressionViewPager;
    private List<PostExpression> mExpressions;
    private ViewPagerPointIndicator mViewPagerIndicator;

    /**
     * Stays true while each local history page comes back full (20). Once it is false, paging
     * switches to remote history keyed by sent time.
     */
    private boolean mHasMoreLocalMessages = true;
    /**
     * Posts the delayed judgeInsertOrNotMessage call. loadMessage and loadMessageFirst clear all
     * its pending callbacks, and onDestroy sets it to null.
     */
    private MyHandler myHandler = new MyHandler();
    /**
     * Latches: once checkShowRateBtn sets it to true, that method skips the recount and the flag
     * never returns to false.
     */
    private boolean showRateBtn = false;//是否显示评价按钮
    private boolean showQuickBtn = false;//是否显示快捷按钮
    /**
     * Free text from the Intent. handleData sends it once and then sets it to "" so a later
     * handleData call does not resend it.
     */
    private String sendText = "";
    /**
     * JSON payload from the Intent. A "serial" type supplies carSerialId, and handleData sends the
     * payload once, only when isSendMsgWhenCreate is true, and clears it either way.
     */
    private String serialStr = "";
    private String modelStr = "";
    private String mobile = "";
    private boolean toCallVoice = false;
    /**
     * Adapter position of the item whose model picker was opened. The request-300 result writes
     * the chosen model into that item; -1 means no item was picked.
     */
    private int mCurrentPosition = -1;
    private boolean isSendMsgWhenCreate = true;//首次创建会话时如果包含车系id 是否需要发送一条type=serial的消息
    private boolean isNeedAutoSendMsg = false;//是否需要自动发送卖车客服消息

    /**
     * Cleared together with sendModelStr by createFormMessage. While either is non-empty,
     * loadMessageFirst skips its prompt check, and handleData schedules that check one second
     * later instead.
     */
    private String sendSerialStr = "";//带过来的之前已经聊过的车系ID 用来判断是否需要自动发送消息
    private String sendModelStr = "";//带过来的之前已经聊过的车型ID 用来判断是否需要自动发送消息
    private GoldenSalesBean goldenSalesBean;//金色通道实体类
    private String roomId = "";//直播间号

    /**
     * The "serialId" from a serial-type JSON payload, passed to getSalesWaiterInfo. It stays null
     * when no such payload arrived or the JSON failed to parse.
     */
    private String carSerialId;

    /**
     * Becomes true after the waiter request finishes, on success or failure, or at once on the
     * isFromMsg path. onResume only sets the current target and refreshes conversation info once
     * it is true.
     */
    private final AtomicBoolean isRequestWaiterResult = new AtomicBoolean(false);

    /**
     * When true, onCreate skips the waiter request and builds the screen directly from
     * pcConversation.
     */
    private boolean isFromMsg = false;
    private AlivcCircleLoadingDialog mReportLoadingDialog;
    private TextView tvFalsePeopleTip;
    /**
     * Title and body of the notice dialog shown when the risk check returns a level other than the
     * two accepted ones.
     */
    private static final String title = "当前账户环境异常";
    private static final String content = "如有疑问请到【我的-帮助与反馈】中向我们 进行反馈，感谢您的配合";

    /**
     * Order matters here. getBundleData must fill pcConversation, carSerialId and showQuickBtn
     * before initView reads them and before requestWaiterInfo uses them. With no conversation,
     * getBundleData backs out and neither branch below runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rc_conversation_activity);
        Log.d("渠道", "onCreate: --->"+isHuawei());
        service = new IMService();
        getBundleData();
        initView();
        // 获取客服信息
        if (pcConversation != null && !isFromMsg) {
            // On the normal path the loading view stays up until waiter info arrives, because the
            // IM target id may come from that response.
            mExceptionView.setVisibility(View.VISIBLE);
            mExceptionView.loading();
            requestWaiterInfo();
        } else if (pcConversation != null) {
            // Marked finished at once so onResume can use imTargetRealId, which falls back to
            // pcConversation here.
            isRequestWaiterResult.set(true);
            initData();
            showSafeAccountDialog();
        }
    }

    /**
     * Callback work is skipped when the activity is finishing or destroyed. On success it stores
     * the bean, builds the screen, runs the account gate, registers the real target as current and
     * refreshes conversation info. On failure the loading view switches to its reload state, and
     * its reload click calls this method again.
     */
    private void requestWaiterInfo() {
        service.getSalesWaiterInfo(pcConversation.getSalesId(),
                carSerialId,
                (success, waiterInfoBean) -> {
                    if (isFinishing() || isDestroyed()) {
                        return;
                    }
                    if (success) {
                        mExceptionView.loaded();
                        mExceptionView.setVisibility(View.GONE);
                        mWaiterInfoBean = waiterInfoBean;
                        initData();
                        showSafeAccountDialog();
                        RongImManager.getInstants().setCurrentTargetId(imTargetRealId());
                        if (!TextUtils.isEmpty(imTargetRealId())) {
                            updateConversationInfo();
                        }
                    } else {
                        mExceptionView.loadFaile();
                    }
                    // Set after both outcomes, so after a failure onResume still proceeds and
                    // imTargetRealId falls back to the conversation's target id.
                    isRequestWaiterResult.set(true);
                });
    }

    /**
     * Builds the title from waiter info when present, otherwise from pcConversation. The subtitle
     * joins dealer short name and level with " | ": dealer "A" and level "B" give "A | B", and
     * either one alone appears without the separator. Empty values leave the existing text
     * untouched.
     */
    private void resetTitleInfoIfNeed() {
        // 客服名称
        if (mWaiterInfoBean == null) {
            // Literal "null" strings are rejected for the name and dealer name, but not for the
            // level.
            if (!TextUtils.isEmpty(pcConversation.getTargetName()) && !"null".equals(pcConversation.getTargetName())) {
                topName.setText(pcConversation.getTargetName());
            }
            StringBuilder des = new StringBuilder();
            // 经销商名称
            if (!TextUtils.isEmpty(pcConversation.getDealerShortName()) && !"null".equals(pcConversation.getDealerShortName())) {
                des.append(pcConversation.getDealerShortName());
            }
            // 等级
            if (!TextUtils.isEmpty(pcConversation.getLevel())) {
                if (!TextUtils.isEmpty(des.toString())) {
                    des.append(" | ");
                }
                des.append(pcConversation.getLevel());

            }
            if (!TextUtils.isEmpty(des.toString())) {
                topDes.setText(des.toString());
            }
            return;
        }
        // 客服名称
        if (!TextUtils.isEmpty(mWaiterInfoBean.imWaiterName)) {
            topName.setText(mWaiterInfoBean.imWaiterName);
        }
        StringBuilder des = new StringBuilder();
        // 经销商名称
        if (!TextUtils.isEmpty(mWaiterInfoBean.dealerShortName)) {
            des.append(mWaiterInfoBean.dealerShortName);
        }

        // 等级
        if (!TextUtils.isEmpty(mWaiterInfoBean.level)) {
            if (!TextUtils.isEmpty(des.toString())) {
                des.append(" | ");
            }
            des.append(mWaiterInfoBean.level);

        }

        if (!TextUtils.isEmpty(des.toString())) {
            topDes.setText(des.toString());
        }
    }

    /**
     * Gate in front of handleData. Two fixed logged-in user names skip every check. Otherwise,
     * with a conversation, a device matching isHuawei while the review config check is on passes
     * directly, and all others go through IMAccountUtils.TestGetStatus. Only the results "无" and
     * "低" let handleData run. Any other non-empty result opens the notice dialog, an empty result
     * does nothing, and a failed call opens an error dialog.
     */
    private void showSafeAccountDialog() {
        if (AccountUtils.isLogin()) {
            if ("Mobile_FentaRa".equals(AccountUtils.getUserName())) {
                handleData();
                return;
            }
            if ("Mobile_DalbeLia".equals(AccountUtils.getUserName())) {
                handleData();
                return;
            }
        }
        if (pcConversation != null) {
            Log.d("渠道", "showSafeAccountDialog: --->"+isHuawei());
            //渠道检测
            /**
             * 华为设备且处于review模式时直接通过，不需要通过接口判断
             */
            if (isHuawei() && AppUtils.checkReviewConfig()) {
                Log.d("渠道", "showSafeAccountDialog:--->直接通过 ");
                handleData();
            } else {
                Log.d("渠道", "showSafeAccountDialog:--->融云 ");
                IMAccountUtils.TestGetStatus(new IMAccountUtils.ImCheckResult() {
                    @Override
                    public void passSuccess(String dserph) {
                        if (!TextUtils.isEmpty(dserph)) {
                            String noRisk = "无";
                            String lowRisk = "低";
                            if (noRisk.equals(dserph) || lowRisk.equals(dserph)) {
                                //测试接口通过
                                handleData();
                            } else {
                                //高风险
                                showNoticeDialog(title, content);
                            }
                        }
                    }

                    @Override
                    public void passFail() {
                        showNoticeDialog("接口异常，请稍后再试", "");
                    }
                });
            }
        }
    }

    /**
     * Hands finish to the dialog as its callback, so the notice dialog is the path by which a
     * blocked user leaves the chat.
     */
    private void showNoticeDialog(String title, String content) {
        DialogUtils.showImNoticeDialong(this, title, content, this::finish);
    }

    /**
     * 是否华为设备
     **/
    private boolean isHuawei() {
        // Compares Build.BRAND case-insensitively; a null brand yields false.
        return Build.BRAND != null && Build.BRAND.equalsIgnoreCase("HUAWEI");
    }

    /**
     * Sends the queued Intent payloads in the order serial, model, free text, then notifies the
     * server through askIMtalk. While the IM user id is empty it reschedules itself through
     * checkLoginWhenSendIMRunnable every 500 ms. The counter starts at 1 and the runnable
     * increments it before each retry, so after five delays (about 2.5 s) it reaches 6 and sending
     * proceeds anyway.
     */
    private void handleData() {
        if (TextUtils.isEmpty(RongImManager.getInstants().getUserId()) && retrySendDataCount <= 5) {
            ContextHelper.INSTANCE.runOnUiThreadDelay(checkLoginWhenSendIMRunnable, 500L);
            return;
        }
        if (!TextUtils.isEmpty(serialStr)) {
            // The serial payload is sent only when isSendOnCreate was true, but it is cleared in
            // both cases so it is never sent later.
            if (isSendMsgWhenCreate) {
                send(serialStr);
            }
            serialStr = "";
        }
        if (!TextUtils.isEmpty(modelStr)) {
            send(modelStr);
            modelStr = "";
        }
        if (!TextUtils.isEmpty(sendText)) {
            send(sendText);
            sendText = "";
        }

        //通知服务端发起咨询会话
        askIMtalk();

        //判断当前上一个页面带进来了车型或者车系ID，如果是，则在聊天消息里展示
        if (!TextUtils.isEmpty(sendModelStr) || !TextUtils.isEmpty(sendSerialStr)) {
            if (myHandler != null) {
                // Runs one second later on myHandler. Any later loadMessage or loadMessageFirst
                // call clears every pending myHandler callback, including this one if it has not
                // run yet.
                myHandler.postDelayed(() -> {
                    judgeInsertOrNotMessage(uiMessageList);
                }, 1000);
            }
        }
    }

    /**
     * Reads the Intent extras. A missing string extra sets its field to null, which
     * TextUtils.isEmpty treats as empty. For example, {"type":"serial","serialId":"12"} sets
     * carSerialId to "12", and unparsable JSON is only logged. Either a serial or a model payload
     * turns on the quick-question bar and is kept for the auto-prompt logic.
     */
    private void getBundleData() {
        if (getIntent().getExtras() != null) {
            pcConversation = getIntent().getParcelableExtra("conversation");
            if (pcConversation != null) {
                mobile = pcConversation.getMobile();
            }
            serialStr = getIntent().getStringExtra("serial");
            modelStr = getIntent().getStringExtra("model");
            sendText = getIntent().getStringExtra("sendText");
            roomId = getIntent().getStringExtra("roomId");
            toCallVoice = getIntent().getBooleanExtra("toCallVoice", false);
            isSendMsgWhenCreate = getIntent().getBooleanExtra("isSendOnCreate", true);
            goldenSalesBean = (GoldenSalesBean) getIntent().getSerializableExtra("GoldSaleEntry");
            isFromMsg = getIntent().getBooleanExtra("isFromMsg", false);
        }
        if (!TextUtils.isEmpty(serialStr)) {
            showQuickBtn = true;
            this.sendSerialStr = serialStr;
            try {
                JSONObject data = new JSONObject(serialStr);
                String type = data.optString("type");
                if ("serial".equals(type)) {
                    carSerialId = data.optString("serialId");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(modelStr)) {
            this.sendModelStr = modelStr;
            showQuickBtn = true;
        }
        // With no conversation the screen backs out through onBackPressed, whose clearing of
        // unread status is then skipped.
        if (pcConversation == null) {
            onBackPressed();
        }
    }

    /**
     * Binds the views and listeners. Panel and keyboard switching is delegated to KeyboardUtil and
     * CustomKPSwitchConflictUtil, and the rating and quick bar visibility is settled once here
     * from the current list.
     */
    private void initView() {
        mExceptionView = (CustomException) findViewById(R.id.view_im_loading);
        smartRefreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = (RecyclerView) findViewById(R.id.mlist);
        ImageView topBackBtn = (ImageView) findViewById(R.id.im_conver_back);
        topName = (TextView) findViewById(R.id.im_conver_targetname);
        topDes = (TextView) findViewById(R.id.im_conver_targetdes);
        ImageView topPhone = (ImageView) findViewById(R.id.im_conver_phone);
        ImageView topPerson = (ImageView) findViewById(R.id.im_conver_person);
        inputText = (EditText) findViewById(R.id.input_et);
        inputVoice = (TextView) findViewById(R.id.input_voice);
        switchBtn = (ImageButton) findViewById(R.id.switch_btn);
        moreBtn = (ImageButton) findViewById(R.id.more_btn);
        voiceBtn = (ImageButton) findViewById(R.id.voice_btn);
        sendBtn = (TextView) findViewById(R.id.send_btn);
        panelExpressionLayout = (LinearLayout) findViewById(R.id.panel_expression);
        panelMoreLayout = (GridLayout) findViewById(R.id.panel_more);
        LinearLayout quickBtnLayout = findViewById(R.id.quick_btn_layout);
        bottomQuickLayout = findViewById(R.id.bottom_quick_layout);
        bottom1Btn = findViewById(R.id.conver_bottom_btn_1);
        TextView bottom2Btn = findViewById(R.id.conver_bottom_btn_2);
        TextView bottom3Btn = findViewById(R.id.conver_bottom_btn_3);
        TextView bottom4Btn = findViewById(R.id.conver_bottom_btn_4);
        TextView bottom5Btn = findViewById(R.id.conver_bottom_btn_5);
        TextView bottom6Btn = findViewById(R.id.conver_bottom_btn_6);
        LinearLayout moreVoiceCall = findViewById(R.id.panel_more_voice_call);
        LinearLayout morePhoto = findViewById(R.id.panel_more_photo);
        LinearLayout moreAlbum = findViewById(R.id.panel_more_album);
        LinearLayout moreCollect = findViewById(R.id.panel_more_collect);
        LinearLayout complaint = findViewById(R.id.panel_more_complaint);
        bottomPannel = (KPSwitchPanelFrameLayout) findViewById(R.id.panel_root);
        mExpressionViewPager = (ViewPager) findViewById(R.id.post_expression_viewpager);
        mViewPagerIndicator = (ViewPagerPointIndicator) findViewById(R.id.post_viewpager_indicator);
        tvFalsePeopleTip = findViewById(R.id.tvFalsePeopleTip);
        topBackBtn.setOnClickListener(this);
        topPerson.setOnClickListener(this);
        topPhone.setOnClickListener(this);
        sendBtn.setOnClickListener(this);
        moreBtn.setOnClickListener(this);
        voiceBtn.setOnClickListener(this);
        bottom1Btn.setOnClickListener(this);
        bottom2Btn.setOnClickListener(this);
        bottom3Btn.setOnClickListener(this);
        bottom4Btn.setOnClickListener(this);
        bottom5Btn.setOnClickListener(this);
        bottom6Btn.setOnClickListener(this);
        moreVoiceCall.setOnClickListener(this);
        morePhoto.setOnClickListener(this);
        moreAlbum.setOnClickListener(this);
        moreCollect.setOnClickListener(this);
        complaint.setOnClickListener(this);
        // Reload from the error view repeats the whole waiter request.
        mExceptionView.setClickReLoadListener(() -> requestWaiterInfo());
        //快捷入口按钮
        if (showQuickBtn) {
            quickBtnLayout.setVisibility(View.VISIBLE);
        } else {
            quickBtnLayout.setVisibility(View.GONE);
        }
        //评价按钮是否需要显示
        checkShowRateBtn();
        //下滑加载
        linearLayoutManger = new MyLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManger);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Pull-to-refresh pages older history through loadMessage.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> loadMessage());
        //隐藏表情
        smartRefreshLayout.setOnTouchListener((v, event) -> {
            CustomKPSwitchConflictUtil.hidePanelAndKeyboard(bottomPannel);
            switchBtn.setSelected(false);
            // Returning false leaves the touch unconsumed, so the list still scrolls after the
            // panel and keyboard are hidden.
            return false;
        });
        recyclerView.setOnTouchListener((v, event) -> {
            CustomKPSwitchConflictUtil.hidePanelAndKeyboard(bottomPannel);
            switchBtn.setSelected(false);
            return false;
        });
        //表情面板
        KeyboardUtil.attach(this, bottomPannel,
                isShowing -> {
                    // Only the "keyboard shown" edge resets the switch icon; hiding the keyboard
                    // leaves the icon alone.
                    if (isShowing) {
                        switchBtn.setImageResource(R.drawable.rc_input_icon);
                    }
                });
        CustomKPSwitchConflictUtil.attach(bottomPannel, switchBtn, moreBtn, inputText,
                new CustomKPSwitchConflictUtil.SwitchClickListener() {
                    // Only the first switch back to the keyboard hides the panel explicitly; on
                    // later switches the utility handles panel visibility alone.
                    private boolean firstShowKeyBoard = true;

                    @Override
                    public void onClickSwitch(boolean switchToPanel) {
                        Mofang.onExtEvent(ConversationActivity.this, 13216, "event", null, 0, null, null, null);
                        inputVoice.setVisibility(View.GONE);
                        inputText.setVisibility(View.VISIBLE);
                        voiceBtn.setSelected(false);
                        panelMoreLayout.setVisibility(View.GONE);
                        panelExpressionLayout.setVisibility(View.VISIBLE);
                        if (conversationAdapter.getItemCount() > 0) {
                            recyclerView.scrollToPosition(conversationAdapter.getItemCount() - 1);
                        }
                        // switchToPanel true means the emoji panel replaces the keyboard, so focus
                        // leaves the input; false means the user returns to typing.
                        if (switchToPanel) {
                            inputText.clearFocus();
                        } else {
                            if (firstShowKeyBoard) {
                                bottomPannel.setVisibility(View.GONE);
                                firstShowKeyBoard = false;
                            }
                            inputText.requestFocus();
                        }
                        switchBtn.setSelected(switchToPanel);

                    }

                    @Override
                    public void onClickMore() {
                        Mofang.onExtEvent(ConversationActivity.this, 13217, "event", null, 0, null, null, null);
                        panelExpressionLayout.setVisibility(View.GONE);
                        panelMoreLayout.setVisibility(View.VISIBLE);
                        if (conversationAdapter.getItemCount() > 0) {
                            recyclerView.scrollToPosition(conversationAdapter.getItemCount() - 1);
                        }
                        voiceBtn.setSelected(false);
                        inputVoice.setVisibility(View.GONE);
                        inputText.setVisibility(View.VISIBLE);
                        switchBtn.setSelected(false);
                        inputText.clearFocus();
                    }
                });
        // Swaps the send and more buttons by whether the trimmed text is empty, so "  " still
        // shows the more button. Every edit makes send clickable again, undoing the lock that
        // send(null) sets.
        inputText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                sendBtn.setClickable(true);
                if (TextUtils.isEmpty(s.toString().trim())) {
                    sendBtn.setVisibility(View.GONE);
                    moreBtn.setVisibility(View.VISIBLE);
                } else {
                    moreBtn.setVisibility(View.GONE);
                    sendBtn.setVisibility(View.VISIBLE);
                }
            }
        });
        mExpressionViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int pos) {
                mViewPagerIndicator.setCurrentFocus(pos);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        inputVoice.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                inputVoice.setSelected(true);
                inputVoice.setText("松开结束");
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                inputVoice.setSelected(false);
                inputVoice.setText("按住说话");
            }
            // Consumes every touch. Hold-to-talk only toggles the label and selected state; no
            // audio is recorded.
            return true;
        });
    }

    /**
     * Shows the rating button once the list holds more than 4 messages with at least 2 received
     * and 2 sent; any direction other than RECEIVE counts as sent. For example, R,S,R,S,S
     * qualifies (the loop breaks at the fourth message), while R,S,R,S does not, because the size
     * must exceed 4. The quick bar shows if either the quick buttons or the rating button is
     * enabled.
     */
    private void checkShowRateBtn() {
        if (!showRateBtn) {
            int sendCount = 0;
            int receiverCount = 0;
            for (UIMessage message : uiMessageList) {
                if (message.getMessageDirection() == Message.MessageDirection.RECEIVE) {
                    receiverCount += 1;
                } else {
                    sendCount += 1;
                }
                if (sendCount >= 2 && receiverCount >= 2) {
                    break;
                }
            }
            if (uiMessageList.size() > 4 && sendCount >= 2 && receiverCount >= 2) {
                bottom1Btn.setVisibility(View.VISIBLE);
                showRateBtn = true;
            } else {
                bottom1Btn.setVisibility(View.GONE);
                showRateBtn = false;
            }
        }
        if (showQuickBtn || showRateBtn) {
            bottomQuickLayout.setVisibility(View.VISIBLE);
        } else {
            bottomQuickLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches fresh info for the current conversation and replaces pcConversation with the first
     * result. The adapter refreshes only if the avatar URL was empty before the call, and the
     * phone number is filled only if still empty. The unverified tip shows unless isCertified is
     * exactly 1. Errors are ignored.
     */
    private void updateConversationInfo() {
        ArrayList<PcConversation> dataPostList = new ArrayList<>();
        dataPostList.add(pcConversation);

        // Captured before the request, because pcConversation is replaced inside the callback.
        boolean isAvatarEmpty = TextUtils.isEmpty(pcConversation.getPortraitUrl());
        RongImManager.getInstants().getConversationInfo(dataPostList, new RongIMClient.ResultCallback<List<PcConversation>>() {
            @Override
            public void onSuccess(List<PcConversation> conversations) {

                if (conversations.size() > 0) {
                    pcConversation = conversations.get(0);
                    // 更新当前头像
                    if (isAvatarEmpty && conversationAdapter != null) {
                        conversationAdapter.notifyDataSetChanged();
                    }
                    // 重新赋值名称
                    resetTitleInfoIfNeed();

                    if (TextUtils.isEmpty(mobile)) {
                        mobile = pcConversation.getMobile();
                    }
                    if (conversations.get(0).getIsCertified() != 1) {
                        tvFalsePeopleTip.setVisibility(View.VISIBLE);
                    } else {
                        tvFalsePeopleTip.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
            }
        });
    }

    /**
     * Once a target id exists, this sends a read receipt, creates the adapter and emoji pager,
     * loads the first history page, restores any draft, clears unread status and registers with
     * EventBus. The read-receipt listener and the live-message observer are installed even without
     * a target id.
     */
    private void initData() {
        // 重置title
        resetTitleInfoIfNeed();
        if (!TextUtils.isEmpty(imTargetRealId())) {
            if (pcConversation != null) {
                RongImManager.getInstants().sendReadReceiptMessage(imTargetRealId(), System.currentTimeMillis());
            }
            // The waiter bean passed here is null on the isFromMsg path and after a failed waiter
            // request.
            conversationAdapter = new ConversationAdapter(ConversationActivity.this, pcConversation, goldenSalesBean, mWaiterInfoBean);

            mExpressions = RongIMSmileyParser.getExpressionList(ConversationActivity.this);
            RongIMExpressionAdapter mExpressionAdapter = new RongIMExpressionAdapter(ConversationActivity.this, mExpressions);

            // Resend replaces a failed message: it is deleted from storage and from the list, then
            // sent again as a new message. Images prefer the remote media URL and fall back to the
            // local URI.
            conversationAdapter.setReSendImgListener((result, type) -> {
                if ("image".equals(type)) {
                    ImageMessage imageMessage = (ImageMessage) result.getContent();
                    try {
                        RongImManager.getInstants().deleteMessage(new int[]{result.getMessageId()});
                        removeSingleMessage(result);
                        Uri uri = imageMessage.getMediaUrl();
                        sendImageMessage("", uri == null ? imageMessage.getLocalUri() : uri);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if ("text".equals(type)) {
                    TextMessage textMessage = (TextMessage) result.getContent();
                    RongImManager.getInstants().deleteMessage(new int[]{result.getMessageId()});
                    removeSingleMessage(result);
                    send(textMessage.getContent());
                }
            });
            mExpressionAdapter.setOnExpressionClickListener(new RongIMExpressionAdapter.OnExpressionClickListener() {
                @Override
                public void onExpressionClick(int position) {
                    try {
                        PostExpression expression = mExpressions.get(position);
                        int curPosition = inputText.getSelectionStart();
                        // Inserts the expression token at the cursor, re-renders the whole text
                        // through the smiley parser, and sets the selection to the old cursor plus
                        // the token length; for example, cursor 3 and a 4-character token give 7.
                        // Any failure is only logged.
                        inputText.getEditableText().insert(curPosition, expression.getExpressionText());

                        inputText.setText(RongIMSmileyParser.replace(ConversationActivity.this, inputText.getText(), null));
                        inputText.setSelection(curPosition + expression.getExpressionText().length());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onDeleteClick() {
                    // Simulates a delete key press, so the EditText removes the character before
                    // the cursor just as a backspace would.
                    inputText.onKeyDown(KeyEvent.KEYCODE_DEL, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                }
            });
            mExpressionViewPager.setAdapter(mExpressionAdapter);
            mExpressionViewPager.setCurrentItem(0);

            // Fixed at three pages, independent of how many expressions the parser returned.
            mViewPagerIndicator.setCount(3);
            mViewPagerIndicator.setCurrentFocus(0);

            recyclerView.setAdapter(conversationAdapter);

            loadMessageFirst();

            // Restores the draft that onStop saved, rendered through the smiley parser; an empty
            // draft leaves the input as it is.
            RongImManager.getInstants().getTextMessageDraft(Conversation.ConversationType.PRIVATE, imTargetRealId(), new RongIMClient.ResultCallback<String>() {
                @Override
                public void onSuccess(String s) {
                    if (!TextUtils.isEmpty(s)) {
                        inputText.setText(RongIMSmileyParser.replace(ConversationActivity.this, s, null));
                    }

                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                }
            });
            RongImManager.getInstants().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, imTargetRealId(), null);

            // Registering delivers the sticky ImSendEvent subscriber; onDestroy unregisters it.
            BusProvider.getEventBusInstance().register(this);
        }

        // 已读回执：将最近20条消息标记为已读
        RongImManager.getInstants().setReadReceiptListener(message -> {
            if (uiMessageList != null && uiMessageList.size() > 0) {
                int last = uiMessageList.size() - 1;

                int count = 20;
                int that = last;
                // Walks back from the last index while fewer than 20 items have been visited. With
                // 25 items, indices 24 down to 5 are marked; with 3 items, all three are.
                while (that >= 0 && (last - that < count)) {
                    UIMessage bean = uiMessageList.get(that);
                    bean.setSentStatus(Message.SentStatus.READ);
                    that--;
                }
                conversationAdapter.setData(uiMessageList);
            }
        });

        // Live messages arrive on the common event stream. Only those whose target equals
        // imTargetRealId are appended, followed by a scroll to the end, a read receipt carrying
        // that message's sent time, and a clear of unread status.
        CommonExtKt.getCommonEvent().observe(this, o -> {
            if (o instanceof RongImManager.RongMessage) {
                RongImManager.RongMessage message = (RongImManager.RongMessage) o;
                if (message.message == null) {
                    return;
                }
                //只处理当前会话的消息
                String targetId = imTargetRealId();
                String broadCastTargetid = message.message.getTargetId();
                if (targetId.equals(broadCastTargetid)) {
                    addSingleMessage(message.message, true);
                    conversationAdapter.setData(uiMessageList);
                    recyclerView.scrollToPosition(conversationAdapter.getItemCount() - 1);
                    RongImManager.getInstants().sendReadReceiptMessage(imTargetRealId(), message.message.getSentTime());
                    RongImManager.getInstants().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, imTargetRealId(), null);
                }
            }
        }); //广播接收
        if (conversationAdapter != null) {
            // An item click opens ChooseSerialActivity with request code 300 and remembers the
            // position, so onActivityResult can attach the chosen model to that item.
            conversationAdapter.setOnItemClickListener(position -> {
                Mofang.onExtEvent(this, 14662, "page", null, 0, null, null, null);
                mCurrentPosition = position;
                Log.i("zeng", "position = " + position);
                Bundle bundle = new Bundle();
                if (pcConversation != null) {
                    bundle.putString("dealerId", pcConversation.getDealerId());
                }
                IntentUtils.startActivityForResult(this, ChooseSerialActivity.class, bundle, 300);
            });
        }
    }

    /**
     * Decides whether to add the local greeting and form prompts. A message with non-empty text
     * content must parse as JSON; a plain-text body throws JSONException, which ends the method
     * with no prompts. Type "serial" or "zxcx" sets the flag and the loop goes on; any other or
     * missing type clears it and the loop stops. History holding only serial cards gets prompts,
     * while a reply of another type prevents them.
     */
    private void judgeInsertOrNotMessage(List<UIMessage> mListUIMessage) {
        try {
            if (mListUIMessage != null && mListUIMessage.size() > 0) {
                for (UIMessage message : mListUIMessage) {
                    if (message.getTextMessageContent() == null) {
                        continue;
                    }
                    String content = message.getTextMessageContent().toString();
                    if (!TextUtils.isEmpty(content)) {
                        JSONObject msgContent = new JSONObject(content);
                        String msgType = msgContent.optString("type");
                        if (!TextUtils.isEmpty(msgType)) {
                            if (!"serial".equals(msgType) && !"zxcx".equals(msgType)) {
                                isNeedAutoSendMsg = false;
                                break;
                            } else {
                                isNeedAutoSendMsg = true;
                                continue;
                            }
                        } else {
                            isNeedAutoSendMsg = false;
                            break;
                        }
                    }
                }
            }
            // The flag is flipped before autoSendMsg: it returns to false after a flag-driven run
            // and becomes true after an empty-list run. Because it is a field, that value carries
            // into the next call.
            if (mListUIMessage == null || mListUIMessage.size() == 0 || isNeedAutoSendMsg) {
                if (isNeedAutoSendMsg) {
                    isNeedAutoSendMsg = false;
                } else {
                    isNeedAutoSendMsg = true;
                }
                autoSendMsg();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A null or empty argument means "send what is typed": non-blank input is sent, and the send
     * button stays unclickable until the send callback or the next edit re-enables it. A non-empty
     * argument, such as a JSON payload or a quick question, is sent as is, although the callback
     * still clears the input box.
     */
    private void send(String str) {
        Mofang.onExtEvent(this, 13215, "event", null, 0, null, null, null);
        if (TextUtils.isEmpty(str)) {
            if (!TextUtils.isEmpty(inputText.getText().toString().trim())) {
                sendBtn.setClickable(false);
                sendText(inputText.getText().toString());
            }
        } else {
            sendText(str);
        }
    }

    /**
     * A sticky main-thread subscriber, so an event posted before initData registers is still
     * delivered then. The phone number is posted only when a live room id came in the Intent.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ImSendEvent event) {
        sendText(event.getText());
        if (!TextUtils.isEmpty(roomId)) {
            postPhoneNumber(event.getPhoneNumber());
        }
    }

    /**
     * Encrypts the phone through LiuZiHelper, then POSTs a lead with room, session and model data
     * from goldenSalesBean. It stops when encryption yields an empty value or there is no golden
     * sales bean, and it only logs the outcome.
     */
    private void postPhoneNumber(String phoneNumber) {
        LiuZiHelper.getEncryptedPhone(phoneNumber, ectrptPhone -> {
            if (TextUtils.isEmpty(ectrptPhone) || goldenSalesBean == null) {
                return;
            }
            //请求服务city_id、origin、refererType、phone、id
            HashMap<String, String> params = new HashMap<>();
            params.put("origin", "4");//来源
            params.put("regionId", LocationHelper.getSelectedCityId(147));//业务城市编号
            params.put("topsalesId", String.valueOf(pcConversation.getTopSalesId()));//商家id
            params.put("refererType", "1");
            params.put("appKey", String.valueOf(Env.appID));
            params.put("phone", ectrptPhone);
            params.put("sessionId", goldenSalesBean.getSessionId());
            params.put("liveId", roomId);
            params.put("serialGroupId", goldenSalesBean.getModelId());
            params.put("entryPortal", "206");
            params.put("dealerId", pcConversation.getDealerId());
            params.put("name", AccountUtils.getUserName(this));

            Log.i("lgy", "params=" + params);
            Log.i("yao", "IM post phone called " + Urls.IM_POST_PHONE_NUMBER + " 加密后 " + ectrptPhone);
            PCHttpManager.getInstance().asyncRequest(Urls.IM_POST_PHONE_NUMBER, new AliLogRequestCallback(Urls.IM_POST_PHONE_NUMBER, params.toString(), "POST") {
                @Override
                public Object doInBackground(HttpManager.PCResponse dalbeLiaResponse) {
                    return null;
                }

                @Override
                public void onFailure(int i, Exception e) {
                    Log.e("yao", "onFailure.e=" + e.getMessage());
                }

                @Override
                public void onResponse(Object o, HttpManager.PCResponse dalbeLiaResponse) {
                }
            }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, Urls.IM_POST_PHONE_NUMBER, null, params);
        });

    }

    /**
     * IM user id to message: the waiter's imWaiterUserId when non-empty, otherwise the
     * conversation's target id. The value can change once requestWaiterInfo succeeds.
     */
    private String imTargetRealId() {
        if (mWaiterInfoBean != null && !TextUtils.isEmpty(mWaiterInfoBean.imWaiterUserId)) {
            return mWaiterInfoBean.imWaiterUserId;
        }
        return pcConversation.getTargetId();
    }

    /**
     * Same fallback rule using imWaiterId and the conversation id; the rating dialog receives this
     * value.
     */
    private String realId() {
        if (mWaiterInfoBean != null && !TextUtils.isEmpty(mWaiterInfoBean.imWaiterId)) {
            return mWaiterInfoBean.imWaiterId;
        }
        return pcConversation.getId();
    }

    /**
     * Same fallback rule using imWaiterSaleId and the sales id. askIMtalk and reportUser read the
     * conversation's sales id directly instead.
     */
    private String saleId() {
        if (mWaiterInfoBean != null && !TextUtils.isEmpty(mWaiterInfoBean.imWaiterSaleId)) {
            return mWaiterInfoBean.imWaiterSaleId;
        }
        return pcConversation.getSalesId();
    }

    /**
     * Sends the string as a private message to the current real target. Success and error are
     * handled identically: the returned message is upserted into the list, the input is cleared
     * and the view scrolls to the end, so a failed message still appears.
     */
    private void sendText(String json) {
        String targetId = imTargetRealId();
        RongImManager.getInstants().sendPrivateMessage(targetId, json, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
                sendBtn.setClickable(true);
                addSingleMessage(message, true);
                conversationAdapter.setData(uiMessageList);
                inputText.setText("");
                recyclerView.smoothScrollToPosition(conversationAdapter.getItemCount() - 1);
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                sendBtn.setClickable(true);
                addSingleMessage(message, true);
                conversationAdapter.setData(uiMessageList);
                inputText.setText("");
                recyclerView.smoothScrollToPosition(conversationAdapter.getItemCount() - 1);
            }
        });
    }

    private void sendImageMessage(final String path, Uri uri) {
        final String targetId = imTargetRealId();
        final ImageMessage imageMessage;
        if (!TextUtils.isEmpty(path)) {
            Uri localUri = Uri.parse("file://" + path); // 本地资源
            imageMessage = ImageMessage.obtain(localUri, localUri);
        } else {
            imageMessage = ImageMessage.obtain(uri, uri);
        }
        //设置发送信息
        Account loginAccount = AccountUtils.getLoginAccount();
        // The IM user id is read from the RongImManager preferences; without a stored id, or when
        // logged out, no sender info is attached.
        if (loginAccount != null && !TextUtils.isEmpty(PreferencesUtils.getPreference(this, "RongImManager", "userId", ""))) {
            String nikName = loginAccount.getDisplayName();
            String portraitUrl = loginAccount.getPhotoUrl();
            Uri headUrl = Uri.parse(portraitUrl);
            UserInfo user = new UserInfo(PreferencesUtils.getPreference(this, "RongImManager", "userId", ""), nikName, headUrl);
            imageMessage.setUserInfo(user);
        }
        // "[图片]" is passed as the push content for the image message.
        RongIMClient.getInstance().sendImageMessage(Conversation.ConversationType.PRIVATE, targetId, imageMessage, "[图片]", null, new RongIMClient.SendImageMessageCallback() {
            @Override
            public void onAttached(Message message) {
                addSingleMessage(message, true);
                conversationAdapter.setData(uiMessageList);
                recyclerView.scrollToPosition(conversationAdapter.getItemCount() - 1);
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                conversationAdapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccess(Message message) {
                // Replaces the entry added in onAttached with the sent version, matched by message
                // id; if nothing matches, the list is left unchanged.
                for (int i = 0; i < uiMessageList.size(); i++) {
                    if (uiMessageList.get(i).getMessageId() == message.getMessageId()) {
                        uiMessageList.set(i, UIMessage.obtain(message));
                        conversationAdapter.notifyDataSetChanged();
                        return;
                    }
                }
            }

            @Override
            public void onProgress(Message message, int i) {
            }
        });
    }

    /**
     * Loads the opening history, 20 messages at a time. Local history is paged by the oldest
     * loaded message id (-1 for an empty list), and remote history by the oldest sent time (0 for
     * an empty list). After a local page, the view stacks from the end when items overflow the
     * visible rows, and otherwise scrolls to the last item.
     */
    private void loadMessageFirst() {
        myHandler.removeCallbacksAndMessages(null);
        int lastId = uiMessageList.size() == 0 ? -1 : uiMessageList.get(0).getMessageId();
        long lastTime = uiMessageList.size() == 0 ? 0 : uiMessageList.get(0).getSentTime();
        final String targetId = imTargetRealId();
        if (mHasMoreLocalMessages) {//加载本地
            RongImManager.getInstants().getHistoryMessages(Conversation.ConversationType.PRIVATE, targetId, lastId, 20, new RongIMClient.ResultCallback<List<Message>>() {
                @Override
                public void onSuccess(List<Message> messages) {

                    int count = messages != null ? messages.size() : 0;
                    // Exactly 20 messages means more may exist; 19 or fewer ends local paging, and
                    // so does an error.
                    mHasMoreLocalMessages = count == 20;
                    if (messages != null && messages.size() > 0) {
                        if (messages.size() < 20) {//本地消息已加载完
                            smartRefreshLayout.setEnableRefresh(false);
                        }
                        for (Message message : messages) {
                            addSingleMessage(message, false);
                        }
                        conversationAdapter.setData(uiMessageList);
                        int itemCount = linearLayoutManger.getItemCount();
                        int childCont = linearLayoutManger.getChildCount();
                        if (itemCount > childCont) {
                            linearLayoutManger.setStackFromEnd(true);
                        } else {
                            recyclerView.scrollToPosition(conversationAdapter.getItemCount() - 1);
                        }
                    }
                    // When local history is exhausted it calls itself once more, now taking the
                    // remote branch, so the opening screen also pulls server history. The remote
                    // branch does not recurse.
                    if (!mHasMoreLocalMessages) {
                        loadMessageFirst();
                    }
                    // Without an Intent serial or model, the prompt check runs here after each
                    // local page; with one, handleData schedules the check instead.
                    if (TextUtils.isEmpty(sendSerialStr) && TextUtils.isEmpty(sendModelStr)) {
                        judgeInsertOrNotMessage(uiMessageList);
                    }
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    smartRefreshLayout.finishRefresh();
                    mHasMoreLocalMessages = false;
                    Log.i("zeng", "onError + " + errorCode);
                }
            });
        } else {//加载远程
            RongImManager.getInstants().getRemoteHistoryMessages(Conversation.ConversationType.PRIVATE, targetId, lastTime, 20, new RongIMClient.ResultCallback<List<Message>>() {
                @Override
                public void onSuccess(List<Message> messages) {
                    if (messages != null && messages.size() > 0) {
                        if (messages.size() < 20) {
                            smartRefreshLayout.setEnableRefresh(false);
                        }
                        for (Message message : messages) {
                            addSingleMessage(message, false);
                        }
                        conversationAdapter.setData(uiMessageList);
                        int childCount = linearLayoutManger.getChildCount();
                        // Scrolls to the end only if the last item was already fully visible;
                        // otherwise the list stacks from the end.
                        if (childCount > 0 && linearLayoutManger.findLastCompletelyVisibleItemPosition() == linearLayoutManger.getItemCount() - 1) {
                            recyclerView.scrollToPosition(conversationAdapter.getItemCount() - 1);
                        } else {
                            linearLayoutManger.setStackFromEnd(true);
                        }
                    }
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    smartRefreshLayout.finishRefresh();
                }
            });
        }
    }

    /**
     * Pull-to-refresh paging that follows the same local-then-remote rule, but always ends the
     * refresh animation and keeps the reading position. With the old top message id 50 and 20
     * older messages prepended, findPosition(50) returns 20 and the list scrolls to 21. Unlike
     * loadMessageFirst it does not recurse when local history runs out; the next pull goes remote.
     */
    private void loadMessage() {
        myHandler.removeCallbacksAndMessages(null);
        int lastId = uiMessageList.size() == 0 ? -1 : uiMessageList.get(0).getMessageId();
        long lastTime = uiMessageList.size() == 0 ? 0 : uiMessageList.get(0).getSentTime();
        final String targetId = imTargetRealId();
        if (mHasMoreLocalMessages) {//加载本地
            RongImManager.getInstants().getHistoryMessages(Conversation.ConversationType.PRIVATE, targetId, lastId, 20, new RongIMClient.ResultCallback<List<Message>>() {
                @Override
                public void onSuccess(List<Message> messages) {
                    smartRefreshLayout.finishRefresh();
                    int count = messages != null ? messages.size() : 0;
                    mHasMoreLocalMessages = count == 20;
                    if (messages != null && messages.size() > 0) {
                        if (messages.size() < 20) {
                            smartRefreshLayout.setEnableRefresh(false);
                        }
                        int scroCount = 0;
                        for (Message message : messages) {
                            addSingleMessage(message, false);
                            scroCount++;
                        }
                        if (scroCount > 0) {
                            conversationAdapter.setData(uiMessageList);
                            // lastId was captured before this page arrived. With an empty list it
                            // is -1, findPosition returns -1 and the scroll goes to index 0.
                            recyclerView.scrollToPosition(findPosition(lastId) + 1);
                        }
                    }
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    smartRefreshLayout.finishRefresh();
                    mHasMoreLocalMessages = false;
                }
            });
        } else {//加载远程
            RongImManager.getInstants().getRemoteHistoryMessages(Conversation.ConversationType.PRIVATE, targetId, lastTime, 20, new RongIMClient.ResultCallback<List<Message>>() {
                @Override
                public void onSuccess(List<Message> messages) {
                    smartRefreshLayout.finishRefresh();
                    if (messages != null && messages.size() > 0) {
                        if (messages.size() < 20) {
                            smartRefreshLayout.setEnableRefresh(false);
                        }
                        int count = 0;
                        for (Message message : messages) {
                            addSingleMessage(message, false);
                            count++;
                        }
                        if (count > 0) {
                            conversationAdapter.setData(uiMessageList);
                            recyclerView.scrollToPosition(findPosition(lastId) + 1);
                        }
                    }
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    smartRefreshLayout.finishRefresh();
                    // Only the remote branch reports a network error to the user.
                    ToastUtil.showNetworkError(ConversationActivity.this);
                }
            });
        }
    }


    /**
     * Upserts by message id: every entry with the same id is removed first, then the new one is
     * placed at the end (live or sent) or at index 0 (history). The rating check reruns on every
     * call.
     */
    private void addSingleMessage(Message message, boolean isAdd) {
        for (int i = 0; i < uiMessageList.size(); i += 1) {
            if (uiMessageList.get(i).getMessageId() == message.getMessageId()) {
                uiMessageList.remove(i);
            }
        }
        UIMessage uiMessage = UIMessage.obtain(message);
        if (uiMessage.getMessage() != null && !(uiMessage.getMessage().getContent() instanceof ReadReceiptMessage)) {
            // Prepending each message in turn reverses that page inside the list: a page [a, b, c]
            // ends up as c, b, a ahead of the older entries. Read receipts and entries without a
            // Message are dropped.
            uiMessageList.add(isAdd ? uiMessageList.size() : 0, uiMessage);
        }
        checkShowRateBtn();
    }

    /**
     * Appends a locally built, receive-direction form card that is never sent through IM. When
     * logged in, the card carries the user id and saleId. A model payload such as
     * {"modelId":7,"modelName":"X"} preselects model 7; a missing key or non-integer id throws
     * JSONException, and the card then has no preselection. Both passed-in ids are cleared
     * afterwards, so the card is built once.
     */
    private void createFormMessage() {
        UIMessage uiMessage = new UIMessage();
        Message message = new Message();
        message.setConversationType(Conversation.ConversationType.PRIVATE);
        TextMessage textMessage = TextMessage.obtain("心仪车系表单");
        message.setMessageDirection(Message.MessageDirection.RECEIVE);
        message.setContent(textMessage);
        //文本内容
        uiMessage.setTextMessageContent(new SpannableStringBuilder("心仪车系表单"));
        Account acount = AccountUtils.getLoginAccount();
        if (acount != null && pcConversation != null) {
            uiMessage.setSaleUserInfo(new UIMessage.SaleUserInfo(acount.getUserId(), saleId()));
        }
        if (!TextUtils.isEmpty(sendModelStr)) {
            IMSelectModel imSelectModel = new IMSelectModel();
            try {
                JSONObject jsonObject = new JSONObject(sendModelStr);
                imSelectModel.setId(jsonObject.getInt("modelId"));
                imSelectModel.setName(jsonObject.getString("modelName"));
                uiMessage.setSelectModel(imSelectModel);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        uiMessage.setMessage(message);
        if (uiMessageList != null) {
            // Math.max(size, 0) equals size, so the card is appended at the end.
            uiMessageList.add(Math.max(uiMessageList.size(), 0), uiMessage);
        }
        if (conversationAdapter != null) {
            conversationAdapter.notifyDataSetChanged();
            recyclerView.scrollToPosition(conversationAdapter.getItemCount() - 1);
        }
        sendModelStr = "";
        sendSerialStr = "";
    }

    /**
     * Appends a local receive-direction text bubble that is not sent or stored through IM, then
     * refreshes the list and scrolls to it.
     */
    private void createTextMessage(String content) {
        UIMessage uiMessage = new UIMessage();
        Message message = new Message();
        message.setConversationType(Conversation.ConversationType.PRIVATE);
        TextMessage textMessage = TextMessage.obtain(content);
        message.setMessageDirection(Message.MessageDirection.RECEIVE);
        message.setContent(textMessage);
        //文本内容
        uiMessage.setTextMessageContent(new SpannableStringBuilder(content));
        uiMessage.setMessage(message);
        if (uiMessageList != null) {
            uiMessageList.add(Math.max(uiMessageList.size(), 0), uiMessage);
        }
        if (conversationAdapter != null) {
            conversationAdapter.setData(uiMessageList);
            conversationAdapter.notifyDataSetChanged();
            recyclerView.scrollToPosition(conversationAdapter.getItemCount() - 1);
        }
    }

    /**
     * Removes only the list entries; callers delete the stored message separately, as the resend
     * listener does before calling this.
     */
    private void removeSingleMessage(Message message) {
        for (int i = 0; i < uiMessageList.size(); i += 1) {
            if (uiMessageList.get(i).getMessageId() == message.getMessageId()) {
                uiMessageList.remove(i);
            }
        }
    }

    /**
     * Searches from the end back to the start and returns the index of the last entry with this
     * id, or -1 if there is none.
     */
    public int findPosition(long messageId) {
        for (int i = uiMessageList.size(); i > 0; i--) {
            UIMessage mMessage = uiMessageList.get(i - 1);
            if (mMessage.getMessageId() == messageId) {
                return i - 1;
            }
        }
        return -1;
    }

    /**
     * Releasing the back key closes a visible panel and consumes the event. Only when the panel is
     * hidden does back reach the default handling.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        if (event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (bottomPannel.getVisibility() == View.VISIBLE) {
                CustomKPSwitchConflictUtil.hidePanelAndKeyboard(bottomPannel);
                switchBtn.setImageResource(R.drawable.rc_input_icon);
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Ignores every result that is not OK. Request 111 takes the updated conversation from the
     * settings screen, 1001 registers the taken photo with the gallery and sends it, and the photo
     * code turns the picked URI into a path and sends it. The collect code sends the returned
     * serial payload, and 300 attaches the chosen model to the item at mCurrentPosition.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 如果返回码是可以用的
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 111) {
            pcConversation = data.getParcelableExtra("conversation");
        } else if (requestCode == 1001) {//拍照返回
            ImagePicker.galleryAddPic(this, ImagePicker.getInstance().getTakeImageFile());
            String picPath = ImagePicker.getInstance().getTakeImageFile().getAbsolutePath();
            if (!TextUtils.isEmpty(picPath)) {
                sendImageMessage(picPath, null);
            } else {
                ToastUtils.show("拍照失败，请重试！", 2000);
            }
        } else if (requestCode == REQUEST_CODE_PHOTO) {//相册返回
            if (data != null) {
                Uri uri = data.getData();
                if (uri != null) {
                    sendImageMessage(getFilePath(uri), null);
                }
            }
        } else if (requestCode == REQUEST_CODE_COLLECT_SERIAL) {//收藏夹返回
            String serial = data.getStringExtra("serial");
            if (!TextUtils.isEmpty(serial)) {
                send(serial);
            }

        } else if (requestCode == 300) {//选车型返回
            IMSelectModel selectModel = (IMSelectModel) data.getSerializableExtra("select_model");
            if (selectModel != null && mCurrentPosition != -1 && uiMessageList != null) {
                UIMessage message = uiMessageList.get(mCurrentPosition);
                if (message != null) {
                    message.setSelectModel(selectModel);
                    if (conversationAdapter != null) {
                        conversationAdapter.notifyDataSetChanged();
                    }
                }
            }

        }
    }

    /**
     * Sets the current target to "-1" and saves the input as a draft for initData to restore;
     * blank input stores an empty draft.
     */
    @Override
    public void onStop() {
        super.onStop();
        RongImManager.getInstants().setCurrentTargetId("-1");
        String targetId = imTargetRealId();
        if (!TextUtils.isEmpty(inputText.getText().toString().trim())) {
            RongImManager.getInstants().saveTextMessageDraft(Conversation.ConversationType.PRIVATE, targetId, inputText.getText().toString(), null);
        } else {
            RongImManager.getInstants().saveTextMessageDraft(Conversation.ConversationType.PRIVATE, targetId, "", null);
        }
    }

    /**
     * Re-registers this conversation as current and refreshes its info only after the waiter
     * request has finished, so the id used matches the one initData built the screen with. The
     * panel and keyboard are hidden on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        Mofang.onResume(this, "im对话页");
        Mofang.onExtEvent(this, 13232, "page", null, 0, null, null, null);
        RongImManager.getInstants().checkOverlaysPermission(this, "ConversationActivity");
        if (isRequestWaiterResult.get()) {
            RongImManager.getInstants().setCurrentTargetId(imTargetRealId());
        }
        CustomKPSwitchConflictUtil.hidePanelAndKeyboard(bottomPannel);
        if (!TextUtils.isEmpty(imTargetRealId())
                && isRequestWaiterResult.get()) {
            updateConversationInfo();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Mofang.onPause(this);
    }

    /**
     * A static nested class, so it holds no reference to the activity. It only logs for what == 1
     * and otherwise just carries the delayed runnables.
     */
    private static class MyHandler extends Handler {
        @Override
        public void handleMessage(@NonNull android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    Log.d("ConversationActivity", "handleMessage");
                    break;
            }
        }
    }

    /**
     * Removes the login-retry runnable, unregisters from EventBus, and swaps in a no-op
     * read-receipt listener so the manager no longer reaches this activity's list. It then drops
     * pending handler work.
     */
    @Override
    public void onDestroy() {
        ContextHelper.INSTANCE.removeUiThread(checkLoginWhenSendIMRunnable);
        super.onDestroy();
        BusProvider.getEventBusInstance().unregister(this);
        RongImManager.getInstants().setReadReceiptListener(message -> { });
        myHandler.removeCallbacksAndMessages(null);
        if (myHandler != null) {
            myHandler = null;
        }
    }

    /**
     * A file URI yields its path directly; any other scheme goes through a MediaStore DATA query.
     */
    private String getFilePath(Uri uri) {
        String path;
        // 以 file:// 开头的
        if ("file".equals(uri.getScheme())) {
            path = uri.getPath();
            return path;
        } else {
            path = getFilePathByUri(uri);
        }
        return path;
    }

    /**
     * Clears unread status after the default back handling; this is skipped when no conversation
     * was passed.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (pcConversation != null) {
            RongImManager.getInstants().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, imTargetRealId(), null);
        }
    }

    /**
     * Returns null for a null uri and "" when the resolver, cursor or DATA column is unavailable
     * or the cursor is empty. The cursor is closed in finally.
     */
    private String getFilePathByUri(Uri uri) {
        if (uri == null) return null;
        String path = "";
        if (getContentResolver() != null) {
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
            if (cursor != null) {
                try {
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    if (columnIndex >= 0 && cursor.moveToFirst()) {
                        path = cursor.getString(columnIndex);
                    }
                } finally {
                    cursor.close();
                }
            }
        }
        return path;
    }

    /**
     * Dispatches on the view id. Quick buttons 2 to 6 send fixed questions, and button 1 opens the
     * rating dialog with realId. The phone button does nothing without a number. Camera and album
     * first check permission; otherwise they request it through Permissions, whose grant callback
     * starts the same action.
     */
    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        if (v.getId() == R.id.im_conver_back) {
            SoftInputUtils.closedSoftInput(ConversationActivity.this);
            onBackPressed();
        } else if (v.getId() == R.id.send_btn) {//发送按钮点击
            send(null);

        } else if (v.getId() == R.id.im_conver_person) {//跳转详情
            Mofang.onExtEvent(this, 13234, "event", null, 0, null, null, null);
            Bundle bundle = new Bundle();
            bundle.putParcelable("conversation", pcConversation);
            bundle.putSerializable("waiterInfo", mWaiterInfoBean);
            IntentUtils.startActivityForResult(this, ConversationSettingActivity.class, bundle, 111);

        } else if (v.getId() == R.id.im_conver_phone) {//电话按钮
            if (TextUtils.isEmpty(mobile)) {
                return;
            }
            Mofang.onExtEvent(this, 13213, "event", null, 0, null, null, null);
            callPhone(mobile);

        } else if (v.getId() == R.id.conver_bottom_btn_1) {//按钮1  对话满意度
            new ConverRateDialog(this, realId()).show();

        } else if (v.getId() == R.id.conver_bottom_btn_2) {//按钮2  问题1
            send("你好，这款车有没有降价优惠？");

        } else if (v.getId() == R.id.conver_bottom_btn_3) {//按钮3   问题2
            send("你好，这款车最低首付是多少？");

        } else if (v.getId() == R.id.conver_bottom_btn_4) {//按钮4   问题3
            send("你好，这款车有没有专属优惠券？");

        } else if (v.getId() == R.id.conver_bottom_btn_5) {//按钮5   问题4
            send("你好，我想预约看车，什么时间可以呢？");

        } else if (v.getId() == R.id.conver_bottom_btn_6) {//按钮6   问题5
            send("你好，这款车有没有实拍图？");

        } else if (v.getId() == R.id.panel_more_photo) {//拍照
            Mofang.onExtEvent(this, 13219, "event", null, 0, null, null, null);
            if (PermissionUtils.checkAndApplyfPermissionActivity(this, new String[]{Manifest.permission.CAMERA}, 1013)) {
                ImagePicker.getInstance().takePicture(this, 1001);
            } else {
                Permissions.checkPermissionAndRequest(this, 2, new Permissions.OnPermissionHandler() {
                    @Override
                    public void onGranted(List<String> permissions, boolean isAllGranted) {
                        ImagePicker.getInstance().takePicture(ConversationActivity.this, 1001);
                    }
                });
            }

        } else if (v.getId() == R.id.panel_more_album) {//选择相册
            if (PermissionUtils.checkAndApplyfPermissionActivity(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1015)) {
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, REQUEST_CODE_PHOTO);
            } else {
                Permissions.checkPermissionAndRequest(this, 1, new Permissions.OnPermissionHandler() {
                    @Override
                    public void onGranted(List<String> permissions, boolean isAllGranted) {
                        Intent intent = new Intent(Intent.ACTION_PICK, null);
                        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        startActivityForResult(intent, REQUEST_CODE_PHOTO);
                    }
                });
            }

        } else if (v.getId() == R.id.panel_more_collect) {//选择收藏夹
            Mofang.onExtEvent(this, 13220, "event", null, 0, null, null, null);
            IntentUtils.startActivityForResult(ConversationActivity.this, IMSelectCollectSerialActivity.class, null, REQUEST_CODE_COLLECT_SERIAL);

        } else if (v.getId() == R.id.voice_btn) {//语音按钮
            // voiceBtn's selected state means voice mode. Tapping while selected returns to text
            // input with the keyboard; otherwise it shows the hold-to-talk view and hides the
            // panel and keyboard. The state flips after either branch.
            if (voiceBtn.isSelected()) {
                inputVoice.setVisibility(View.GONE);
                inputText.setVisibility(View.VISIBLE);
                CustomKPSwitchConflictUtil.showKeyboard(bottomPannel, inputText);
            } else {
                inputText.setVisibility(View.GONE);
                inputVoice.setVisibility(View.VISIBLE);
                switchBtn.setSelected(false);
                CustomKPSwitchConflictUtil.hidePanelAndKeyboard(bottomPannel);
            }
            voiceBtn.setSelected(!voiceBtn.isSelected());

        }
        // 投诉
        else if (v.getId() == R.id.panel_more_complaint) {
            reportUser();
        }
    }

    // 投诉
    private void reportUser() {
        // Reports the conversation's sales id with a GET request. The loading dialog is created
        // once, reused, and dismissed on both outcomes before the toast.
        if (mReportLoadingDialog == null) {
            mReportLoadingDialog = new AlivcCircleLoadingDialog(this, 0);
        }
        mReportLoadingDialog.show();

        Map<String, String> params = new HashMap<>();
        params.put("userId", AccountUtils.getUserId());
        params.put("reportUserId", pcConversation.getSalesId());

        IOkHttps.getIns().get(Urls.IM_REPORT_URL, params, new BaseHttpHandler<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                dismissReportDialog();
                ToastUtils.show("举报成功");
            }

            @Override
            public void onError(String errorMsg) {
                dismissReportDialog();
                ToastUtils.show("举报失败");
            }
        });
    }

    private void dismissReportDialog() {
        if (mReportLoadingDialog != null) {
            if (mReportLoadingDialog.isShowing()) {
                mReportLoadingDialog.dismiss();
            }
        }
    }

    /**
     * Retry counter for handleData. It starts at 1 and is never reset, so the five-retry wait
     * happens at most once per activity.
     */
    private int retrySendDataCount = 1;
    // IM未登录时延迟重试发送
    private final Runnable checkLoginWhenSendIMRunnable = new Runnable() {
        @Override
        public void run() {
            // Counts this attempt before calling handleData, which stops rescheduling once the
            // count passes 5.
            retrySendDataCount++;
            Log.e("elileo", "checkLoginWhenSendIMRunnable....");
            handleData();
        }};

    /**
     * Adds two greeting bubbles and then the form card, in that order; none of them goes through
     * IM.
     */
    private void autoSendMsg() {

        createTextMessage("您好");
        createTextMessage("请问您的购车需求是？");
        createFormMessage();
    }

    /**
     * Asks for confirmation before dialing; an empty number only shows a toast.
     */
    private void callPhone(String originPhone) {
        if (!TextUtils.isEmpty(originPhone)) {
            new AlertDialog
                    .Builder(this)
                    .setTitle("确认")
                    .setMessage("确认拨打:" + originPhone + "?")
                    .setPositiveButton("确认", (dialog, which) -> {
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        AppUriJumpUtils.callPhone(ConversationActivity.this, originPhone);
                    })
                    .setNegativeButton("取消", (dialog, which) -> {
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        dialog.cancel();
                    }).show();
        } else {
            Toast.makeText(this, "无法获取电话", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Continues the matching action for request codes 1011 (call), 1014 (camera) and 1016 (album)
     * when the first permission was granted. Any other code or a denial shows the settings hint.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1011 && permissions.length > 0 && permissions[0].equals(Manifest.permission.CALL_PHONE) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            callPhone(pcConversation.getMobile());
        } else if (requestCode == 1014 && permissions.length > 0 && permissions[0].equals(Manifest.permission.CAMERA) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            ImagePicker.getInstance().takePicture(this, 1001);
        } else if (requestCode == 1016 && permissions.length > 0 && permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(Intent.ACTION_PICK, null);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent, REQUEST_CODE_PHOTO);
        } else {
            ToastUtils.show("请到设置-权限管理中开启", Toast.LENGTH_SHORT);
        }
    }

    /**
     * 通知服务端发起咨询会话
     */
    private void askIMtalk() {
        // POSTs a form-encoded request that creates the server-side conversation from the user's
        // id, nickname, bound phone and avatar. Model and serial group ids from goldenSalesBean
        // are added when present. It returns early when logged out, and both response and failure
        // are ignored.
        Account account = AccountUtils.getLoginAccount();
        if (account == null) {
            return;
        }
        HashMap<String, String> hashHeader = new HashMap<String, String>();
        hashHeader.put("Content-Type", "application/x-www-form-urlencoded");

        HashMap<String, String> mapPrams = new HashMap<String, String>();
        mapPrams.put("toUserId", pcConversation.getSalesId());
        mapPrams.put("fromUserId", account.getUserId());
        //传昵称
        mapPrams.put("nickName", AccountUtils.getNickName());
        //传用户绑定手机号
        mapPrams.put("mobile", account.getBindPhoneNum());
        //传头像
        mapPrams.put("headUrl", AccountUtils.getHeadUrl());

        if (goldenSalesBean != null) {
            //传车型id
            mapPrams.put("modelId", goldenSalesBean.getModelId());
            //传车系id
            mapPrams.put("serialGroupId", goldenSalesBean.getSerialGroupId());
        }
        PCHttpManager.getInstance().asyncRequest(Urls.IM_CREATE_CONVERSATION,
                new AliLogRequestCallback(Urls.IM_CREATE_CONVERSATION, mapPrams.toString(), "POST") {

                    @Override
                    public Object doInBackground(HttpManager.PCResponse pcResponse) {
                        return null;
                    }

                    @Override
                    public void onFailure(int responseCode, Exception e) {

                    }

                    @Override
                    public void onResponse(Object o, HttpManager.PCResponse pcResponse) {

                    }
                },
                HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, Urls.IM_CREATE_CONVERSATION, hashHeader, mapPrams);

    }
}
