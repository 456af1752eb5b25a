/*
 * Binds a mixed list of rows (videos, section headings and second-level headings) to three row
 * layouts, picking the layout from each item's type. A video row loads its cover with Glide and
 * renders its title from HTML. It is marked selected when its id matches the video given to
 * setSelectVideoItem. Second-level headings switch between two styles based on the id given to
 * setTabId. Both setters only store the value, so the list must be refreshed before the change
 * shows.
 */
package cn.com.fentara.android.browser.module.library.greenvideo.adapter;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.library.greenvideo.bean.GreenBookAdapterData;
import cn.com.fentara.android.browser.module.library.serial.data.CarGreenBookVideoItem;
import cn.com.fentara.android.browser.utils.Res;
import cn.com.fentara.android.browser.utils.StringUtils;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseMultiItemQuickAdapter;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder;

import com.bumptech.glide.Glide;

import java.util.List;

public class CarGreenBookAdapter extends BaseMultiItemQuickAdapter<GreenBookAdapterData, BaseViewHolder> {

    /**
     * Compared with "4" to choose the second-level heading style; null gives the plain style.
     */
    private String mTabId;
    /**
     * Rows match this by id, not by reference, so a different object with the same id still shows
     * as selected.
     */
    private CarGreenBookVideoItem mSelectVideo;

    public CarGreenBookAdapter(List<GreenBookAdapterData> data) {
        super(data);
        // One layout is registered per type; GreenBookAdapterData.getItemType returns its type
        // field, which picks among these.
        addItemType(GreenBookAdapterData.TYPE_VIDEO, R.layout.item_car_green_book_video);
        addItemType(GreenBookAdapterData.TYPE_SECTION, R.layout.item_car_green_book_video_section);
        addItemType(GreenBookAdapterData.TYPE_SECOND_SECTION, R.layout.item_car_green_book_video_sub_section);
    }

    public void setTabId(String tabId) {
        mTabId = tabId;
    }

    /**
     * TextUtils.equals handles a null id, which gives false.
     */
    private boolean isTab4() {
        return TextUtils.equals("4", mTabId);
    }

    public void setSelectVideoItem(CarGreenBookVideoItem selectVideo) {
        mSelectVideo = selectVideo;
    }

    @Override
    protected void convert(BaseViewHolder helper, GreenBookAdapterData item) {
        // When videoBean is null, the video row's views are left as they were bound before.
        if (item.type == GreenBookAdapterData.TYPE_VIDEO) {
            if (item.videoBean != null) {
                CarGreenBookVideoItem videoItem = item.videoBean;
                ImageView imageView = helper.getView(R.id.coverIv);
                Glide.with(helper.itemView.getContext()).load(videoItem.getPhoto()).into(imageView);
                helper.setText(R.id.titleTv, StringUtils.fromHtml(videoItem.getTitle()));
                boolean isSelected = mSelectVideo != null && mSelectVideo.getId() == videoItem.getId();
                helper.setVisible(R.id.selectedHint, isSelected);
                // Both colours are set on every bind because rows are recycled; otherwise an
                // orange title could carry over to an unselected row.
                if (isSelected) {
                    helper.setTextColor(R.id.titleTv, cn.com.fentara.android.browser.utils.Res.getColor(cn.com.fentara.android.browser.R.color.dalbelia_color_primary_orange_FF6400));
                } else {
                    helper.setTextColor(R.id.titleTv, cn.com.fentara.android.browser.utils.Res.getColor(cn.com.fentara.android.browser.R.color.dalbelia_color_text_primary_gray_2D313E));
                }
                // Lets the adapter's child-click listener report taps on the whole video item.
                helper.addOnClickListener(R.id.videoItem);
            }
        } else if (item.type == GreenBookAdapterData.TYPE_SECTION) {
            if (item.sectionBean != null) {
                helper.setText(R.id.sectionTv, item.sectionBean.sectionName);
            } else {
                // Clears text a recycled view may still show when sectionBean is null.
                helper.setText(R.id.sectionTv, "");
            }
        } else if (item.type == GreenBookAdapterData.TYPE_SECOND_SECTION) {
            if (item.secondSectionBean != null) {
                helper.setText(R.id.secondSectionTv, item.secondSectionBean.cateName);
            } else {
                helper.setText(R.id.secondSectionTv, "");
            }
            TextView secondSectionTv = helper.getView(R.id.secondSectionTv);
            // The existing params object is edited in place, so both branches must set topMargin
            // to undo the other style on a recycled view.
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) secondSectionTv.getLayoutParams();
            // Tab "4" shows both divider lines, with 14sp bold dark text and an 8dp top margin.
            // Any other tab hides the lines, with 12sp regular grey text and no margin.
            if (isTab4()) {
                helper.setVisible(R.id.lineLeft, true);
                helper.setVisible(R.id.lineRight, true);
                secondSectionTv.setTextSize(14f);
                secondSectionTv.setTextColor(0xff2d313e);
                secondSectionTv.setTypeface(Typeface.DEFAULT_BOLD);
                lp.topMargin = Res.dp2px(8);
            } else {
                helper.setVisible(R.id.lineLeft, false);
                helper.setVisible(R.id.lineRight, false);
                secondSectionTv.setTextSize(12f);
                secondSectionTv.setTextColor(0xff848792);
                secondSectionTv.setTypeface(Typeface.DEFAULT);
                lp.topMargin = 0;
            }
        }
    }
}
