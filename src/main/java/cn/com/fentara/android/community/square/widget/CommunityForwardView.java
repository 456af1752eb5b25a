/*
 * Renders a repost card: a bold "@nickname：" prefix followed by the forwarded content, then the
 * reposter's own text, a user header and a footer. bindData builds the forward text as a span,
 * sets the main content and the user view, then merges clubs and themes into one list for the
 * footer. The setters only delegate to the embedded user and footer views, which handle audit
 * status, bottom-component visibility and callbacks.
 */
package cn.com.fentara.android.community.square.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.com.dalbelia.android.browser.databinding.ViewCommunityForwardBinding;
import cn.com.fentara.android.browser.utils.StringUtils;
import cn.com.fentara.android.community.square.bean.CommunityForwardBean;
import cn.com.fentara.android.community.square.bean.SquareRecommendResponse;
import cn.com.fentara.android.community.util.CommunityContentUtils;

import java.util.ArrayList;
import java.util.List;

public class CommunityForwardView extends ConstraintLayout {

    private ViewCommunityForwardBinding mBinding;

    public CommunityForwardView(@NonNull Context context) {
        this(context, null);
    }

    public CommunityForwardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommunityForwardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CommunityForwardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        mBinding = ViewCommunityForwardBinding.inflate(LayoutInflater.from(context), this);
    }

    public void bindShowAuditStatus(boolean supportAuditStatus, boolean supportRefuseReason) {
        mBinding.footView.bindShowAuditStatus(supportAuditStatus, supportRefuseReason);
    }

    public void bindShowBottomComponent(boolean showBottomComponent) {
        mBinding.footView.bindShowBottomComponent(showBottomComponent);
    }

    public void setBottomComponentCallbacks(CommunityMultiPicFootView.Callbacks cb) {
        mBinding.footView.setCallbacks(cb);
    }

    public void setUserComponentCallbacks(CommunityUserView.CommunityUserViewCallbacks cb) {
        mBinding.userView.setCallbacks(cb);
    }

    public void bindData(CommunityForwardBean forwardBean) {
        // Returns without touching any view when there is no data, so a reused view
        // keeps its previous content.
        if (forwardBean == null || forwardBean.data == null) {
            return;
        }

        SquareRecommendResponse data = forwardBean.data;

        // Starts empty, so a post with no forwarded card clears any forward text left from an
        // earlier binding.
        SpannableStringBuilder sb = new SpannableStringBuilder();
        if (forwardBean.data.forwardingCard != null) {
            final String prefix = "@" + forwardBean.data.forwardingCard.nickname + "：";
            // The forwarded content is converted from HTML, so markup in it displays as formatted
            // text.
            final String content = StringUtils.fromHtml(forwardBean.data.forwardingCard.content);
            // The bold span covers only the prefix; as INCLUSIVE_EXCLUSIVE it does not extend over
            // text appended at its end, so the content stays normal weight.
            sb.append(prefix, new StyleSpan(Typeface.BOLD), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            sb.append(content);
        }
        mBinding.forwardTv.setText(sb);


        // Title, body and the superior flag are passed together, so the helper decides how to show
        // them.
        CommunityContentUtils.setContent(mBinding.contentTv, data.title, data.content, data.isSuperior());

        mBinding.userView.setData(data);

        // Clubs come first and themes second in one untyped list; if both are missing or empty the
        // footer gets an empty list, not null.
        List<Object> clubs = new ArrayList<>();
        if (data.clubs != null && !data.clubs.isEmpty()) {
            clubs.addAll(data.clubs);
        }
        if (data.themes != null && !data.themes.isEmpty()) {
            clubs.addAll(data.themes);
        }

        // The footer receives the three counts and the full model, so its clicks can report the
        // post they belong to.
        mBinding.footView.bindData(clubs, data.likeNum, data.commentNum, data.forwardNum, data);
    }
}
