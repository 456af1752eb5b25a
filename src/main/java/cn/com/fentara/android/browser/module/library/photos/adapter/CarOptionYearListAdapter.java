/*
 * Draws rows of a sliding pinned-header list where each item is a CarPhotoOptionModel shown by
 * name, and marks the row at the inherited currentPos as chosen. It relies on the base class for
 * inflater, data and currentPos, and always hides the per-row header.
 */
package cn.com.fentara.android.browser.module.library.photos.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;
import cn.com.fentara.android.browser.model.CarPhotoOptionModel;
import cn.com.fentara.android.browser.module.information.adapter.SlidingPinnedHeaderListAdapter;
import cn.com.fentara.android.common.sectionlist.SectionListItem;

import java.util.ArrayList;

/**
 * 车系图库适配器
 */

public class CarOptionYearListAdapter extends SlidingPinnedHeaderListAdapter {


    private int textColorGray;
    private int textSize;
    private String photoId;
    private String photoName;
    private String photoCount;

    public CarOptionYearListAdapter(Context context,
                                    ArrayList<? extends SectionListItem> data) {
        super(context, data);
        textColorGray = context.getResources().getColor(R.color.gray);
        textSize = DisplayUtils.sp2px(context, 14);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        TextView textView = null;
        // 获取滚动到屏幕外时缓存的convertView
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.slidinglayer_pinnedheader_list_item, null);
            textView = (TextView) convertView.findViewById(R.id.list_item_content);
            // The TextView itself is the tag, so reuse needs no holder class.
            convertView.setTag(textView);
        } else {
            textView = (TextView) convertView.getTag();
        }

        if (getItem(position) != null) {
            // Items must be CarPhotoOptionModel; any other item type fails on the cast.
            String value = ((CarPhotoOptionModel) data.get(position)).getName();
            // E.g. with currentPos 2, row 2 is blue with the check icon on its right, and every
            // other row is dark gray with no icon. Both branches set color, text and icon, so
            // recycled rows don't keep the old look.
            if (position == currentPos) {
                textView.setTextColor(0xff007adf);
                textView.setText(value);
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.bbs_ischoice, 0);
            } else {
                textView.setTextColor(0xff333333);
                textView.setText(value);
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
            // 不显示header
            TextView header = (TextView) convertView.findViewById(R.id.header);
            header.setVisibility(View.GONE);
        }

        return convertView;
    }



    public void setCurrentType(String photoId, String photoName, String photoCount) {
        this.photoId = photoId;
        this.photoName = photoName;
        this.photoCount = photoCount;
    }


    @Override
    public void setData(ArrayList data) {
        // Copies into the existing list instead of replacing it; a null argument, or a null list
        // in the base class, leaves the contents as they were. This method does not notify
        // observers.
        if (this.data != null && data != null) {
            this.data.clear();
            this.data.addAll(data);
        }
    }
}
