/*
 * Recycler adapter for the green video comment list that maps each row's layout resource id to a
 * view holder. Comment rows get GreenVideoCommentListViewHolder and the loading row gets
 * OneColumnLoadingViewHolder. The scroll-to-bottom and item click listeners are handed to the base
 * adapter in the constructor.
 */
package cn.com.fentara.android.browser.module.library.greenvideo;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.arch.items.BaseListAdapter;
import cn.com.fentara.android.browser.arch.items.BaseViewHolder;
import cn.com.fentara.android.browser.arch.items.OnItemClickListener;
import cn.com.fentara.android.browser.arch.items.ScrollHelper;
import cn.com.fentara.android.browser.module.home.viewholder.OneColumnLoadingViewHolder;

/**
 * 评论列表adapter
 */
public class GreenVideoCommentListAdapter extends BaseListAdapter {

    public static final int BAN_ZHU_ROLE_ID = 7;
    public GreenVideoCommentListAdapter(ScrollHelper.OnScroll2BottomListener onScroll2BottomListener,  OnItemClickListener itemClickListener) {
        setOnScroll2BottomListener(onScroll2BottomListener);
        setOnItemClickListener(itemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType, View view) {
        // viewType is the layout resource id carried by the RecyclerItem, so a new row type needs
        // both a branch here and a RecyclerItem built with that layout. Any other layout returns
        // null.
        if (viewType == R.layout.item_green_video_comment) {
            return new GreenVideoCommentListViewHolder(view);
        } else if (viewType == R.layout.item_home_rec_loading_one_column) {//加载中
            return new OneColumnLoadingViewHolder(view);
        }

        return null;
    }
}
