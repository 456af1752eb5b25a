/*
 * A shadowed, rounded card that shows one recommended community's name and icon and, when tapped,
 * opens either the full community list or that community's detail page, then reports the click to
 * analytics. The constructor inflates the layout and sets up the shadow once. bindData fills the
 * text and icon and installs a click listener that reads the bean only when tapped.
 * setContentBackgroundRes lets the parent container restyle the inner content area.
 */
package cn.com.fentara.android.community.square.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import cn.com.dalbelia.android.browser.databinding.ViewCommunityRecommendItemBinding;
import cn.com.fentara.android.browser.utils.Res;
import cn.com.fentara.android.common.rongyun.call.util.GlideUtils;
import cn.com.fentara.android.common.ui.shadowlayout.ShadowLayout;
import cn.com.fentara.android.community.activity.AllCommunityListActivity;
import cn.com.fentara.android.community.find.CommunityDetailActivity;
import cn.com.fentara.android.community.square.bean.CommunityRecommendItemBean;
import cn.com.fentara.android.community.util.CommunitySensorHelper;
import cn.com.fentara.android.community.util.CommunitySquareGuideHelper;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class CommunityRecommendItemView extends ShadowLayout {
    /**
     * Created in initView during construction, so every other method depends on the constructor
     * having run.
     */
    private ViewCommunityRecommendItemBinding mBinding;

    public CommunityRecommendItemView(Context context) {
        this(context, null);
    }

    public CommunityRecommendItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommunityRecommendItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Passing this as the parent attaches the inflated views directly under this ShadowLayout.
        mBinding = ViewCommunityRecommendItemBinding.inflate(LayoutInflater.from(context), this);
        setShadowHidden(false);
        setShadowLimit(Res.dp2px(5));
        setCornerRadius(Res.dp2px(20));
        setShadowColor(0x13000000);
    }

    public void setContentBackgroundRes(int resId) {
        mBinding.contentLl.setBackgroundResource(resId);
    }

    public void bindData(CommunityRecommendItemBean bean) {
        mBinding.communityNameTv.setTextColor(Color.parseColor("#2D313E"));
        mBinding.communityNameTv.setText(bean.name);
        GlideUtils.loadImage(bean.iconUrl, mBinding.logoIv, 0);
        // A view keeps one click listener, so binding again replaces the previous one; the lambda
        // captures this bean.
        setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            // id stays 0 when parseLong throws on a null or non-numeric id. Any id at or below 0
            // leads to the all-communities list: "0" opens the list, while "42" opens detail page
            // 42.
            long id = 0;
            try {
                id = Long.parseLong(bean.id);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The square guide is dismissed before navigating, whichever page opens.
            CommunitySquareGuideHelper.getInstance().dismiss();
            if (id <= 0) {
                AllCommunityListActivity.start(getContext(), "广场页-推荐社区");
            } else {
                CommunityDetailActivity.start(getContext(), id, "广场页-推荐社区");
            }
            // position is zero-based and set by CommunityRecommendView.computeLayout, so adding 1
            // gives a one-based rank. The label uses the same id <= 0 test as the navigation
            // above.
            CommunitySensorHelper.squareElementClick("社区", String.valueOf(id),
                    bean.position + 1,
                    id <= 0 ? "推荐社区-全部社区" : "推荐社区-社区卡片");
        });
    }
}
