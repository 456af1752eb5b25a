/*
 * Binds each CommentRecordModel to a compact row showing its small icon and type name; the adapter
 * registers no click or child-click handling of its own.
 */
package cn.com.fentara.android.browser.module.library.serial.comment.adapter;

import android.widget.ImageView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.library.serial.comment.bean.CommentRecordModel;
import cn.com.fentara.android.common.gilde.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class SoftKeyboardBarTagAapter extends BaseQuickAdapter<CommentRecordModel, BaseViewHolder> {
    public SoftKeyboardBarTagAapter() {
        super(R.layout.item_softkb_tag);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentRecordModel item) {
        ImageView id_tag_icon = helper.getView(R.id.id_tag_icon);
        // Uses _smallIcon rather than the _icon shown by PublishTagCommentAdapter.
        GlideUtils.loadRes(item._smallIcon, id_tag_icon);
        helper.setText(R.id.id_tag_text, item.typeName);
    }
}
