/*
 * Shows the camp choice dialog for a group chat. On a pick, it routes the user by login state: to
 * the login screen, to a validation or comment screen, or to a blacklist check that comes before
 * the pick request. Only the three-argument constructor attaches pick listeners; their taps go to
 * userSelectCamp, which reaches the host through getActivity. The blacklist lookup and the HTTP
 * request both complete asynchronously, and only the IN_BLACK_LIST outcome changes the dialog, by
 * dismissing it.
 */
package cn.com.fentara.android.browser.module.groupChat.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.AccountUtils;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.module.commonvalidate.PostValidateActivity;
import cn.com.fentara.android.browser.module.groupChat.RongImManager;
import cn.com.fentara.android.browser.module.groupChat.model.CampModel;
import cn.com.fentara.android.browser.module.informationcenter.mycomment.MyCommentAcitivity;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.common.config.Urls;

import io.rong.imlib.RongIMClient;

import org.json.JSONObject;

/**
 * Uses the same camp layout as CampCustomDialog, but sends pickType as the string "1" or "2". It
 * reaches the host Activity through getContext(), unwrapping any context wrappers.
 */
public class GroupChatBlackStatusDialog extends Dialog {

    private View contentView;
    private ImageView close;
    private TextView tvCmaptitle, tvCampCounter, tvPick1, tvPick2;
    private Button btn;
    private CampModel campModel;

    /**
     * Display-only variant with no pick listeners.
     */
    public GroupChatBlackStatusDialog(Context context, CampModel campModel) {
        super(context);

        contentView = LayoutInflater.from(context).inflate(R.layout.camp_dialog_layout, null);
        tvCmaptitle = (TextView) contentView.findViewById(R.id.tv_camp_title);
        tvCampCounter = (TextView) contentView.findViewById(R.id.tv_camp_counter);
        tvPick1 = (TextView) contentView.findViewById(R.id.tv_pick1);
        tvPick2 = (TextView) contentView.findViewById(R.id.tv_pick2);
        // Unlike CampCustomDialog, close is found whatever the model, so the close setters work on
        // this display-only dialog too.
        close = (ImageView) contentView.findViewById(R.id.msg_close);
        if (campModel != null) {
            tvCmaptitle.setText(campModel.getTitle());
            tvCampCounter.setText(campModel.getCounter() + "人正在参与讨论");
            tvPick1.setText(campModel.getPick1());
            tvPick2.setText(campModel.getPick2());
        }
    }

    /**
     * campModel must be non-null for the pick taps, since userSelectCamp reads its target id on
     * the blacklist branch.
     */
    public GroupChatBlackStatusDialog(Context context, int theme, final CampModel campModel) {
        super(context, theme);

        contentView = LayoutInflater.from(context).inflate(R.layout.camp_dialog_layout, null);
        tvCmaptitle = (TextView) contentView.findViewById(R.id.tv_camp_title);
        tvCampCounter = (TextView) contentView.findViewById(R.id.tv_camp_counter);
        tvPick1 = (TextView) contentView.findViewById(R.id.tv_pick1);
        tvPick2 = (TextView) contentView.findViewById(R.id.tv_pick2);

        tvPick1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userSelectCamp("1");
            }
        });
        tvPick2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userSelectCamp("2");
            }
        });
        // Kept for userSelectCamp, which reads the target id when it builds the pick URL.
        this.campModel = campModel;
        close = (ImageView) contentView.findViewById(R.id.msg_close);
        if (campModel != null) {
            tvCmaptitle.setText(campModel.getTitle());
            tvCampCounter.setText(campModel.getCounter() + "人正在参与讨论");
            tvPick1.setText(campModel.getPick1());
            tvPick2.setText(campModel.getPick2());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView. The layout view was already inflated in the
        // constructor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
        setContentView(contentView);// 布局展示
    }

    /**
     * 给页面按钮控件设置对应的监听
     */
    public void setOnClickListener(View.OnClickListener leftListener, View.OnClickListener rightListener) {
        if (btn != null) {
            btn.setOnClickListener(leftListener);
        }
        // close was looked up in both constructors, so this works on either variant and replaces
        // any earlier close listener.
        close.setOnClickListener(rightListener);
    }

    public void setCloseOnClickListener(View.OnClickListener rightListener) {

        close.setOnClickListener(rightListener);
    }

    /**
     * Walks down the ContextWrapper chain from getContext() until it reaches an Activity. Example:
     * a dialog built with a themed wrapper around an Activity returns that Activity after one
     * step. If the chain ends in a context that is not an Activity, the final cast throws
     * ClassCastException.
     */
    private Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    /**
     * Routes the tap by two login checks. Users not logged in per the bbs AccountUtils go to
     * login. Users also logged in per the browser AccountUtils open MyCommentAcitivity, through
     * PostValidateActivity when validation is needed. Users logged in only per the bbs check get a
     * blacklist check, and then the pick is sent.
     */
    private void userSelectCamp(final String pickType) {
        //点击之前先判断是否登陆，如果已经登录，再判断其是否绑定用户
            if (!AccountUtils.isLogin(getContext())) {//未登录
                IntentUtils.startLogingActivity(getActivity(), null, null);
            } else {
                // This isLogin comes from cn.com.fentara.android.browser.utils.AccountUtils. That
                // is a different class from the bbs AccountUtils checked above, so the two checks
                // can disagree.
                if (cn.com.fentara.android.browser.utils.AccountUtils.isLogin(getContext())) {//已登陆
                    // Validation is required only when isDalbelia is set, hadBind equals 0 and the
                    // account is a PC login.
                    if(DalbeliaBrowser.isDalbelia && DalbeliaBrowser.hadBind == 0 && cn.com.fentara.android.browser.utils.AccountUtils.isPcLogin(getContext()) ){
                        // The target activity class travels as the "class" extra. The result comes
                        // back to the host's onActivityResult with request code 112.
                        Intent intent = new Intent(getContext(),PostValidateActivity.class);
                        intent.putExtra("class",MyCommentAcitivity.class);
                        getActivity().startActivityForResult(intent,112);

                    }else {
                        IntentUtils.startActivity(getActivity(), MyCommentAcitivity.class, null);
                    }
                }else {

                    // Example: tapping the first label adds groupId, pickType=1 and userId to the
                    // Urls.GROUP_SELECT_CAMP URL. The URL is built before the blacklist lookup so
                    // the callback can use it.
                    final String url = UrlBuilder.url(Urls.GROUP_SELECT_CAMP)
                            .param("groupId", campModel.getTargetId())
                            .param("pickType", pickType)
                            .param("userId", AccountUtils.getLoginAccount(getContext()).getUserId())
                            .build();
                    // The lookup runs asynchronously. The pick request is sent only after it
                    // reports NOT_IN_BLACK_LIST; an error or any other status leaves the dialog
                    // unchanged.
                    RongImManager.getBlacklistStatus(AccountUtils.getLoginAccount(getContext()).getUserId(), new RongIMClient.ResultCallback<RongIMClient.BlacklistStatus>() {
                        @Override
                        public void onSuccess(RongIMClient.BlacklistStatus blacklistStatus) {
                            if (blacklistStatus == RongIMClient.BlacklistStatus.NOT_IN_BLACK_LIST) {
                                // Only the URL carries the pick here, with no headers or body
                                // params, unlike the POST in CampCustomDialog.
                                HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
                                    @Override
                                    public Object doInBackground(final HttpManager.PCResponse reponse) {
                                        return null;
                                    }

                                    @Override
                                    public void onResponse(Object result, HttpManager.PCResponse reponse) {
                                        if (reponse != null) {
                                            try {
                                                final String result1 = reponse.getResponse();
                                                JSONObject jsonObject = new JSONObject(result1);
                                                if (jsonObject != null) {
                                                    jsonObject.optInt("code");
                                                    jsonObject.optString("msg");
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                        }
                                    }

                                    @Override
                                    public void onFailure(int errorId, Exception error) {

                                    }
                                }, HttpManager.RequestType.NETWORK_FIRST, url);
                            } else if (blacklistStatus == RongIMClient.BlacklistStatus.IN_BLACK_LIST) {
                                // A blacklisted user gets no request. The dialog closes unless the
                                // host Activity is already finishing.
                                if (!getActivity().isFinishing()) {
                                    dismiss();
                                }
                            }
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {

                        }
                    });
                }

            }

    }

}
