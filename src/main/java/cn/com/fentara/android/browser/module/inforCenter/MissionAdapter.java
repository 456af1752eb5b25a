/*
 * Binds a list of missions to list rows, showing each mission's name, gold, logo and an action
 * button whose label and style come from the task type, reward count, status and received flag.
 * Tapping the button either claims the reward through a POST carrying the login session cookie,
 * after an optional validation screen, or opens a detail dialog; tapping the row always opens the
 * dialog. A successful claim updates the mission in place, refreshes the list and fires the
 * optional rewards listener. The dialog's button sends the user to a screen chosen by task id or
 * action URI. Call setData before the list is shown; until then the adapter reports zero rows.
 */
package cn.com.fentara.android.browser.module.inforCenter;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.pc.framwork.module.imageloader.ImageLoaderConfig;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.PostsActivity;
import cn.com.fentara.android.bbs.browser.module.informationcenter.mypost.MyPostMainActivity;
import cn.com.fentara.android.bbs.browser.utils.NewMsgCountUtil;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.model.Mission;
import cn.com.fentara.android.browser.module.commonvalidate.PostValidateActivity;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.CustomToastUtils;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.BusProvider;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.ui.dialog.NormalDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MissionAdapter extends BaseAdapter {
    private final Context context;

	// 图片加载配置
	private ImageLoaderConfig configs = null;

    /**
     * Held by reference, not copied: setData swaps it, and the claim callback changes its elements
     * directly before refreshing.
     */
    private List<Mission> missionList;

    public MissionAdapter(Context context) {
        this.context = context;
        this.configs = new ImageLoaderConfig.Builder().build();
        configs.setDefResId(R.drawable.app_thumb_default_80_60);
    }

    /**
     * Fired only after the server confirms a claim and the list has been refreshed, so the host
     * can update anything outside the list.
     */
    interface OnMissionRewardsClickListener {
        void onclick();
    }

    private OnMissionRewardsClickListener onMissionRewardsClickListener;

    public void setOnMissionRewardsClickListener(OnMissionRewardsClickListener onMissionRewardsClickListener) {
        this.onMissionRewardsClickListener = onMissionRewardsClickListener;
    }


    /**
     * Does not call notifyDataSetChanged, so the caller must refresh the list after replacing the
     * data.
     */
    public void setData(List<Mission> missionList) {
        this.missionList = missionList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list can be shown before setData is called.
        return missionList == null ? 0 : missionList.size();
    }

    @Override
    public Object getItem(int i) {
        // Only valid for positions below getCount; there is no null check here.
        return missionList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is used as the id, so ids are not stable across setData calls.
        return i;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // Each new row is inflated once and its child views cached in a ViewHolder tag; recycled
        // rows reuse that holder instead of calling findViewById again.
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.mission_list_item, viewGroup, false);
            holder.tv_title = (TextView) view.findViewById(R.id.tv_login1);
            holder.nameTv = (TextView) view.findViewById(R.id.tv_mission_name);
            holder.scoreTV = (TextView) view.findViewById(R.id.tv_mission_score);
            holder.compelteTv = (TextView) view.findViewById(R.id.tv_mission_complete);

            holder.completeCountTv = (TextView) view.findViewById(R.id.tv_mission_complete_count);
            holder.missionImg = (ImageView) view.findViewById(R.id.tv_mission_img);
            holder.completeLl = (LinearLayout) view.findViewById(R.id.ll_mission_complete);
            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.tv_title.setTextColor(context.getResources().getColor(R.color.textcolor_tag_dark));
        // Only the first row shows the header text; the other rows hide it explicitly because a
        // recycled view may have been row 0 before.
        if(position==0){
            holder.tv_title.setVisibility(View.VISIBLE);
        }else{
            holder.tv_title.setVisibility(View.GONE);
        }
        final Mission mission = missionList.get(position);
        if (mission != null) {
            holder.nameTv.setText(mission.getTaskName());
            holder.scoreTV.setText("+" + mission.getGold());
            // The logo comes from the mission's app action, the same object that later feeds the
            // dialog.
            ImageLoader.load(mission.getInfoAppAction().getLogo(), holder.missionImg, configs, null);
            // Type 2 missions can be claimed several times, so their state comes from the pending
            // reward count; all other types use the status and received flags.
            if (mission.getTaskTypeId() == 2) {
                //按可领取奖励次数处理状态
                if (mission.getRewardCount() <= 0) {
                    holder.completeCountTv.setVisibility(View.GONE);
                    holder.compelteTv.setText("做任务");
                    holder.compelteTv.setTextSize(12f);
                    holder.compelteTv.setTextColor(context.getResources().getColor(R.color
                            .textcolor_tag_dark_night));
                    holder.compelteTv.setBackgroundResource(R.drawable.get_task_bg);
                } else {
                    holder.completeCountTv.setText("x" + mission.getRewardCount());
                    holder.completeCountTv.setVisibility(View.VISIBLE);
                    holder.compelteTv.setText("领取奖励");
                    holder.compelteTv.setTextSize(12f);
                    holder.compelteTv.setTextColor(Color.parseColor("#c27b00"));
                    holder.compelteTv.setBackgroundResource(R.drawable.get_reward_bg);
                }
            } else {
                holder.completeCountTv.setVisibility(View.GONE);
                // Status 0 means unfinished. When more than one completion is allowed per day, the
                // label becomes progress, e.g. current 2 and limitDaily 5 give "2/5".
                if (mission.getStatus() == 0) {
                    holder.compelteTv.setText("未完成");
                    holder.compelteTv.setTextSize(14f);
                    holder.compelteTv.setTextColor(context.getResources().getColor(R.color.textcolor_tag_dark_night));
                    holder.compelteTv.setBackgroundResource(0);
                    if (mission.getLimitDaily() > 1) {
                        holder.compelteTv.setText(mission.getCurrent() + "/" + mission.getLimitDaily());
                    }

                } else if (mission.getStatus() == 1 && mission.getReceived() == 0) {
                    holder.compelteTv.setText("领取奖励");
                    holder.compelteTv.setTextSize(12f);
                    holder.compelteTv.setGravity(Gravity.CENTER);
                    holder.compelteTv.setTextColor(Color.parseColor("#c27b00"));
                    holder.compelteTv.setBackgroundResource(R.drawable.get_reward_bg);

                } else if (mission.getReceived() == 1) {
                    holder.compelteTv.setText("已领取");
                    holder.compelteTv.setTextSize(14f);
                    holder.compelteTv.setBackgroundResource(0);
                    holder.compelteTv.setTextColor(context.getResources().getColor(R.color.mission_footer_999999));
                }
            }
            // The listener captures this row's mission and position and is replaced on every bind,
            // so a recycled view always acts on its current row.
            holder.completeLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This test matches exactly the two cases above that show the claim label, so
                    // the button claims only when it says it will; in every other state it opens
                    // the dialog.
                    if ((mission.getTaskTypeId() == 2 && mission.getRewardCount() > 0)
                            || (mission.getTaskTypeId() != 2 && mission.getStatus() == 1 && mission.getReceived() == 0)) {
                        if (DalbeliaBrowser.isDalbelia) {
                            // An unbound PC-login account is sent to the validation screen with
                            // request code 112 instead of claiming; this cast needs the adapter's
                            // context to be an Activity.
                            if (DalbeliaBrowser.hadBind == 0&&AccountUtils.isPcLogin(context)) {
                                IntentUtils.startActivityForResult((Activity) context, PostValidateActivity.class, null, 112);//首先验证
                            } else {
                                getReware(missionList.get(position).getTaskId(), position);//领取奖励
                            }
                        }else {
                            getReware(missionList.get(position).getTaskId(), position);//领取奖励
                        }
                    } else {
                        showDialog(position);
                    }
                }
            });
            // Tapping anywhere else on the row always opens the detail dialog, whatever the claim
            // state.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showDialog(position);
                }
            });
        }
        return view;
    }

    /**
     * 领取奖励
     */
    private void getReware(final int taskId, final int pos) {

        // Does nothing when no one is logged in, because the request needs the account's session
        // id.
        if (AccountUtils.isLogin(context)) {
            String sessionId = AccountUtils.getLoginAccount(context).getSessionId();
            Map<String, String> headers = new HashMap<String, String>();

            Map<String, String> parameters = new HashMap<>();
            // The session id travels as a cookie header, and the task id as a POST parameter.
            headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);
            parameters.put("taskId", "" + taskId);
            HttpManager.getInstance().asyncRequest(Urls.GET_TASK, new RequestCallBackHandler() {
                @Override
                public void onFailure(int i, Exception e) {
                    ToastUtils.showNetworkException(context);
                }

                @Override
                public void onResponse(Object o, HttpManager.PCResponse pcResponse) {
                    try {
                        JSONObject dataObject = new JSONObject(pcResponse.getResponse());
                        // A status of 0 means the claim succeeded; any other value shows the
                        // server's message.
                        if (dataObject.optInt("status") == 0) {
                            CustomToastUtils.getInstance(context).showIconTopToast("领取成功", R.drawable.toast_success);
                            // Type 2 takes the new pending count from the server, e.g. 3 becomes 2
                            // and the badge reads "x2"; other types are marked as received, so the
                            // row shows the claimed label.
                            if (missionList.get(pos).getTaskTypeId() == 2) {
                                missionList.get(pos).setRewardCount(dataObject.optInt("rewardCount"));
                            } else {
                                missionList.get(pos).setReceived(1);
                            }
                            // Claiming task 160 also sets a static flag in NewMsgCountUtil that
                            // other code can read.
                            if(160 == missionList.get(pos).getTaskId()){
                                NewMsgCountUtil.loginRewardReceived = 1;
                            }
                            // The row is rebuilt from the updated mission before the listener
                            // runs, so the host sees the new state.
                            notifyDataSetChanged();
                            if(onMissionRewardsClickListener!=null){
                                onMissionRewardsClickListener.onclick();
                            }
                        }else{
                            // Uses the server's desc text, or a generic failure message when desc
                            // is missing.
                            CustomToastUtils.getInstance(context).showIconTopToast(dataObject.optString("desc","领取失败"), R.drawable.post_toast_fail);
                        }
                    } catch (JSONException e) {
                        // A body that is not valid JSON is reported as a failed claim.
                        CustomToastUtils.getInstance(context).showIconTopToast("领取失败", R.drawable.post_toast_fail);
                    }
                }

                @Override
                public Object doInBackground(HttpManager.PCResponse pcResponse) {
                    // No background parsing; onResponse reads the raw response text itself.
                    return null;
                }
            }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, Urls.GET_TASK_REWARD, headers, parameters);

        }
    }


    /**
     * 显示普通通知的dialog
     */
    private void showDialog(final int position) {
        // The message is the action's desc, the button label its text, and the image its logo.
        // Progress "current/limitDaily" is shown only for non-type-2 missions; type 2 passes null.
        showNormalDialog(false, missionList.get(position).getInfoAppAction().getDesc(), missionList.get(position).getInfoAppAction().getText(), missionList.get(position).getInfoAppAction().getLogo(), missionList.get(position).getTaskTypeId() == 2 ? null : missionList.get(position).getCurrent()+"/"+missionList.get(position).getLimitDaily(), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {

                // Branch order matters: ids 11, 24, 9 and 167 are checked before the forum URI
                // prefix, while ids 162, 204, 205, 164 and 187 come after it, so a matching action
                // URI wins for those. Any other mission falls through to generic URI dispatch when
                // it has an action.
                if (missionList.get(position).getTaskId() == 11) {
                    AppUriJumpUtils.dispatchByUrl((Activity) context, null, missionList.get(position).getInfoAppAction().getAction(), 0);
                } else if (missionList.get(position).getTaskId() == 24) {
                    //跳转到回复帖
                    Bundle bundle = new Bundle();
                    // Each of these two tasks opens a fixed post id in PostsActivity.
                    bundle.putString("id", "12511564");
                    IntentUtils.startActivity((Activity) context, PostsActivity.class, bundle);
                } else if (missionList.get(position).getTaskId() == 9) {
                    //跳转到回复帖
                    Bundle bundle = new Bundle();
                    bundle.putString("id", "5092954");
                    IntentUtils.startActivity((Activity) context, PostsActivity.class, bundle);
                } else if (missionList.get(position).getTaskId() == 167) {
                    // 该任务点击后不跳转
                } else if (missionList.get(position).getInfoAppAction().getAction() != null
                        && missionList.get(position).getInfoAppAction().getAction().startsWith("pcautobrowser://bbs-square/")) {
                    //返回首页并切换到论坛tab
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isFromTask",true);
                    bundle.putString("taskType", "toBBSMain");

                    // Posts a bundle on the shared event bus and finishes this activity; the
                    // bundle's taskType tells the listener which tab to show.
                    BusProvider.getEventBusInstance().post(bundle);
                    ((Activity) context).finish();

                } else if (missionList.get(position).getTaskId() == 162 ||
                        missionList.get(position).getTaskId() == 204 ||
                        missionList.get(position).getTaskId() == 205 ||
                        missionList.get(position).getTaskId() == 164) {
                    //返回首页并切换到资讯tab
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isFromTask",true);
                    bundle.putString("taskType", "toInformationMain");
                    // Same event-bus pattern as the forum branch, with a different taskType value.
                    BusProvider.getEventBusInstance().post(bundle);
                    ((Activity) context).finish();
                }else if (missionList.get(position).getTaskId() == 187){
                    //跳转我的发表
                    if (AccountUtils.isLogin(context)) {
                        // A logged-in user goes straight to MyPostMainActivity; otherwise the
                        // login screen opens with that activity as its target.
                        IntentUtils.startActivity((Activity) context, MyPostMainActivity.class, new Bundle());
                    } else {
                        IntentUtils.startLogingActivity((Activity) context,
                                MyPostMainActivity.class, null);
                    }
                } else if(!TextUtils.isEmpty(missionList.get(position).getInfoAppAction().getAction())){
                    // Generic fallback: any mission with a non-empty action is dispatched by its
                    // URI.
                    AppUriJumpUtils.dispatchByUrl((Activity) context, null, missionList.get(position).getInfoAppAction().getAction());
                }
                // The dialog is cancelled after every branch, including task 167, which does
                // nothing else.
                dialog.cancel();
            }
        });
    }

    /**
     * Builds a task-list style dialog and shows it at once; it can be dismissed with back or by
     * touching outside it. The shown dialog is returned so a caller can dismiss it.
     */
    protected NormalDialog showNormalDialog(boolean belongsMyTask,String message, String buttonText, String pic, String count,DialogInterface.OnClickListener listener) {
        NormalDialog dialog = new NormalDialog.Builder(context,belongsMyTask).setMessage(message).setImgUrl(pic).setCompeleteCount(count)
                .setPositiveButton(buttonText,  listener).createTaskList();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        return dialog;
    }

    /**
     * Caches one row's child views so getView can rebind recycled rows without looking them up
     * again.
     */
    class ViewHolder {
        TextView tv_title;
        TextView nameTv;
        TextView scoreTV;
        TextView compelteTv;

        TextView completeCountTv;
        ImageView missionImg;
        LinearLayout completeLl;

    }


}
