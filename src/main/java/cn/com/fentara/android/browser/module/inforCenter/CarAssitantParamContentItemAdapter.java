/*
 * A RecyclerView adapter that binds each content item's title into tv_item and, when the row sits
 * in a flexbox layout, lets the row grow to share the remaining line width. The constructors pass
 * either a single layout id or an array of layouts to BaseRecycleViewAdapter.
 */
package cn.com.fentara.android.browser.module.inforCenter;

import android.content.Context;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.AssistantCarItemModel;
import cn.com.fentara.android.browser.module.recycleview.BaseRecycleViewAdapter;
import cn.com.fentara.android.browser.module.recycleview.BaseRecycleViewHolder;

import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.List;

public class CarAssitantParamContentItemAdapter extends BaseRecycleViewAdapter<AssistantCarItemModel.ContentItem> {

    public CarAssitantParamContentItemAdapter(Context context, List<AssistantCarItemModel.ContentItem> datas, int itemLayoutId) {
        super(context, datas, itemLayoutId);


    }

    public CarAssitantParamContentItemAdapter(Context context, List<AssistantCarItemModel.ContentItem> datas, int[] layoutName) {
        super(context, datas, layoutName);

    }

    @Override
    protected void bindView(BaseRecycleViewHolder holder, int position, AssistantCarItemModel.ContentItem data) {
        holder.setTextView(R.id.tv_item,data.getTitle());

        // The params are FlexboxLayoutManager ones only when the RecyclerView uses a flexbox
        // layout manager. A flex grow of 1 makes items on a line split the leftover space evenly,
        // so rows fill the line instead of leaving a gap at its end.
        if (holder.getView(R.id.re_hot_item_root).getLayoutParams() instanceof FlexboxLayoutManager.LayoutParams) {
            FlexboxLayoutManager.LayoutParams flexboxLayoutParams = (FlexboxLayoutManager.LayoutParams) holder.getView(R.id.re_hot_item_root).getLayoutParams();
            flexboxLayoutParams.setFlexGrow(1.0f);
        }
    }
}
