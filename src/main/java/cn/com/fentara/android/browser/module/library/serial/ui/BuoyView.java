/*
 * Shows an image ad over its host screen and routes taps on it. Construction inflates the layout,
 * binds the image, close button and ad marker, and looks up the ad through AdUtils.getAd. With no
 * ad the whole view is hidden; otherwise the image loads through Glide for GIF media or
 * ImageLoader for the rest, and the children appear only when that load succeeds. A close tap
 * stores the time and hides the view, which keeps later instances hidden for the rest of that day.
 * Becoming visible counts an impression, and a buoy tap counts a click and opens a page chosen
 * from the ad URL.
 */
package cn.com.fentara.android.browser.module.library.serial.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.pc.framwork.module.imageloader.ImageLoadingListener;
import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.ad.AdUtils;
import cn.com.fentara.android.browser.model.PullScreenWebView;
import cn.com.fentara.android.browser.module.library.model.CarModelActivity;
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;
import cn.com.fentara.android.browser.module.library.serial.CarSerialDealerActivity;
import cn.com.fentara.android.browser.module.subscibe.event.CarDiscountActivity;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.TimeUtils;
import cn.com.fentara.android.common.activity.PullScreenWebViewActivity;
import cn.com.fentara.android.common.config.Config;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class BuoyView extends FrameLayout implements View.OnClickListener {

    private ImageView buoyView;
    private ImageView closeBuoy;
    private View adIcon;
    private AdUtils.AdInfo ad;

    public BuoyView(Context context) {
        super(context);
        init();
    }

    public BuoyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BuoyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.buoy_view, this);
        buoyView = (ImageView) findViewById(R.id.iv_buoy);
        closeBuoy = (ImageView) findViewById(R.id.iv_buoy_close);
        adIcon = findViewById(R.id.ad_icon);
        buoyView.setOnClickListener(this);
        closeBuoy.setOnClickListener(this);
        getBuoyData();
    }

    /**
     * Fires when this view or an ancestor changes visibility, so every return to VISIBLE counts
     * another impression; when no ad was found nothing is counted.
     */
    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == View.VISIBLE) {
            if (ad != null){
                AdUtils.incCounterAsyn(ad.getViewCounter());
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_buoy:
                setBuoyClick();
                break;
            case R.id.iv_buoy_close:
                // The stored time is read by setBuoyView the next time a BuoyView is built; this
                // instance is only hidden.
                PreferencesUtils.setPreferences(getContext(), "buoy_car", "close_time", System.currentTimeMillis());
                setVisibility(GONE);
                break;
        }
    }

    /**
     * 获取浮标数据
     */
    private void getBuoyData() {
        // The ad is looked up once, synchronously, with a fixed position key; a null result hides
        // the view and nothing in this class looks it up again.
        ad = AdUtils.getAd("auto.khd.cxyyxffb.");
        if (ad != null) {
            setBuoyView();
        } else {
            setVisibility(GONE);
        }
    }

    /**
     * 浮标赋值
     */
    private void setBuoyView() {
        // All three children start hidden so that a pending or failed load shows no frame or close
        // button.
        buoyView.setVisibility(View.GONE);
        closeBuoy.setVisibility(View.GONE);
        adIcon.setVisibility(View.GONE);
        // A close stored today hides the view before any image is requested; 0L is what is read
        // when no close was ever stored.
        if (TimeUtils.isToday(PreferencesUtils.getPreference(getContext(), "buoy_car", "close_time", 0L))){
            setVisibility(GONE);
            return;
        }
        if(ad.getMedia().endsWith("gif")){
            Glide.with(getContext()).asGif().listener(new RequestListener<GifDrawable>() {
                @Override
                public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                    // Showing the children is posted to a later pass of the view's message queue
                    // instead of running inside Glide's callback, and returning false lets Glide
                    // set the GIF into buoyView itself.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            buoyView.setVisibility(View.VISIBLE);
                            closeBuoy.setVisibility(View.VISIBLE);
                            adIcon.setVisibility(View.VISIBLE);
                        }
                    });
                    return false;
                }

                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                    // On failure, as with ImageLoader's onError below, the children simply stay
                    // hidden.
                    return false;
                }
            }).load(ad.getMedia()).into(buoyView);
        }else {
            ImageLoader.load(ad.getMedia(), buoyView, null, new ImageLoadingListener() {
                @Override
                public void onSuccess() {
                    buoyView.setVisibility(View.VISIBLE);
                    closeBuoy.setVisibility(View.VISIBLE);
                    adIcon.setVisibility(View.VISIBLE);
                }

                @Override
                public void onError() {

                }
            });
        }
    }

    /**
     * Counts the click, then picks the target by the first prefix the URL contains, tried in the
     * order serial page, serial dealers, model page, price discount, with any other non-empty URL
     * opened in the full-screen web view. Branches that cast getContext() to Activity need the
     * view to sit in an Activity.
     */
    private void setBuoyClick() {
        AdUtils.incCounterAsyn(ad.getClickCounter());
        String jumpUrl = ad.getUrl();
        if (!TextUtils.isEmpty(jumpUrl)) {
            if (jumpUrl.contains("pcautobrowser://serial/")) {
                // The rest of the URL after the prefix is the serial id; an empty rest opens
                // nothing.
                String id = jumpUrl.replace("pcautobrowser://serial/", "");
                if (!TextUtils.isEmpty(id)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                    IntentUtils.startActivity((Activity) getContext(), CarSerialActivity.class, bundle);
                }
            } else if (jumpUrl.contains("pcaction://auto-serial-dealers/")) {
                //车系经销商：车系id取自"s/"与"?"之间，车系名取自"="之后
                String mSerialId;
                String mSerialName;
                // For a URL that begins with the prefix, the first s/ is the end of the prefix
                // itself, so a tail of 123?n=Abc gives id 123 and name Abc. A missing ? makes
                // substring throw and blanks both values, so nothing opens; a missing = only makes
                // the name the whole URL.
                try {
                    mSerialName = jumpUrl.substring(jumpUrl.indexOf("=") + 1, jumpUrl.length());
                    mSerialId = jumpUrl.substring(jumpUrl.indexOf("s/") + 2, jumpUrl.indexOf("?"));
                } catch (Exception e) {
                    mSerialName = "";
                    mSerialId = "";
                }
                if (!TextUtils.isEmpty(mSerialId) && !TextUtils.isEmpty(mSerialName)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", mSerialId);
                    bundle.putString("carSerialTitle", mSerialName);
                    IntentUtils.startActivity((Activity) getContext(), CarSerialDealerActivity.class, bundle);
                }
            } else if (jumpUrl.contains("pcautobrowser://model/")) {
                //车型详情页：车型id取自"l/"与"?"之间，车系id取自"="之后
                String modelId = "";
                String serialId = "";
                // Likewise the first l/ ends the prefix, so a tail of 456?s=123 gives model 456
                // and serial 123. The serial id is cut first and cannot throw, so a missing ?
                // leaves modelId empty and nothing opens.
                try {
                    serialId = jumpUrl.substring(jumpUrl.indexOf("=") + 1, jumpUrl.length());
                    modelId = jumpUrl.substring(jumpUrl.indexOf("l/") + 2, jumpUrl.indexOf("?"));
                } catch (Exception e) {
                    serialId = "";
                }
                if (!TextUtils.isEmpty(modelId)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", modelId);
                    bundle.putString(Config.KEY_CAR_SERIAL_ID, serialId);
                    IntentUtils.startActivity(getContext(), CarModelActivity.class, bundle);
                }
            } else if (jumpUrl.contains("pcautobrowser://car-price-preference/")) {
                //优惠车系内页
                String serialId = jumpUrl.replace("pcautobrowser://car-price-preference/", "");
                // Whatever follows the prefix is passed on as the serial id as it is.
                Bundle bundle = new Bundle();
                bundle.putString(Config.KEY_CAR_SERIAL_ID, serialId);
                IntentUtils.startActivity(getContext(), CarDiscountActivity.class, bundle);
            } else {
                PullScreenWebView.startFullscreenWebView((Activity) getContext(),
                        PullScreenWebViewActivity.class, jumpUrl);
            }
        }
    }
}
