/*
 * Fills each row of the more-options dialog with the model's title and its icon, which is loaded
 * from a resource id through Glide.
 */
package com.pc.livelibrary.adapter;

import android.widget.ImageView;

import cn.com.fentara.android.common.gilde.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pc.livelibrary.R;
import com.pc.livelibrary.dialog.LiveMoreDialog;

public class LiveMoreDialogAdapter extends BaseQuickAdapter<LiveMoreDialog.MoreDialogModel, BaseViewHolder> {

    public LiveMoreDialogAdapter() {
        super(R.layout.item_live_more_dialog);
    }

    @Override
    protected void convert(BaseViewHolder holder, LiveMoreDialog.MoreDialogModel item) {
        holder.setText(R.id.id_text, item.title);
        // item.icon is passed as a resource id, not as a URL.
        GlideUtils.loadRes(item.icon, (ImageView) holder.getView(R.id.id_icon));
    }
}
