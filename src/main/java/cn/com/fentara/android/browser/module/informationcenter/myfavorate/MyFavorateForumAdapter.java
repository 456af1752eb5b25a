/*
 * Binds favorited forums to list rows, using the same recycled ViewHolder pattern and a list
 * handed in at construction. Tapping a row's checkbox passes its Forum to the DeleteForumHandler,
 * which decides what selection or deletion means. The tick comes from
 * MyFavorateMainActivity.removeId_forum via MyFavorateService.checkExsist. Checkbox visibility
 * follows the 论坛 flag in editingStates.
 */
package cn.com.fentara.android.browser.module.informationcenter.myfavorate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.Forum;

import java.util.ArrayList;

public class MyFavorateForumAdapter extends BaseAdapter {
	
	private Context context;
	/**
	 * Held by reference, so changes the caller makes to this list appear the next time rows are
	 * bound.
	 */
	private ArrayList<Forum> data;
	private DeleteForumHandler handler;

	public MyFavorateForumAdapter(Context context, DeleteForumHandler handler, ArrayList<Forum> list) {
		this.context = context;
		this.handler = handler;
		this.data = list;
	}

	@Override
	public int getCount() {
		return data != null ? data.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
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
			convertView = LayoutInflater.from(context).inflate(R.layout.list_item_favorate_forum, null);
			holder.imageView_check = (ImageView)convertView.findViewById(R.id.imageView_check);
			holder.relativeLayout_checkbox = (RelativeLayout)convertView.findViewById(R.id.relativeLayout_checkbox);
			holder.textView_title = (TextView)convertView.findViewById(R.id.textView_title);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		final Forum bean = data.get(position);
		// Cleared first so a recycled row shows no stale name when the bean or its name is null or
		// empty.
		holder.textView_title.setText("");
		if(bean != null){
			String title = bean.getPname();
			if(title != null && !title.equals("")){
				holder.textView_title.setText(title);
			}
		}
		
		// Re-set per bind so the callback receives this row's Forum, not a recycled row's.
		holder.relativeLayout_checkbox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				handler.doDelete(bean);
			}
		});
		
		if(MyFavorateMainActivity.removeId_forum != null ){
			// Membership is judged by MyFavorateService.checkExsist rather than by the list's own
			// contains.
			if(MyFavorateService.checkExsist(MyFavorateMainActivity.removeId_forum, bean)){
				holder.imageView_check.setImageResource(R.drawable.infor_center_checked_true);
			}else{
				holder.imageView_check.setImageResource(R.drawable.infor_center_checked_false);
			}
		}
		
		if(MyFavorateMainActivity.editingStates.get("论坛")){
			holder.relativeLayout_checkbox.setVisibility(View.VISIBLE);
		}else{
			holder.relativeLayout_checkbox.setVisibility(View.GONE);
		}
		
		return convertView;
	}
	
	class ViewHolder{
		ImageView imageView_check;
		TextView textView_title;
		RelativeLayout relativeLayout_checkbox;
	}
	
	/**
	 * Callback supplied by the owner. Each checkbox tap calls it with that row's Forum.
	 */
	interface DeleteForumHandler{
		void doDelete(Forum f);
	}

}
