/*
 * Shows settings for one private chat: avatar, name and a dealer/level line, plus toggles for
 * pinning, do-not-disturb and blacklisting, and a report entry. The conversation arrives as a
 * parcel in the launching intent, with optional waiter info. When present, the waiter info takes
 * precedence for avatar, name, description and the target id used in every IM call. Each toggle
 * calls RongImManager asynchronously, and only on success does it update the local pcConversation
 * and button state and post a RefreshConverEvent on the bus. Leaving through onBackPressed returns
 * the possibly changed conversation as the activity result, and removes the conversation if it
 * ended up blacklisted.
 */
package cn.com.fentara.android.common.rongyun;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.recommand.RecommandUtil;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.BusProvider;
import cn.com.fentara.android.common.rongyun.bean.WaiterInfoBean;

import com.aliyun.svideo.common.dialogs.ReportDialog;
import com.aliyun.svideo.common.utils.pcutils.DialogUtils;
import com.velrelin.android.basic.Mofang;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import org.json.JSONException;
import org.json.JSONObject;

public class ConversationSettingActivity extends Activity implements View.OnClickListener {
   /**
    * Local copy that the toggle callbacks mutate and that is handed back in the result intent.
    */
   private PcConversation pcConversation;
    private ImageView toTopBtn;
    private ImageView toBlackBtn;
    private ImageView toDndBtn;
    /**
     * Optional; stays null if the extra is missing or of another type.
     */
    private WaiterInfoBean waiterInfoBean;
    /**
     * Kept so that a second tap on report doesn't open another dialog while one is showing.
     */
    private Dialog reportDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation_setting);
        getBundleData();
        // Without a conversation, getBundleData has already finished the activity, so the views
        // are left unbound.
        if (pcConversation != null) {
            initView();
        }
    }

    private void getBundleData() {
        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            pcConversation = extras.getParcelable("conversation");
            try {
                // A missing or wrongly typed extra is caught and logged; waiterInfoBean then stays
                // null and the conversation's data is used instead.
                waiterInfoBean = (WaiterInfoBean) extras.getSerializable("waiterInfo");
            } catch (Exception e){
                e.printStackTrace();
            }
        }

        if (pcConversation == null){
            // Routed through onBackPressed, which tolerates a null conversation and sets a result
            // before finishing.
            onBackPressed();
        }
    }

    /**
     * Any non-null waiterInfoBean wins, even if its avatar field is empty.
     */
    private String realAvatarUrl(){
        if (waiterInfoBean != null) {
            return waiterInfoBean.imWaiterAvatar;
        }

        return pcConversation.getPortraitUrl();
    }

    private String realNickName(){
        if (waiterInfoBean != null) {
            return waiterInfoBean.imWaiterName;
        }

        return pcConversation.getTargetName();
    }

    /**
     * Joins the dealer short name and level with " | " only when both are present: A and B give "A
     * | B", only B gives "B", and neither gives empty text. The conversation fallback also drops a
     * dealer name that is the literal text null.
     */
    private String realDesc(){
        StringBuilder desc = new StringBuilder();
        if (waiterInfoBean != null){

            if (!TextUtils.isEmpty(waiterInfoBean.dealerShortName)){
                desc.append(waiterInfoBean.dealerShortName);
            }

            if (!TextUtils.isEmpty(waiterInfoBean.level)){

                if (!TextUtils.isEmpty(desc.toString())){
                    desc.append(" | ");
                }
                desc.append(waiterInfoBean.level);
            }
        }else{
            if (!TextUtils.isEmpty(pcConversation.getDealerShortName()) && !"null".equals(pcConversation.getDealerShortName())){
                desc.append(pcConversation.getDealerShortName());
            }

            if (!TextUtils.isEmpty(pcConversation.getLevel())){
                if (!TextUtils.isEmpty(desc.toString())){
                    desc.append(" | ");
                }
                desc.append(pcConversation.getLevel());
            }
        }

        return desc.toString();
    }

    /**
     * Unlike the avatar and name, the waiter id is used only when it is non-empty; otherwise the
     * conversation's target id is used.
     */
    private String imTargetRealId(){
        if (waiterInfoBean != null && !TextUtils.isEmpty(waiterInfoBean.imWaiterUserId)){
            return waiterInfoBean.imWaiterUserId;
        }

        return pcConversation.getTargetId();

    }


    /**
     * Requires a non-null pcConversation, since the initial toggle states are read from it.
     */
    private void initView(){
        RecommandUtil.loadImage(realAvatarUrl(), (ImageView) findViewById(R.id.im_conver_set_header),com.aliyun.demo.R.drawable.user_header);
        findViewById(R.id.im_conver_set_back).setOnClickListener(this);
        toTopBtn = (ImageView)findViewById(R.id.im_conver_set_sticky);
        toBlackBtn = (ImageView)findViewById(R.id.im_conver_set_blacklist);
        toDndBtn = (ImageView)findViewById(R.id.im_conver_set_dnd);
        toTopBtn.setOnClickListener(this);
        toBlackBtn.setOnClickListener(this);
        toDndBtn.setOnClickListener(this);


        ((TextView) findViewById(R.id.im_conver_set_name)).setText(realNickName());
        ((TextView) findViewById(R.id.im_conver_set_desc)).setText(realDesc());

        toTopBtn.setSelected(pcConversation.isTop());
        // DND shows as selected only for DO_NOT_DISTURB; every other status shows as off.
        toDndBtn.setSelected(pcConversation.getNotificationStatus() == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB);
        // Blacklisted is the int 1; any other value shows as not blacklisted.
        toBlackBtn.setSelected(pcConversation.getIsBlack() == 1);

        findViewById(R.id.im_conver_report).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        // Each toggle first logs an analytics event, then calls its handler.
        if (v.getId() == R.id.im_conver_set_back){
           onBackPressed();
        } else if (v.getId() == R.id.im_conver_set_sticky){  //置顶
            Mofang.onExtEvent(this, 13222, "event", null, 0, null,
                    null, null);
           setConversationToTop();
        } else if (v.getId() == R.id.im_conver_set_dnd){  //消息免打扰
            Mofang.onExtEvent(this, 13223, "event", null, 0, null,
                    null, null);
            setConversationNotificationStatus();
        } else if (v.getId() == R.id.im_conver_set_blacklist){  // 屏蔽
            Mofang.onExtEvent(this, 13224, "event", null, 0, null,
                    null, null);
            // The button's selected state decides the direction; after each successful change it
            // matches isBlack.
            if (toBlackBtn.isSelected()){
                removeConversationFromBlack();
            }else{
                addConversationToBlack();
            }
        } else if (v.getId() == R.id.im_conver_report){
            // A new report dialog is created only when none is showing.
            if (reportDialog == null || !reportDialog.isShowing()) {
                reportDialog = DialogUtils.showReportDialog(this, new ReportDialog.callBack() {
                    @Override
                    public void confirm(int resion, String text) {
                        // Closes through onBackPressed, so the result intent is set and a
                        // blacklisted conversation is removed.
                        ConversationSettingActivity.this.onBackPressed();
                    }
                });
            }
        }
    }

    /**
     * Asks the server to unblock the target. A code of 0 clears the button, sets isBlack to 0 and
     * posts a refresh for this id. Any other code, a network failure or an unparsable body only
     * shows a failure toast and leaves the state unchanged.
     */
    private void removeConversationFromBlack(){
        RongImManager.getInstants().removeConversationFromBlack(imTargetRealId(), new RequestCallBackHandler() {
            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                return null;
            }

            @Override
            public void onFailure(int errCode, Exception e) {
                ToastUtils.show(ConversationSettingActivity.this, "设置失败", Toast.LENGTH_SHORT);
            }

            @Override
            public void onResponse(Object o, HttpManager.PCResponse response) {
                try {
                    JSONObject json = new JSONObject(response.getResponse());
                    int code = json.optInt("code");
                    if (code == 0){
                        toBlackBtn.setSelected(false);
                        pcConversation.setIsBlack(0);
                        BusProvider.getEventBusInstance().post(new RefreshConverEvent(imTargetRealId()));
                    }else{
                        ToastUtils.show(ConversationSettingActivity.this, "设置失败", Toast.LENGTH_SHORT);
                    }
                } catch (JSONException e) {
                    ToastUtils.show(ConversationSettingActivity.this, "设置失败", Toast.LENGTH_SHORT);
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Mirror of removeConversationFromBlack: code 0 selects the button and sets isBlack to 1,
     * which makes onBackPressed remove the conversation on exit.
     */
    private void addConversationToBlack(){
        RongImManager.getInstants().addConversationToBlack(imTargetRealId(), new RequestCallBackHandler() {
            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                return null;
            }

            @Override
            public void onFailure(int errCode, Exception e) {
                ToastUtils.show(ConversationSettingActivity.this, "设置失败", Toast.LENGTH_SHORT);
            }

            @Override
            public void onResponse(Object o, HttpManager.PCResponse response) {
                try {
                    JSONObject json = new JSONObject(response.getResponse());
                    int code = json.optInt("code");
                    if (code == 0){
                        toBlackBtn.setSelected(true);
                        pcConversation.setIsBlack(1);
                        BusProvider.getEventBusInstance().post(new RefreshConverEvent(imTargetRealId()));
                    }else{
                        ToastUtils.show(ConversationSettingActivity.this, "设置失败", Toast.LENGTH_SHORT);
                    }
                } catch (JSONException e) {
                    ToastUtils.show(ConversationSettingActivity.this, "设置失败", Toast.LENGTH_SHORT);
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Requests the opposite of the current pin state. The local flag flips only when the callback
     * reports true; a false result changes nothing and shows no message.
     */
    private void setConversationToTop(){

       RongImManager.getInstants().setConversationToTop(io.rong.imlib.model.Conversation.ConversationType.PRIVATE, imTargetRealId(), !pcConversation.isTop(),new RongIMClient.ResultCallback<Boolean>() {

            @Override
            public void onSuccess(Boolean aBoolean) {
                if (aBoolean){
                    pcConversation.setTop(!pcConversation.isTop());
                    toTopBtn.setSelected(pcConversation.isTop());
                    BusProvider.getEventBusInstance().post(new RefreshConverEvent(imTargetRealId()));
                }

            }

            @Override
            public void onError(io.rong.imlib.RongIMClient.ErrorCode errorCode) {
                ToastUtils.show(ConversationSettingActivity.this, "设置失败", Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * NOTIFY moves to DO_NOT_DISTURB; any other status moves to NOTIFY.
     */
    private void setConversationNotificationStatus(){

        Conversation.ConversationNotificationStatus nextStatus;
        if (pcConversation.getNotificationStatus() == Conversation.ConversationNotificationStatus.NOTIFY){
             nextStatus = Conversation.ConversationNotificationStatus.DO_NOT_DISTURB;
        }else{
            nextStatus = Conversation.ConversationNotificationStatus.NOTIFY;
        }

        RongImManager.getInstants().setConversationNotificationStatus(Conversation.ConversationType.PRIVATE, imTargetRealId(),nextStatus, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
            @Override
            public void onSuccess(Conversation.ConversationNotificationStatus status) {
                // Stores the status the callback returns rather than nextStatus, so the local copy
                // follows the IM library's answer.
                pcConversation.setNotificationStatus(status);
                toDndBtn.setSelected(pcConversation.getNotificationStatus() == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB);
                BusProvider.getEventBusInstance().post(new RefreshConverEvent(imTargetRealId()));
            }

            @Override
            public void onError(io.rong.imlib.RongIMClient.ErrorCode errorCode) {
                ToastUtils.show(ConversationSettingActivity.this, "设置失败", Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * When the conversation is blacklisted, its removal is started but not awaited. The result
     * intent is set and the activity finishes right away, so the removal callbacks run after
     * finish.
     */
    @Override
    public void onBackPressed() {
        if (pcConversation != null && pcConversation.getIsBlack() == 1){
            RongImManager.getInstants().removeConversation(Conversation.ConversationType.PRIVATE, imTargetRealId(), new RongIMClient.ResultCallback() {
                @Override
                public void onSuccess(Object o) {
                    BusProvider.getEventBusInstance().post(new RefreshConverEvent(""));

                }

                @Override
                public void onError(io.rong.imlib.RongIMClient.ErrorCode e) {
                    // Uses the application context, since the activity has normally finished by
                    // the time this error arrives.
                    ToastUtils.show(ConversationSettingActivity.this.getApplicationContext(), "删除用户失败", Toast.LENGTH_SHORT);
                }
            });
        }

        Intent intent = new Intent();
        // Returned under the same key it arrived with, so the caller can read back pin, DND and
        // blacklist changes.
        intent.putExtra("conversation", pcConversation);
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Hands re-delivered intents to the push tracking helper; this screen does not re-read
        // their extras.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
