package cn.com.fendevio.tcloud.fengtuan;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * desc: 活动倒计时定时器
 */
public class FengtuanCountDownTimer extends CountDownTimer {

    private static final String TAG = "FengtuanCountDownTimer";
    private TextView mTextView;
    private float mFontSize;

    /**
     * @param millisInFuture    The number of millis in the future from the call to {@link #start()}
     *                          until the countdown is done and {@link #onFinish()} is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     */
    public FengtuanCountDownTimer(long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        mTextView = textView;
        mFontSize = mTextView.getTextSize();
    }

    @Override
    public void onFinish() {
        mTextView.setText("已结束");
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setText(getTime(millisUntilFinished));
    }

    /**
     * Picks a format by whole seconds, truncated, so 59999 ms gives 59 s. Up to 60 s shows seconds
     * only, so exactly 60 reads "60秒". 3725 s reads "1时2分5秒". A full day or more returns "未开始" and
     * leaves the font size as it is.
     */
    private String getTime(long ms) {
        long second = ms / 1000;
        // 一分钟内
        if (second <= 60) {
            changeTextSize(20);
            return second + "秒";
        } else if (second < 3600) {
            changeTextSize(20);
            return second / 60 + "分" + second % 60 + "秒";
        } else if (second < 3600 * 24) {
            changeTextSize(16);
            return second / 3600 + "时" + second % 3600 / 60 + "分" + second % 3600 % 60 + "秒";
        }
        return "未开始";
    }

    /**
     * Calls setTextSize only when the size changes, so repeated ticks in the same range don't
     * reset it.
     */
    private void changeTextSize(float fontsize){
        if (mFontSize != fontsize){
            mFontSize = fontsize;
            mTextView.setTextSize(fontsize);
        }
    }

}
