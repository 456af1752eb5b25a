/*
 * Lists plain strings as menu entries, colouring entries equal to one fixed text grey and every
 * other entry blue. Data arrives through setModeratedData after construction; until then the list
 * is null and the adapter has no rows.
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

import java.util.List;

public class ModeratedAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> lists = null;

    public ModeratedAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Replaces the list without notifying, so the caller must refresh the list view afterwards.
     */
    public void setModeratedData(List<String> lists) {
        this.lists = lists;
    }

    @Override
    public int getCount() {
        return lists == null ? 0 : lists.size();
    }

    @Override
    public Object getItem(int position) {
        return lists == null ? null : lists.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        HoldView newsholder;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.lib_bbs_posts_moderated_pop_item, null);
            newsholder = new HoldView();
            newsholder.textView = (TextView) view.findViewById(R.id.moderated_tv_item);
            view.setTag(newsholder);
        } else {
            newsholder = (HoldView) view.getTag();
        }
        // The colour is set on every bind because rows are recycled. An entry equal to the fixed
        // text turns grey and all others blue.
        if (lists != null) {
            String data = lists.get(i);
            if (data.equals("已推荐")) {
                newsholder.textView.setTextColor(Color.parseColor("#AAAAAA"));
            } else {
                newsholder.textView.setTextColor(Color.parseColor("#007ADF"));
            }
            newsholder.textView.setText(data);
        }
        return view;
    }
    class HoldView {
        TextView textView;
    }

}
