/*
 * Binds a list of video cards, each showing a cover image and a title, and turns a tap on a card
 * into navigation to an evaluation video page. The constructor registers one child-click handler
 * that reads the tapped item and the adapter-wide reportId, builds the target URL and then
 * announces the click on the EventBus. convert runs for each bound row and registers the card root
 * as clickable, which is what lets that handler fire.
 */
package cn.com.fentara.android.browser.module.home.recommend.evaluationvideo;

import android.text.TextUtils;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.databinding.RecommendIntelligentVideosRecyclerviewItemBinding;
import cn.com.fentara.android.browser.common.PcAcManager;
import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.module.home.entity.HomeRecommendEntity;
import cn.com.fentara.android.browser.module.home.recommend.ChildClickEvent;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder;

import com.aliyun.svideo.common.utils.UrlBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import org.greenrobot.eventbus.EventBus;

public class RecommendIntelligentVideoGroupAdapter extends
        BaseQuickAdapter<HomeRecommendEntity.RsDataBean.IntelligentCarRankBean, BaseViewHolder> {

    /**
     * Tag carried by the ChildClickEvent so that subscribers can tell clicks from this list apart
     * from clicks in other home lists.
     */
    public static final String CHILD_CLICK_EVENT_TYPE = "recommend_intelligent_car_video_event";

    private String reportId = "";

    public RecommendIntelligentVideoGroupAdapter() {
        super(R.layout.recommend_intelligent_videos_recyclerview_item);

        setOnItemChildClickListener((adapter, view, position) -> {

            HomeRecommendEntity.RsDataBean.IntelligentCarRankBean recommendlistBean = getItem(position);

            if (recommendlistBean != null) {
                // The four query parameters combine the shared reportId with the tapped item's
                // type, typeId and id.
                String url =
                        UrlBuilder.url(Urls.ICT_300_EVALUATION_VIDEO_URL)
                                .param("evaluationId", reportId)
                                .param("type", recommendlistBean.getType())
                                .param("typeId", recommendlistBean.getTypeId())
                                .param("videoId", recommendlistBean.getId())
                                .build();
                AppUriJumpUtils.dispatchByUrl(PcAcManager.getInstance().getCurrentActivity(), null, url, 0);
                // Posted only after a non-null item has been dispatched, so a tap on a position
                // with no item produces neither navigation nor an event.
                EventBus.getDefault().post(new ChildClickEvent(CHILD_CLICK_EVENT_TYPE));
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeRecommendEntity.RsDataBean.IntelligentCarRankBean item) {
        RecommendIntelligentVideosRecyclerviewItemBinding viewBinding = RecommendIntelligentVideosRecyclerviewItemBinding.bind(helper.itemView);
        // Registering the card root here is what routes its taps to the child-click listener set
        // in the constructor.
        helper.addOnClickListener(R.id.recommend_intelligent_videos_item);

        String imgUrl = item.getCover();
        // With an empty cover URL no load is started, and the view shows the skeleton background.
        if (!TextUtils.isEmpty(imgUrl)) {
            try {
                Glide.with(viewBinding.recommendIntelligentVideosCover)
                        .load(imgUrl)
                        .apply(new RequestOptions().error(R.drawable.home_recommend_item_skeleton_bg)
                                .placeholder(R.drawable.home_recommend_item_skeleton_bg))
                        .into(viewBinding.recommendIntelligentVideosCover);
            } catch (Exception e) {
                e.printStackTrace();
                viewBinding.recommendIntelligentVideosCover.setImageResource(R.drawable.home_recommend_item_skeleton_bg);
            }
        } else {
            // Rows are recycled, so a load still running for the row's previous cover could
            // otherwise finish later and replace the skeleton.
            Glide.with(viewBinding.recommendIntelligentVideosCover).clear(viewBinding.recommendIntelligentVideosCover);
            viewBinding.recommendIntelligentVideosCover.setImageResource(R.drawable.home_recommend_item_skeleton_bg);
        }

        viewBinding.tvTitle.setText(item.getVideoTitle());

    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    /**
     * Read when a card is tapped rather than when it is bound, so a new id applies to the next tap
     * without rebinding any rows.
     */
    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

}
