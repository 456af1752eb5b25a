/*
 * Builds rows for a list of saved forums, each showing only its name, and slides rows sideways in
 * edit mode. getView binds the forum at a position and wires the check image to report a cancel
 * for that position. It then matches the row's shift to the "论坛" entry of whichever edit-state map
 * LibEnv.isDalbelia selects. viewList keeps every holder ever inflated so setEditState can shift
 * them all, and each holder's isEdit records whether its container is shifted. Outside edit mode
 * the checkbox area is GONE rather than INVISIBLE, so it takes no layout space.
 */
package cn.com.fentara.android.bbs.browser.module.informationcenter.collection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.fentara.android.bbs.browser.config.LibEnv;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.informationcenter.myfavorate.MyFavorateMainActivity;
import cn.com.fentara.android.bbs.browser.module.model.Forum;
import cn.com.fentara.android.bbs.browser.utils.UIUtil;

import java.util.ArrayList;
import java.util.List;

public class CollectForumAdapter extends BaseDataAdapter<Forum> {

    /**
     * Grows by one holder for each inflated row and is never trimmed.
     */
    private List<ViewHolder> viewList;
    /**
     * Pixels from UIUtil.dip2px for 39. Shifting by minus and then plus this value returns a
     * container to its starting position.
     */
    private int SCROLL_DISTANCE;
    public CollectForumAdapter(Context mContext, List<Forum> mDatas) {
        super(mContext, mDatas);
        viewList=new ArrayList<ViewHolder>();
        SCROLL_DISTANCE= UIUtil.dip2px(mContext,39);
    }

    @Override
    public View getView(final int position,View convertView, ViewGroup parent) {
        ViewHolder holder;
        View v = convertView;
        if (v == null) {
            holder = new ViewHolder();
            v = LayoutInflater.from(mContext).inflate(
                    R.layout.collect_forum_ll, null);
            holder.imageView_check = (ImageView) v
                    .findViewById(R.id.imageView_check);
            holder.relativeLayout_checkbox = (RelativeLayout) v
                    .findViewById(R.id.relativeLayout_checkbox);
            holder.layoutContainer=(RelativeLayout)v.findViewById(R.id.container);
            holder.textView_title = (TextView) v
                    .findViewById(R.id.textView_title);
            // The tag carries the holder, and its isEdit flag, with the recycled view rather than
            // with the position.
            v.setTag(holder);
            viewList.add(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }
        Forum data  = (Forum) getItem(position);
        // A null forum leaves the reused row's old title in place, but the listener and edit shift
        // below are still applied.
        if(data!=null){
            String name=data.getPname();
            // A null or empty name clears the title.
            if (null != name && !name.equals("")) {
                // 论坛名称
                holder.textView_title.setText(name);
            } else {
                holder.textView_title.setText("");
            }
        }
        // Set on every bind, even for a null forum, so the captured position matches the row after
        // reuse.
        holder.imageView_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemCancel(position);
            }
        });

        // LibEnv.isDalbelia selects whose edit-state map is read. The chosen map must contain "论坛",
        // or unboxing null throws.
        boolean isEditing = LibEnv.isDalbelia?MyCollectionActivity.editingStates.get("论坛"):MyFavorateMainActivity.editingStates.get("论坛");
        if (isEditing) {
            holder.relativeLayout_checkbox.setVisibility(View.VISIBLE);
            // isEdit stops a rebind from shifting an already shifted row again.
            if(!holder.isEdit){
                holder.layoutContainer.scrollBy(-SCROLL_DISTANCE, 0);
                holder.isEdit=true;
            }

        } else {
            holder.relativeLayout_checkbox.setVisibility(View.GONE);
            if(holder.isEdit){
                holder.layoutContainer.scrollBy(SCROLL_DISTANCE, 0);
                holder.isEdit=false;
            }
        }
        return v;
    }

    @Override
    public void setEditState(boolean isEdit) {
        // Shifts every holder whatever its isEdit, then records the new state so a later getView
        // undoes exactly one shift.
        for(ViewHolder holder:viewList){
            if(isEdit){
                holder.layoutContainer.scrollBy(-SCROLL_DISTANCE, 0);
                holder.relativeLayout_checkbox.setVisibility(View.VISIBLE);
                holder.isEdit=true;
            }else{
                holder.layoutContainer.scrollBy(SCROLL_DISTANCE, 0);
                holder.relativeLayout_checkbox.setVisibility(View.GONE);
                holder.isEdit=false;
            }
        }
    }

    class ViewHolder {

        ImageView imageView_check;

        RelativeLayout relativeLayout_checkbox;

        RelativeLayout layoutContainer;

        TextView textView_title;
        boolean isEdit;
    }
}
