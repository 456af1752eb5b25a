/*
 * Binds recommend-channel cards, each with a cover, an HTML title and a pre-cache call for its app
 * URL. A tap on the card view opens the video player directly for video links that carry all three
 * quality URLs. Any other link goes to the generic URL dispatcher. Every tap, handled or not,
 * posts a ChildClickEvent tagged with this adapter's type.
 */
package cn.com.fentara.android.browser.module.home.recommend.channels;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.databinding.RecommendChannelsRecyclerviewItemBinding;
import cn.com.fentara.android.browser.common.PcAcManager;
import cn.com.fentara.android.browser.module.home.entity.HomeRecommendEntity;
import cn.com.fentara.android.browser.module.home.recommend.ChildClickEvent;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.DataCache;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.StringUtils;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder;
import cn.com.fentara.android.video.NewVideoActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class RecommendChannelsAdapter extends BaseQuickAdapter<HomeRecommendEntity.RsDataBean.ArticleListBean, BaseViewHolder> {

    /**
     * Tag carried by every ChildClickEvent posted from this adapter, so subscribers can tell its
     * clicks apart.
     */
    public static final String CHILD_CLICK_EVENT_TYPE = "recommend_channels";

    public RecommendChannelsAdapter() {
        super(R.layout.recommend_channels_recyclerview_item);

        // Fires for child views registered through addOnClickListener in convert, which here is
        // only the card root.
        this.setOnItemChildClickListener((adapter, view, position) -> {
            HomeRecommendEntity.RsDataBean.ArticleListBean channelsListBean = getItem(position);
            if (channelsListBean != null && !TextUtils.isEmpty(channelsListBean.getAppUrl())) {
                boolean isData = channelsListBean.getAppUrl().startsWith("pcautobrowser://information-vedio/");

                // A video link missing any quality URL falls through to the URL dispatcher instead
                // of the player.
                if (isData && !TextUtils.isEmpty(channelsListBean.getFhdUrl()) && !TextUtils.isEmpty(channelsListBean.getHdUrl()) && !TextUtils.isEmpty(channelsListBean.getBdUrl())) {
                    Bundle bundle = new Bundle();
                    // Strip the scheme prefix, leaving the video id plus any query string
                    String vid = channelsListBean.getAppUrl().substring(34);
                    if (!TextUtils.isEmpty(vid)) {
                        if (vid.contains("?")) {
                            vid = vid.substring(0, vid.indexOf("?"));
                        }
                    } else {
                        vid = "";
                    }
                    bundle.putString("vid", vid);
                    bundle.putString("mediaUrl", channelsListBean.getHdUrl());
                    bundle.putString("cover", channelsListBean.getPic());
                    bundle.putBoolean("maintainPlayPos", true);

                    // Quality list order is fhd, hd, bd, while the starting mediaUrl is the hd
                    // URL.
                    ArrayList<String> listQx = new ArrayList<>();
                    listQx.add(channelsListBean.getFhdUrl());
                    listQx.add(channelsListBean.getHdUrl());
                    listQx.add(channelsListBean.getBdUrl());
                    bundle.putStringArrayList("qxds", listQx);
                    bundle.putString("video_source", "首页_推荐TAB页");
                    IntentUtils.startActivity(mContext, NewVideoActivity.class, bundle);
                } else {
                    AppUriJumpUtils.dispatchByUrl(PcAcManager.getInstance().getCurrentActivity(), null, channelsListBean.getAppUrl(), 0);
                }


            }

            // Posted even when the item is null or has no app URL.
            EventBus.getDefault().post(new ChildClickEvent(CHILD_CLICK_EVENT_TYPE));
        });
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeRecommendEntity.RsDataBean.ArticleListBean item) {
        // Binds onto the holder's existing view each time; it does not inflate a new one.
        RecommendChannelsRecyclerviewItemBinding bind = RecommendChannelsRecyclerviewItemBinding.bind(holder.itemView);
        holder.addOnClickListener(R.id.recommend_channels_item);

        String coverUrl = item.getPic();
        // An empty cover URL shows the skeleton image without loading. If the load call throws,
        // the skeleton image is set instead.
        if (!TextUtils.isEmpty(coverUrl)) {
            try {
                Glide.with(mContext).load(coverUrl).apply(new RequestOptions().error(R.drawable.home_recommend_item_skeleton_bg).placeholder(R.drawable.home_recommend_item_skeleton_bg)).into(bind.recommendChannelsCover);
            } catch (Exception e) {
                e.printStackTrace();
                bind.recommendChannelsCover.setImageResource(R.drawable.home_recommend_item_skeleton_bg);
            }
        } else {
            // Clearing cancels any load left from a previous item, so a recycled view cannot later
            // show the wrong cover.
            Glide.with(mContext).clear(bind.recommendChannelsCover);
            bind.recommendChannelsCover.setImageResource(R.drawable.home_recommend_item_skeleton_bg);
        }
        Log.d("栏目列表", "convert: ----> :" + item.getAppUrl());
        // Called on every bind, so scrolling back over an item calls the cache again for the same
        // URL.
        DataCache.cacheChannelsHtml(false, item.getAppUrl());
        Log.d("栏目列表", "convert: ----> pos:" + holder.getBindingAdapterPosition());
        // The title is parsed as HTML, so markup in it is rendered rather than shown as text.
        bind.tvTitle.setText(StringUtils.fromHtml(item.getTitle()));

    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }
}
