/*
 * Builds the privacy consent dialog. The text comes from the "PrivacyContent" preference, with the
 * built-in text as fallback. The terms and privacy titles become links that open the system
 * viewer, and the statutory passage is set in bold. Agree reports clickTrue and closes the dialog.
 * Disagree opens a second SureProtocolDialog, built once and reused. Its callbacks map back to the
 * owner: one accepts, one routes to settings, and one closes this dialog and finishes the host
 * activity. Back presses and outside touches are ignored, so the buttons are the only way out.
 */
package cn.com.fentara.android.browser.module.launcher;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.config.Env;
import cn.com.fentara.android.browser.utils.PreferencesUtil;
import cn.com.fentara.android.browser.utils.StringUtils;
import cn.com.fentara.android.browser.utils.UrlBuilder;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class ProtocolDialog extends AlertDialog {

    private static final String DEF_TEXT = "亲爱的用户，欢迎来到示例车讯平台：\n" +
            "为保障您的权益，请在使用前阅读并理解《服务条款及使用协议》和《隐私政策》的协议内容，以了解您的权利和义务。根据《常见类型移动互联网应用程序必要个人信息范围规定》，本APP属于网络社区类型，基本功能服务为“说说、问答话题讨论和信息分享功能”，需要个人必要信息为：注册用户移动电话号码。点击同意即表示您已充分阅读并接受以上协议内容。阅读中，若对相关协议有任何疑问，可电话咨询000-00000000-0000。\n" +
            "我们将严格按照协议规定内容，使用和保护您的个人信息，为您提供更好的服务，感谢您的信任。";
    private final Context context;
    private final clickListen mListen;

    private static final String CLICK_TEXT_1 = "《服务条款及使用协议》";
    private static final String CLICK_TEXT_2 = "《隐私政策》";
    private static final String Bold_Info_Start = "根据《常见类型移动互联网应用程序必要个人信息范围规定》";
    private static final String Bold_Info_End = "注册用户移动电话号码。";

    protected ProtocolDialog(@NonNull Context context, int theme, clickListen clickListen) {
        super(context, theme);
        this.context = context;
        mListen = clickListen;
        init();
    }

    private void init() {
        // The fallback goes through StringUtils.fromHtml, but a stored "PrivacyContent" value is
        // used as is.
        String text = StringUtils.fromHtml(DEF_TEXT);
        String text2 = PreferencesUtil.getPreference(context, "dalbelia", "PrivacyContent", text);
        // A stored "PrivacyLink" overrides the privacy policy address. The terms link below is
        // fixed.
        String linkUrl = PreferencesUtil.getPreference(context, "dalbelia", "PrivacyLink", "https://www1.carsite.example/zt/gz20221017/app/static/privacy-policy.html");

        View view = View.inflate(getContext(), R.layout.alert_dialog_protocal, null);
        TextView textView = view.findViewById(cn.com.fentara.android.browser.R.id.content);
        // Without a LinkMovementMethod, the ClickableSpans below would draw but never receive
        // taps.
        textView.setMovementMethod(android.text.method.LinkMovementMethod.getInstance());
        CharSequence textSecend2 = new SpannableString(text2);
        // Each step copies the previous spannable, so earlier spans carry over. Offsets come from
        // text2, whose characters match the spanned text. Only the first occurrence of each phrase
        // is linked.
        if (text2.contains(CLICK_TEXT_1)) {
            SpannableString clickableSpanFirst2 = new SpannableString(textSecend2);
            String suffix1 = "https://mrobot.carsite.example/v3/cms/protocol";
            clickableSpanFirst2.setSpan(new ProtocolDialog.ClickText(context, suffix1),
                    text2.indexOf(CLICK_TEXT_1),
                    text2.indexOf(CLICK_TEXT_1) + CLICK_TEXT_1.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            textSecend2 = clickableSpanFirst2;
        }

        if (text2.contains(CLICK_TEXT_2)) {
            SpannableString clickableSpanLast2 = new SpannableString(textSecend2);
            UrlBuilder.ParamsBuilder urlBuilder = UrlBuilder.url(linkUrl);
            // Adds the app's version name as a "version" parameter to the privacy link.
            String suffix2 = urlBuilder.param("version", Env.versionName).build();
            clickableSpanLast2.setSpan(new ProtocolDialog.ClickText(context, suffix2),
                    text2.indexOf(CLICK_TEXT_2),
                    text2.indexOf(CLICK_TEXT_2) + CLICK_TEXT_2.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            textSecend2 = clickableSpanLast2;
        }
        // The bold range runs from the start of the opening phrase through the end of the closing
        // phrase. In the default text, that covers the whole sentence naming the required personal
        // information.
        if (text2.contains(Bold_Info_Start) && text2.contains(Bold_Info_End)) {
            SpannableString spannableString = new SpannableString(textSecend2);
            spannableString.setSpan(new android.text.style.StyleSpan(Typeface.BOLD),
                    text2.indexOf(Bold_Info_Start),
                    text2.indexOf(Bold_Info_End) + Bold_Info_End.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            textSecend2 = spannableString;
        }
        textView.setText(textSecend2);
        view.findViewById(R.id.agree).setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            if (mListen != null)
                mListen.clickTrue();
            dismiss();
        });
        view.findViewById(R.id.disagree).setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            // Created lazily on the first disagree and reused afterwards. The isShowing check
            // keeps repeated taps from showing it twice.
            if (disagreeProtocolDialog == null) {
                disagreeProtocolDialog = new SureProtocolDialog(context, android.R.style.Theme_DeviceDefault_Light_Dialog, new clickListen() {
                    @Override
                    public void clickTrue() {
                        // Confirming in the second dialog counts as acceptance: the owner is told
                        // and this dialog closes.
                        if (mListen != null)
                            mListen.clickTrue();
                        dismiss();
                    }

                    @Override
                    public void clickFalse() {
                        if (mListen != null)
                            mListen.intentToSetting();
                    }

                    @Override
                    public void intentToSetting() {
                        // This dialog is dismissed first. If the context is not an Activity, the
                        // failed cast is swallowed and the host stays open.
                        try {
                            dismiss();
                            ((Activity) context).finish();
                        } catch (Exception ignore) {}
                    }
                });

            }
            if (!disagreeProtocolDialog.isShowing()) {
                disagreeProtocolDialog.show();
            }

        });
        setView(view);
        // Together with the empty onBackPressed, this keeps the dialog up until a button is used.
        setCanceledOnTouchOutside(false);
    }

    private SureProtocolDialog disagreeProtocolDialog;

    /**
     * A clickable span that opens its URL with an ACTION_VIEW intent started from the given
     * context. It is drawn in orange (0xFFFF6400) without an underline.
     */
    public static class ClickText extends ClickableSpan {
        String url;
        Context context;

        ClickText(Context context, String url) {
            this.url = url;
            this.context = context;
        }

        @Override
        public void onClick(@NonNull View widget) {
            SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri url = Uri.parse(this.url);
            intent.setData(url);
            context.startActivity(intent);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(0xFFFF6400);
            ds.setUnderlineText(false);
        }
    }

    /**
     * Callbacks to the dialog's owner. The agree button calls clickTrue, and the second dialog's
     * callbacks call clickTrue or intentToSetting on the owner. clickFalse is implemented only by
     * the inner listener handed to SureProtocolDialog.
     */
    interface clickListen {
        void clickTrue();

        void clickFalse();

        void intentToSetting();
    }

    /**
     * The empty body swallows the back key, so the dialog cannot be dismissed with back.
     */
    @Override
    public void onBackPressed() {
    }
}
