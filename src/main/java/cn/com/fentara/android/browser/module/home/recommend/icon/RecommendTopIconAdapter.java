/*
 * Renders the home grid of icon entries: it sizes each cell from the screen width and loads its
 * picture. For the entry titled 排行榜 it also overlays a text tip whose content and visibility come
 * from CarDataUtils. A tap is routed in a fixed order: a "geeknev" type switches the home tab by
 * event, a store-click URL goes to the coin mall with a login check, and any other non-empty URL
 * is dispatched as a link. The adapter subscribes to EventBus in its constructor and redraws every
 * cell when a ConfigEvent of type 20 arrives, so the owner must call unRegisterEvent when it is
 * done with it.
 */
package cn.com.fentara.android.browser.module.home.recommend.icon;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.databinding.RecommendTopIconRecyclerviewItemBinding;
import cn.com.fentara.android.browser.arch.track.DogCat;
import cn.com.fentara.android.browser.common.PcAcManager;
import cn.com.fentara.android.browser.event.ConfigEvent;
import cn.com.fentara.android.browser.module.home.recommend.channels.ChangeHomeTabEvent;
import cn.com.fentara.android.browser.module.inforCenter.CreditActivity;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.CarDataUtils;
import cn.com.fentara.android.browser.utils.LogUtilKt;
import cn.com.fentara.android.browser.utils.Res;
import cn.com.fentara.android.browser.utils.SensorsUtil;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class RecommendTopIconAdapter extends BaseQuickAdapter<RecommendIcons.RecommendIconBean, BaseViewHolder> {
    /**
     * Pixel sizes are converted once at construction and reused on every bind for the cell width
     * and the tip placement.
     */
    private final int dp22 = Res.dp2px(22);
    private final int dp5 = Res.dp2px(5);
    private final int dp54 = Res.dp2px(54);

    public RecommendTopIconAdapter() {
        super(R.layout.recommend_top_icon_recyclerview_item);
        EventBus.getDefault().register(this);
        setOnItemChildClickListener((adapter, view, position) -> {
            RecommendIcons.RecommendIconBean recommendIconBean = getItem(position);
            if (recommendIconBean != null) {
                if ("排行榜".equals(recommendIconBean.getTitle())){
                    // Runs for the 排行榜 entry before the routing below, whichever branch then
                    // handles the tap.
                    CarDataUtils.changeTipModel();
                }
                SensorsUtil.trackDalbeliaFirstageIconOperationPositionClick(recommendIconBean.getTitle(), position);
                if (!TextUtils.isEmpty(recommendIconBean.getType()) && "geeknev".equals(recommendIconBean.getType())) {
                    // A matching type wins over any URL the entry carries, and no link is
                    // dispatched in this case.
                    EventBus.getDefault().post(new ChangeHomeTabEvent("1901"));
                } else if (!TextUtils.isEmpty(recommendIconBean.getUrl()) && recommendIconBean.getUrl().startsWith("pcautobrowser://store-click/")) {
                    CreditActivity.gotoGoldCoinMallWithLoginCheck(recommendIconBean.getUrl());
                } else if (!TextUtils.isEmpty(recommendIconBean.getUrl())) {
                    LogUtilKt.log("首页金刚区url" + recommendIconBean.getUrl());
                    AppUriJumpUtils.dispatchByUrl(PcAcManager.getInstance().getCurrentActivity(),
                            null, recommendIconBean.getUrl(),
                            0,
                            "首页_中部icon入口");
                }
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendIcons.RecommendIconBean item) {
        RecommendTopIconRecyclerviewItemBinding viewBinding = RecommendTopIconRecyclerviewItemBinding.bind(helper.itemView);
        // Five cells share the width left after removing 109 dp. For example, with widthPixels
        // 1440 and 327 px for 109 dp, (1440 - 327) / 5 = 222 px.
        int itemWidth = (mContext.getResources().getDisplayMetrics().widthPixels - Res.dp2px(109)) / 5;
        int itemHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The cell is never narrower than dp54. If dp54 were 162 px and the computed share 150 px,
        // the cell would get 162 px.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(itemWidth > dp54 ? itemWidth : dp54, itemHeight);

        viewBinding.item.setLayoutParams(layoutParams);
        helper.addOnClickListener(R.id.recommend_icon_image);

        String imgUrl = item.getPic();

        try {
            Glide.with(mContext)
                    .load(imgUrl).apply(new RequestOptions()
                            .error(R.drawable.home_recommend_item_skeleton_bg)
                            .placeholder(R.drawable.home_recommend_item_skeleton_bg))
                    .into(viewBinding.recommendIconImage);

            Log.d(TAG, "排行榜需求1-convert-getTitle: " + item.getTitle());
            if ("排行榜".equals(item.getTitle()) && isShowTip()) {
                String tipName = CarDataUtils.getTipName();
                try {
                    ViewGroup.MarginLayoutParams tipParams = (ViewGroup.MarginLayoutParams) viewBinding.idRecommendTip.getLayoutParams();
                    if (tipParams != null) {
                        // The tip width follows the measured text plus dp5, but it never drops
                        // below dp22.
                        int textWidth = Math.round(viewBinding.idRecommendTip.getPaint().measureText(tipName));
                        int wid = textWidth + dp5;
                        int minWidth = wid <= dp22 ? dp22 : wid;
                        // This is half of the width beyond dp54, matching the cell's own clamping.
                        // For example, itemWidth 222 and dp54 162 give 30, and with dp5 at 15 px
                        // the start margin is (int)(30 + 162 - 52.5) = 139.
                        float space = itemWidth > dp54 ? (float) (itemWidth - dp54) / 2 : 0;
                        //让小红点居中显示
                        int horizontalMargin = (int) (space + dp54 - 3.5f * dp5);
                        tipParams.width = minWidth;
                        tipParams.setMarginStart(horizontalMargin);
                        viewBinding.idRecommendTip.setLayoutParams(tipParams);
                    }
                } catch (Exception ignored) {
                }
                viewBinding.idRecommendTip.setText(tipName);
                viewBinding.idRecommendTip.setVisibility(View.VISIBLE);
            } else {
                // The tip must be hidden explicitly, because a recycled cell may still show it
                // from an earlier binding.
                viewBinding.idRecommendTip.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            viewBinding.recommendIconImage.setImageResource(R.drawable.home_recommend_item_skeleton_bg);
        }
    }

    private boolean isShowTip() {
        return CarDataUtils.isShowTip();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        RecommendIcons.RecommendIconBean model = getItem(position);
        JSONObject jsonObject = new JSONObject();
        if (model != null) {
            try {
                jsonObject.put("dalbelia_position_number", position);
                jsonObject.put("icon_name", model.getTitle());
                // The exposure key includes the position, so each slot in the grid is tracked
                // under its own id.
                DogCat.INSTANCE.trackExposure(holder.itemView, "DalbeLiaHomeIconExposure", "recommend_top_icon" + position, jsonObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void unRegisterEvent() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ConfigEvent configEvent) {
        // Type 20 rebinds all cells, so the tip text and visibility are read again from
        // CarDataUtils.
        if (20 == configEvent.type) {
            Log.d("排行榜需求", "onEvent: 更新 排行榜需求 1");
            notifyDataSetChanged();
        }
    }
}
