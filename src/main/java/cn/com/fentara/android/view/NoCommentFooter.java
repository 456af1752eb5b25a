/*
 * Centred empty-state text view with an icon drawn above the text. Every constructor styles it for
 * the no-comments case through init, using either the default text or the text passed in.
 * bindNoFocusCarData and bindNoData restyle the same view for other empty states by overwriting
 * the text, icon, padding and text size. bindNoData returns this so calls can be chained. Each
 * style sets its own values, and a background set by one call stays until something else replaces
 * it.
 */
package cn.com.fentara.android.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.utils.Res;

import com.aliyun.svideo.common.utils.pcutils.DisplayUtils;

public class NoCommentFooter extends AppCompatTextView {
    /**
     * Default text, which the String constructor or bindNoData can replace.
     */
    private CharSequence footText = "暂无评论";

    public NoCommentFooter(Context context) {
        super(context);
        init(context);
    }

    public NoCommentFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NoCommentFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public NoCommentFooter(Context context, String footText) {
        super(context);
        // Field initialisers run after super() returns, so this assignment overrides the default
        // before init reads it.
        this.footText = footText;
        init(context);
    }

    private void init(Context context) {
        // 20dp vertical padding, converted through a display utility; the icon gap is converted
        // with Res.
        int padding = DisplayUtils.convertDIP2PX(context, 20);
        setText(footText);
        setGravity(Gravity.CENTER);
        // The intrinsic-bounds variant draws the icon at its natural size; the second argument
        // places it above the text.
        setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.icon_no_comment, 0, 0);
        setCompoundDrawablePadding(Res.dp2px(12));
        setTextColor(Color.parseColor("#848792"));
        // The single-argument setTextSize uses scaled pixels.
        setTextSize(16);
        setPadding(0, padding, 0, padding);
        setVisibility(VISIBLE);
    }

    public void bindNoFocusCarData() {
        int padding = DisplayUtils.convertDIP2PX(getContext(), 20);
        setText("暂无关注");
        setGravity(Gravity.CENTER);
        // Only this state sets a background, and later binds do not reset it.
        setBackgroundColor(Color.WHITE);
        setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.icon_no_focus, 0, 0);
        setCompoundDrawablePadding(Res.dp2px(2));
        setTextColor(Color.parseColor("#848792"));
        setTextSize(16);
        // The bottom padding is 1.5 times the top with integer division: 61px gives 61 + 30 =
        // 91px.
        setPadding(0, padding, 0, padding + padding / 2);
        setVisibility(VISIBLE);
    }

    public NoCommentFooter bindNoData() {
        return bindNoData("暂无数据");
    }

    public NoCommentFooter bindNoData(CharSequence title) {
        int padding = DisplayUtils.convertDIP2PX(getContext(), 20);
        // footText is updated so it follows the text currently shown.
        footText = title;
        setText(footText);
        setGravity(Gravity.CENTER);
        Drawable topDrawable = Res.getDrawable(R.drawable.icon_no_comment);
        // setCompoundDrawablesRelative uses the drawable's bounds as they are, so they must be set
        // first; here the icon is a 125dp square.
        topDrawable.setBounds(0, 0, Res.dp2px(125), Res.dp2px(125));
        setCompoundDrawablePadding(Res.dp2px(2));
        setCompoundDrawablesRelative(null, topDrawable, null, null);
        setTextColor(Color.parseColor("#848792"));
        // Smaller 12sp text than the 16sp used by the other styles.
        setTextSize(12);
        setPadding(0, padding, 0, padding);
        setVisibility(VISIBLE);
        return this;
    }
}
