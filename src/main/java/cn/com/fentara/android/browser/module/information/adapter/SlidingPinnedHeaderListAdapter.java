/*
 * Adapts a sectioned list whose rows show a text item, with a section header on the first row of
 * each section. configurePinnedHeader fills the separate pinned header view kept at the top of the
 * list. Row data and the inflater come from SectionListAdapter, and section lookups go through its
 * getSectionForPosition and getPositionForSection. setCurrentItem marks one row as selected, and
 * getView draws that row in the selected colour with a check icon. Text and header colours are
 * read from resources in the constructor, and getView applies the default ones.
 */
package cn.com.fentara.android.browser.module.information.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.sectionlist.SectionListAdapter;
import cn.com.fentara.android.common.sectionlist.SectionListItem;

import java.util.ArrayList;

/**
 * data适配器，支持字母移动至顶部的效果.
 */
public class SlidingPinnedHeaderListAdapter extends SectionListAdapter {
    /**
     * Position of the selected row. It is 0 by default, so the first row is drawn as selected
     * until setCurrentItem picks another.
     */
    protected int currentPos;
    // 字体默认颜色
    protected int textColorDefault;
    protected int textColorDefaultNight;
    protected int textColorSelected;
    //字母默认背景颜色
    protected int headerBgColorDefault;
    //字母夜间背景颜色
    protected int headerBgColorNight;
    //字母默认字体颜色
    protected int headerTextColorDefault;
    //字母夜间字体颜色
    protected int headerTextColorNight;
    
    public SlidingPinnedHeaderListAdapter(Context context, ArrayList<? extends SectionListItem> data) {
        super(LayoutInflater.from(context), data);
        Resources resources = context.getResources();
        textColorDefault = resources.getColor(R.color.textcolor_title);
        textColorDefaultNight= resources.getColor(R.color.textcolor_title_night);
        textColorSelected = Color.parseColor("#1F89E3");
        
        headerTextColorDefault = resources.getColor(R.color.textcolor_subtitle);
        headerTextColorNight = resources.getColor(R.color.textcolor_subtitle_night);
        headerBgColorDefault = resources.getColor(R.color.background_color_Shallow);
        headerBgColorNight = resources.getColor(R.color.background_color_Shallow_night);
    }

    public void setCurrentItem(int pos) {
        currentPos = pos;
    }

    /**
     * Replaces the rows and refreshes the list (the sections are rebuilt on the change). Subclasses
     * may copy into the list they already hold instead.
     */
    @SuppressWarnings("unchecked")
    public void setData(ArrayList data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public synchronized int getCount() {
        // Synchronized like getItem, so both methods lock this adapter while they read data.
        return (data == null) ? 0 : data.size();
    }

    @SuppressWarnings("unchecked")
    @Override
    public synchronized Object getItem(int position) {
        return (data == null) ? null : (SectionListItem) data.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView text = null;
        // Caches the content TextView in the row's tag, so recycled rows skip findViewById. The
        // header view is still looked up on every call.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.slidinglayer_pinnedheader_list_item, null);
            text = (TextView)convertView.findViewById(R.id.list_item_content);
            convertView.setTag(text);
        } else {
            text = (TextView)convertView.getTag();
        }

        if (getItem(position) != null) {
            @SuppressWarnings("unchecked")
            final SectionListItem item = (SectionListItem) data.get(position);
            // Each SectionListItem's item is cast to String, so the rows must hold String items.
            text.setText((String)item.getItem());
            if (position == currentPos) {
                text.setTextColor(textColorSelected);
                text.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.bbs_ischoice, 0);
            } else {
                text.setTextColor(textColorDefault);
                text.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }

            TextView header = ((TextView)convertView.findViewById(R.id.header));
            // A row shows a header only if it is the first position of its section. For a section
            // starting at position 4, row 4 shows the header and rows 5 and 6 hide it. A recycled
            // row is always set to VISIBLE or GONE here, so it never keeps an old header.
            if (getPositionForSection(getSectionForPosition(position))==position) {
                if (header!=null && !TextUtils.isEmpty(item.getSection())) {
                    header.setVisibility(View.VISIBLE);
                    header.setText(item.getSection());
                    header.setTextColor(headerTextColorDefault);
                    header.setBackgroundColor(headerBgColorDefault);
                } else {
                   header.setVisibility(View.GONE);
                }
            } else {
               header.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    @Override
    public void configurePinnedHeader(View headerView, int position, int alpha) {
        // With a null or empty list there is nothing to configure, and the header view keeps its
        // current state.
        if (data==null || data.size()<=0) {
            return;
        }
        String header = data.get(position).getSection();
        // An empty or null section hides the pinned header instead of showing an empty bar.
        if (!TextUtils.isEmpty(header)) {
            ((TextView)headerView.findViewById(R.id.header)).setText(header);
            headerView.setVisibility(View.VISIBLE);
        } else {
            headerView.setVisibility(View.GONE);
        }
    }
}
