/*
 * Binds a row of person cards, each showing a photo and a combined name and job line, and opens a
 * person's detail page when a card is tapped. Binding also feeds a cache: each bound card's detail
 * URL is passed to DataCache, and the card at position 0 also passes its collect URL. Every tap
 * posts a ChildClickEvent tagged with this adapter's type.
 */
package cn.com.fentara.android.browser.module.home.recommend.person;

import android.text.TextUtils;
import android.util.Log;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.databinding.RecommendPersonsRecyclerviewItemBinding;
import cn.com.fentara.android.browser.common.PcAcManager;
import cn.com.fentara.android.browser.module.home.entity.HomeRecommendEntity;
import cn.com.fentara.android.browser.module.home.recommend.ChildClickEvent;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.DataCache;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder;

import com.bumptech.glide.Glide;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RecommendPersonsAdapter extends
        BaseQuickAdapter<HomeRecommendEntity.RsDataBean.RecommendListBean, BaseViewHolder> {

    public static final String CHILD_CLICK_EVENT_TYPE = "recommend_persons";

    public RecommendPersonsAdapter() {
        super(R.layout.recommend_persons_recyclerview_item);

        setOnItemChildClickListener((adapter, view, position) -> {

            HomeRecommendEntity.RsDataBean.RecommendListBean recommendlistBean = getItem(position);

            if (recommendlistBean != null) {
                AppUriJumpUtils.dispatchByUrl(PcAcManager.getInstance().getCurrentActivity(), null, recommendlistBean.getAppDetailUrl(), 0);
            }

            // This sits outside the null check, so the event is posted on every tap, even when no
            // item exists at that position and nothing was opened.
            EventBus.getDefault().post(new ChildClickEvent(CHILD_CLICK_EVENT_TYPE));
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeRecommendEntity.RsDataBean.RecommendListBean item) {
        RecommendPersonsRecyclerviewItemBinding viewBinding = RecommendPersonsRecyclerviewItemBinding.bind(helper.itemView);
        // Registering the card root makes its taps reach the listener set in the constructor.
        helper.addOnClickListener(R.id.recommend_persons_item);

        try {
            Glide.with(mContext)
                    .load(item.getPersonpic())
                    .into(viewBinding.recommendPersonCover);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The two parts are joined with "·" only when both exist: name "A" and job "B" give "A·B",
        // the job alone gives "B", and neither gives an empty label.
        StringBuilder nameJob = new StringBuilder();
        if (!TextUtils.isEmpty(item.getName())) {
            nameJob.append(item.getName());
        }

        if (!TextUtils.isEmpty(item.getJob())) {
            if (!TextUtils.isEmpty(nameJob.toString())) {
                nameJob.append("·");
            }

            nameJob.append(item.getJob());
        }

        viewBinding.tvName.setText(nameJob.toString());

        // This runs on every bind, so scrolling a card back into view passes the same URL to the
        // cache again.
        DataCache.cachePersonHtml(false, item.getAppDetailUrl());

        // only the first item also caches the collect page
        if (helper.getBindingAdapterPosition() == 0) {
            Log.d("极智人物", "convert: ----> CollectUrl:" + item.getAppCollectUrl());
            DataCache.cachePersonHtml(false, item.getAppCollectUrl());
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }
}
