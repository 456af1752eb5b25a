package cn.com.fentara.android.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;

/**
 * Slider captcha: the puzzle piece (small image) sits on the left of the picture (big image); the
 * user drags the slider button and the piece moves with it. On release the
 * {@link OnSliderListener} gets how far the piece moved, as a share (0..1) of the picture's
 * width, for the server to check; the refresh button asks it for a new picture.
 */
public class SliderCaptchaView extends FrameLayout {

    public interface OnSliderListener {
        /**
         * The slider was released with the piece moved by this share (0..1) of the picture width.
         */
        void onSlideFinished(float percent);

        /**
         * The user asked for another picture.
         */
        void onRefresh();
    }

    private ImageView bigImage;
    private ImageView smallImage;
    private View sliderButton;
    private View sliderBg;
    private TextView sliderText;
    private TextView sliderDone;
    private LoadingView loading;
    private OnSliderListener listener;
    private float downX;
    private boolean locked;

    public SliderCaptchaView(Context context) {
        super(context);
        init(context, R.layout.slider_captcha_view);
    }

    public SliderCaptchaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, R.layout.slider_captcha_view);
    }

    protected SliderCaptchaView(Context context, AttributeSet attrs, int layoutResId) {
        super(context, attrs);
        init(context, layoutResId);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void init(Context context, int layoutResId) {
        LayoutInflater.from(context).inflate(layoutResId, this, true);
        bigImage = findViewById(R.id.big_image);
        smallImage = findViewById(R.id.small_image);
        sliderButton = findViewById(R.id.slider_btn);
        sliderBg = findViewById(R.id.slider_bg);
        sliderText = findViewById(R.id.slider_text);
        sliderDone = findViewById(R.id.slider_done);
        loading = findViewById(R.id.loading);
        findViewById(R.id.flesh_button).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                reset();
                if (listener != null) {
                    listener.onRefresh();
                }
            }
        });
        sliderButton.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return onSliderTouch(event);
            }
        });
    }

    public void setOnSliderListener(OnSliderListener listener) {
        this.listener = listener;
    }

    /**
     * Shows a new picture and puzzle piece, with the piece at the given top offset (pixels).
     */
    public void setCaptcha(Bitmap big, Bitmap small, int pieceTop) {
        bigImage.setImageBitmap(big);
        smallImage.setImageBitmap(small);
        smallImage.setTranslationY(pieceTop);
        loading.hide();
        reset();
    }

    /**
     * Puts the slider and the piece back at the start.
     */
    public void reset() {
        locked = false;
        sliderButton.setTranslationX(0);
        smallImage.setTranslationX(0);
        sliderText.setVisibility(VISIBLE);
        sliderDone.setVisibility(GONE);
    }

    /**
     * Shows the check result text; a passed check keeps the slider where it is.
     */
    public void showResult(boolean passed, String text) {
        sliderDone.setText(text);
        sliderDone.setVisibility(VISIBLE);
        sliderText.setVisibility(GONE);
        locked = passed;
        if (!passed) {
            sliderButton.setTranslationX(0);
            smallImage.setTranslationX(0);
        }
    }

    private float maxSlide() {
        return Math.max(0, sliderBg.getWidth() - sliderButton.getWidth());
    }

    private boolean onSliderTouch(MotionEvent event) {
        if (locked) {
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX() - sliderButton.getTranslationX();
                sliderText.setVisibility(GONE);
                return true;
            case MotionEvent.ACTION_MOVE: {
                float x = Math.max(0, Math.min(maxSlide(), event.getRawX() - downX));
                sliderButton.setTranslationX(x);
                float max = maxSlide();
                float pieceRange = Math.max(0, bigImage.getWidth() - smallImage.getWidth());
                smallImage.setTranslationX(max > 0 ? x / max * pieceRange : 0);
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                float width = bigImage.getWidth();
                float percent = width > 0 ? smallImage.getTranslationX() / width : 0;
                if (listener != null) {
                    listener.onSlideFinished(percent);
                }
                return true;
            }
            default:
                return true;
        }
    }
}
