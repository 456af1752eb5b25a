/*
 * Renders a message given as HTML, taken from the data's toString, into R.id.text. Each link is
 * replaced by a ClickText, the same way JumpHolder does it. A tap on a link opens the preferences
 * screen through HomeFragment for one fixed scheme prefix. Otherwise it dispatches the URL through
 * AppUriJumpUtils. Event 11723 is logged either way.
 */
package cn.com.fentara.android.browser.module.smart.viewholder;

import android.app.Activity;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import cn.com.fentara.android.browser.module.home.HomeFragment;
import cn.com.fentara.android.browser.module.recommand.ViewHolder;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;

import com.huawei.hms.R;
import com.velrelin.android.basic.Mofang;

public class NormalHolder extends ViewHolder {
    private TextView textView;

    public NormalHolder(View view) {
        super(view);
        textView = view.findViewById(R.id.text);
    }

    @Override
    public void setData(Object data, int position) {
        interceptHyperLink(Html.fromHtml(data.toString()));
    }

    private void interceptHyperLink(CharSequence s){
        // Without this movement method the ClickText spans would not receive taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        if (s instanceof Spannable) {
            int end = s.length();
            Spannable sp = (Spannable) s;
            URLSpan[] urlSpans = sp.getSpans(0, end, URLSpan.class);
            // Text with no links is shown as parsed.
            if (urlSpans.length == 0) {
                textView.setText(s);
            } else {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(s);
                for (URLSpan urlSpan : urlSpans) {
                    String url = urlSpan.getURL();
                    ClickText myURLSpan = new ClickText(url);
                    // The new span takes the original link's range. The original URLSpan is then
                    // removed, so only ClickText reacts to a tap.
                    spannableStringBuilder.setSpan(myURLSpan, sp.getSpanStart(urlSpan), sp.getSpanEnd(urlSpan), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.removeSpan(urlSpan);
                }
                textView.setText(spannableStringBuilder);
            }
        }
    }

    public static class ClickText extends ClickableSpan{
        String url;
        ClickText(String url){
            this.url = url;
        }

        @Override
        public void onClick(View view) {
            // Any URL with this prefix goes to preferences, whatever follows it. Every other URL
            // is dispatched with the view's context cast to Activity.
            if (url.startsWith("pcautobrowser://ai_findCar_preference/")){
                HomeFragment.jumpToPreferences(view.getContext());
            }else {
                AppUriJumpUtils.dispatchByUrl((Activity) view.getContext(), null, url);
            }
            // Logged after either branch.
            Mofang.onExtEvent(view.getContext(), 11723,  "event",null, 0, null, null, null);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // The same opaque blue, rgb(60, 130, 240), with no underline.
            ds.setColor(0xff3c82f0);
            ds.setUnderlineText(false);
        }
    }
}
