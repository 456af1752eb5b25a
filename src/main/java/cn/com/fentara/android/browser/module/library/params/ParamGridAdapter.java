/*
 * Fills a grid of parameter names from the strings held by BaseDataAdapter, inflating one item
 * layout per cell and reusing it through a Holder kept in the view's tag. Every call restyles the
 * cell's text colour and backgrounds as well as its text, so a recycled view never keeps another
 * cell's look.
 */
package cn.com.fentara.android.browser.module.library.params;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.adapter.BaseDataAdapter;

public class ParamGridAdapter extends BaseDataAdapter<String> {
	private int curPosition;

	class Holder {
		TextView nameTV = null;
		RelativeLayout nameRl;
	}

	public ParamGridAdapter(Context ctx) {
		super(ctx);
	}

	@TargetApi(16)
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder = null;
		// A new view caches its two child lookups in a Holder, so recycled views skip
		// findViewById.
		if (convertView == null) {
			holder = new Holder();
			convertView =
					LayoutInflater.from(mContext).inflate(R.layout.adapter_carmodel_param_guide_item_layout, null);
			holder.nameTV = (TextView) convertView.findViewById(R.id.carmodel_param_guide_tv);
			holder.nameRl = (RelativeLayout) convertView.findViewById(R.id.carmodel_param_guide_rl);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		holder.nameTV.setTextColor(mContext.getResources().getColor(R.color.textcolor_title));
		// setBackground exists only from API 16; older devices get the same drawable through
		// setBackgroundDrawable.
		if (Build.VERSION.SDK_INT >= 16) {
			holder.nameTV.setBackground(mContext.getResources().getDrawable(R.drawable.app_classfy_bg));
		} else {
			holder.nameTV.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.app_classfy_bg));
		}
		holder.nameRl.setBackgroundColor(mContext.getResources().getColor(R.color.car_listview_background));

		holder.nameTV.setText(getData(position));

		return convertView;
	}

	public void setCurPosition(int curPosition) {
		this.curPosition = curPosition;
	}
}
