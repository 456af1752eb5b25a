/*
 * Shows a modal agreement dialog whose message text carries two clickable spans, each opening
 * ExplainActivity with its own URL in a bundle. Agreeing writes a preference, dismisses the dialog
 * and reports an event. Disagreeing finishes the hosting Activity. Back presses and outside
 * touches do nothing, so the two buttons are the only way to leave.
 */
package cn.com.fentara.android.browser.module.launcher;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.inforCenter.ExplainActivity;
import cn.com.fentara.android.browser.utils.IntentUtils;

import com.velrelin.android.basic.Mofang;

/**
 * 用户协议
 */
public class ProtocalDialog  extends AlertDialog {

    private static final String CLICK_TEXT_1 = "《服务条款及使用协议》";
    private static final String CLICK_TEXT_2 = "《隐私政策》";

    private static final String TEXT = "亲爱的用户，欢迎来到星河资讯：\n\n为保障您的权益，请在使用前阅读并理解《服务条款及使用协议》和《隐私政策》的协议内容，以了解您的权利和义务。点击同意即表示您已充分阅读并接受以上协议内容。阅读中，若对相关协议有任何疑问，可电话咨询010-55501234-0000。\n\n我们将严格按照协议规定内容，使用和保护您的个人信息，为您提供更好的服务，感谢您的信任。";

    /**
     * Kept so the disagree handler can cast it to Activity; a non-Activity context makes that
     * click throw ClassCastException.
     */
    private Context context;

    protected ProtocalDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        init();
    }

    private void init(){
        View v = View.inflate(getContext(), R.layout.alert_dialog_protocal, null);
        TextView content = (TextView) v.findViewById(R.id.content);
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpans.
        content.setMovementMethod(LinkMovementMethod.getInstance());

        // Span ranges come from indexOf on the marker strings, so each marker must appear verbatim
        // in TEXT. Only its first occurrence is linked. For example, the six-character privacy
        // marker gets a span from its index to that index plus 6. A missing marker gives -1 and an
        // invalid range.
        SpannableString span = new SpannableString(TEXT);
        //设置可点击链接跳转服务条款页面
        span.setSpan(new ClickText("https://mrobot.example/v3/cms/protocol"), TEXT.indexOf(CLICK_TEXT_1) ,TEXT.indexOf(CLICK_TEXT_1) + CLICK_TEXT_1.length(), 17);

        //设置可点击链接跳转隐私政策页面
        span.setSpan(new ClickText("https://www1.example/app/20190909/privacyPolicy.html"), TEXT.indexOf(CLICK_TEXT_2) ,TEXT.indexOf(CLICK_TEXT_2) + CLICK_TEXT_2.length(), 17);

        content.setText(span);

        v.findViewById(R.id.agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes false under "AgreeProtocal" in the "dalbelia" preferences before
                // dismissing.
                PreferencesUtils.setPreferences(v.getContext(), "dalbelia", "AgreeProtocal", false);
                dismiss();
                Mofang.onExtEvent(v.getContext(), 12365, "event", null, 0, null, null, null);
            }
        });
        v.findViewById(R.id.disagree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity)context).finish();
            }
        });

        setView(v);
        setCanceledOnTouchOutside(false);

    }

    @Override
    public void onBackPressed() {
        //不能用戶返回退出弹窗
    }

    /**
     * 设置内嵌布局点击
     */
    static public class ClickText extends ClickableSpan {

        String url;

        ClickText(String url) {
            this.url = url;
        }

        @Override
        public void onClick(View widget) {
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            // The target activity receives the link under the "url" key.
            IntentUtils.startActivity(widget.getContext(), ExplainActivity.class, bundle);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(0xff3c82f0);
            // Links keep the set colour but drop the default underline.
            ds.setUnderlineText(false);
        }
    }
}
