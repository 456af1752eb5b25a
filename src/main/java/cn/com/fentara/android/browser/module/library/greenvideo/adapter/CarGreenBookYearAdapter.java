/*
 * Lists section names and highlights the one whose name matches the stored section, in one of two
 * styles chosen by mUiType. setSelectYear stores the section and redraws all rows. With a
 * callback, it also reports the index of the first row with that name; getSelectSection returns
 * what was stored. Style 0 shows coloured text with divider lines between rows. Any other value
 * draws outlined chips with no dividers. setUiType only stores the value, so set it before rows
 * bind.
 */
package cn.com.fentara.android.browser.module.library.greenvideo.adapter;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.library.greenvideo.bean.GreenBookSectionBean;
import cn.com.fentara.android.browser.utils.Res;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder;

public class CarGreenBookYearAdapter extends BaseQuickAdapter<GreenBookSectionBean, BaseViewHolder> {

    private GreenBookSectionBean mSelectSection;
    /**
     * Pixel sizes are computed once when the adapter is built and reused for padding on every
     * bind.
     */
    private final int dp8 = Res.dp2px(8);
    private final int dp4 = Res.dp2px(4);
    private final int dp12 = Res.dp2px(12);
    /**
     * 0 selects the text-and-divider style; every other value selects the chip style.
     */
    private int mUiType = 0;

    public CarGreenBookYearAdapter() {
        super(R.layout.item_car_green_book_year);
    }

    public GreenBookSectionBean getSelectSection() {
        return mSelectSection;
    }

    public void setUiType(int uiType) {
        mUiType = uiType;
    }

    public void setSelectYear(final GreenBookSectionBean selectSection, Callbacks cb) {
        // A null section is ignored and the current selection stays.
        if (selectSection == null) {
            return;
        }
        // A section with the same non-empty name as the current one is ignored, even if it is a
        // different object, and no callback fires. A first selection always proceeds.
        if (mSelectSection != null && !TextUtils.isEmpty(selectSection.sectionName)
                && TextUtils.equals(selectSection.sectionName, mSelectSection.sectionName)) {
            return;
        }
        mSelectSection = selectSection;
        notifyDataSetChanged();
        if(cb != null) {
            // Reports the first row whose name matches, skipping nulls; without a match no
            // callback fires.
            for (int i = 0; i < getData().size(); i++) {
                GreenBookSectionBean bean = getData().get(i);
                if (bean == null) {
                    continue;
                }
                if (TextUtils.equals(bean.sectionName, mSelectSection.sectionName)) {
                    cb.onSelectPosition(i);
                    return;
                }
            }
        }
    }
    public void setSelectYear(final GreenBookSectionBean selectSection) {
        setSelectYear(selectSection, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, GreenBookSectionBean item) {
        TextView yearTv = helper.getView(R.id.yearTv);
        yearTv.setText(item.sectionName);
        // Matching is by name, so an equal-named section object from elsewhere still highlights.
        boolean isSelected = mSelectSection != null && TextUtils.equals(mSelectSection.sectionName, item.sectionName);
        setSelectStatus(yearTv, isSelected);
        if (mUiType == 0) {
            // In style 0 only the last row hides its divider: with 5 items, position 4 hides it.
            helper.setVisible(com.king.zxing.R.id.line, helper.getLayoutPosition() != getItemCount() - 1);
        } else {
            helper.setVisible(com.king.zxing.R.id.line, false);
        }
    }

    private void setSelectStatus(TextView yearTv, boolean isSelected) {
        if (mUiType == 0) {
            yearTv.setTextColor(isSelected ? 0xffff6400 : 0xff848792);
            // Padding is set in both styles on every bind so a recycled view always takes the
            // current style's spacing.
            yearTv.setPadding(0, dp8, 0, dp8);
        } else {
            GradientDrawable gd = new GradientDrawable();
            gd.setColor(isSelected ? 0xffffffff : 0xfff7f8fb);
            gd.setCornerRadius(Res.dp2px(2));
            if (isSelected) {
                // Only a selected chip gets the 0.5dp dark outline and white fill. Text is dark in
                // both cases, so fill and outline are the only cues.
                gd.setStroke(Res.dp2px(0.5f), 0xff2d313e);
            }
            yearTv.setBackground(gd);
            yearTv.setTextColor(0xff2d313e);
            yearTv.setPadding(dp12, dp4, dp12, dp4);
        }
    }

    public interface Callbacks {
        void onSelectPosition(int pos);
    }
}
