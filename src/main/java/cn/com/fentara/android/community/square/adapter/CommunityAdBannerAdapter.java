/*
 * Binds banner images into a list and, on tap, opens the banner's app link and reports the tap to
 * analytics for whichever page hosts the adapter. The host sets mBelong and, for community or
 * topic detail, mBelongId; both choose the event that is sent and the source string from
 * getSource. Positions are reduced modulo the item count, which keeps reported positions inside
 * the data range when the layout position runs past it.
 */
package cn.com.fentara.android.community.square.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.common.rongyun.call.util.GlideUtils;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder;
import cn.com.fentara.android.community.data.CommonRepository;
import cn.com.fentara.android.community.square.bean.CommunityAdBannerBean;
import cn.com.fentara.android.community.util.CommunityContentUtils;
import cn.com.fentara.android.community.util.CommunitySensorHelper;
import cn.com.fentara.android.community.util.UiUtils;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

public class CommunityAdBannerAdapter extends BaseQuickAdapter<CommunityAdBannerBean, BaseViewHolder> {

    /**
     * Host page: 0 square, 1 community detail, 2 topic detail, 3 hot list; any other value still
     * opens the link but sends no statistics and an empty source.
     */
    public int mBelong = 0;
    /**
     * Id of the hosting community or topic, reported only when mBelong is 1 or 2.
     */
    public long mBelongId;

    public CommunityAdBannerAdapter() {
        super(R.layout.item_community_ad_banner);
    }


    @Override
    protected void convert(final BaseViewHolder holder, final CommunityAdBannerBean item) {
        ImageView adIV = (ImageView) holder.getView(R.id.ad_iv);
        UiUtils.allCorner(adIV, 8);
        GlideUtils.loadImage(item.cover, adIV);
        holder.itemView.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            AppUriJumpUtils.dispatchByUrl((Activity) v.getContext(), null, item.appUrl, 0, getSource());
            // Layout position modulo the data size, e.g. position 7 with 3 items gives 1, reported
            // as 2 because events count from 1; an empty list leaves 0.
            int realPos = 0;
            if (getData().size() > 0) {
                realPos = holder.getLayoutPosition() % getData().size();
            }

            // Element-click events are sent only when a content type can be derived from the link.
            String contentType = CommunityContentUtils.getContentType(item.appUrl);
            if (!TextUtils.isEmpty(contentType)) {
                //渠道统计：广场页、内容类型、横着滑动位置、banner
                if (mBelong == 0) {//广场页：点击统计信息流运营位
                    CommunitySensorHelper.squareElementClick(contentType, String.valueOf(item.id), (realPos + 1), "banner");
                } else if (mBelong == 1) {//社区详情页：点击统计信息流运营位
                    CommunitySensorHelper.communityDetailElementClick(String.valueOf(mBelongId), contentType, String.valueOf(item.id), (realPos + 1), "banner");
                } else if (mBelong == 2) {//话题详情页：点击统计信息流运营位
                    CommunitySensorHelper.topicDetailElementClick(String.valueOf(mBelongId), "单列信息流", contentType, String.valueOf(item.id), (realPos + 1), "banner");
                }
            }

            //点击统计
            if (mBelong >= 0 && mBelong <= 2) {
                CommonRepository.configPositionClick(item.positionId, null);
            }

            // The hot list sends its own event with the banner name, a zero-based position and the
            // source, instead of the element-click path.
            if (mBelong == 3) {//热榜：banner点击,统计顶部
                try {
                    JSONObject properties = new JSONObject();
                    properties.put("dalbelia_banner_operation_content_name_click", item.name);
                    if (getData().size() > 0) {
                        properties.put("dalbelia_banner_operation_content_position_click", holder.getLayoutPosition() % getData().size());
                    }
                    properties.put("dalbelia_source", getSource());
                    SensorsDataAPI.sharedInstance().track("DalbeliaFirstageBannerOperationPositionClick", properties);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Maps mBelong to the source label passed with the link and with the analytics events; unknown
     * values give an empty string.
     */
    public String getSource() {
        if (mBelong == 0) {
            return "广场页-banner";
        }
        if (mBelong == 1) {
            return "社区详情页-banner";
        }
        if (mBelong == 2) {
            return "话题详情页-banner";
        }
        if (mBelong == 3) {
            return "热榜-顶部";
        }
        return "";
    }
}
