/*
 * An author row made of a decorated avatar, a name-tag view, a secondary text line and a follow
 * button. setData fills the row and stores a source string. bindFocusStatus shows or hides the
 * follow button and sets its selected state and text. A follow tap passes the stored source to the
 * AuthorViewClick callback, if one is set.
 */
package cn.com.fentara.android.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.ui.view.UserAvatarViewData;
import cn.com.dalbelia.android.browser.ui.view.UserAvatarWithDecorationView;
import cn.com.fentara.android.bean.NewArticleBean;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class AuthorInfoView extends ConstraintLayout {

    private UserAvatarWithDecorationView vAvatar;
    private TextView mFocusTv;
    private AuthorNameTagView mNameTagView;
    private TextView mDateAndTypeTv;
    private AuthorViewClick mAuthorViewClick;
    /**
     * Written by setData and read on each follow tap; it is null until setData runs with a
     * non-null bean.
     */
    public String source;


    public AuthorInfoView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public AuthorInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AuthorInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_view_author, this);
        vAvatar = findViewById(R.id.v_avatar);
        mFocusTv = findViewById(R.id.tv_focus);
        mNameTagView = findViewById(R.id.view_name_tag);
        mDateAndTypeTv = findViewById(R.id.tv_type_date);
        // The listener is attached once and reads mAuthorViewClick and source at click time, so
        // later calls to setAuthorViewClick and setData take effect without re-binding.
        mFocusTv.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            if (mAuthorViewClick != null) {
                mAuthorViewClick.focusClick(source);
            }
        });
    }

    public void setData(NewArticleBean.ArticleAuthorBean bean, boolean showGenderAndBirth, String type, SpannableStringBuilder info, String source) {
        // A null bean returns early, leaving the previous content and source in place.
        if (bean == null) return;

        UserAvatarViewData data = new UserAvatarViewData.Builder(bean.headPic)
                .decoration(bean.hatPic)
                .defaultAvatarRes(cn.com.fentara.video.R.drawable.bbs_comment_face_default)
                .v(bean.vlogo)
                .build();
        vAvatar.setData(data);
        mNameTagView.setData(bean, showGenderAndBirth);
        mFocusTv.setBackgroundResource(showGenderAndBirth ?
                R.drawable.selector_author_focus : R.drawable.selector_author_focus_bottom);
        // A non-null info always wins over type. An empty info hides the line even if a type is
        // given, and type is used only when info is null.
        if (info != null) {
            if (!info.toString().isEmpty()) {
                mDateAndTypeTv.setVisibility(View.VISIBLE);
                mDateAndTypeTv.setText(info);
            } else {
                mDateAndTypeTv.setVisibility(View.GONE);
            }
        } else {
            if (!TextUtils.isEmpty(type)) {
                mDateAndTypeTv.setVisibility(View.VISIBLE);
                mDateAndTypeTv.setText(type);
            } else {
                mDateAndTypeTv.setVisibility(View.GONE);
            }
        }
        this.source = source;
    }

    public void bindFocusStatus(boolean isFocus, boolean isSelf) {
        // Own content hides the follow button and leaves its previous selected state and text
        // unchanged.
        if (isSelf) {
            mFocusTv.setVisibility(GONE);
            return;
        }
        mFocusTv.setVisibility(VISIBLE);
        // The selected state drives the selector background, so a followed author shows the
        // selected drawable.
        mFocusTv.setSelected(isFocus);
        mFocusTv.setText(isFocus ? R.string.had_focus_tips : R.string.focus_tips);
    }

    public interface AuthorViewClick {
        void focusClick(String source);
    }

    public void setAuthorViewClick(AuthorViewClick authorViewClick) {
        mAuthorViewClick = authorViewClick;
    }
}
