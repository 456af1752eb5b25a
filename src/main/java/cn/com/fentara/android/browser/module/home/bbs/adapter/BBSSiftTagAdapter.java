/*
 * Shows filter tags as text cells. The cell at position taigetPoint gets a medium typeface and one
 * stroked background, and every other cell gets the regular typeface and a different stroked
 * background.
 */
package cn.com.fentara.android.browser.module.home.bbs.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.home.bbs.model.BBSSquareTabModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 筛选标签列表
 */
public class BBSSiftTagAdapter extends BaseQuickAdapter<BBSSquareTabModel, BaseViewHolder> {

    /**
     * Index of the marked tag; convert reads it only when a row is bound, so a new value shows
     * once the rows are rebound.
     */
    public int taigetPoint = 0;

    public BBSSiftTagAdapter() {
        super(R.layout.item_bbs_tag);
    }

    @Override
    protected void convert(BaseViewHolder helper, BBSSquareTabModel item) {
        TextView textView = helper.getView(R.id.id_bbs_tag_tv);
        if (helper.getLayoutPosition() == taigetPoint) {
            textView.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
            textView.setBackgroundResource(R.drawable.shape_stroke_textcolor_r2);
        } else {
            textView.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
            textView.setBackgroundResource(R.drawable.shape_stroke_ebebeb_r2);
        }
        textView.setText(item.value);
    }

}
