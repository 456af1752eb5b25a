/*
 * Lists second-level category names in a side menu and highlights the row whose name equals the
 * stored selection. setSelectCateName stores the name and redraws every row. With a callback, it
 * also reports the index of the first matching row. Matching is by text, so two rows with the same
 * name would both highlight.
 */
package cn.com.fentara.android.browser.module.library.greenvideo.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.library.greenvideo.bean.GreenBookSecondSectionBean;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder;

public class CarGreenBookLeftAdapter extends BaseQuickAdapter<GreenBookSecondSectionBean, BaseViewHolder> {
    private String mSelectCateName;

    public CarGreenBookLeftAdapter() {
        super(R.layout.left_menu_item);
    }

    public void setSelectCateName(String cateName) {
        setSelectCateName(cateName, null);
    }

    public void setSelectCateName(String cateName, Callbacks cb) {
        // Selecting the same non-empty name again does nothing and fires no callback. A null or
        // empty name always goes through and redraws the list.
        if (!TextUtils.isEmpty(cateName) && TextUtils.equals(cateName, mSelectCateName)) {
            return;
        }
        mSelectCateName = cateName;
        notifyDataSetChanged();
        if(cb != null) {
            // Scans from the top and skips null entries; if no row matches, the callback is never
            // called.
            for (int i = 0; i < getData().size(); i++) {
                GreenBookSecondSectionBean bean = getData().get(i);
                if (bean == null) {
                    continue;
                }
                if (TextUtils.equals(bean.cateName, mSelectCateName)) {
                    cb.onSelectPosition(i);
                    return;
                }
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, GreenBookSecondSectionBean item) {
        helper.setText(R.id.tvName, item.cateName);
        // The selected row shows its marker line on white; other rows hide it and get a fully
        // transparent background.
        if (TextUtils.equals(mSelectCateName, item.cateName)) {
            helper.setVisible(R.id.v_item_line, true);
            helper.setBackgroundColor(R.id.left_item, Color.WHITE);
        } else {
            helper.setVisible(R.id.v_item_line, false);
            helper.setBackgroundColor(R.id.left_item, 0x00ffffff);
        }
    }


    public interface Callbacks {
        void onSelectPosition(int pos);
    }
}
