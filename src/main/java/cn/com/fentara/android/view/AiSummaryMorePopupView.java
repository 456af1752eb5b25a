/*
 * Shows a bottom popup whose text is the given content followed by a colored, underline-free link;
 * a tap on the link is reported to Sensors tracking and then passed to an optional listener, and a
 * close icon dismisses the popup. The popup base class inflates the layout from getImplLayoutId
 * and then calls onCreate, where the text is built and the TextView gets LinkMovementMethod so
 * that the ClickableSpan receives taps.
 */
package cn.com.fentara.android.view;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.com.dalbelia.android.browser.R;

import com.lxj.xpopup.core.BottomPopupView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * AI 摘要“更多”底部浮层，正文末尾附带可点击的查参配入口。
 */
public class AiSummaryMorePopupView extends BottomPopupView {
    /**
     * Used both by the ForegroundColorSpan and by the ClickableSpan's updateDrawState, so the link
     * shows this color and not the TextView's default link color.
     */
    private static final int AI_CAR_LINK_COLOR = 0xFFFF6400;

    private static final String AI_CAR_LINK_TEXT = "输入车名，一键查参配>";

    private final String mContent;

    private final OnAiCarEntryClickListener mOnAiCarEntryClickListener;

    public interface OnAiCarEntryClickListener {
        void onAiCarEntryClick();
    }


    public AiSummaryMorePopupView(@NonNull Context context, String content) {
        // Passes a null listener, so the link still renders and is still tracked when tapped but
        // starts nothing else.
        this(context, content, null);
    }

    public AiSummaryMorePopupView(@NonNull Context context, String content, OnAiCarEntryClickListener onAiCarEntryClickListener) {
        super(context);
        this.mContent = content;
        this.mOnAiCarEntryClickListener = onAiCarEntryClickListener;
    }

    /**
     * Appends the link text after the content and puts both spans over the same range. Null or
     * empty content gives the link text alone, with the spans starting at 0. Example: content
     * "ABC" gives entryStart 3, and the 11-character link text gives entryEnd 14, so both spans
     * cover 3 to 14.
     */
    private CharSequence buildContentWithAiCarEntry() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(mContent)) {
            builder.append(mContent);
        }

        int entryStart = builder.length();
        builder.append(AI_CAR_LINK_TEXT);
        int entryEnd = builder.length();
        builder.setSpan(new ForegroundColorSpan(AI_CAR_LINK_COLOR), entryStart, entryEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                // The listener is optional, so a tap with no listener only records the tracking
                // event.
                if (mOnAiCarEntryClickListener != null) {
                    mOnAiCarEntryClickListener.onAiCarEntryClick();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Overrides the default link drawing, which would underline the text and use the
                // TextView's link color.
                ds.setUnderlineText(false);
                ds.setColor(AI_CAR_LINK_COLOR);
            }
        }, entryStart, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView contentTv = findViewById(R.id.tv_ai_summary_more_content);
        // Each view is set up only if the layout has it, so a missing id skips that part instead
        // of throwing.
        if (contentTv != null) {
            contentTv.setText(buildContentWithAiCarEntry());
            // A transparent highlight stops a colored background from flashing on the link when it
            // is pressed.
            contentTv.setHighlightColor(Color.TRANSPARENT);
            // Without a movement method the ClickableSpan never receives touch events.
            contentTv.setMovementMethod(LinkMovementMethod.getInstance());
        }

        ImageView close = findViewById(R.id.iv_ai_summary_more_close);
        if (close != null) {
            close.setOnClickListener(v -> {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                dismiss();
            });
        }

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_popup_view_ai_summary_more;
    }

}
