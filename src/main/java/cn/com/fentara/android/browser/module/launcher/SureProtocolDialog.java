/*
 * Builds the second-chance privacy dialog: a fixed message whose guide phrase is drawn as a
 * tappable span, plus three buttons. Each button forwards to one ProtocolDialog.clickListen
 * callback and then dismisses the dialog. A null listener makes the buttons only dismiss. Touches
 * outside the dialog do nothing, so it closes only through a button or the phrase.
 */
package cn.com.fentara.android.browser.module.launcher;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.utils.StringUtils;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * 二次确认 隐私协议弹窗
 */
public class SureProtocolDialog extends AlertDialog {

    private final Context context;
    private final ProtocolDialog.clickListen mListener;
    private final static String CLICK_TEXT_1 = "个人信息保护指引";
    private static String DEF_TEXT = "如果你不同意" + CLICK_TEXT_1 + "，我们将无法为你提供太平洋汽车APP的完善功能，你可以选择使用基本功能模式或者直接退出应用。";

    /**
     * The listener is stored before init runs because the button handlers built there read it on
     * each click.
     */
    protected SureProtocolDialog(Context context, int theme, ProtocolDialog.clickListen listener) {
        super(context, theme);
        this.context = context;
        mListener = listener;

        init();
    }

    private void init() {
        String content = StringUtils.fromHtml(DEF_TEXT);
        View view = View.inflate(getContext(), R.layout.alert_dialog_sure_protocal, null);
        TextView tv = (TextView) view.findViewById(R.id.sure_content);
        //让TextView具备移动的功能
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableString spannableString1 = new SpannableString(DEF_TEXT);
        ColorText colorText1 = new ColorText(() -> SureProtocolDialog.this.dismiss());
        // The span covers the position of CLICK_TEXT_1 in the converted text and is one phrase
        // long. The phrase is built into DEF_TEXT, so the search finds it. Tapping the phrase only
        // dismisses the dialog and calls no listener method.
        spannableString1.setSpan(colorText1, content.indexOf(CLICK_TEXT_1), content.indexOf(CLICK_TEXT_1) + CLICK_TEXT_1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv.setText(spannableString1);

        // Agree maps to clickTrue, disagree to clickFalse and close to intentToSetting. Each
        // handler calls the listener before dismissing.
        view.findViewById(R.id.tv_agree).setOnClickListener(clickView -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(clickView);
            if (null != mListener)
                mListener.clickTrue();
            dismiss();
        });

        view.findViewById(R.id.tv_disagree).setOnClickListener(clickView -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(clickView);
            if (null != mListener)
                mListener.clickFalse();
            dismiss();
        });

        view.findViewById(R.id.tv_close).setOnClickListener(clickView -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(clickView);
            if (null != mListener)
                mListener.intentToSetting();
            dismiss();
        });
        setView(view);
        setCanceledOnTouchOutside(false);
    }

    /**
     * A clickable span that forwards taps to a ClickInterface and draws its text in a fixed ARGB
     * color with no underline. With a null interface, a tap only records the analytics click.
     */
    public static class ColorText extends ClickableSpan {
        private ClickInterface clickInterface;

        ColorText(SureProtocolDialog.ColorText.ClickInterface clickInterface) {
            this.clickInterface = clickInterface;
        }

        public interface ClickInterface {
            void click();
        }

        //点击事件触发时的回调方法
        @Override
        public void onClick(View widget) {
            SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            if (null != clickInterface)
                clickInterface.click();
        }

        //自定义可点击部分的显示效果
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(0xFFFF6400);
            ds.setUnderlineText(false);
        }
    }
}
