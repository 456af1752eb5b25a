/*
 * Shows a post's audit state as one text line. Bind a null response or one that passed audit, and
 * the view is hidden. While under audit it shows the server status text, falling back to a
 * default. Any other state shows an orange failure prefix followed by the status text. For
 * editable statuses a blue prompt is appended, and tapping the text opens the publish page for
 * that content id.
 */
package cn.com.fentara.android.community.square.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.com.dalbelia.android.browser.databinding.ViewCommunityAuditStatusBinding;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.UrlBuilder;
import cn.com.fentara.android.community.entity.CommunityPostDetailKt;
import cn.com.fentara.android.community.square.bean.SquareRecommendResponse;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class CommunityAuditStatusView extends ConstraintLayout {
    private ViewCommunityAuditStatusBinding mBinding;

    public CommunityAuditStatusView(@NonNull Context context) {
        this(context, null);
    }

    public CommunityAuditStatusView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommunityAuditStatusView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public CommunityAuditStatusView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        // The binding's layout is inflated directly into this ConstraintLayout.
        mBinding = ViewCommunityAuditStatusBinding.inflate(LayoutInflater.from(context), this);
    }

    public void bindData(SquareRecommendResponse response) {
        if (response == null || response.isAuditPass()) {
            this.setVisibility(GONE);
        } else {
            this.setVisibility(VISIBLE);
            // The click listener is cleared on every bind, so a listener from an earlier editable
            // status does not carry over to a non-editable one.
            mBinding.auditStatusTv.setOnClickListener(null);
            if (response.isAuditing()) {
                String adt = !TextUtils.isEmpty(response.statusText) ? response.statusText : "审核中";
                mBinding.auditStatusTv.setText(adt);
            } else {
                SpannableStringBuilder span =
                        new SpannableStringBuilder()
                                .append("审核未通过：", new ForegroundColorSpan(Color.parseColor("#FF6400")), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                                .append(!TextUtils.isEmpty(response.statusText) ? response.statusText : "");

                if (isEnableEdit(response.status)) {
                    span.append("请点击进行修改>", new ForegroundColorSpan(Color.parseColor("#4F7CAE")), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    // Tapping records the click for analytics, then dispatches a publishPage URI
                    // carrying the contentId. The cast requires the view's context to be an
                    // Activity.
                    mBinding.auditStatusTv.setOnClickListener(v -> {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        String uri = UrlBuilder.url("pcautobrowser://publishPage")
                                .param("contentId", response.contentId)
                                .build();
                        AppUriJumpUtils.dispatchByUrl((Activity) v.getContext(), null, uri);
                    });
                }
                mBinding.auditStatusTv.setText(span);
            }
        }
    }


    /**
     * Editable means the status is put back, audit failed or decrypt failed, as judged by the
     * CommunityPostDetailKt predicates.
     */
    boolean isEnableEdit(String status) {
        return CommunityPostDetailKt.isPutBack(status) ||
                CommunityPostDetailKt.isAuditFail(status) ||
                CommunityPostDetailKt.isDecryptFail(status);
    }
}
