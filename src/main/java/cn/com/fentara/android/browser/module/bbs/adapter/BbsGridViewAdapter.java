/*
 * Shows a grid of CreamType names as checkable cells, where only the cell at selectposition is
 * checked, starting with the first. Cells are recycled, text colour follows Env.isNightMode, and
 * changeItemSelect moves the selection.
 */
package cn.com.fentara.android.browser.module.bbs.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.CreamType;
import cn.com.fentara.android.common.config.Env;

import java.util.List;

public class BbsGridViewAdapter extends BaseAdapter {

	/** GridView中被选中的项位置 */
	private int selectposition = 0;
	private LayoutInflater inflater;
	private Resources mRes;
	/** 精华分区 */
	private List<CreamType> mCream;
	
	public BbsGridViewAdapter(Context context,List<CreamType> mCream) {
		inflater = LayoutInflater.from(context);
		mRes = context.getResources();
		this.mCream = mCream;
	}

	@Override
	public int getCount() {
		return mCream != null ? mCream.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// With a null list this returns null, and getCount reports zero.
		return mCream != null ? mCream.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.bbs_gv_radiobutton, null);
		}

		CheckedTextView tvForumName = (CheckedTextView) convertView.findViewById(R.id.ctv_radio);

		// Each bound cell sets its checked state explicitly, so a recycled cell does not keep the
		// previous item's check mark.
		if (position == selectposition) {
			tvForumName.setChecked(true);
		} else {
			tvForumName.setChecked(false);
		}
		if (Env.isNightMode) {
			tvForumName.setTextColor(mRes.getColor(R.color.lock_tv_default));

		} else {
			tvForumName.setTextColor(mRes.getColor(R.color.black));
		}

		if (getItem(position) != null) {
			CreamType creamType = (CreamType) getItem(position);
			tvForumName.setText(creamType.getName());
		}

			return convertView;
	}

	/**
	 * 改变被选中项的位置
	 * 
	 * @param position
	 *            要改变的位置
	 */
	public void changeItemSelect(int position) {
		// Only the field changes here; the checked states are redrawn once the caller triggers a
		// refresh such as notifyDataSetChanged.
		this.selectposition = position;
	}

}
