/*
 * Binds a list of review items to rows of my_review_listitem, showing each item's model name,
 * creation time and review status. setData stores the list reference that getCount, getItem and
 * getView read. getView reuses rows through a ViewHolder kept in each row's tag.
 */
package cn.com.fentara.android.browser.module.inforCenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.utils.Res;

import java.util.ArrayList;

public class MyReviewAdapter extends BaseAdapter {
    private final Context context;
    private ArrayList<MyReviewBean.ItemsBean> data;

    public MyReviewAdapter(Context context) {
        super();
        this.context = context;
    }

    /**
     * Stores the reference without copying it or notifying observers, so the caller has to trigger
     * a redraw after changing the data.
     */
    public void setData(ArrayList<MyReviewBean.ItemsBean> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows show before setData is called.
        return data != null ? data.size() : 0;
    }

    @Override
    public Object getItem(int index) {
        return data.get(index);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so an item's id changes when items before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int index, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row inflates the layout and caches its views in a ViewHolder tag; a recycled row
        // reuses that holder, so each bound field has to be set again for every item.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.my_review_listitem, null);
            holder.layout = (LinearLayout) convertView.findViewById(R.id.review_layout);
            holder.title = (TextView) convertView.findViewById(R.id.review_title);
            holder.date = (TextView) convertView.findViewById(R.id.review_time);
            holder.state = (TextView) convertView.findViewById(R.id.review_state);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MyReviewBean.ItemsBean itemBean = data.get(index);
        if (itemBean != null) {
            holder.title.setText(itemBean.getModelName());
            holder.date.setText(itemBean.getCreateTime());
            // Status -1 (review rejected) and 0 (awaiting review) gray out all three texts; 1
            // (approved) shows the title and state dark with the date gray. Other status values
            // set no state text or colors.
            switch (itemBean.getStatus()) {
                case -1:
                    holder.state.setText("审核不通过");
                    holder.title.setTextColor(Res.getColor(com.aliyun.demo.R.color.color_999999));
                    holder.date.setTextColor(Res.getColor(com.aliyun.demo.R.color.color_999999));
                    holder.state.setTextColor(Res.getColor(com.aliyun.demo.R.color.color_999999));
                    break;
                case 0:
                    holder.state.setText("待审核");
                    holder.title.setTextColor(Res.getColor(com.aliyun.demo.R.color.color_999999));
                    holder.date.setTextColor(Res.getColor(com.aliyun.demo.R.color.color_999999));
                    holder.state.setTextColor(Res.getColor(com.aliyun.demo.R.color.color_999999));
                    break;
                case 1:
                    holder.state.setText("审核通过");
                    holder.title.setTextColor(Res.getColor(com.aliyun.demo.R.color.color_333333));
                    holder.date.setTextColor(Res.getColor(com.aliyun.demo.R.color.color_999999));
                    holder.state.setTextColor(Res.getColor(com.aliyun.demo.R.color.color_333333));
                    break;
            }
        }
        return convertView;
    }

    /**
     * Holds a row's views so that recycled rows skip the findViewById lookups.
     */
    static class ViewHolder {
        LinearLayout layout;
        TextView title;
        TextView date;
        TextView state;
    }
}
