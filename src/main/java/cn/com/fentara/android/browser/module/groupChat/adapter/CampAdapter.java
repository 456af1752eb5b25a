/*
 * Shows camp cards as ViewPager pages and turns a tap on a card into a request to join that card's
 * group chat. Type "1" cards are battles and type "2" cards are topics. With more than one item
 * the pages wrap around without end. A tap checks login and account binding first. A battle card
 * then asks the server for the user's pick state, which decides between showing the pick dialog
 * and sending the join request. The isClick flag and the shared customException view carry state
 * across these asynchronous callbacks: the flag blocks repeat battle taps and the view is hidden
 * again when a request finishes.
 */
package cn.com.fentara.android.browser.module.groupChat.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.viewpager.widget.PagerAdapter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.pc.framwork.module.imageloader.ImageLoaderConfig;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.module.model.Account;
import cn.com.fentara.android.bbs.browser.utils.AccountUtils;
import cn.com.fentara.android.bbs.browser.utils.ToastUtils;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.module.commonvalidate.PostValidateActivity;
import cn.com.fentara.android.browser.module.groupChat.GroupChatActivity;
import cn.com.fentara.android.browser.module.groupChat.model.CampModel;
import cn.com.fentara.android.browser.module.groupChat.ui.CampCustomDialog;
import cn.com.fentara.android.browser.module.inforCenter.FeedBackActivity;
import cn.com.fentara.android.browser.utils.ButtonUtils;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.UIUtil;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.ui.dialog.NormalDialog;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.pc.framwork.utils.network.NetworkUtils;

import com.velrelin.android.basic.Mofang;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pages are plain Views, so instantiateItem returns the inflated view itself, and isViewFromObject
 * and destroyItem both depend on that identity.
 */
public class CampAdapter extends PagerAdapter {
    private int focusSize = 3;
    private List<CampModel> foucsArray;
    private Context mContext;
    private ImageLoaderConfig configsBattle = null;
    private ImageLoaderConfig configsTopic = null;
    private String msg;
    /**
     * Set when a card tap starts handling and cleared by the callbacks that end it. A battle card
     * ignores taps while it is true.
     */
    private boolean isClick = false;
    private CampModel infoFocus;
    /**
     * pickType, isActivity and isForbit are overwritten by each successful pick-state response. A
     * later topic tap reads pickType, so it may see the value from an earlier battle query, or 0
     * if no query has run.
     */
    private int pickType;
    private int isActivity;
    private int isForbit;
    private NormalDialog forbiddenJoinDialog;
    private NormalDialog temperDialog;
    private String imageUrl;
    private CustomException customException;

    /**
     * Builds only the two image configurations. The list and the customException view stay null,
     * and getCount and the click paths read both of them.
     */
    public CampAdapter(Context mContext) {
        this.mContext = mContext;
        configsBattle = new ImageLoaderConfig.Builder()
                .setLoadPriority(ImageLoaderConfig.LoadPriority.HIGH)
                .setImageDefault(R.drawable.bg_default_battle_daily).build();
        configsTopic = new ImageLoaderConfig.Builder()
                .setLoadPriority(ImageLoaderConfig.LoadPriority.HIGH)
                .setImageDefault(R.drawable.bg_default_topic_daily).build();
    }

    public CampAdapter(Context mContext, List<CampModel> foucsArray, CustomException customException) {
        this.mContext = mContext;
        this.foucsArray = foucsArray;
        this.customException = customException;
        configsBattle = new ImageLoaderConfig.Builder()
                .setLoadPriority(ImageLoaderConfig.LoadPriority.HIGH)
                .setImageDefault(R.drawable.bg_default_battle_daily).build();
        configsTopic = new ImageLoaderConfig.Builder()
                .setLoadPriority(ImageLoaderConfig.LoadPriority.HIGH)
                .setImageDefault(R.drawable.bg_default_topic_daily).build();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Maps the virtual position from getCount onto the real list. For example, with 3 items
        // position 7 gives index 1. With an empty list getCount returns 0, so this method is not
        // reached.
        final CampModel campModel = foucsArray
                .get(position % foucsArray.size());
        String type = campModel.getType();
        View view = null;
        // Only types "1" and "2" produce a page. For any other type nothing is added to the
        // container and null is returned.
        if (type.equals("1")) {
            final View inflate = View.inflate(mContext, R.layout.information_camp_item, null);
            view = inflate;
            TextView textView = (TextView) inflate.findViewById(R.id.tv_camp_title);
            textView.setText(campModel.getTitle());

            TextView tvCampManCounts = (TextView) inflate.findViewById(R.id.tv_camp_mans_count);
            tvCampManCounts.setText(intChange2Str(campModel.getCounter()));

            TextView tvCampPick1 = (TextView) inflate.findViewById(R.id.tv_camp_pick1);
            tvCampPick1.setText(campModel.getPick1());

            TextView tvCampPick2 = (TextView) inflate.findViewById(R.id.tv_camp_pick2);
            tvCampPick2.setText(campModel.getPick2());

            ImageView ivDayCampPic = (ImageView) inflate.findViewById(R.id.iv_day_camp_pic);

            ImageLoader.load(campModel.getImgUrl(), ivDayCampPic, R.drawable.bg_default_battle_daily,
                    R.drawable.bg_default_battle_daily, null);

            TextView tvState = (TextView) inflate.findViewById(R.id.tv_camp_item_state);
            // isActivity 1 marks a running battle and 2 an ended one. Any other value leaves the
            // label as the layout defines it.
            if (campModel.getIsActivity() == 1) {
                tvState.setText("进行中");
                tvState.setBackgroundResource(R.drawable.item_camp_state_bg);
                tvState.setTextColor(mContext.getResources().getColor(R.color.color_007ADF));
            } else if (campModel.getIsActivity() == 2) {
                tvState.setText("已结束");
                tvState.setBackgroundResource(R.color.white);
                tvState.setTextColor(mContext.getResources().getColor(R.color.color_aaaaaa));
            }
            container.addView(inflate);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap must pass both the per-view-id double-click check and the isClick
                    // gate. A second tap during the pick-state or join request is therefore
                    // dropped until a callback clears the flag.
                    if (!ButtonUtils.isFastDoubleClick(v.getId())) {
                        if (!isClick) {
                            isClick = true;
                            itemClickControl(campModel);
                        }
                    }
                }
            });
        } else if (type.equals("2")) {
            final View inflate = View.inflate(mContext, R.layout.information_camp_item_topic, null);
            view = inflate;
            TextView textView = (TextView) inflate.findViewById(R.id.tv_camp_title);
            textView.setText(campModel.getTitle());

            TextView tvCampManCounts = (TextView) inflate.findViewById(R.id.tv_camp_mans_count);
            tvCampManCounts.setText(intChange2Str(campModel.getCounter()));

            ImageView ivDayTopicPic = (ImageView) inflate.findViewById(R.id.iv_day_toppic_pic);
            ImageLoader.load(campModel.getImgUrl(), ivDayTopicPic, R.drawable.bg_default_topic_daily, R.drawable.bg_default_topic_daily, null);


            TextView tvJoin = (TextView) inflate.findViewById(R.id.tv_join_topic);
            // Topic cards skip the double-click and isClick checks. The join label and the whole
            // card both start the same flow, so two quick taps can send two join requests.
            tvJoin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickControl(campModel);
                }
            });
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickControl(campModel);
                }
            });
            container.addView(inflate);
        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same View object that instantiateItem added and returned.
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the ViewPager drop and rebuild every page after
        // notifyDataSetChanged, so a replaced list shows its new content.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        // With two or more items the count is Integer.MAX_VALUE, which lets the user swipe
        // endlessly through the modulo in instantiateItem. With zero or one item the real size is
        // used, so a single card does not wrap.
        return foucsArray.size() > 1 ? Integer.MAX_VALUE : foucsArray.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    /**
     * Shows the pick dialog for a running battle where the user has not picked yet. mContext must
     * be an Activity because of the cast in the close handler.
     */
    private void showDialog(CampModel campModel, int pickType) {
        if (campModel != null) {
            final CampCustomDialog dialog = new CampCustomDialog(mContext, R.style.dialog_camp_style, campModel, pickType);
            dialog.setCloseOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The close button dismisses only while the host activity is not finishing.
                    if (!((Activity) mContext).isFinishing()) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                }
            });
            // The window is fixed at 350 by 270 dp, converted to pixels for the device density.
            final WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.width = UIUtil.dip2px(mContext, 350f);
            params.height = UIUtil.dip2px(mContext, 270f);
            dialog.getWindow().setAttributes(params);
            // Not cancelable, so back and outside touches do nothing and the close button is the
            // only way out.
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    /**
     * Callback that getIsSelectCamp uses to hand the parsed pick state back to itemClickControl
     * once the response arrives.
     */
    public interface OnSelectCampState {
        void getSelectCmapState(int isActivity, int pickType, int isForbit);
    }

    /**
     * Runs the tap flow: login, then binding, then a type-specific request. Each early exit clears
     * isClick so the card can be tapped again.
     */
    private void itemClickControl(final CampModel campModel) {
        isClick = true;
        if (!AccountUtils.isLogin(mContext)) {
            isClick = false;
            IntentUtils.startLogingActivity((Activity) mContext, null, null);
        } else {
            // A hadBind value of 0 sends the user to PostValidateActivity with request code 112
            // instead of joining.
            if (DalbeliaBrowser.hadBind == 0) {
                isClick = false;
                Intent intent = new Intent(mContext, PostValidateActivity.class);
                intent.putExtra("class", PostValidateActivity.class);
                ((Activity) mContext).startActivityForResult(intent, 112);
            } else {
                // customException is shown only when the network is available. When offline the
                // request still goes out, and its onFailure hides the view and clears isClick.
                if (NetworkUtils.isNetworkAvailable(mContext)) {
                    customException.setVisibility(View.VISIBLE);
                    customException.setVisible(true, false);
                }
                // This catch only covers exceptions thrown before the request is dispatched.
                // Errors inside the callbacks are handled in those callbacks.
                try {
                    if (campModel != null && !TextUtils.isEmpty(campModel.getType())) {
                        final String type = campModel.getType();

                        if (type.equals("1")) {
                            getIsSelectCamp(campModel, new OnSelectCampState() {
                                @Override
                                public void getSelectCmapState(final int isActivity, final int pickType, final int isForbit) {
                                    // The order of checks matters. A ban always wins. Next,
                                    // pickType 0 with isActivity 1 means the battle is running and
                                    // the user has not picked a side, so the pick dialog opens
                                    // instead of a join. Every other combination joins, and passes
                                    // the card's own isActivity rather than the server's value.
                                    if (isForbit == 1) {
                                        customException.setVisible(false, false);
                                        showForbiddenJoinDialog();
                                        isClick = false;
                                    } else if (pickType == 0 && isActivity == 1) {
                                        customException.setVisible(false, false);
                                        isClick = false;
                                        showDialog(campModel, pickType);
                                    } else {
                                        joinGroup(campModel.getTargetId() + "", campModel.getType(), campModel.getTitle(), campModel.getIsActivity(), pickType);
                                    }
                                }
                            });
                        } else if (type.equals("2")) {
                            // Topics join straight away with no pick-state query, using whatever
                            // value the pickType field holds.
                            joinGroup(campModel.getTargetId() + "", type, campModel.getTitle(), campModel.getIsActivity(), pickType);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    isClick = false;
                    ToastUtils.show(mContext, "操作异常", Toast.LENGTH_SHORT);
                }
            }
        }
    }

    /**
     * Built once on first use and reused afterwards. The positive button opens FeedBackActivity
     * and the negative one only dismisses.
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
        // The isShowing check keeps the dialog from being shown twice when both the pick-state ban
        // and a join response trigger it.
        if (forbiddenJoinDialog != null && !forbiddenJoinDialog.isShowing()) {
            forbiddenJoinDialog.show();
        }
    }

    /**
     * Same lazy single-instance pattern as the ban dialog. Shown when the join response returns
     * code 1004.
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
        if (temperDialog != null && !temperDialog.isShowing()) {
            temperDialog.show();
        }
    }

    /**
     * The login check is repeated here because this runs after an asynchronous pick-state query.
     * If the user is no longer logged in, the overlay is hidden and the login screen opens.
     */
    private void joinGroup(final String groupId, final String type, final String title, final int isActivity, final int pickType) {//type(1/2)
        if (AccountUtils.isLogin(mContext)) {
            final Account ac = AccountUtils.getLoginAccount(mContext);
            Map<String, String> header = new HashMap<>();
            // The session travels as a Cookie header, and userId and groupId go as POST
            // parameters.
            header.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + ac.getSessionId());
            Map<String, String> params = new HashMap<>();
            params.put("userId", ac.getUserId());
            params.put("groupId", groupId);
            HttpManager.getInstance().asyncRequest(Urls.GROUP_CHAT_JOIN, new RequestCallBackHandler() {
                @Override
                public Object doInBackground(HttpManager.PCResponse response) {
                    // Returning null means onResponse parses the raw response text itself and
                    // ignores result.
                    return null;
                }

                @Override
                public void onFailure(int what, Exception exception) {
                    customException.setVisible(false, false);
                    isClick = false;
                    cn.com.fentara.android.browser.utils.ToastUtils.show(mContext, "网络异常", Toast.LENGTH_SHORT);
                }

                @Override
                public void onResponse(Object result, HttpManager.PCResponse response) {
                    try {
                        customException.setVisible(false, false);
                        isClick = false;
                        // isClick and the overlay are reset before parsing, so a parse failure
                        // still leaves the card tappable.
                        JSONObject obj = new JSONObject(response.getResponse());
                        int code = obj.optInt("code");
                        String msg = "";
                        if (obj != null) {
                            msg = obj.optString("msg");
                        }
                        if (obj != null && obj.optInt("code") == 0) {
                            Bundle bundle = new Bundle();
                            bundle.putString("topTitleStr", title);
                            bundle.putString("type", type);
                            bundle.putString("groupId", groupId);
                            Log.i("campdbg", "CampAdapter.type==" + type);
                            if ("1".equals(type)) {
                                bundle.putInt("pickType", pickType);
                            }
                            // right decides entry when code is 0. A value of 0 or 2 opens
                            // GroupChatActivity with right in the bundle, 1 shows the ban dialog,
                            // and any other value does nothing.
                            int right = obj.optInt("right");
                            // Falls back to the isActivity passed in when the response lacks the
                            // field. isClosed and winOption default to 0 in the same way.
                            bundle.putInt("isActivity", obj.optInt("isActivity", isActivity));// if do not get isActivity show the state get at home list
                            bundle.putInt("isClosed", obj.optInt("isClosed", 0));
                            bundle.putInt("winOption", obj.optInt("winOption", 0));
                            if (right == 0 || right == 2) {//0 or 2
                                bundle.putInt("right", right);
                                Mofang.onExtEvent(mContext, 9544, "event", null, 0, null, null, null);
                                IntentUtils.startActivity((Activity) mContext, GroupChatActivity.class, bundle);
                            } else if (right == 1) {//1 (disable)
                                showForbiddenJoinDialog();
                            }
                        } else if (code == 1001) {
                            // Code 1001 is handled as a ban like right 1, and code 1004 shows the
                            // busy dialog. Any other nonzero code shows the server's msg as a
                            // toast.
                            showForbiddenJoinDialog();
                        } else if (code == 1004) {
                            showtemperDialog();
                        } else {
                            cn.com.fentara.android.browser.utils.ToastUtils.show(mContext, msg, Toast.LENGTH_SHORT);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        isClick = false;
                        cn.com.fentara.android.browser.utils.ToastUtils.show(mContext, "加入群聊失败", Toast.LENGTH_SHORT);
                        customException.setVisible(false, false);
                    }
                }
            }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, Urls.GROUP_CHAT_JOIN, header, params);
        } else {
            customException.setVisible(false, false);
            isClick = false;
            IntentUtils.startLogingActivity((Activity) mContext, null, null);
        }
    }

    private void getIsSelectCamp(CampModel cmpMd, final OnSelectCampState onSelectCampState) {
        // The URL carries groupId and userId as query parameters, and the POST itself has no body
        // parameters.
        String userId = AccountUtils.getLoginAccount(mContext).getUserId();
        String getBattleTimeUrl = UrlBuilder.url(Urls.GROUP_IS_SELECT_CAMP)
                .param("groupId", cmpMd.getTargetId())
                .param("userId", userId)
                .build();
        Map<String, String> header = new HashMap<String, String>();
        String sessionId = AccountUtils.getLoginAccount(mContext).getSessionId();
        // The Cookie header is added only for a non-empty session id, unlike joinGroup, which
        // always sends it.
        if (sessionId != null && sessionId.length() > 0) {
            header.put("Cookie", cn.com.fentara.android.bbs.browser.utils.EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);
        }
        HttpManager.getInstance().asyncRequest(getBattleTimeUrl, new RequestCallBackHandler() {
            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                return null;
            }

            @Override
            public void onFailure(int what, Exception exception) {
                exception.printStackTrace();
                customException.setVisible(false, false);
                isClick = false;
                cn.com.fentara.android.browser.utils.ToastUtils.show(mContext, "网络异常", Toast.LENGTH_SHORT);
            }

            @Override
            public void onResponse(Object result, HttpManager.PCResponse response) {
                try {
                    if (response != null) {
                        String data = response.getResponse();
                        JSONObject jo = new JSONObject(data);
                        if (jo != null) {
                            int code = jo.optInt("code");
                            String msg = jo.optString("msg");
                            if (code == 0) {
                                // The values are stored in the fields before the callback runs.
                                // That lets a later topic join reuse pickType.
                                pickType = jo.optInt("pickType");
                                isActivity = jo.optInt("isActivity");
                                isForbit = jo.optInt("isForbit");
                                if (onSelectCampState != null) {
                                    onSelectCampState.getSelectCmapState(isActivity, pickType, isForbit);
                                }
                            } else {
                                // For a nonzero code the flow stops here with the server's msg.
                                // The callback is never invoked, so neither the dialog nor the
                                // join happens.
                                customException.setVisible(false, false);
                                isClick = false;
                                cn.com.fentara.android.browser.utils.ToastUtils.show(mContext, msg, Toast.LENGTH_SHORT);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    customException.setVisible(false, false);
                    isClick = false;
                    cn.com.fentara.android.browser.utils.ToastUtils.show(mContext, "操作异常", Toast.LENGTH_SHORT);
                }
            }
        }, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.POST, getBattleTimeUrl, header, null);
    }

    /**
     * Formats the participant count. Zero or below gives an empty string, and 1 to 9998 gives the
     * plain count, for example 520 becomes "520人参与".
     */
    private String intChange2Str(int num) {
        String countStr = "";
        if (num <= 0) {
            return countStr;
        } else if (num < 9999) {
            return num + "人参与";
        } else {
            // Counts of 9999 and above are shown in units of ten thousand, rounded half up to one
            // decimal. For example, 12345 gives 1.2345, which rounds to "1.2万人参与", and 9999 gives
            // 0.9999, which rounds to "1.0万人参与".
            double f = num / 10000d;
            BigDecimal bd = new BigDecimal(f);
            BigDecimal bd1 = bd.setScale(1, BigDecimal.ROUND_HALF_UP);
            double dd = bd1.doubleValue();
            return dd + "万人参与";
        }
    }
}
