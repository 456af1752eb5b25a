/*
 * RecyclerView adapter that shows a list of strings, each row holding the text and a delete area.
 * Taps on a row or its delete area report the row's current adapter position to listeners set by
 * the caller. The adapter never changes datas itself; the caller must update the list and notify
 * the adapter.
 */
package cn.com.fentara.android.browser.module.superlist.terminalpage;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.superlist.OnItemClickListener;

import java.util.List;

/** 搜索历史或者是热搜词 */
public class KeyWorldAdapter extends RecyclerView.Adapter<KeyWorldAdapter.ViewHolder> {
	/**
	 * The caller's list is stored as given, so changes the caller makes to it show up after a
	 * notify.
	 */
	public List<String> datas = null; // 热搜词或搜索历史词
	private OnItemDeleteListener mOnItemDeleteListener;
	private OnItemClickListener onItemClickListener;
	
	private OnItemDeleteListener getmOnItemDeleteListener() {
		return mOnItemDeleteListener;
	}

	/**
	 * Protected, so only code in the same package or subclasses can register the delete listener.
	 */
	protected void setmOnItemDeleteListener(
			OnItemDeleteListener mOnItemDeleteListener) {
		this.mOnItemDeleteListener = mOnItemDeleteListener;
	}
	
	
	public OnItemClickListener getOnItemClickListener() {
		return onItemClickListener;
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	private KeyWorldAdapter(OnItemDeleteListener mOnItemDeleteListener){
		this.mOnItemDeleteListener = mOnItemDeleteListener;
	}
	
	// 构造方法，传入数据
	public KeyWorldAdapter(List<String> datas) {
		this.datas = datas;
	}
	
	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.keyworld_recy_item, parent, false);
		return new ViewHolder(view);
	}
	/**
	 * Click listeners are set on every bind and read getAdapterPosition at click time, so they
	 * report the row's current position rather than the bound one; RecyclerView returns
	 * NO_POSITION (-1) while a layout update is pending.
	 */
	@Override
	public void onBindViewHolder(final ViewHolder holder,
			int position) {
		String keyWorld = datas.get(position);
		holder.keyworld_tv.setText(keyWorld);
		holder.keyworld_delete.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(mOnItemDeleteListener != null){
					mOnItemDeleteListener.onItemDeleteClick(holder.getAdapterPosition());
				}
			}
		});
		
		holder.keyworld_layout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				if(onItemClickListener != null){
					onItemClickListener.onClickItem(holder.getAdapterPosition());
				}
			}
		});
	}
	@Override
	public int getItemCount() {
		// datas must be non-null here; the conditional yields datas.size() for every size,
		// including 0.
		return datas.size() > 0 ? datas.size() : 0;
	}
	/**
	 * Looks up the row's three child views once per inflated row so binding does not search the
	 * view tree again.
	 */
	public class ViewHolder extends RecyclerView.ViewHolder{
		
		private TextView keyworld_tv;
		private LinearLayout keyworld_layout;
		private LinearLayout keyworld_delete;

		public ViewHolder(View view) {
			super(view);
			keyworld_tv = (TextView)view.findViewById(R.id.keyword_tv);
			keyworld_layout = (LinearLayout)view.findViewById(R.id.keyword_layout);
			keyworld_delete = (LinearLayout)view.findViewById(R.id.re_preferences_del);
		}
	}

	/**
	 * Receives the position from holder.getAdapterPosition() at click time.
	 */
	public interface OnItemDeleteListener {
		/**item删除事件*/
		void onItemDeleteClick(int position);
	}

}
