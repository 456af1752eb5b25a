/*
 * Fills a list of missions, one row each with icon, name, gold reward and a status label, and lets
 * the user claim the reward of a finished mission. getView recycles rows through ViewHolder and
 * styles the label from the mission's status and received values; only the claimable style gets a
 * click handler, which calls getReware. getReware posts the claim with the login session as a
 * cookie. On success it marks the mission received, restyles the row if it still shows that
 * mission, and asks the hosting activity to refresh its gold.
 */
package cn.com.fentara.android.browser.module.inforCenter;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.pc.framwork.module.imageloader.ImageLoaderConfig;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.Mission;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.CustomToastUtils;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Urls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SpecialTaskAdapter extends BaseAdapter{
	private Context context;
	private ArrayList<Mission> missions;
	/**
	 * Built once in the constructor with the default thumbnail resource and shared by every row's
	 * icon load.
	 */
	private ImageLoaderConfig configs;

	class ViewHolder {
		ImageView iv_taskIcon;
		TextView tv_taskStatus;
		TextView tv_taskName;
		TextView tv_taskScore;
		/**
		 * Position this recycled row currently shows, checked by the claim callback before it
		 * restyles the row.
		 */
		int position;
	}

	public SpecialTaskAdapter(Context context) {
		this.context = context;
		configs = new ImageLoaderConfig.Builder().build();
		configs.setDefResId(R.drawable.app_thumb_default_80_60);
	}

	/**
	 * Only replaces the reference and does not notify the list; a null list reads as empty through
	 * getCount.
	 */
	public void setMissions(ArrayList<Mission> missions){
		this.missions = missions;
	}

	@Override
	public int getCount() {//考虑null的问题
		return missions != null?missions.size():0;
	}

	@Override
	public Object getItem(int position) {
		// No null check here; the list only asks for positions below getCount, which is 0 when
		// missions is null.
		return missions.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final View view;
		final ViewHolder holder;
		// A new row is inflated and its views are cached in a ViewHolder set as its tag; a
		// recycled row reuses that holder, so the branches below must set again every property
		// they rely on.
		if(convertView == null){
			holder = new ViewHolder();
			view = LayoutInflater.from(context).inflate(R.layout.lv_special_task_item, null);
			holder.iv_taskIcon = (ImageView) view.findViewById(R.id.iv_taskIcon);
			holder.tv_taskName = (TextView) view.findViewById(R.id.tv_taskName);
			holder.tv_taskScore = (TextView) view.findViewById(R.id.tv_taskScore);
			holder.tv_taskStatus = (TextView) view.findViewById(R.id.tv_taskStatus);
			view.setTag(holder);
		} else{
			view = convertView;
			holder = (ViewHolder) convertView.getTag();
		}
		final Mission mission = missions.get(position);
		// Updated on every bind so a late claim answer can tell whether this row has since been
		// reused for another mission.
		holder.position = position;
		holder.tv_taskName.setText(mission.getTaskName());
		// For example, a gold value of 50 shows as +50.
		holder.tv_taskScore.setText("+"+mission.getGold());

		ImageLoader.load(mission.getInfoAppAction().getLogo(),holder.iv_taskIcon,configs,null);
        int status = mission.getStatus();
        // Status 0 shows as not finished with no background or click; status 1 with received 0
        // becomes a claim button; received 1 shows as claimed. The claim and claimed styles set
        // text size 12 and 14 explicitly because a recycled row keeps the last style it had.
        if(status == 0 ) {
            //未完成
            holder.tv_taskStatus.setText("未完成");
            holder.tv_taskStatus.setTextColor(context.getResources().getColor(R.color.textcolor_tag_dark_night));
            holder.tv_taskStatus.setBackgroundDrawable(null);
            holder.tv_taskStatus.setOnClickListener(null);
        }else if(status == 1 && mission.getReceived() == 0){
            //已完成但没领取
            holder.tv_taskStatus.setText("领取奖励");
            holder.tv_taskStatus.setTextSize(12);
			holder.tv_taskStatus.setGravity(Gravity.CENTER);
			holder.tv_taskStatus.setTextColor(Color.parseColor("#c27b00"));
            holder.tv_taskStatus.setBackgroundResource(R.drawable.get_reward_bg);
            holder.tv_taskStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no network a toast is shown and no request is sent.
                    if(NetworkUtils.isNetworkAvailable(context)){
                        // taskId and position are captured from this bind, so the claim targets
                        // this mission even if the row is later recycled.
                        getReware(holder, mission.getTaskId(), position);
                    }else{
						ToastUtils.show(context,"网络异常，请检查网络",0);
                    }
                }
            });
        }else if(mission.getReceived()==1){
            //已完成已领取
            holder.tv_taskStatus.setBackgroundDrawable(null);
            holder.tv_taskStatus.setOnClickListener(null);
            holder.tv_taskStatus.setText("已领取");
			holder.tv_taskStatus.setTextSize(14);
            holder.tv_taskStatus.setTextColor(context.getResources().getColor(R.color.live_state_noing_bg));
        }
		return view;
	}

	private void getReware(final ViewHolder holder, int taskId, final int position) {
		// When the user is not logged in, nothing is sent and no message is shown.
		if(AccountUtils.isLogin(context)){
			String common_session_id = AccountUtils.getLoginAccount(context).getSessionId();
			Map<String, String> headerParams = new HashMap<>();
			Map<String, String> params = new HashMap<>();
			// The session id is appended to the EnvUtil cookie prefix; taskId goes as a string
			// parameter of the POST.
			headerParams.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE+common_session_id);
			params.put("taskId",""+taskId);
			HttpManager.getInstance().asyncRequest(Urls.GET_TASK, new RequestCallBackHandler() {
				@Override
				public Object doInBackground(HttpManager.PCResponse response) {
					// No background parsing; onResponse reads the raw body itself.
					return null;
				}

				@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
				@Override
				public void onResponse(Object data, HttpManager.PCResponse response) {
					if(!TextUtils.isEmpty(response.getResponse())){
						JSONObject jsonObject = null;

						try {
							// Bad JSON is printed and leaves jsonObject null, so the method
							// returns with no change.
							jsonObject = new JSONObject(response.getResponse());
						} catch (JSONException e) {
							e.printStackTrace();
						}

						if(jsonObject == null){
							return;
						}
						int state = jsonObject.optInt("status");
						// Any status other than 0 leaves the mission and the row unchanged. On 0,
						// context must be a MissionAgentActivity, since it is cast to one to
						// refresh the gold.
						if(state == 0){
							CustomToastUtils.getInstance(context).showIconTopToast("领取成功", R.drawable.toast_success);
							// Marks the mission claimed and restyles the row directly, the same way
							// getView draws a claimed mission.
							missions.get(position).setReceived(1);
							// After scrolling, the holder may show another position, and restyling
							// it would then mark the wrong mission. In that case only the list
							// entry is updated, and the next getView draws it as claimed.
							if(holder.position == position){
								holder.tv_taskStatus.setOnClickListener(null);
								holder.tv_taskStatus.setText("已领取");
								holder.tv_taskStatus.setBackgroundDrawable(null);
								holder.tv_taskStatus.setTextSize(14);
								holder.tv_taskStatus.setTextColor(context.getResources().getColor(R.color.live_state_noing_bg));
							}
							//刷新顶部金币
							((MissionAgentActivity)context).refreshGold();
						}
					}
				}

				@Override
				public void onFailure(int statusCode, Exception e) {
				}
			},HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST,Urls.GET_TASK_REWARD,headerParams,params);
		}
	}

}
