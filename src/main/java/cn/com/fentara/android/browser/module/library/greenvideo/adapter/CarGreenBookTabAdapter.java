/*
 * Shows tab names as rounded chips and highlights the row at mSelectPosition, which starts at the
 * first row. setSelectPosition rebinds only the old and new rows instead of the whole list. The
 * highlight is decided by each row's layout position at bind time.
 */
package cn.com.fentara.android.browser.module.library.greenvideo.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.library.greenvideo.bean.GreenBookTabBean;
import cn.com.fentara.android.browser.utils.Res;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder;

public class CarGreenBookTabAdapter extends BaseQuickAdapter<GreenBookTabBean, BaseViewHolder> {
    private Context mContext;
    private int mSelectPosition = 0;

    public CarGreenBookTabAdapter(Context context) {
        super(R.layout.item_car_green_book_tab);
        mContext = context;
    }

    public void setSelectPosition(int position) {
        if (position == mSelectPosition) {
            return;
        }
        // The old index is kept before overwriting so both rows rebind: moving from 0 to 2 redraws
        // row 0 as plain and row 2 as selected.
        int oldSelectPosition = mSelectPosition;
        mSelectPosition = position;
        notifyItemChanged(oldSelectPosition);
        notifyItemChanged(mSelectPosition);
    }

    @Override
    protected void convert(BaseViewHolder helper, GreenBookTabBean item) {
        TextView tabTv = helper.getView(R.id.tabTv);
        tabTv.setText(item.tabName);
        setSelectStatus(tabTv, helper.getLayoutPosition() == mSelectPosition);
    }

    private void setSelectStatus(TextView tabTv, boolean isSelected) {
        // A new drawable is built on each bind with 2dp corners. A selected chip gets a pale
        // orange fill and orange text; others get a pale grey fill and dark text.
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(isSelected ? 0xffffefe5 : 0xfff7f8fb);
        gd.setCornerRadius(Res.dp2px(2));
        tabTv.setBackground(gd);
        tabTv.setTextColor(isSelected ? 0xffff6400 : 0xff2d313e);
    }
}
