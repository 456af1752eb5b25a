/*
 * Binds each share target to one list cell, drawing the target's icon above its label when the
 * cell's root view is a CustomDrawableSizeTextView.
 */
package cn.com.fentara.android.community.share.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.ui.view.CustomDrawableSizeTextView;
import cn.com.fentara.android.browser.utils.Res;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder;
import cn.com.fentara.android.community.share.bean.ShareTargetBean;

/**
 * 分享列表adapter
 */
public class ShareAdapter extends BaseQuickAdapter<ShareTargetBean, BaseViewHolder> {

    /**
     * Icon edge length in pixels, converted from 50 dp once per adapter instance and reused for
     * every cell.
     */
    private final int Size = Res.dp2px(50.0F);

    public ShareAdapter() {
        super(R.layout.item_share);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareTargetBean item) {
        View view = helper.itemView;
        // Cells whose root view is any other type are left as inflated.
        if (view instanceof CustomDrawableSizeTextView) {
            CustomDrawableSizeTextView textView = (CustomDrawableSizeTextView) view;
            Drawable drawable = Res.getDrawable(item.iconResId);
            // setCompoundDrawables draws with the drawable's own bounds, so without setBounds the
            // icon would have no size; a null drawable clears the top icon.
            if (drawable != null) {
                drawable.setBounds(0, 0, Size, Size);
            }
            textView.setCompoundDrawables(null, drawable, null, null);
            textView.setText(item.targetName);
        }
    }
}
