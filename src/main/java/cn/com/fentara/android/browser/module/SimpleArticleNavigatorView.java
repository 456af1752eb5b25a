/*
 * Navigation bar over the article that passes its button taps to a NavigatorClick callback and
 * changes its look as the page scrolls. changeState takes the 0 to 255 alpha from the activity: at
 * 0 it shows the white back icon, at any other value the other back icon, and only at 255 does it
 * show the series name and price recorded by bindSerialData. Search and more are set to GONE in
 * init and again on each changeState. alwaysShow prepares the bar for pages without a cover.
 */
package cn.com.fentara.android.browser.module;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.utils.Res;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class SimpleArticleNavigatorView extends FrameLayout {
    /**
     * Records which back icon is shown, so changeState swaps the icon only when the mode flips; it
     * starts true to match a page at the top.
     */
    private boolean isWhiteMode = true;
    private final boolean hasDiscountInfo = false;
    /**
     * Set by bindSerialData; changeState changes the visibility of the name and price views only
     * when these flags are true.
     */
    private boolean hasSerialName = false;
    private boolean hasSerialPrice = false;
    private ImageView mMoreIv, mSearchIv, mBackIv;
    private TextView mSerialNameTv, mSerialPriceTv, mDiscountTv;
    /**
     * May be null, so every tap handler checks it before calling.
     */
    public NavigatorClick mClick;

    public SimpleArticleNavigatorView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public SimpleArticleNavigatorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SimpleArticleNavigatorView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    /**
     * All three constructors inflate the same layout into this view and wire each tap to the
     * matching callback.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_view_simple_article_navigator, this);
        mBackIv = findViewById(com.aliyun.demo.R.id.iv_back);
        mMoreIv = findViewById(R.id.iv_more);
        mSerialNameTv = findViewById(R.id.tv_serial_name);
        mSerialPriceTv = findViewById(R.id.tv_serial_price);
        mSearchIv = findViewById(R.id.iv_search);
        mDiscountTv = findViewById(R.id.tv_discount_get);
        mMoreIv.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            if (mClick != null) mClick.menuClick();
        });
        mSearchIv.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            if (mClick != null) mClick.searchClick();
        });
        mBackIv.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            if (mClick != null) mClick.backClick();
        });
        mDiscountTv.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            if (mClick != null) mClick.discountClick();
        });
        // Tapping either the price or the name reports serialNameClick.
        mSerialPriceTv.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            if (mClick != null) mClick.serialNameClick();
        });
        mSerialNameTv.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            if (mClick != null) mClick.serialNameClick();
        });
        mSearchIv.setVisibility(GONE);
        mMoreIv.setVisibility(GONE);
    }

    /**
     * scrollY receives the alpha from the activity's scroll listener. Example: 0 gives white mode
     * with name and price hidden; 128 gives the other mode, still hidden; 255 shows them.
     */
    public void changeState(final int scrollY) {
        boolean mWhiteMode = scrollY == 0;
        boolean ret = scrollY == 0xff;
        if (hasSerialName) mSerialNameTv.setVisibility(ret ? VISIBLE : GONE);
        if (hasSerialPrice) mSerialPriceTv.setVisibility(ret ? VISIBLE : GONE);
        mSearchIv.setVisibility(GONE);
        if (isWhiteMode != mWhiteMode) {
            isWhiteMode = mWhiteMode;
            mBackIv.setImageResource(isWhiteMode ? R.drawable.ic_back_white : cn.com.fentara.video.R.drawable.ic_back);
        }
        mMoreIv.setVisibility(GONE);
    }

    /**
     * An empty name clears hasSerialName and returns before the price is handled. The views become
     * visible here only when isScrollerTop is true; otherwise changeState shows them later.
     */
    public void bindSerialData(String serialName, String serialPrice, String serialPriceUnit, boolean isScrollerTop) {
        if (TextUtils.isEmpty(serialName)) {
            hasSerialName = false;
            mSerialNameTv.setVisibility(GONE);
            return;
        } else {
            hasSerialName = true;
            mSerialNameTv.setText(serialName);
            if (isScrollerTop) mSerialNameTv.setVisibility(VISIBLE);
        }
        if (TextUtils.isEmpty(serialPrice)) {
            hasSerialPrice = false;
        } else {
            SpannableStringBuilder priceSpan = new SpannableStringBuilder();
            priceSpan.append(serialPrice);
            if (!TextUtils.isEmpty(serialPriceUnit)) {
                priceSpan.append(serialPriceUnit);
                // Only the unit is coloured, because the span runs from the end of the price text
                // to the end. Example: price '12.5' and unit 'k' colour index 4 to 5.
                priceSpan.setSpan(new ForegroundColorSpan(Res.getColor(R.color.c_10ba75)),
                        serialPrice.length(),
                        priceSpan.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            hasSerialPrice = true;
            mSerialPriceTv.setText(priceSpan);
            if (isScrollerTop) mSerialPriceTv.setVisibility(VISIBLE);
        }
    }

    /**
     * Used for pages without a cover: sets the other back icon and the more image directly.
     */
    public void alwaysShow() {
        mSearchIv.setVisibility(GONE);
        mBackIv.setImageResource(cn.com.fentara.video.R.drawable.ic_back);
        mMoreIv.setImageResource(R.drawable.smart_more);
    }

    public static interface NavigatorClick {
        public void searchClick();

        public void backClick();

        public void menuClick();

        public void discountClick();

        public void serialNameClick();
    }

    public void setNavigatorClick(NavigatorClick click) {
        this.mClick = click;
    }
}
