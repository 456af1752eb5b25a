/*
 * Binds one InfoData entry to a list row with a small image and a title, and shows no ad marker.
 * Tapping the row reports the click through the entry's counters and tracking URIs, then opens the
 * entry's target URI; setData must have run first.
 */
package cn.com.fentara.android.browser.module.recommand;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.fentara.android.browser.ad.AdUtils;
import cn.com.fentara.android.browser.model.InfoData;
import cn.com.fentara.android.browser.module.information.other.BaseViewHolder;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;

import com.aliyun.demo.R;

public class RecommandView5 extends BaseViewHolder implements View.OnClickListener {
	private InfoData ad;
	private ImageView image;
	private TextView title;

	public RecommandView5(View itemView) {
		super(itemView);
		init();
	}
	/**
	 * Only the row itself listens for clicks, so taps on the image or title reach onClick through
	 * the row.
	 */
	private void init(){
		image=(ImageView)itemView.findViewById(R.id.image);
		title=(TextView)itemView.findViewById(com.huawei.hms.R.id.title);
		itemView.setOnClickListener(this);
	}
	@Override
	public void setData(Object obj) {
		ad=(InfoData)obj;
		// Uses the plain loader with the small default thumbnail drawable instead of the rounded
		// large-image call.
		RecommandUtil.loadImage(ad.getImage(), image, cn.com.dalbelia.android.browser.R.drawable.app_thumb_default_80_60);
		title.setText(ad.getTitle());
	}
	@Override
	public void onClick(View v) {
		if(v==itemView){
			// 统计数据
			AdUtils.incCounterAsyn(ad.getClickCounter());
			AdUtils.incCounterAsyn(ad.getClick3dCounter());
			AdUtils.excuAdCount(ad.getCcArrUris());

			// The row's context is cast to Activity, so the row must be inflated with an Activity
			// context.
			AppUriJumpUtils.dispatchByUrl((Activity)itemView.getContext(), null, ad.getToUri(), 12);
		}
	}
}
