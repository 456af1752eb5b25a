/*
 * Adds nothing to MyReplyPostAdapter: its only constructor passes the context and post list
 * straight to the superclass, which does all the binding.
 */
package cn.com.fentara.android.browser.module.informationcenter.otherpost;

import android.content.Context;

import cn.com.fentara.android.bbs.browser.module.informationcenter.mypost.MyReplyPostAdapter;
import cn.com.fentara.android.bbs.browser.module.model.Posts;

import java.util.ArrayList;

/**
 * 他人的回帖列表：与"我的回帖"列表显示和跳转相同。
 */
public class OtherReplyPostAdapter extends MyReplyPostAdapter {

    public OtherReplyPostAdapter(Context context, ArrayList<Posts> datas) {
        super(context, datas);
    }
}
