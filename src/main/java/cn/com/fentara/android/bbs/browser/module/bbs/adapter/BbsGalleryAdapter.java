/*
 * Backs an endlessly scrolling image carousel of activity entries. With more than one entry it
 * reports Integer.MAX_VALUE items, and every position maps back to an entry by modulo. With three
 * entries, position 7 gives 7 % 3 = 1, the second entry. Each row loads the entry's image and
 * shows an ad label when hasAd is set.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.model.IntroducePosts;

import java.util.List;

public class BbsGalleryAdapter extends BaseAdapter {
	Context mContext;
	private List<IntroducePosts.ActivityListBean> activityList;

	public BbsGalleryAdapter(Context context, List<IntroducePosts.ActivityListBean> list) {
		this.mContext = context;
		this.activityList = list;
	}

	@Override
	public int getCount() {
		// A single entry reports one item, so it appears once with no endless scrolling.
		if(activityList.size()>1){
			return Integer.MAX_VALUE;
		}else{
			return 1;
		}
	}

	@Override
	public Object getItem(int position) {
		return activityList != null ? activityList.get(position%activityList.size()) : null;
	}

	@Override
	public long getItemId(int position) {
		return position%activityList.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		IntroducePosts.ActivityListBean adBean = activityList.get(position%activityList.size());
		ViewHolder holder = null;
		// Recycled rows reuse their holder, so the views are looked up only once per inflated row.
		if (null == convertView) {
			holder = new ViewHolder();
			convertView = View.inflate(mContext, R.layout.bbs_item_gallery, null);
			holder.imageView = (ImageView) convertView.findViewById(R.id.bbs_item_gallery_image);
			holder.tv_ad = (TextView) convertView.findViewById(R.id.tv_ad);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		String url;
		if (!TextUtils.isEmpty(adBean.getImage())) {
			if (!adBean.getImage().startsWith("http")) {
				url = "https:" + adBean.getImage();
			} else {
				url = adBean.getImage();
			}
		} else {
			url = adBean.getImage();
		}

		if (adBean != null && adBean.isHasAd()) {
			holder.tv_ad.setVisibility(View.VISIBLE);
		} else {
			holder.tv_ad.setVisibility(View.GONE);
		}

		// The same drawable serves as both the loading placeholder and the error image.
		ImageLoader.load(url, holder.imageView, R.drawable.app_thumb_default_640_330, R.drawable.app_thumb_default_640_330, null);
		return convertView;
	}

	class ViewHolder {
		ImageView imageView;
		TextView tv_ad;
	}

}
