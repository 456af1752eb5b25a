/*
 * Defines a RecyclerView holder whose binding receives both the item object and its adapter
 * position. The nested empty holder ignores both, for rows with nothing to bind.
 */
package cn.com.fentara.android.browser.module.recommand;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public abstract class ViewHolder extends RecyclerView.ViewHolder {
	public ViewHolder(View itemView) {
		super(itemView);
	}
	public abstract void setData(Object obj,int position);
	public static class EmptyViewHolder extends ViewHolder {
		public EmptyViewHolder(View itemView) {
			super(itemView);
		}
		@Override
		public void setData(Object obj,int position) {

		}
	}
}
