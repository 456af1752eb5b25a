/*
 * Top navigation bar for a topic page with back, search, more and WeChat share buttons. Each
 * button click is tracked and then forwarded to the registered Callbacks. bindData fills the title
 * and icon and, on the first call per view instance, plays the share button animation after 150 ms
 * and shows the share tip float once, using the flag kept by ShareTipFloatView.
 */
package cn.com.fentara.android.community.topic.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.com.dalbelia.android.browser.databinding.ViewCommunityTopicNavigationBinding;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.common.rongyun.call.util.GlideUtils;
import cn.com.fentara.android.community.topic.bean.TopicDetailBean;
import cn.com.fentara.android.community.widget.ShareTipFloatView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class CommunityTopicNavigationView extends ConstraintLayout implements View.OnClickListener {

    private ViewCommunityTopicNavigationBinding mBinding;
    private Callbacks mCallbacks;
    /**
     * Guards the delayed share animation so it is scheduled at most once per view instance.
     */
    boolean mHasPlayAnim=false;

    public CommunityTopicNavigationView(@NonNull Context context) {
        this(context, null);
    }

    public CommunityTopicNavigationView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommunityTopicNavigationView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CommunityTopicNavigationView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(@NonNull Context context) {
        mBinding = ViewCommunityTopicNavigationBinding.inflate(LayoutInflater.from(context), this);
        mBinding.navBackIv.setOnClickListener(this);
        mBinding.navSearchIv.setOnClickListener(this);
        mBinding.navMoreIv.setOnClickListener(this);
        mBinding.navWxShareIv.setOnClickListener(this);
    }

    /**
     * Title and icon fade together with the same alpha.
     */
    public void setNavTitleAlpha(float alpha) {
        mBinding.navTitleTv.setAlpha(alpha);
        mBinding.navIv.setAlpha(alpha);
    }

    /**
     * No null check here, so data must be non-null.
     */
    public void bindData(TopicDetailBean data) {
        mBinding.navTitleTv.setText(data.name);
        // loading topic image
        GlideUtils.loadImageCircleCrop(data.iconUrl, mBinding.navIv, 0);
        if(!mHasPlayAnim){
            // Set before posting so later bindData calls do not schedule the animation again.
            mHasPlayAnim=true;
            // Runs on the UI thread through the view's handler 150 ms later.
            mBinding.navWxShareIv.postDelayed(() -> {
                // 微信播放
                mBinding.navWxShareIv.playAnimation();
                // The tip is added only while ShareTipFloatView reports it unshown, and the flag
                // is set right after adding it.
                if (!ShareTipFloatView.isTopicHasShow(DalbeliaBrowser.context)) {
                    // 有增加浮窗
                    ShareTipFloatView.addFloatView(mBinding.navWxShareIv);
                    ShareTipFloatView.setTopicHasShow(DalbeliaBrowser.context);
                }
            },150);
        }

    }

    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }

    @Override
    public void onClick(View v) {
        // Every click is tracked, even when no callbacks are set.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        // Views are matched by identity; clicks from any other view are ignored.
        if (v == mBinding.navBackIv) {
            if (mCallbacks != null) mCallbacks.onBackClick();
        } else if (v == mBinding.navSearchIv) {
            if (mCallbacks != null) mCallbacks.onSearchClick();
        } else if (v == mBinding.navMoreIv) {
            if (mCallbacks != null) mCallbacks.onMoreClick();
        } else if (v == mBinding.navWxShareIv) {
            if (mCallbacks != null) mCallbacks.onWechatShareClick();
        }
    }

    public interface Callbacks {
        void onBackClick();

        void onSearchClick();

        void onMoreClick();

        void onWechatShareClick();
    }
}
