/*
 * Binds the favourite dealers to rows showing name and address, with a per-row check area used in
 * edit mode. The list passed in is held by reference, so the owner changes it and calls
 * notifyDataSetChanged to redraw. Tapping a row's check area sends message code 1 with that dealer
 * to the owner's Handler. The check icon and its visibility are read on every bind from
 * MyFavorateMainActivity's static selection and editing state.
 */
package cn.com.fentara.android.browser.module.informationcenter.myfavorate;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.Dealer;

import java.util.ArrayList;

/**
 * 经销商收藏列表页适配器
 */
public class MyFavourateDealerAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<Dealer> dealerList = new ArrayList<Dealer>();
	private Handler handler;

	/**
	 * The caller's list replaces the field's initial empty list, so the adapter shows exactly what
	 * the owner holds.
	 */
	public MyFavourateDealerAdapter(Context context, ArrayList<Dealer> dealerList, Handler handler) {
		super();
		this.context = context;
		this.dealerList = dealerList;
		this.handler = handler;
	}

	@Override
	public int getCount() {
		return dealerList.size();
	}

	@Override
	public Object getItem(int position) {
		return dealerList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position stands as the id, so ids shift when rows are removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Child views are inflated and looked up only for a new row. Recycled rows reuse the
		// ViewHolder stored in the tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.list_item_favourate_dealer, null);

			holder.name = (TextView) convertView.findViewById(R.id.myfavourate_dealer_name);
			holder.address = (TextView) convertView.findViewById(R.id.myfavourate_dealer_address);
			holder.imageView_check = (ImageView) convertView.findViewById(R.id.imageView_check);
			holder.relativeLayout_checkbox = (RelativeLayout) convertView.findViewById(R.id.relativeLayout_checkbox);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		final Dealer bean = dealerList.get(position);

		holder.address.setText(bean.getAddr());

		String title = "";
		// Example: a 4S dealer named X is shown as "[4S]X".
		if (bean.isIs4S()) {
			title = "[4S]" + bean.getName();
		} else {
			title = bean.getName();
		}

		holder.name.setText(title);

		// The listener is set on every bind so that a recycled row reports the dealer now at this
		// position, not the one it showed before.
		holder.relativeLayout_checkbox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Message msg = new Message();
				msg.what = 1;
				msg.obj = bean;
				handler.sendMessage(msg);
			}
		});

		// When the selection is null the icon is not set here, so a recycled row keeps its earlier
		// icon.
		if (MyFavorateMainActivity.removeId_dealer != null) {
			if (MyFavorateService.checkExsist(MyFavorateMainActivity.removeId_dealer, bean)) {
				holder.imageView_check.setImageResource(R.drawable.infor_center_checked_true);
			} else {
				holder.imageView_check.setImageResource(R.drawable.infor_center_checked_false);
			}
		}

		// Visibility is keyed by the literal label 经销商, whereas the fragment's checkResultText
		// looks up its own title argument.
		if (MyFavorateMainActivity.editingStates.get("经销商")) {
			holder.relativeLayout_checkbox.setVisibility(View.VISIBLE);
		} else {
			holder.relativeLayout_checkbox.setVisibility(View.GONE);
		}

		return convertView;
	}

	class ViewHolder {
		TextView name;
		TextView address; // 地址
		ImageView imageView_check;
		RelativeLayout relativeLayout_checkbox;
	}
}
