/*
 * Renders chat-room messages in a live comment list. All four message types share one layout and
 * differ only in text, color and background. Member-enter messages show the user name with a
 * joined-room suffix in white; system messages show only the userName field in light blue. Every
 * other registered type is shown as the name and a colon followed by the message, with only the
 * name part colored. Each item must report one of the types registered in the constructor, or the
 * multi-type adapter cannot find a layout for it.
 */
package com.pc.livelibrary.adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import cn.com.fentara.android.browser.utils.Res;
import cn.com.fentara.android.browser.utils.StringUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pc.livelibrary.R;
import com.pc.livelibrary.models.LiveCommentModel;

public class LiveCommentAdapter extends BaseMultiItemQuickAdapter<LiveCommentModel, BaseViewHolder> {


    //进入聊天室消息
    public static final int Msg_MemberEnterRoom = 2;
    //普通消息
    public static final int Msg_Normal = 1;
    //弹幕
    public static final int Msg_Danma = 5;

    /**
     * A system-notice type; its whole display text is carried in customMsg.userName.
     */
    public static final int MSG_SYSTEM = 299;


    public LiveCommentAdapter() {
        super();

        // All four types map to the same layout, so the look is set entirely in convert.
        addItemType(Msg_MemberEnterRoom, R.layout.item_comment_come);
        addItemType(Msg_Normal, R.layout.item_comment_come);
        addItemType(Msg_Danma, R.layout.item_comment_come);
        addItemType(MSG_SYSTEM, R.layout.item_comment_come);
    }


    @Override
    protected void convert(BaseViewHolder helper, LiveCommentModel item) {
        if (Msg_MemberEnterRoom == item.getItemType()) {
            //进入直播间消息
            String str = item.customMsg.userName + "加入了直播间";
            helper.setText(R.id.id_item_msg, str);
            helper.setTextColor(R.id.id_item_msg, 0xffffffff);
            helper.setBackgroundResource(R.id.id_root, R.drawable.shape_main50p_r20);
        } else if (MSG_SYSTEM == item.getItemType()) {
            String str = item.customMsg.userName;
            helper.setText(R.id.id_item_msg, str);
            helper.setTextColor(R.id.id_item_msg, Res.getColor(R.color.color_90e2fe));
            helper.setBackgroundResource(R.id.id_root, R.drawable.shape_black20p_r20);
        } else {
            // If HTML conversion or span setup throws, the catch shows the raw, unconverted
            // message and loses the colored name.
            try {
                String name = item.customMsg.userName + ":";
                String msg = StringUtils.fromHtml(item.customMsg.msg);
                // An empty or null conversion result is replaced with an empty string so the line
                // still shows the name.
                msg = TextUtils.isEmpty(msg) ? "" : msg;
                String nameMsg = name + msg;
                SpannableStringBuilder builder = new SpannableStringBuilder(nameMsg);
                // The span covers only the name and its colon: for "Tom:" plus "hi", characters 0
                // to 4 are colored and the message keeps the layout's color.
                builder.setSpan(new ForegroundColorSpan(Res.getColor(R.color.color_90e2fe)), 0, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.id_item_msg, builder);
                helper.setBackgroundResource(R.id.id_root, R.drawable.shape_black20p_r20);
            } catch (Exception e) {
                //用户消息 格式: 用户名:消息内容
                helper.setText(R.id.id_item_msg, item.customMsg.userName + ":" + item.customMsg.msg);
                helper.setBackgroundResource(R.id.id_root, R.drawable.shape_black20p_r20);
            }
        }

    }
}
