/*
 * A grid of selectable tag chips driven by each Opt's selectType: 0 is unselected, 1 is selected
 * and 2 cannot be tapped. A tap toggles between 0 and 1, records the state under the Opt's
 * thinktype in tags, adjusts count, reports count to the listener and rebinds every row.
 * setAllSetectTypeEnEnable moves every item to 2, which freezes taps and hides the delete marks.
 */
package cn.com.fentara.android.browser.module.inforCenter;

import android.content.Context;
import android.view.View;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.AssistantCarItemModel;
import cn.com.fentara.android.browser.module.recycleview.BaseRecycleViewAdapter;
import cn.com.fentara.android.browser.module.recycleview.BaseRecycleViewHolder;

import java.util.HashMap;
import java.util.List;

public class AssistantFindCarOpt extends BaseRecycleViewAdapter<AssistantCarItemModel.Opt> {
    /**
     * Maps thinktype to its last toggled state. Deselected entries stay as false rather than being
     * removed, and Opts that share a thinktype share one entry.
     */
    private HashMap<String, Boolean> tags = new HashMap<>();
    /**
     * Running number of selections minus deselections made by taps. It is not recounted from the
     * data, so an owner that preselects items has to seed it through setCount.
     */
    public int count = 0;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public HashMap<String, Boolean> getTags() {
        return tags;
    }

    public void setTags(HashMap<String, Boolean> tags) {
        this.tags = tags;
    }

    public AssistantFindCarOpt(Context mContext, List<AssistantCarItemModel.Opt> mData, int layoutId) {
        super(mContext, mData, layoutId);
    }

    public AssistantFindCarOpt(Context mContext, List<AssistantCarItemModel.Opt> mData, int[] layoutIds) {
        super(mContext, mData, layoutIds);
    }

    @Override
    protected void bindView(BaseRecycleViewHolder holder, final int position, final AssistantCarItemModel.Opt data) {
        holder.setTextView(R.id.tv_tag, data.getValue());
        holder.getView(R.id.re_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on a type-2 item change nothing and do not call the listener.
                if (data.getSelectType() != 2) {
                    if (data.getSelectType() == 1) {
                        data.setSelect(false);
                        data.setSelectType(0);
                        tags.put(data.getThinktype(), false);
                        count--;
                    } else if (data.getSelectType() == 0) {
                        data.setSelect(true);
                        tags.put(data.getThinktype(), true);
                        data.setSelectType(1);
                        count++;
                    }
                    if (tagOnSelectListener != null)
                        tagOnSelectListener.onSelectCount(count);
                    // Rebinding every row is what switches the chip's background and delete icon
                    // to the new state.
                    notifyDataSetChanged();
                }
            }
        });
        if (data.getSelectType() == 0) {//默认
            holder.getView(R.id.re_root).setBackgroundResource(R.drawable.shape_hot_forum_bg_584);
            holder.getView(R.id.re_del).setVisibility(View.VISIBLE);
            holder.getView(R.id.iv_del).setBackgroundResource(R.drawable.item_delete_default);
        } else if (data.getSelectType() == 1) {//选中
            holder.getView(R.id.re_root).setBackgroundResource(R.drawable.shape_hot_forum_bg_select);
            holder.getView(R.id.re_del).setVisibility(View.VISIBLE);
            holder.getView(R.id.iv_del).setBackgroundResource(R.drawable.btn_delete_icon_selected);
        } else if (data.getSelectType() == 2) {//不可点击
            holder.getView(R.id.re_root).setBackgroundResource(R.drawable.shape_hot_forum_bg_584);
            // iv_del is not restyled for disabled items because its container is hidden.
            holder.getView(R.id.re_del).setVisibility(View.GONE);
        }
    }

    /**
     * Marks every item as untappable; count and tags keep their current values.
     */
    public void setAllSetectTypeEnEnable() {
        if (mData != null) {
            for (int i = 0; i < mData.size(); i++) {
                mData.get(i).setSelectType(2);
            }
            notifyDataSetChangedDelay();
        }
    }

    /**
     * Optional; when null, taps still toggle but no count is reported.
     */
    private TagOnSelectListener tagOnSelectListener = null;

    public TagOnSelectListener getTagOnSelectListener() {
        return tagOnSelectListener;
    }

    public void setTagOnSelectListener(TagOnSelectListener tagOnSelectListener) {
        this.tagOnSelectListener = tagOnSelectListener;
    }

    public interface TagOnSelectListener {
        /**
         * Receives the updated count after each toggle, for example 3 after a fourth item is
         * deselected.
         */
        public void onSelectCount(int count);
    }
}
