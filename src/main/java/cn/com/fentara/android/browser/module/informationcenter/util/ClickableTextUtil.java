/*
 * Turns text into a Spannable whose links are ClickableSpans and puts it on a TextView.
 * addHttpLinkText finds http and https addresses in plain text with a regex. addHtmlText parses
 * HTML and replaces each URLSpan it produces. Both wrap the link in UrlClickSpan, which sends the
 * URL to the caller's OnTextClickListener instead of opening it. A movement method is installed
 * only when at least one link exists, because spans do not react to taps without it.
 */
package cn.com.fentara.android.browser.module.informationcenter.util;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 让文本中的链接可点击：点击时把链接交给 {@link OnTextClickListener}，由调用方决定如何跳转。
 */
public class ClickableTextUtil {

    private static final Pattern HTTP_PATTERN =
            Pattern.compile("(https?://[A-Za-z0-9\\-._~:/?#\\[\\]@!$&'()*+,;=%]+)");

    public interface OnTextClickListener {
        void onTextClick(String url);
    }

    /**
     * 纯文本：其中的 http/https 地址变成可点击链接。
     */
    public static void addHttpLinkText(TextView textView, String text, OnTextClickListener listener) {
        if (textView == null) {
            return;
        }
        // Empty or null text clears the view, so a recycled view does not keep stale text.
        if (TextUtils.isEmpty(text)) {
            textView.setText("");
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        Matcher matcher = HTTP_PATTERN.matcher(text);
        boolean found = false;
        while (matcher.find()) {
            found = true;
            // Each match becomes a separate span over exactly its own characters. The span keeps
            // the matched string as its URL.
            builder.setSpan(new UrlClickSpan(matcher.group(), listener),
                    matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(builder);
        if (found) {
            // The movement method is only set when a link exists. Otherwise any movement method
            // already on the view stays in place.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * HTML 文本：其中的 &lt;a href&gt; 链接点击时交给 listener，而不是直接打开浏览器。
     */
    public static void addHtmlText(TextView textView, String html, OnTextClickListener listener) {
        if (textView == null) {
            return;
        }
        if (TextUtils.isEmpty(html)) {
            textView.setText("");
            return;
        }
        Spanned spanned = Html.fromHtml(html);
        SpannableStringBuilder builder = new SpannableStringBuilder(spanned);
        // Reads the spans before changing any of them, so the loop works on a fixed array while
        // spans are being replaced.
        URLSpan[] urlSpans = builder.getSpans(0, builder.length(), URLSpan.class);
        for (URLSpan span : urlSpans) {
            int start = builder.getSpanStart(span);
            int end = builder.getSpanEnd(span);
            int flags = builder.getSpanFlags(span);
            // The original URLSpan is removed first. Otherwise both spans would handle a tap, and
            // the default URLSpan would also open the link itself.
            builder.removeSpan(span);
            // The new span reuses the original range and flags, so the clickable text stays
            // exactly where the anchor text was.
            builder.setSpan(new UrlClickSpan(span.getURL(), listener), start, end, flags);
        }
        textView.setText(builder);
        if (urlSpans.length > 0) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Carries one URL and forwards taps on it. It keeps the link styling that ClickableSpan
     * provides by default.
     */
    private static class UrlClickSpan extends ClickableSpan {
        private final String url;
        private final OnTextClickListener listener;

        UrlClickSpan(String url, OnTextClickListener listener) {
            this.url = url;
            this.listener = listener;
        }

        @Override
        public void onClick(View widget) {
            // With a null listener the text still looks like a link, but tapping it does nothing.
            if (listener != null) {
                listener.onTextClick(url);
            }
        }
    }
}
