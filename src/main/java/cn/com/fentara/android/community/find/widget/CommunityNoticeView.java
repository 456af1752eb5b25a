/*
 * Shows a one-line community notice, putting the bean's name in the type label and its content in
 * the body text.
 */
package cn.com.fentara.android.community.find.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.com.dalbelia.android.browser.databinding.ViewCommunityNoticeBinding;
import cn.com.fentara.android.community.find.bean.CommunityTopAdBean;

public class CommunityNoticeView extends ConstraintLayout {

    private ViewCommunityNoticeBinding mBinding;

    public CommunityNoticeView(@NonNull Context context) {
        this(context,null);
    }

    public CommunityNoticeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CommunityNoticeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CommunityNoticeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(@NonNull Context context) {
        mBinding = ViewCommunityNoticeBinding.inflate(LayoutInflater.from(context), this);
    }

    /**
     * A null bean returns early and leaves whatever text was bound before.
     */
    public void bindData(CommunityTopAdBean bean) {
        if (bean == null) {
            return;
        }
        mBinding.noticeTypeTv.setText(bean.name);
        mBinding.noticeContentTv.setText(bean.content);
    }
}
