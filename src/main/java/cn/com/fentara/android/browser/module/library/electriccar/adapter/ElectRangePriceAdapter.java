/*
 * Shows electric-car range-price options as a RecyclerView list. Each ElectCarBean.Section2 name
 * is bound into a row, and that row's position is stored as the item view's tag. The adapter
 * itself handles every row click: onClick reads the tag back and passes the view and position to
 * the listener from setOnItemClickListener.
 */
package cn.com.fentara.android.browser.module.library.electriccar.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.library.electriccar.beans.ElectCarBean;
import cn.com.fentara.android.browser.module.library.electriccar.onRecyItemClickListener;

import java.util.ArrayList;

public class ElectRangePriceAdapter extends RecyclerView.Adapter<ElectRangePriceAdapter.ParamsHolder> implements View.OnClickListener{
	
	private ArrayList<ElectCarBean.Section2> datas;
	
	public onRecyItemClickListener onItemClickListener;
	
	public void setOnItemClickListener(onRecyItemClickListener l) {
		this.onItemClickListener = l;
	}
	
	public ElectRangePriceAdapter(ArrayList<ElectCarBean.Section2> datas){
		this.datas = datas;
	}
	
	@Override
	public ParamsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.find_car_electcar_params,null);
		ParamsHolder holder = new ParamsHolder(view);
		// A single listener for all rows; which row was clicked comes from the view's tag.
		holder.itemView.setOnClickListener(this);
		return holder;
	}

	@Override
	public void onBindViewHolder(ParamsHolder holder, int position) {
		//赋值
		holder.paramsTv.setText(datas.get(position).getName());
		// Written on each bind so a recycled view carries its new position, not the old one.
		holder.itemView.setTag(position);
	}

	@Override
	public int getItemCount() {
		// A null or empty list gives 0 rows.
		return datas != null && datas.size() != 0 ? datas.size() : 0;
	}

	@Override
	public void onClick(View v) {
		if (onItemClickListener != null) {
			// With no listener set, the click does nothing.
			onItemClickListener.onItemClick(v, (Integer)v.getTag());
		}
	}
	
	public static class ParamsHolder extends RecyclerView.ViewHolder {
		private TextView paramsTv;//名称控件
		
		public ParamsHolder(View view) {
			super(view);
			paramsTv = (TextView)view.findViewById(R.id.elect_prams_tv);
		}
	}
	
}
