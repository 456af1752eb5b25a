/*
 * Article list on OtherNewCarFragment, topped by a header with two new-car entries, one upcoming
 * and one released. The header is inflated once and its views are cached by init. The header
 * endpoint is requested when the header is built and on each refresh. The response is parsed into
 * HeaderData, the text, images and tag icons are filled, and each entry is stored as its layout's
 * tag. The shared click listener uses that tag to open the series page, so taps have no effect
 * before a response arrives.
 */
package cn.com.fentara.android.browser.module.information.newcar;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.information.other.OtherNewCarFragment;
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;
import cn.com.fentara.android.browser.module.recommand.RecommandUtil;
import cn.com.fentara.android.browser.utils.CountUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.NewTimeUtils;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class NewCarFragment51100 extends OtherNewCarFragment {
	/**
	 * Keeps the header to one per instance when onViewCreated runs again.
	 */
	private boolean hasAdd = false;
	
	@Override
	public void onRefresh() {
		super.onRefresh();
		// Every refresh also re-fetches the header, with the URL used as the request key.
		HttpManager.getInstance().asyncRequest(Urls.NEW_CAR_HEADER, handler, HttpManager.RequestType.NETWORK_FIRST, Urls.NEW_CAR_HEADER);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		if(hasAdd) {
			return;
		} 
		addHeadView();
	}
	
	private void addHeadView(){
		View headerView  = View.inflate(getActivity(), R.layout.app_newcar_header, null);
		headerView.findViewById(R.id.app_newcar_month).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(),NewCarHeaderActivity.class);
				Bundle bu = new Bundle();
				// The monthly list screen receives channel id "2", and counter 358 is recorded
				// before launch.
				bu.putString("currChannelId", "2");
				CountUtils.incCounterAsyn(358);
				intent.putExtras(bu);
				IntentUtils.startActivity(getActivity(), intent);
			}
		});
		init(headerView);
		// Issued after init because onResponse writes into the views init looks up.
		HttpManager.getInstance().asyncRequest(Urls.NEW_CAR_HEADER, handler, HttpManager.RequestType.NETWORK_FIRST, Urls.NEW_CAR_HEADER);
		adapter.addHeader(headerView);
		hasAdd = true;
	}
	
	private ImageView img1; // 即将上市类型图标
	private ImageView img2; // 已经上市图标
	private RelativeLayout commingLayout; // 即将上市span
	private RelativeLayout releaseLayout; // 已经上市layout
	private ImageView commingImg;
	private ImageView releaseImg;
	private TextView dataTv1;
	private TextView dataTv2;
 	/**
 	 * Must complete before any response is handled, as the handler uses these fields without null
 	 * checks.
 	 */
 	private void init(View headerView){
		img1 = (ImageView) headerView.findViewById(R.id.new_car_img);
		img2 = (ImageView) headerView.findViewById(R.id.new_car_change);
		commingLayout = (RelativeLayout) headerView.findViewById(R.id.comming_layout);
		releaseLayout = (RelativeLayout) headerView.findViewById(R.id.release_layout);
		commingImg = (ImageView) headerView.findViewById(R.id.comming_img);
		releaseImg = (ImageView) headerView.findViewById(R.id.release_img);
		dataTv1 = (TextView) headerView.findViewById(R.id.data_textview1);
		dataTv2 = (TextView) headerView.findViewById(R.id.data_textview2);
		commingLayout.setOnClickListener(clickListener);
		releaseLayout.setOnClickListener(clickListener);
	}
	private View.OnClickListener clickListener = new View.OnClickListener(){
		@Override
		public void onClick(View v) {
			int id = v.getId();
			// Holds the HeaderData attached in onResponse. It is null until the first usable
			// response, in which case the tap is ignored.
			HeaderData p = (HeaderData) v.getTag();
			if(p == null) 
				return;
			// Both layouts open CarSerialActivity with title, id and image extras taken from their
			// own entry.
			if(id == R.id.comming_layout) {
				Bundle bu = new Bundle();
				bu.putString("carSerialTitle", p.getSerialName());
				bu.putString("id", p.getSerialId());
				bu.putString("carSerialImage", p.getImage());
				IntentUtils.startActivity(getActivity(), CarSerialActivity.class, bu);
			} else if (id == R.id.release_layout) {
				Bundle bu = new Bundle();
				bu.putString("carSerialTitle", p.getSerialName());
				bu.putString("id", p.getSerialId());
				bu.putString("carSerialImage", p.getImage());
				IntentUtils.startActivity(getActivity(), CarSerialActivity.class, bu);
			}
		}
	};
	private RequestCallBackHandler handler = new RequestCallBackHandler(){
		@TargetApi(Build.VERSION_CODES.KITKAT)
		@Override
		public void onResponse(Object url, HttpManager.PCResponse response) {
			Type listType= new TypeToken<List<HeaderData>>(){}.getType();
			List<HeaderData> datas = new ArrayList<HeaderData>();
			try {
				// On a parse error the exception is logged and datas stays the empty list. Gson
				// yields null for empty input. The size check rejects both.
				datas = new Gson().fromJson(response.getResponse(), listType);
			} catch(Exception e){
				e.printStackTrace();
			}
			// Needs two or more entries: index 0 is the upcoming side and index 1 the released
			// side. Extra entries are ignored, and fewer than two leave the header untouched.
			if (datas == null || datas.size() < 2)
				return;

			HeaderData newCar = datas.get(0);
			HeaderData changeCar = datas.get(1);
			if(newCar != null) {
				String serialName = newCar.getSerialName();
				long mills = newCar.getMtime();
				if(serialName != null) {
					// Shows the NewTimeUtils rendering of mtime, a space, then the name. A missing
					// name keeps the previous text, but the entry is still tagged for clicks.
					dataTv1.setText(NewTimeUtils.getNewTime(mills) + " " + serialName );
				}
				commingLayout.setTag(newCar);
			}
			if(changeCar != null) {
				if(changeCar.getSerialName() != null) {
					// Same layout as the upcoming line, separated by two spaces.
					dataTv2.setText(NewTimeUtils.getNewTime(changeCar.getMtime()) + "  " + changeCar.getSerialName());
				}
				releaseLayout.setTag(changeCar);
			}
			// Image loading is skipped when Env.isSaveFlow is set, and per entry when the image
			// URL is empty. The night thumbnail is used as placeholder.
			if(!Env.isSaveFlow) {
				if(newCar != null && !TextUtils.isEmpty(newCar.getImage())) {
					RecommandUtil.loadImageRoundConner(newCar.getImage(), commingImg, R.drawable.app_thumb_default_80_60_night);
				}
				if(changeCar != null && !TextUtils.isEmpty(changeCar.getImage())) {
					RecommandUtil.loadImageRoundConner(changeCar.getImage(), releaseImg, R.drawable.app_thumb_default_80_60_night);
				}
			}
			// Icons are updated only while attached. Only the three fixed tag strings change an
			// icon; any other tag, or null, keeps the current one.
			if(isAdded()) {
				if(newCar != null) {
					if("新车".equals(newCar.getTag())) {
						img1.setImageResource(R.drawable.new_car);
					} else if ("改款".equals(newCar.getTag())) {
						img1.setImageResource(R.drawable.change_car);
					} else if("垂直换代".equals(newCar.getTag())) {
						img1.setImageResource(R.drawable.change);
					}
				}
				if(changeCar != null) {
					if("新车".equals(changeCar.getTag())) {
						img2.setImageResource(R.drawable.new_car);
					} else if ("改款".equals(changeCar.getTag())) {
						img2.setImageResource(R.drawable.change_car);
					} else if("垂直换代".equals(changeCar.getTag())) {
						img2.setImageResource(R.drawable.change);
					}
				}	
			}

		}
		// Failed requests do nothing, leaving the header as last filled.
		@Override public Object doInBackground(HttpManager.PCResponse response) {return null;}
		@Override public void onFailure(int statusCode, Exception e) {}
	};
	/**
	 * 新车头部条目
	 */
	public static class HeaderData{

		/**
		 * Field names must match the JSON keys, because Gson binds them by name.
		 */
		private String image;
		private long mtime;
		private String serialId;
		private String serialName;
		private String tag;

		public void setImage(String image) {
			this.image = image;
		}

		public void setMtime(long mtime) {
			this.mtime = mtime;
		}

		public void setSerialId(String serialId) {
			this.serialId = serialId;
		}

		public void setSerialName(String serialName) {
			this.serialName = serialName;
		}

		public void setTag(String tag) {
			this.tag = tag;
		}
		
		public String getImage(){
			return image;
		}
		
		public long getMtime(){
			return mtime;
		}
		
		public String getSerialId(){
			return serialId;
		}
		
		public String getSerialName(){
			return serialName;
		}
		
		public String getTag(){
			return tag;
		}
	}
}
