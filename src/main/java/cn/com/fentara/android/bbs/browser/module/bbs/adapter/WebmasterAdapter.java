/*
 * Shows forum administrators as name labels, one row per admin. resetData merges a second list
 * into the first and tags each added name with a fixed suffix. When there are no admins, the
 * adapter reports one item and renders a single fixed label in its place.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.model.ForumAdminsBean;

import java.io.Serializable;
import java.util.List;

public class WebmasterAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<ForumAdminsBean> forumAdmins;
	private List<ForumAdminsBean> forumAdmins2;
	private Context context;
	
	public WebmasterAdapter(Context context) {
		inflater=LayoutInflater.from(context);
		this.context=context;
	}
	
	public void resetData(List<ForumAdminsBean> forumadmins,List<ForumAdminsBean> admins)
	{
		// Keeps the caller's list by reference and appends to it, so the caller sees the added
		// entries. resetData does not call notifyDataSetChanged.
		this.forumAdmins = forumadmins;
		if (admins!=null&&admins.size()>0) {
			for (int i = 0; i < admins.size(); i++) {
				ForumAdminsBean forumAdmin = admins.get(i);
            // The nickname is changed in place on the shared bean, so passing the same beans twice
            // appends the suffix twice.
            forumAdmin.setNickname(forumAdmin.getNickname()+"(实习)");
            forumAdmins.add(forumAdmin);
			}
		}
	}
	
	@Override
	public int getCount() {
		// A null or empty list still yields one placeholder row. For example, 0 admins gives a
		// count of 1, and 3 admins gives 3.
		return forumAdmins != null && forumAdmins.size() > 0?forumAdmins.size():1;
	}

	@Override
	public Object getItem(int i) {
		// In the placeholder case the item is the Integer 1 rather than a bean, so callers must
		// check its type before casting.
		return forumAdmins != null && forumAdmins.size() > 0?(Serializable) forumAdmins.get(i):Integer.valueOf(1);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewgroup) {
		// A new view is inflated on every call and the recycled view is ignored, so the tag set
		// below is never read back here.
		ViewHolder holder = new ViewHolder();
		view = inflater.inflate(R.layout.lib_bbs_gv_button, null);
		holder.textView = (TextView) view.findViewById(R.id.tv_name);
		holder.textView.setTextSize(14f);
		holder.textView.setTextColor(Color.parseColor("#007adf"));
		view.setTag(holder);
		if (forumAdmins != null && forumAdmins.size() > 0) {
			holder.textView.setText(forumAdmins.get(i).getNickname());
		}else {
			holder.textView.setText("立即申请");
		} 
		return view;
	}
	class ViewHolder {
		TextView textView;
	}
}
