/*
 * Binds one InfoData entry to a list row that shows a rounded large image, a title and a visible
 * ad marker. A tap anywhere on the row reports the click and then navigates to the entry's target
 * URI. setData must run before any tap, because onClick reads the stored entry.
 */
package cn.com.fentara.android.browser.module.recommand;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.ad.AdUtils;
import cn.com.fentara.android.browser.model.InfoData;
import cn.com.fentara.android.browser.module.information.other.BaseViewHolder;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;

public class RecommandView4 extends BaseViewHolder implements View.OnClickListener {
	private InfoData ad;
	private ImageView image;
	private TextView title;
	public RecommandView4(View itemView) {
		super(itemView);
		init();
	}
	/**
	 * Looks up the child views once per holder and registers the whole row, not only the image, as
	 * the click target.
	 */
	private void init(){
		image=(ImageView)itemView.findViewById(R.id.info_channel_item_feature_image);
		title=(TextView)itemView.findViewById(R.id.title);
		View adView=itemView.findViewById(R.id.ad_export);
		// The ad marker starts visible in every row bound by this holder; nothing here hides it
		// again.
		adView.setVisibility(View.VISIBLE);
		itemView.setOnClickListener(this);
	}
	@Override
	public void setData(Object obj) {
		ad=(InfoData)obj;
		RecommandUtil.loadImageRoundConner(ad.getBigImg(), image, R.drawable.app_thumb_default_640_330_night);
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
