/*
 * Feeds a Gallery of focus images that seems to scroll without end: getCount reports
 * Integer.MAX_VALUE and getView folds each position back into the list with modulo focusSize. Each
 * item loads its image at high priority and shows a duration label only when one is present. Until
 * setFoucusData supplies a list, nothing is bound.
 */
package cn.com.fentara.android.browser.module.information;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.pc.framwork.module.imageloader.ImageLoaderConfig;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.InfoFocus;
import cn.com.fentara.android.common.adapter.BaseDataAdapter;
import cn.com.fentara.android.common.config.Env;

import java.util.List;

public class FocusPhotoAdapter extends BaseDataAdapter<InfoFocus> {

	private String imageUrl;
	private InfoFocus infoFocus;
	/**
	 * The modulo divisor in getView. It stays 5 until a non-empty list is set, and an empty or
	 * null list keeps the previous size.
	 */
	private int focusSize = 5;// 焦点图 默认5张
	private List<InfoFocus> foucsArray;
	private ImageLoaderConfig configs = null;;

	public FocusPhotoAdapter(Context context) {
		super(context);
		configs = new ImageLoaderConfig.Builder()
		.setLoadPriority(ImageLoaderConfig.LoadPriority.HIGH)
		.setImageDefault(R.drawable.app_thumb_default_640_330).build();
	}

	public void setFoucusData(List<InfoFocus> foucsArray) {
		if (null != foucsArray && foucsArray.size() > 0) {
			this.focusSize = foucsArray.size();
		}
		this.foucsArray = foucsArray;
	}

	@Override
	public Object getItem(int position) {
		if (null == foucsArray || null == foucsArray.get(position)) {
			return null;
		}
		return foucsArray.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;

		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater
					.inflate(R.layout.information_focusphoto_item, null);
			holder.image = (ImageView) convertView
					.findViewById(R.id.information_foucusphoto);
			holder.timeTv = (TextView) convertView
					.findViewById(com.aliyun.demo.R.id.time);
			holder.image.setScaleType(ImageView.ScaleType.FIT_XY);
			holder.image.setAdjustViewBounds(false);
			// Fixes each item to full screen width at a 640:330 ratio; a width of 1080 gives a
			// height of 1080*330/640 = 556.
			Gallery.LayoutParams params = new Gallery.LayoutParams(Env.screenWidth,
					Env.screenWidth * 330 / 640);
			convertView.setLayoutParams(params);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// With focusSize 5, position 12 maps to 2, and -2 becomes 3, then 3 % 5 = 3.
		if (position < 0) {
			position = focusSize + position;
		}
		position = position % focusSize;
		// A folded position past the list end, possible while focusSize is still the default 5,
		// leaves the view unbound.
		if (null != foucsArray && position < foucsArray.size()) {
			this.infoFocus = foucsArray.get(position);
			imageUrl = infoFocus.getImage();
			ImageLoader.load(imageUrl, holder.image,configs, null);
			String durationSimple = infoFocus.getDurationSimple();
			
			if (!TextUtils.isEmpty(durationSimple)) {
				holder.timeTv.setText(durationSimple);
				holder.timeTv.setVisibility(View.VISIBLE);
			} else {
				holder.timeTv.setVisibility(View.GONE);
			}
		}
		return convertView;
	}

	@Override
	public int getCount() {
		return Integer.MAX_VALUE;
	}

	class ViewHolder {
		ImageView image;
		TextView timeTv;
	}
}
