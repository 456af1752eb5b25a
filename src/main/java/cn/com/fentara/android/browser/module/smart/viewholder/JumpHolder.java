/*
 * Binds an assistant reply that carries a jump page. It reads the AssistantCarItemModel, renders
 * the page's HTML text into tv_jump_link, and passes its tags and related words to
 * SessionAdapter.setTags together with the question views. interceptHyperLink replaces every HTML
 * link with a ClickText. Tapping a ClickText logs an event and hands the URL to
 * SessionAdapter.jump.
 */
package cn.com.fentara.android.browser.module.smart.viewholder;

import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.AssistantCarItemModel;
import cn.com.fentara.android.browser.module.recommand.ViewHolder;
import cn.com.fentara.android.browser.module.smart.SessionAdapter;

import com.velrelin.android.basic.Mofang;

public class JumpHolder extends ViewHolder{
    TextView tv_jump_link;
    RecyclerView ques_recycle;
    TextView tv_quetext;
    LinearLayout ll_relateword;
    public JumpHolder(View view) {
        super(view);
        tv_jump_link = view.findViewById(R.id.tv_jump_link);
        ques_recycle = view.findViewById(R.id.ques_recycle);
        tv_quetext = view.findViewById(R.id.tv_quetext);
        ll_relateword = view.findViewById(R.id.ll_relateword);
        ll_relateword.setOnClickListener(null);
    }


    @Override
    public void setData(Object data, int position) {
        // data must be an AssistantCarItemModel, or the cast throws. If the item or its jump page
        // is null, nothing is set on the views.
        AssistantCarItemModel.AssistantCarItem assistantCarItem = ((AssistantCarItemModel)data).getAssistantCarItem();
        if (assistantCarItem!=null){
            AssistantCarItemModel.AssistantJumpPage assistantJumpPage = assistantCarItem.getAssistantJumpPage();
            if (assistantJumpPage!=null){
                interceptHyperLink(Html.fromHtml(assistantJumpPage.getText()));
                // The item's context is cast to Activity for SessionAdapter.setTags, which also
                // receives the adapter position.
                SessionAdapter.setTags(assistantJumpPage.getTags(),assistantJumpPage.getRelateword(),tv_quetext,ques_recycle,ll_relateword,(Activity)itemView.getContext(),position);
            }
        }
    }

    /**
     * LinkMovementMethod is needed for ClickableSpans to receive taps. Input that is not Spannable
     * leaves tv_jump_link's text unchanged.
     */
    private void interceptHyperLink(CharSequence s){
        tv_jump_link.setMovementMethod(LinkMovementMethod.getInstance());
        if (s instanceof Spannable) {
            int end = s.length();
            Spannable sp = (Spannable) s;
            URLSpan[] urlSpans = sp.getSpans(0, end, URLSpan.class);
            // Text with no links is shown as parsed.
            if (urlSpans.length == 0) {
                tv_jump_link.setText(s);
            } else {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(s);
                for (URLSpan urlSpan : urlSpans) {
                    String url = urlSpan.getURL();
                    ClickText myURLSpan = new ClickText(url);
                    // Start and end are read from the original Spannable; the copy has the same
                    // offsets. Removing the URLSpan from the copy means a tap runs only ClickText,
                    // not URLSpan's own handling.
                    spannableStringBuilder.setSpan(myURLSpan, sp.getSpanStart(urlSpan), sp.getSpanEnd(urlSpan), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.removeSpan(urlSpan);
                }
                tv_jump_link.setText(spannableStringBuilder);
            }
        }
    }

    /**
     * A link span that logs event 11729 and delegates navigation to SessionAdapter.jump with the
     * stored URL.
     */
    public static class ClickText extends ClickableSpan{
        String url;
        ClickText(String url){
            this.url = url;
        }

        @Override
        public void onClick(View view) {
            Mofang.onExtEvent(view.getContext(), 11729,  "event","", 0, null, null, null);
            SessionAdapter.jump(url);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // 0xff3c82f0 is opaque rgb(60, 130, 240), the same blue WordAdapter uses. The
            // underline is turned off.
            ds.setColor(0xff3c82f0);
            ds.setUnderlineText(false);
        }
    }
}
