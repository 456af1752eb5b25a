/*
 * Shows one string per row in a plain list and draws the row chosen with setCurrentItem in the
 * selected colour with a check icon. The strings come either straight from setData or as names
 * copied out of HeaderItem objects by setHeaderItems. Neither setter calls notifyDataSetChanged,
 * so the caller refreshes the list after changing the data or the selected row.
 */
package cn.com.fentara.android.browser.module.information.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.HeaderItem;

import java.util.ArrayList;
import java.util.List;

/**
 * data适配器
 */
public class SlidingSimpleListAdapter extends BaseAdapter {

    // ListView当前的Item
    private int                currentItem;
    // 字体默认颜色
    private int                textColorDefault;
    private int                textColorDefaultNight;
    private int                textColorSelected;
    // 上下文
    private Context            context;
    // 保存分类名的集合
    private List<String> datas;

    public SlidingSimpleListAdapter(Context context){
        this.context = context;
        Resources resources = context.getResources();
        textColorDefault = resources.getColor(R.color.textcolor_title);
        textColorDefaultNight= resources.getColor(R.color.textcolor_title_night);
        textColorSelected = Color.parseColor("#1F89E3");
    }

    public void setData(List<String> datas) {
        // Keeps the caller's list object itself, so later changes to that list show after the next
        // refresh.
        this.datas = datas;
    }

    public void setHeaderItems(List<HeaderItem> datas) {
        // A null argument leaves the earlier strings in place. Otherwise a new list replaces them,
        // with one name per item in the same order.
        if (datas != null) {
            this.datas = new ArrayList<String>();
            for (HeaderItem headerItem : datas) {
                this.datas.add(headerItem.getName());
            }
        }
    }

    public void setCurrentItem(int item) {
        currentItem = item;
    }

    @Override
    public int getCount() {
        return (datas == null) ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem and getItemId return fixed values, and rows are read only by position through
        // datas.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView text = null;
        if(convertView==null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.slidinglayer_simple_list_item, null);
            text = (TextView)convertView.findViewById(R.id.list_item_content);
            convertView.setTag(text);
        } else {
            text = (TextView)convertView.getTag();
        }

        // getView is only reached when getCount is above 0, so datas is non-null here.
        if(datas.get(position)!=null) {
            text.setText(datas.get(position));
            if (position == currentItem) {
                text.setTextColor(textColorSelected);
                text.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.bbs_ischoice, 0);
            } else {
                text.setTextColor(textColorDefault);
                text.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        }
        return convertView;
    }
}
