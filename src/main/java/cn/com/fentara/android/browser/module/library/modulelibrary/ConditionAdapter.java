/*
 * Binds a list of ConditionOptionBean to rows of the choose_quick_item layout, showing each
 * option's title and reusing rows through a holder.
 */
package cn.com.fentara.android.browser.module.library.modulelibrary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.library.modulelibrary.model.ConditionOptionBean;

import java.util.List;

public class ConditionAdapter extends BaseAdapter {
    private final Context context;
    private List<ConditionOptionBean> conditionList;

    public ConditionAdapter(Context context, List<ConditionOptionBean> conditionList) {
        this.context = context;
        this.conditionList = conditionList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        return conditionList == null ? 0 : conditionList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they do not stay stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ConditionHolder holder;
        // New rows are inflated once and their views are cached in a ConditionHolder tag; recycled
        // rows reuse that tag instead of looking the views up again.
        if (convertView == null) {
            holder = new ConditionHolder();

            convertView =  LayoutInflater.from(context).inflate(R.layout.choose_quick_item,null);
            holder.reHotItemRoot = (RelativeLayout) convertView.findViewById(R.id.re_hot_item_root);
            holder.tvHotItem =  (TextView)convertView.findViewById(R.id.tv_item);
            convertView.setTag(holder);
        } else {
            holder = (ConditionHolder) convertView.getTag();
        }

        // Only the title is bound; the holder's root layout is kept but not changed here.
        ConditionOptionBean carModelLibModelBean = conditionList.get(position);
        holder.tvHotItem.setText(carModelLibModelBean.getTitle());
        return convertView;
    }

    class ConditionHolder{

        RelativeLayout reHotItemRoot;
        TextView tvHotItem;

    }
}
