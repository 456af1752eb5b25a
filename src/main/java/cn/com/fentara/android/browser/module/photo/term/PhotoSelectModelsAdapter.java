/*
 * Renders each row of the model picker as a single line of text. A label such as 全部车型(12张) is
 * split at "(" into a name and a smaller count. The selected row is coloured orange with a
 * trailing icon, and the other rows are grey. Data, the inflater, currentPos and the section
 * lookups come from SlidingPinnedHeaderListAdapter; this class only builds the row views and
 * supplies a fallback count for a selected first row whose own count is "0". A row that starts a
 * named section shows the section header instead of a divider.
 */
package cn.com.fentara.android.browser.module.photo.term;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.CarPhotoOptionModel;
import cn.com.fentara.android.browser.module.information.adapter.SlidingPinnedHeaderListAdapter;
import cn.com.fentara.android.browser.utils.DisplayUtils;
import cn.com.fentara.android.common.sectionlist.SectionListItem;

import java.util.ArrayList;

/**
 * 图片-车型选择页适配器
 */
public class PhotoSelectModelsAdapter extends SlidingPinnedHeaderListAdapter {

    /**
     * Parsed once and used for both the name and the count of the selected row.
     */
    private final int textColorOrange;
    /**
     * The count shown in the selected first row when that row's own count is "0". It is set
     * through setCurrentType.
     */
    private String photoCount = "0";
    /**
     * 12sp converted to pixels, because AbsoluteSizeSpan is given a pixel size here.
     */
    private final int textSize;

    public void setCurrentType(String type) {
        // A null or empty value falls back to "0".
        photoCount = (type == null || type.isEmpty()) ? "0" : type;
    }

    public PhotoSelectModelsAdapter(Context context, ArrayList<? extends SectionListItem> data) {
        super(context, data);
        textColorOrange = Color.parseColor("#FF6400");
        textSize = DisplayUtils.sp2px(12);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        //convertView重用机制的实现
        if (convertView == null) {
            view = inflater.inflate(R.layout.photo_select_models_list_item, null);
            TextView contentTV = view.findViewById(R.id.list_item_content);
            // The content TextView is stored as the tag so that reused rows skip the lookup. The
            // header and divider views are still looked up on every call.
            view.setTag(contentTV);
        } else {
            view = convertView;
        }

        if (getItem(position) != null) {
            SectionListItem item = data.get(position);
            CarPhotoOptionModel model = (CarPhotoOptionModel) data.get(position);
            String itemStr = (String) item.getItem();
            // For example, 全部车型(12张) splits into 全部车型 and 12张); the prefix length of 4 is where
            // the count styling starts. A label without "(" gives one part and gets no count
            // styling.
            String[] split = itemStr.split("\\(");
            String prefixStr = split[0];
            SpannableString spannableString = new SpannableString(itemStr);
            //车型对应的控件
            TextView contentTV = (TextView) view.getTag();
            //当前位置是选中的车型，高亮显示
            if (position == currentPos && !"0".equals(model.getCount())) {
                spannableString.setSpan(new ForegroundColorSpan(textColorOrange), 0,
                        prefixStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                if (split.length == 2) {
                    spannableString.setSpan(new ForegroundColorSpan(textColorOrange), prefixStr.length(),
                            itemStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new AbsoluteSizeSpan(textSize), prefixStr.length(),
                            itemStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                contentTV.setText(spannableString);

                contentTV.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        R.drawable.photo_select_models_orange, 0);
            } else if (position == currentPos && "0".equals(model.getCount()) && position == 0) {
                //“全部车型”数量为0时，依旧高亮显示，数量取photoCount
                String s = "全部车型(" + photoCount + "张)";
                String itemStr1 = s;
                String[] split1 = itemStr1.split("\\(");
                String prefixStr1 = split1[0];
                SpannableString spannableString1 = new SpannableString(itemStr1);

                // The label is rebuilt from photoCount instead of the row's own text; for example,
                // photoCount "30" shows 全部车型(30张) highlighted.
                spannableString1.setSpan(new ForegroundColorSpan(textColorOrange), 0,
                        prefixStr1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                if (split.length == 2) {
                    spannableString1.setSpan(new ForegroundColorSpan(textColorOrange), prefixStr1.length(),
                            itemStr1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString1.setSpan(new AbsoluteSizeSpan(textSize), prefixStr1.length(),
                            itemStr1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                contentTV.setText(spannableString1);

                contentTV.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        R.drawable.photo_select_models_orange, 0);
            } else {
                //当前位置不是选中的车型，普通显示
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#2D313E")), 0,
                        prefixStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                if (split.length == 2) {
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#848792")), prefixStr.length(),
                            itemStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new AbsoluteSizeSpan(textSize), prefixStr.length(),
                            itemStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                contentTV.setText(spannableString);
                // Clears any icon that a reused view may still carry from when it was the selected
                // row.
                contentTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }

            //车型分组头
            TextView headerView = (TextView) view.findViewById(R.id.header);
            //分割line
            TextView dividerView = (TextView) view.findViewById(R.id.tv_divider);
            //根据此item所处的位置，找到其所属的组的位置
            int section = getSectionForPosition(position);
            if (headerView != null) {
                // For example, if rows 3 to 7 share one section, only row 3 gets the header.
                if (getPositionForSection(section) == position) { //该项是所在分组的第一项时显示分组头
                    // An empty section name shows the divider instead of a blank header.
                    if (!TextUtils.isEmpty(item.getSection())){
                        headerView.setVisibility(View.VISIBLE);
                        headerView.setText(item.getSection());
                        headerView.setTextColor(Color.parseColor("#848792"));
                        headerView.setBackgroundColor(Color.parseColor("#FFF7F8FB"));
                        dividerView.setVisibility(View.GONE);
                    }else {
                        //分组名为空时，不显示分组头
                        headerView.setVisibility(View.GONE);
                        dividerView.setVisibility(View.VISIBLE);
                    }
                } else { //不是分组第一项时，隐藏分组头，显示分割线
                    headerView.setVisibility(View.GONE);
                    dividerView.setVisibility(View.VISIBLE);
                }
            }
            // The topmost row never shows a divider, whatever the section logic set.
            if (position == 0) {
                dividerView.setVisibility(View.GONE);
            }
        }
        return view;
    }

    @Override
    public void setData(ArrayList data) {
        // Copies into the existing list so the superclass keeps the same reference. A null on
        // either side leaves the data unchanged, and no redraw is triggered here.
        if (this.data != null && data != null) {
            this.data.clear();
            this.data.addAll(data);
        }
    }
}
