/*
 * Shows a two-sided choice dialog for a group chat, filling its title, participant count and both
 * pick labels from a CampModel. When the user taps a pick, the dialog posts the choice to the
 * server and then joins the group. A tap on either pick label runs userSelectCamp; a successful
 * response there triggers joinGroup, and a successful join opens GroupChatActivity with the
 * group's details in a Bundle. Error codes and failures lead to a NormalDialog prompt or a toast.
 * The callbacks cast the stored Context to Activity, so the dialog has to be created with an
 * Activity context, and only the four-argument constructor attaches the pick listeners.
 */
package cn.com.fentara.android.browser.module.groupChat.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.module.model.Account;
import cn.com.fentara.android.bbs.browser.utils.AccountUtils;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.module.groupChat.GroupChatActivity;
import cn.com.fentara.android.browser.module.groupChat.model.CampModel;
import cn.com.fentara.android.browser.module.inforCenter.FeedBackActivity;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.ui.dialog.NormalDialog;

import com.velrelin.android.basic.Mofang;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CampCustomDialog extends Dialog {

    private View contentView;
    private Context mContext;
    private NormalDialog forbiddenJoinDialog;
    private NormalDialog temperDialog;
    private ImageView close;
    private TextView tvCmaptitle, tvCampCounter, tvPick1, tvPick2;
    private Button btn;
    private int pickType;
    private CampModel campModel;
    private String msg = "";

    /**
     * Builds a display-only dialog: no pick listeners are attached and the campModel field stays
     * unset. The close view is looked up only when campModel is non-null, so setOnClickListener
     * and setCloseOnClickListener need a non-null model with this constructor.
     */
    public CampCustomDialog(Context context, CampModel campModel) {
        super(context);
        mContext = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.camp_dialog_layout, null);
        tvCmaptitle = (TextView) contentView.findViewById(R.id.tv_camp_title);
        tvCampCounter = (TextView) contentView.findViewById(R.id.tv_camp_counter);
        tvPick1 = (TextView) contentView.findViewById(R.id.tv_pick1);
        tvPick2 = (TextView) contentView.findViewById(R.id.tv_pick2);
        if (campModel != null) {
            tvCmaptitle.setText(campModel.getTitle());
            // The counter is concatenated as returned, with no formatting. For example, a counter
            // of 12 shows as 12 followed by the participant suffix.
            tvCampCounter.setText(campModel.getCounter() + "人正在参与讨论");
            tvPick1.setText(campModel.getPick1());
            tvPick2.setText(campModel.getPick2());
            close = (ImageView) contentView.findViewById(R.id.msg_close);
        }
    }

    /**
     * Interactive variant: tapping tv_pick1 sends pick 1 and tapping tv_pick2 sends pick 2 through
     * userSelectCamp. That method reads campModel, so the model must be non-null for the taps to
     * work.
     */
    public CampCustomDialog(final Context context, int theme, final CampModel campModel, int pickType) {
        super(context, theme);
        mContext = context;
        this.pickType = pickType;
        contentView = LayoutInflater.from(context).inflate(R.layout.camp_dialog_layout, null);

        tvCmaptitle = (TextView) contentView.findViewById(R.id.tv_camp_title);
        tvCampCounter = (TextView) contentView.findViewById(R.id.tv_camp_counter);
        tvPick1 = (TextView) contentView.findViewById(R.id.tv_pick1);
        tvPick2 = (TextView) contentView.findViewById(R.id.tv_pick2);

        tvPick1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userSelectCamp(1);
            }
        });
        tvPick2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userSelectCamp(2);
            }
        });
        // Stored in the field because userSelectCamp and joinGroup read campModel later, when the
        // user taps, not at construction time.
        this.campModel = campModel;
        if (campModel != null) {
            tvCmaptitle.setText(campModel.getTitle());
            tvCampCounter.setText(campModel.getCounter() + "人正在参与讨论");
            tvPick1.setText(campModel.getPick1());
            tvPick2.setText(campModel.getPick2());
            close = (ImageView) contentView.findViewById(R.id.msg_close);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, so the title bar is removed
        // first. The view itself was already inflated in the constructor.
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
        // Replaces any earlier close listener. close is set only when a non-null model was passed,
        // so call this only on such dialogs.
        close.setOnClickListener(rightListener);
    }

    /**
     * Binds the same close listener as setOnClickListener without the left listener, and the same
     * non-null model rule applies.
     */
    public void setCloseOnClickListener(View.OnClickListener rightListener) {

        close.setOnClickListener(rightListener);
    }

    /**
     * Posts the chosen side for the current group and user. On code 0 it joins the group and
     * dismisses this dialog. The same groupId, pickType and userId go both into the URL query and
     * into the POST body params. Example: tapping the second label sends pickType=2. A response
     * with code 0 calls joinGroup with the target id as a string and the model's type, while any
     * other code leaves the dialog open with msg stored but not shown.
     */
    private void userSelectCamp(final int pickType) {

        // The event is recorded on every tap before the request, whether or not the pick later
        // succeeds.
        Mofang.onExtEvent(mContext, 9545, "event", null, 0, null, null, null);

        final String url = UrlBuilder.url(Urls.GROUP_SELECT_CAMP)
                .param("groupId", campModel.getTargetId())
                .param("pickType", pickType)
                .param("userId", AccountUtils.getLoginAccount(mContext).getUserId())
                .build();
        // Sends the logged-in account's session id as a Cookie header. There is no login check
        // here, so a logged-in account is a precondition for getUserId and getSessionId.
        Account account = AccountUtils.getLoginAccount(mContext);
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + account.getSessionId());
        Map<String, String> params = new HashMap<String, String>();
        params.put("groupId", campModel.getTargetId() + "");
        params.put("pickType", pickType + "");
        params.put("userId", AccountUtils.getLoginAccount(mContext).getUserId());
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
                            int code = jsonObject.optInt("code");
                            // Stored in the field so the catch block below can show it if a later
                            // step throws.
                            msg = jsonObject.optString("msg");
                            if (code == 0) {
                                // joinGroup runs before dismiss, so the join request is already
                                // under way when the dialog closes. Its callbacks use mContext,
                                // not this dialog's views.
                                joinGroup(campModel.getTargetId() + "", campModel.getType(), campModel, pickType);
                                // The dismiss is skipped once the host Activity is finishing.
                                if (!((Activity) mContext).isFinishing()) {
                                    dismiss();
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any exception, including malformed JSON, shows msg. It holds this
                        // response's msg only if that was read before the throw; otherwise it
                        // holds the value kept from an earlier response.
                        showControlDialog((Activity) mContext, msg);
                    }

                }
            }

            @Override
            public void onFailure(int errorId, Exception error) {
                error.printStackTrace();
                // A failure while the device is offline gets a short network toast; any other
                // failure shows a dialog with a fixed message.
                if (!NetworkUtils.isNetworkAvailable(mContext)) {
                    ToastUtils.show(mContext, "网络异常", Toast.LENGTH_SHORT);
                } else {
                    showControlDialog((Activity) mContext, "选择阵营异常");

                }
            }
        }, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.POST, url, headers, params);
    }

    /**
     * Joins the group given in str with the logged-in user's id, sending the session Cookie as
     * userSelectCamp does. Without a login it opens the login screen instead and sends nothing.
     */
    private void joinGroup(String str, final String type, final CampModel CampModel, final int pickType) {
        if (AccountUtils.isLogin(mContext)) {
            final Account account = AccountUtils.getLoginAccount(mContext);
            Map<String, String> headers = new HashMap<String, String>();
            headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + account.getSessionId());
            Map<String, String> params = new HashMap<String, String>();
            params.put("userId", account.getUserId());
            params.put("groupId", str);

            HttpManager.getInstance().asyncRequest(Urls.GROUP_CHAT_JOIN, new RequestCallBackHandler() {

                @Override
                public void onResponse(Object result, HttpManager.PCResponse reponse) {
                    try {
                        JSONObject jsonObj = new JSONObject(reponse.getResponse());

                        String msg = jsonObj.optString("msg");

                        int code = jsonObj.optInt("code");

                        // Response codes map to outcomes: 0 opens the chat, 1001 shows the ban
                        // prompt, 1004 shows the busy prompt, and any other code shows the server
                        // msg in a plain dialog.
                        if (jsonObj != null && jsonObj.optInt("code") == 0) {
                            Bundle bundle = new Bundle();
                            bundle.putString("groupId", campModel.getTargetId() + "");
                            bundle.putString("topTitleStr", campModel.getTitle());
                            bundle.putString("type", type);
                            // pickType goes into the Bundle only for type "1". For other types,
                            // GroupChatActivity gets no pickType key.
                            if ("1".equals(type)) {
                                bundle.putInt("pickType", pickType);
                            }
                            // The server's isActivity is used when present, otherwise the model's
                            // value. isClosed and winOption fall back to 0 when absent.
                            bundle.putInt("isActivity", jsonObj.optInt("isActivity", campModel.getIsActivity()));
                            bundle.putInt("isClosed", jsonObj.optInt("isClosed", 0));//投票是否结束
                            bundle.putInt("winOption", jsonObj.optInt("winOption", 0));//投票结果哪方获胜

                            Mofang.onExtEvent(mContext, 9544, "event", null, 0, null, null, null);
                            IntentUtils.startActivity((Activity) mContext, GroupChatActivity.class, bundle);
                        } else if (code == 1001) {
                            showForbiddenJoinDialog();
                        } else if (code == 1004) {
                            showtemperDialog();
                        } else {
                            showControlDialog((Activity) mContext, msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtils.show(mContext, "加入群聊失败", Toast.LENGTH_SHORT);
                    }
                }

                @Override
                public Object doInBackground(HttpManager.PCResponse reponse) {
                    return null;
                }

                @Override
                public void onFailure(int errorId, Exception error) {
                    // Every transport failure shows the same network toast, without the online
                    // check used in userSelectCamp.
                    ToastUtils.show(mContext, "网络异常", Toast.LENGTH_SHORT);
                }
            }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, Urls.GROUP_CHAT_JOIN, headers, params);
        } else {
            IntentUtils.startLogingActivity((Activity) mContext, null, null);
        }
    }


    /**
     * Built once and reused. The isShowing check keeps repeated 1004 responses from stacking
     * copies of the prompt.
     */
    private void showtemperDialog() {
        if (temperDialog == null) {
            temperDialog = new NormalDialog.Builder(mContext, false)
                    .setMessage("该群聊过于火热，请稍后再试")
                    .setPositiveButton("关闭", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create();
        }
        if (!temperDialog.isShowing()) {
            temperDialog.show();
        }
    }

    /**
     * Cached like the busy prompt, so repeated 1001 responses reuse one dialog. The feedback
     * button opens FeedBackActivity before closing the prompt.
     */
    private void showForbiddenJoinDialog() {
        if (forbiddenJoinDialog == null) {
            forbiddenJoinDialog = new NormalDialog.Builder(mContext, false)
                    .setMessage("您已被该群聊管理员封禁，如有疑问，可提交反馈")
                    .setPositiveButton("反馈", mContext.getResources().getColor(R.color.color_007ADF), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            IntentUtils.startActivity((Activity) mContext, FeedBackActivity.class, null);
                            dialog.dismiss();
                        }
                    })
                    .setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create();
        }
        if (!forbiddenJoinDialog.isShowing()) {
            forbiddenJoinDialog.show();
        }
    }

    /**
     * Unlike the two cached prompts, this builds a new dialog on every call, so back-to-back
     * errors can open several at once.
     */
    private void showControlDialog(Activity activity, String msg) {
        NormalDialog showDelDialog = new NormalDialog.Builder(activity, false)
                .setMessage(msg)
                .setPositiveButton("关闭", activity.getResources().getColor(R.color.color_333333), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
        showDelDialog.show();
    }
}
