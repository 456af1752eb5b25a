/*
 * Feeds a list of ReadHistory entries to an AdapterView, where each row shows a title and an image
 * loaded from the entry's URL. The list is kept by reference rather than copied, so the caller's
 * later edits appear once the view refreshes. getView reuses rows through a ViewHolder stored in
 * each row's tag.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.model.ReadHistory;

import java.util.List;

public class RecentBrowseAdapter extends BaseAdapter {
    private final List<ReadHistory> dataList;
    private final Context mContext;

    public RecentBrowseAdapter(Context context, List<ReadHistory> dataList) {
        this.mContext = context;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        // Throws NullPointerException if the constructor received a null list.
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay tied to an entry when the data
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its two views are looked up only once. Recycled rows get their
        // holder back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.lib_recent_browse_item, null);
            holder.forumLogo = convertView.findViewById(R.id.focus_forum_icon);
            holder.forumName =  convertView.findViewById(R.id.focus_forum_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ReadHistory bean = dataList.get(position);
        // A null entry leaves a recycled row showing its previous content.
        if (bean != null){
            holder.forumName.setText(bean.getReadTittl());
            ImageLoader.load(bean.getReadUrl(),holder.forumLogo, R.drawable.app_thumb_default_80_60,R.drawable.app_thumb_default_80_60,null);
        }
        return convertView;
    }

    class ViewHolder {
        ImageView forumLogo;
        TextView forumName;
    }
}
