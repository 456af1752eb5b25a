/*
 * Adapts a list of Forum objects to a grid: each cell is a TextView showing the forum's getPname()
 * in black on a fixed channel-item background. It implements DraggableAdapter, but both drag
 * callbacks have empty bodies and never touch tagForums. A null list behaves as empty for count
 * and item lookups.
 */
package cn.com.fentara.android.bbs.browser.module.bbs;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.fentara.android.bbs.browser.module.model.Forum;
import cn.com.fentara.android.bbs.common.widget.dragwidget.DraggableAdapter;

import java.util.List;

/**
 * The list passed to the constructor is kept by reference, so changes made to it by the caller
 * appear after notifyDataSetChanged().
 */
public class BbsSquareTagAdapter extends BaseAdapter implements DraggableAdapter{
	
    private Context context;
    private List<Forum> tagForums;
    
    public BbsSquareTagAdapter(Context context,List<Forum> tagForums) {
        this.context = context;
        this.tagForums = tagForums;
    }
    
    @Override  
    public void swapElements(int indexOne, int indexTwo) {}  
    
    @Override  
    public void reorderElements(int originalPosition, int newPosition) {}

    
    /**
     * 自定义ViewHolder内部类
     */
    class ViewHolder{
        /**
         * Cached on the recycled cell through setTag so findViewById runs once per inflated view.
         */
        TextView itemTextView;
    }
    
    @Override
    public int getCount() {
        return tagForums ==null ? 0 : tagForums.size();
    }

    @Override
    public Object getItem(int position) {
        return tagForums==null ? null : tagForums.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new cell is inflated and tagged only when there is no view to recycle; otherwise the
        // holder stored on the recycled view is reused.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.lib_bbs_square_forum_tag_grid_item, null);
            viewHolder.itemTextView = (TextView) convertView.findViewById(R.id.bbs_square_tag_gridview_item_textview);
            convertView.setTag(viewHolder);
 
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Background and text color are set on every bind, so a recycled cell always looks the
        // same.
        viewHolder.itemTextView.setBackgroundResource(R.drawable.bg_information_channel_item);  
        
		viewHolder.itemTextView.setTextColor(Color.parseColor("#000000"));
        Forum itemForum = tagForums.get(position);
        viewHolder.itemTextView.setText(itemForum.getPname());
        return convertView;
    }
}
