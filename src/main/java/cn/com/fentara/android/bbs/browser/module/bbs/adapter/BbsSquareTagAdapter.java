/*
 * Backs a draggable grid of forum tags. It keeps the caller's Forum list, renders each entry as a
 * text cell coloured by its selection flag, and rewrites that same list in place when the drag
 * widget calls reorderElements or swapElements. Each Forum is mapped to the index it had when the
 * list was handed in, and getItemId reads that map, so an item's id follows the object rather than
 * its current slot.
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
import cn.com.fentara.android.bbs.browser.module.model.Forum;
import cn.com.fentara.android.bbs.common.widget.dragwidget.DraggableAdapter;

import java.util.HashMap;
import java.util.List;

public class BbsSquareTagAdapter extends BaseAdapter implements DraggableAdapter
{
    private Context context;
    private List<Forum> tagForums;
    protected final int INVALID_ID = -1;
    /**
     * Filled from list positions in the constructor and setTagForums, and neither reorderElements
     * nor swapElements touches it. So after [A,B,C] is reordered to [C,A,B], the id for position 0
     * is still C's entry, 2.
     */
    HashMap<Forum, Integer> mIdMap = new HashMap<>();


    public BbsSquareTagAdapter(Context context, List<Forum> tagForums)
    {
        this.context = context;
        this.tagForums = tagForums;
        if (null != tagForums)
        {
            for (int i = 0; i < tagForums.size(); i++)
            {
                mIdMap.put(tagForums.get(i), i);
            }
        }
    }

    public void setTagForums(List<Forum> tagForums)
    {
        this.tagForums = tagForums;
        if (null != tagForums)
        {
            for (int i = 0; i < tagForums.size(); i++)
            {
                mIdMap.put(tagForums.get(i), i);
            }
        }
    }

    @Override
    public int getCount()
    {
        return tagForums == null ? 0 : tagForums.size();
    }

    @Override
    public Object getItem(int position)
    {
        return tagForums == null ? null : tagForums.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The bound check uses the map's size rather than getCount, and an out-of-range position
        // yields INVALID_ID (-1).
        if (position < 0 || position >= mIdMap.size())
        {
            return INVALID_ID;
        }
        Forum item = (Forum) getItem(position);
        return mIdMap.get(item);
    }


    @Override
    public View getView(final int position, View contentView, ViewGroup arg2)
    {
        ViewHolder viewHolder;
        if (contentView == null)
        {
            viewHolder = new ViewHolder();
            contentView = LayoutInflater.from(context).inflate(R.layout.lib_bbs_square_forum_tag_grid_item, null);
            viewHolder.itemTextView = (TextView) contentView
                    .findViewById(R.id.bbs_square_tag_gridview_item_textview);
            contentView.setTag(viewHolder);
        } else
        {
            viewHolder = (ViewHolder) contentView.getTag();
        }

        // The colour is reset before the selection check because the cell may be a recycled view
        // that still carries another item's colour.
        viewHolder.itemTextView.setTextColor(Color.parseColor("#000000"));

        Forum mForum = tagForums.get(position);
        viewHolder.itemTextView.setText(mForum.getPname());

        if (mForum != null)
        {
            if (mForum.isSelect()) {
                viewHolder.itemTextView.setTextColor(context.getResources().getColor(R.color.color_999999));
            } else {
                viewHolder.itemTextView.setTextColor(Color.parseColor("#333333"));
            }
        }

        return contentView;
    }

    class ViewHolder {
        TextView itemTextView;
    }

    @Override
    public void reorderElements(int originalPosition, int newPosition)
    {
        // Worked example: on [A,B,C,D], moving 3 to 1 saves D, shifts C to 3 and B to 2, then
        // writes D at 1, giving [A,D,B,C]. Moving forward shifts the other way, and equal
        // positions just write the item back in place.
        Forum temp = this.tagForums.get(originalPosition);
        if (newPosition < originalPosition)
        {
            for (int i = originalPosition; i > newPosition; i--)
            {
                this.tagForums.set(i, this.tagForums.get(i - 1));
            }
        } else if (newPosition > originalPosition)
        {
            for (int i = originalPosition; i < newPosition; i++)
            {
                this.tagForums.set(i, this.tagForums.get(i + 1));
            }
        }
        this.tagForums.set(newPosition, temp);
        notifyDataSetChanged();
    }


    @Override
    public void swapElements(int indexOne, int indexTwo)
    {
        Forum temp = this.tagForums.get(indexOne);
        this.tagForums.set(indexOne, this.tagForums.get(indexTwo));
        this.tagForums.set(indexTwo, temp);
        // Both mutations notify so the grid redraws from the rewritten list.
        notifyDataSetChanged();
    }

}
