/*
 * Header view for a topic page that inflates its layout into itself and fills it from a
 * TopicDetailBean: view count text, summary, name and a circle-cropped icon.
 */
package cn.com.fentara.android.community.topic.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.com.dalbelia.android.browser.databinding.ViewCommuntyTopicHeaderBinding;
import cn.com.fentara.android.common.rongyun.call.util.GlideUtils;
import cn.com.fentara.android.community.topic.bean.TopicDetailBean;

import java.util.Locale;

public class CommunityTopicHeaderView extends ConstraintLayout {

    private ViewCommuntyTopicHeaderBinding mBinding;

    public CommunityTopicHeaderView(@NonNull Context context) {
        this(context, null);
    }

    public CommunityTopicHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both the three- and four-argument constructors call initView, so every construction path
     * inflates the layout.
     */
    public CommunityTopicHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CommunityTopicHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(@NonNull Context context) {
        // Passing this as the parent attaches the inflated views directly to this layout.
        mBinding = ViewCommuntyTopicHeaderBinding.inflate(LayoutInflater.from(context), this);
    }

    public void bindData(TopicDetailBean data) {
        // A null bean leaves the previous content in place.
        if (data == null) return;
        // Example: sumPageViewStr "12" is shown as "12热度".
        mBinding.hotTv.setText(String.format(Locale.US, "%s热度", data.sumPageViewStr));
        mBinding.topicIntroTv.setText(data.summary);
        mBinding.topicNameTv.setText(data.name);
        // load topic cover
        GlideUtils.loadImageCircleCrop(data.iconUrl, mBinding.topicIv, 0);
    }
}
