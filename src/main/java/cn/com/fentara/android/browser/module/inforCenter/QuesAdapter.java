/*
 * Binds a list of AssistantCarItemModel.Tag items to recycler rows, showing each tag's name in the
 * tv_que text view. Taps on that text go to one optional QueItemListener with the tag's name and
 * thinktype. The listener field is read at click time, so a listener set after binding still
 * receives clicks.
 */
package cn.com.fentara.android.browser.module.inforCenter;

import android.content.Context;
import android.view.View;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.AssistantCarItemModel;
import cn.com.fentara.android.browser.module.recycleview.BaseRecycleViewAdapter;
import cn.com.fentara.android.browser.module.recycleview.BaseRecycleViewHolder;

import java.util.List;

public class QuesAdapter extends
        BaseRecycleViewAdapter<AssistantCarItemModel.Tag> {
    private QueItemListener queItemListener = null;

    public QuesAdapter(Context context, List<AssistantCarItemModel.Tag> datas,
                       int resLayout) {
        super(context, datas, resLayout);
    }

    public QuesAdapter(Context context, List<AssistantCarItemModel.Tag> datas,
                       int[] resLayouts) {
        super(context, datas, resLayouts);
    }

    @Override
    protected void bindView(BaseRecycleViewHolder holder, int position,
                            final AssistantCarItemModel.Tag data) {
        holder.setTextView(R.id.tv_que, data.getName());
        // A new click listener replaces the old one each time a holder is rebound, so a recycled
        // row reports the tag it currently shows.
        holder.getView(R.id.tv_que).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (queItemListener != null)
                    queItemListener.onItemClick(data.getName(),data.getThinktype());
            }
        });
    }

    public QueItemListener getQueItemListener() {
        return queItemListener;
    }

    public void setQueItemListener(QueItemListener queItemListener) {
        this.queItemListener = queItemListener;
    }

    public interface QueItemListener {
        public void onItemClick(String name,String thinktype);
    }

}
