/*
 * Wraps an AuthorInfoView and adds an introduction line shown only when the text is non-empty.
 * setData builds a "作品 N" line, adding "粉丝 M" only when the fan count is positive, with both
 * numbers bold and colored. It hands that line to the inner view as its info text. The follow
 * status and the follow-click callback are passed straight to the inner view. The constructors run
 * init, so the child views exist before setData.
 */
package cn.com.fentara.android.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bean.NewArticleBean;
import cn.com.fentara.android.browser.utils.Res;

public class AuthorCompleteInfoView extends FrameLayout {

    private AuthorInfoView mAuthorView;
    private TextView mIntroTv;

    public AuthorCompleteInfoView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public AuthorCompleteInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AuthorCompleteInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_view_author_complete, this);
        mIntroTv = findViewById(R.id.tv_complete_author_intro);
        mAuthorView = findViewById(R.id.view_author_simple_info);
    }

    public void setData(NewArticleBean.ArticleAuthorBean authorBean) {
        // authorBean is dereferenced here, so a null bean throws before the inner view's own null
        // check is reached.
        String intro = authorBean.introduction;
        if (!TextUtils.isEmpty(intro)) {
            mIntroTv.setVisibility(View.VISIBLE);
            mIntroTv.setText(intro);
        } else {
            mIntroTv.setVisibility(View.GONE);
        }

        // The works count is always shown, even when it is 0. A fan count of 0 or less leaves both
        // the fan label and the number empty.
        int fansCnt = authorBean.fansCount;
        String worksCntStr = String.valueOf(authorBean.worksCount);
        String fansCntStr = "";
        String splitStr = "";
        if (fansCnt > 0) {
            fansCntStr = String.valueOf(fansCnt);
            splitStr = "   粉丝 ";
        }
        // "作品 " is 3 characters, so the works number spans 3 to 3+len; both spans start at 2,
        // covering the space before it. Example: works 12 and fans 345 give "作品 12   粉丝 345"
        // (length 14). The works span covers 2 to 5, and fansStartIndex = 3+2+6-1 = 10, so the fan
        // span covers " 345". With no fans, fansStartIndex is 4, which covers only the last works
        // digit, a range the first span already styles.
        int fansStartIndex = 3 + worksCntStr.length() + splitStr.length() - 1;
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("作品 ");
        builder.append(worksCntStr);
        builder.append(splitStr);
        builder.append(fansCntStr);
        builder.setSpan(new ForegroundColorSpan(Res.getColor(com.aliyun.demo.R.color.color_2d313e)), 2, 3 + worksCntStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Res.getColor(com.aliyun.demo.R.color.color_2d313e)), fansStartIndex, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new StyleSpan(Typeface.BOLD), 2, 3 + worksCntStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new StyleSpan(Typeface.BOLD), fansStartIndex, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Passing false hides gender and birth and picks the bottom focus background. The empty
        // type is ignored because info is non-null.
        mAuthorView.setData(authorBean, false, "", builder, "太平洋文章终端页_文章结尾");

    }

    public void bindFocusStatus(boolean isFocus, boolean isSelf) {
        mAuthorView.bindFocusStatus(isFocus, isSelf);
    }

    public void setAuthorViewClick(AuthorInfoView.AuthorViewClick authorViewClick) {
        mAuthorView.setAuthorViewClick(authorViewClick);
    }
}
