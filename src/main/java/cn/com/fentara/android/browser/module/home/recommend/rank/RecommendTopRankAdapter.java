/*
 * Binds home-page car ranking items into list rows. Each row shows the item's picture, name and
 * price range, or a fixed no-price label when the range is empty. Tapping the row or its footer
 * sends a click track event and opens CarSerialActivity with the item id as a string extra. Each
 * bind also numbers the row and registers an exposure event. The type field, set by the caller,
 * picks the ranking label that both the click and exposure events carry, so it must be set before
 * rows are bound or tapped for the events to get the right label.
 */
package cn.com.fentara.android.browser.module.home.recommend.rank;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.databinding.RecommendTopRankRecyclerviewItemBinding;
import cn.com.fentara.android.browser.arch.track.DogCat;
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;
import cn.com.fentara.android.browser.utils.Res;
import cn.com.fentara.android.browser.utils.SensorsUtil;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import org.json.JSONObject;

/**
 * 首页推荐 榜单
 */
public class RecommendTopRankAdapter extends BaseQuickAdapter<RecommendCarRanks.CarRankBean, BaseViewHolder> {

    /**
     * Selects the label in rankingListName: 0, 1 and 2 map to fixed labels, and any other value
     * gives an empty label.
     */
    private int type = 0;

    public RecommendTopRankAdapter() {
        super(R.layout.recommend_top_rank_recyclerview_item);
        // One listener serves both child views registered in convert, so tapping the item or its
        // footer leads to the same page and the same click event.
        setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                RecommendCarRanks.CarRankBean topRank = getItem(position);
                // A null item ends the tap with no tracking and no navigation.
                if (topRank != null) {
                    SensorsUtil.trackDalbeLiaHomeRankingListCardClick(rankingListName(), position, String.valueOf(topRank.getId()));
                    int serialId = topRank.getId();
                    Bundle bundle = new Bundle();
                    bundle.putString("id", String.valueOf(serialId));
                    Intent intent = new Intent();
                    intent.setClass(view.getContext(), CarSerialActivity.class);
                    intent.putExtras(bundle);
                    view.getContext().startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendCarRanks.CarRankBean carRankBean) {
        RecommendTopRankRecyclerviewItemBinding rankRecyclerviewItemBinding = RecommendTopRankRecyclerviewItemBinding.bind(helper.itemView);
        // Registering these child ids is what routes their taps to the listener set in the
        // constructor.
        helper.addOnClickListener(R.id.recommend_top_rank_item);
        helper.addOnClickListener(R.id.tv_rank_footer);
        String imageUrl = carRankBean.getPic();
        // With a null or empty picture URL no load starts and the skeleton drawable is shown.
        if (!TextUtils.isEmpty(imageUrl)) {
            try {
                Glide.with(mContext).load(imageUrl)
                        .apply(new RequestOptions()
                                .error(R.drawable.home_recommend_item_skeleton_bg)
                        .placeholder(R.drawable.home_recommend_item_skeleton_bg)).into(rankRecyclerviewItemBinding.recommendRankCarImage);
            } catch (Exception e) {
                e.printStackTrace();
                rankRecyclerviewItemBinding.recommendRankCarImage.setImageResource(R.drawable.home_recommend_item_skeleton_bg);
            }
        } else {
            // Clearing the view cancels any load still pending from an earlier item bound to this
            // recycled row, so an old picture cannot land after the skeleton is set.
            Glide.with(mContext).clear(rankRecyclerviewItemBinding.recommendRankCarImage);
            rankRecyclerviewItemBinding.recommendRankCarImage.setImageResource(R.drawable.home_recommend_item_skeleton_bg);
        }
        rankRecyclerviewItemBinding.tvSerialName.setText(carRankBean.getName());
        if (!TextUtils.isEmpty(carRankBean.getPriceRange())) {
            rankRecyclerviewItemBinding.tvPrice.setText(carRankBean.getPriceRange());
        } else {
            rankRecyclerviewItemBinding.tvPrice.setText("暂无报价");
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        // The base bind runs first. The rank number and exposure below are then applied on every
        // bind, including partial binds with payloads.
        super.onBindViewHolder(holder, position, payloads);

        TextView rankTv = holder.itemView.findViewById(R.id.tv_rank);
        if (rankTv != null) {
            // Positions are zero-based, so position 0 shows 1. The first three rows (positions 0
            // to 2) get the orange color, and rows from position 3 on get the secondary gray.
            rankTv.setText(String.valueOf(position + 1));
            if (position >= 3) {
                rankTv.setTextColor(Res.getColor(cn.com.fentara.android.browser.R.color.dalbelia_color_text_secondary_gray_848792));
            } else {
                rankTv.setTextColor(Res.getColor(cn.com.fentara.android.browser.R.color.dalbelia_color_primary_orange_FF6400));
            }
        }
        RecommendCarRanks.CarRankBean topRank = getItem(position);
        try {
            JSONObject properties = new JSONObject();
            properties.put("ranking_list_name", rankingListName());
            properties.put("dalbelia_position_number",position);
            properties.put("dalbelia_series_id",topRank.getId());
            // The key carries the position, so position 2 gives recommend_top_rank_2 and each row
            // slot has its own exposure key. Any failure while building or sending the event, such
            // as a null item, is printed, and the bind still completes.
            DogCat.INSTANCE.trackExposure(holder.itemView,"DalbeLiaHomeRankingListCardExposure","recommend_top_rank_" + position,properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String rankingListName(){
        String name = "";
        switch (type){
            case 0:
                name = "销量榜";
                break;
            case 1:
                name = "关注榜";
                break;
            case 2:
                name = "智能汽车榜";
                break;
            default:
                break;
        }
        return name;
    }
}
