package com.aliyun.apsara.alivclittlevideo.view.video.articlevideo.adpter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.aliyun.apsara.alivclittlevideo.R;
import com.aliyun.apsara.alivclittlevideo.net.data.LittleArticleListData;
import com.bumptech.glide.Glide;

import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder;

/**
 * Two-column grid of a series' small videos: cover (or first frame), title and praise count.
 */
public class VideoPagerListAdapter extends BaseQuickAdapter<LittleArticleListData.NextListBean, BaseViewHolder> {

    private final Context mAdapterContext;

    public VideoPagerListAdapter(Context context) {
        super(R.layout.pc_serial_small_video_item);
        mAdapterContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LittleArticleListData.NextListBean item) {
        String cover = !TextUtils.isEmpty(item.getCover()) ? item.getCover() : item.getFirstFrameImg();
        ImageView coverView = helper.getView(R.id.iv_small_video_cover);
        Glide.with(mAdapterContext).load(cover).into(coverView);
        helper.setText(R.id.tv_small_video_title, item.getTitle());
        helper.setText(R.id.tv_small_video_praise, String.valueOf(item.showPraiseNum));
    }

    /** The next page failed to load: the load-more row offers a retry. */
    public void LoadMoreFail() {
        loadMoreFail();
    }

    /** The next page has been added. */
    public void LoadMoreComplete() {
        loadMoreComplete();
    }
}
