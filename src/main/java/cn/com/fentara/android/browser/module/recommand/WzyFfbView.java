/*
 * Shows a single floating ad image, with a close button and an ad label, and routes taps on it.
 * Construction fetches the ad for one fixed position key, counts an exposure and calls
 * setBuoyView. That method hides everything and reveals all three views only once the image has
 * loaded, the ad's kinds string matches the host's kindS list, and the user has not closed the ad
 * earlier the same day. onResume reruns this check, so kindS set through setKindS and a close from
 * an earlier day take effect there. Tapping the image reports a click and picks a screen or web
 * page by URL prefix.
 */
package cn.com.fentara.android.browser.module.recommand;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.activity.PullScreenWebViewActivity;
import cn.com.fentara.android.common.config.Config;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;

/**
 * 浮标广告
 */
public class WzyFfbView extends FrameLayout implements View.OnClickListener {

    /**
     * Fetched once in init; when it is null, setBuoyView returns at once and taps on the image do
     * nothing.
     */
    private AdUtils.AdInfo adFfb = null;
    private ImageView buoyView;
    private ImageView closeBuoy;
    private TextView tv_ad;
    private int buoyPos = 0;
    private int clickBuoyPos = 0;
    /**
     * Kind tags of the hosting page; the ad shows only if its kinds string contains one of them or
     * the all marker. It stays null after the XML constructors until setKindS is called.
     */
    private ArrayList<String> kindS = null;

    public WzyFfbView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WzyFfbView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public WzyFfbView(Context context, ArrayList<String> kindS) {
        super(context);
        // Set before init so that the first visibility check already sees the host's kinds.
        this.kindS = kindS;
        init();
    }

    /**
     * Does not refresh the view by itself; the new list applies on the next onResume.
     */
    public void setKindS(ArrayList<String> kindS) {
        this.kindS = kindS;
    }

    private void init() {
        // Views must be found before getBuoyData, because setBuoyView reads and changes them.
        inflate(getContext(), R.layout.wzyffb_view, this);
        buoyView = findViewById(R.id.iv_buoy);
        closeBuoy = findViewById(R.id.iv_buoy_close);
        tv_ad = findViewById(R.id.tv_ad);
        buoyView.setOnClickListener(this);
        closeBuoy.setOnClickListener(this);
        getBuoyData();
    }

    public void onResume() {
        setBuoyView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_buoy:
                if(null != adFfb){
                    setBuoyClick();
                }
                break;
            case R.id.iv_buoy_close:
                // The close moment goes to preferences, so every instance keeps the ad hidden
                // until setBuoyView sees that the stored time is no longer today.
                PreferencesUtils.setPreferences(getContext(), "adFfb", "close_time", System.currentTimeMillis());
                buoyView.setVisibility(GONE);
                closeBuoy.setVisibility(GONE);
                if (tv_ad != null) {
                    tv_ad.setVisibility(GONE);
                }
                break;
        }

    }

    /**
     * 获取浮标数据
     */
    private void getBuoyData() {
        // Exposure is counted here, once per construction, before the kind and close-day checks
        // decide whether the image is shown.
        adFfb = AdUtils.getAd("auto.khd.wzyyxffb.");
        if (null != adFfb) {
            //统计广告曝光
            AdUtils.incCounterAsyn(adFfb.getViewCounter());
            AdUtils.incCounterAsyn(adFfb.getView3dCounter());
            AdUtils.excuAdCount(adFfb.getVcArrUris());
        }
        setBuoyView();
    }

    private void setBuoyView() {
        if (null == buoyView || adFfb == null) {
            return;
        }

        // The three views start hidden and are revealed together only by a successful image load,
        // so a failed load leaves nothing on screen.
        buoyView.setVisibility(View.GONE);
        tv_ad.setVisibility(View.GONE);
        closeBuoy.setVisibility(View.GONE);

        //查看当前的配置种类是否符合
        String kinds = adFfb.getKinds();
        boolean matched = false;
        // Matching is a substring test on the whole kinds string: with kinds "[news][video]" and
        // kindS ["video"], contains succeeds and matched becomes true. An empty or null kindS
        // never matches in this loop.
        if (!TextUtils.isEmpty(kinds) && kindS != null && kindS.size() > 0) {
            for (int i = 0; i < kindS.size(); i++) {
                String kind = kindS.get(i);
                if (kinds.contains(kind)) {
                    matched = true;
                    break;
                }
            }
        }
        // This marker shows the ad for any host, even when kindS is null or empty.
        if (!TextUtils.isEmpty(kinds) && kinds.contains("[全部]")) {
            matched = true;
        }
        if (!matched) {
            return;
        }

        //查看当天是否已经关闭
        long closeTime = PreferencesUtils.getPreference(getContext(), "adFfb", "close_time", 0L);
        if (TimeUtils.isToday(closeTime)) {
            return;
        }


        String media = adFfb.getMedia();
        // Media ending in gif is loaded through Glide as an animated GIF; all other media go
        // through ImageLoader.
        if (media.endsWith("gif")) {
            Glide.with(getContext()).asGif().listener(new RequestListener<GifDrawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                    // Returning false in both callbacks lets Glide still put the result into
                    // buoyView itself.
                    return false;
                }

                @Override
                public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                    // Posting defers the reveal to the view's message queue, so it runs after this
                    // callback returns.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            buoyView.setVisibility(View.VISIBLE);
                            tv_ad.setVisibility(View.VISIBLE);
                            closeBuoy.setVisibility(View.VISIBLE);
                        }
                    });
                    return false;
                }
            }).load(media).into(buoyView);
        } else {
            ImageLoader.load(media, buoyView, null, new ImageLoadingListener() {
                @Override
                public void onSuccess() {
                    buoyView.setVisibility(View.VISIBLE);
                    closeBuoy.setVisibility(View.VISIBLE);
                    tv_ad.setVisibility(View.VISIBLE);
                }

                @Override
                public void onError() {

                }
            });
        }

    }


    /**
     * 浮标点击
     */
    private void setBuoyClick() {
        if (adFfb == null) {
            return;
        }

        // 统计数据
        if (null != buoyView && null != adFfb) {
            AdUtils.incCounterAsyn(adFfb.getClick3dCounter());
            AdUtils.incCounterAsyn(adFfb.getClickCounter());
        }

        // Branches are tried in order and the first match wins. Every branch except the intent one
        // casts the context to Activity.
        String url = adFfb.getUrl();
        if (!TextUtils.isEmpty(url)) {
            if (url.contains("pcautobrowser://serial/")) {
                String id = url.replace("pcautobrowser://serial/", "");
                if (!TextUtils.isEmpty(id)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                    IntentUtils.startActivity((Activity) getContext(), CarSerialActivity.class, bundle);
                }
            } else if (url.contains("pcaction://auto-serial-dealers/")) {
                String id = "";
                String carSerialTitle = "";
                try {
                    carSerialTitle = url.substring(url.indexOf("=") + 1, url.length());
                    id = url.substring(url.indexOf("s/") + 2, url.indexOf("?"));
                } catch (Exception e) {
                    carSerialTitle = "";
                }
                if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(carSerialTitle)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                    bundle.putString("carSerialTitle", carSerialTitle);
                    IntentUtils.startActivity((Activity) getContext(), CarSerialDealerActivity.class, bundle);
                }
            } else if (url.contains("pcautobrowser://model/")) {
                String serialId = "";
                String carModelName = "";
                try {
                    carModelName = url.substring(url.indexOf("=") + 1, url.length());
                    serialId = url.substring(url.indexOf("l/") + 2, url.indexOf("?"));
                } catch (Exception e) {
                    carModelName = "";
                }
                if (!TextUtils.isEmpty(serialId) && !TextUtils.isEmpty(carModelName)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", serialId);
                    bundle.putString(Config.KEY_CAR_SERIAL_ID, carModelName);
                    IntentUtils.startActivity((Activity) getContext(), CarModelActivity.class, bundle);
                }
            } else if (url.startsWith("alipays://platformapi/startapp")) {
                // Hands the URI to whatever app handles it; when none does, a short toast is shown
                // instead of an uncaught ActivityNotFoundException.
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(url);
                    intent.setData(content_url);
                    this.getContext().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    ToastUtils.show(getContext(), "请先安装支付宝", Toast.LENGTH_SHORT);
                }
            } else if (url.contains("pcautobrowser://car-price-preference/")) {
                // This branch has no empty check, so an empty id is passed on as it is.
                String serialId = url.replace("pcautobrowser://car-price-preference/", "");
                Bundle bundle = new Bundle();
                bundle.putString(Config.KEY_CAR_SERIAL_ID, serialId);
                IntentUtils.startActivity((Activity) getContext(), CarDiscountActivity.class, bundle);
            } else {
                // Any other non-empty URL opens in the full-screen web view activity.
                PullScreenWebView.startFullscreenWebView((Activity) getContext(), PullScreenWebViewActivity.class, url);
            }
        }

    }
}
