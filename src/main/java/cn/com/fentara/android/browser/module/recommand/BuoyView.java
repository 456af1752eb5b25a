/*
 * Shows a floating image buoy that rotates through a list of images and opens a page on tap. init
 * fetches the data once: an ad from AdUtils becomes a single entry, otherwise a network request
 * fills the list with entries that have both an image and a URI. setBuoyView hides the buoy, stays
 * hidden if it was closed today, loads the current image and shows it on success, then advances
 * the index so each onResume shows the next one. A tap opens the entry last passed to setBuoyView,
 * choosing a screen from its URI prefix; closing records the time and hides the buoy.
 */
package cn.com.fentara.android.browser.module.recommand;

import cn.com.fentara.android.browser.arch.track.DogCat;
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

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.pc.framwork.module.imageloader.ImageLoadingListener;
import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.ad.AdUtils;
import cn.com.fentara.android.browser.model.Buoy;
import cn.com.fentara.android.browser.model.PullScreenWebView;
import cn.com.fentara.android.browser.module.library.model.CarModelActivity;
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;
import cn.com.fentara.android.browser.module.library.serial.CarSerialDealerActivity;
import cn.com.fentara.android.browser.module.subscibe.event.CarDiscountActivity;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.JsonUtils;
import cn.com.fentara.android.browser.utils.TimeUtils;
import cn.com.fentara.android.common.activity.PullScreenWebViewActivity;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Urls;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;
import java.util.List;

public class BuoyView extends FrameLayout implements View.OnClickListener {

    private List<Buoy.ImagesBean> buoyImages = new ArrayList<>();
    private ImageView buoyView, closeBuoy;
    /**
     * Index of the image the next setBuoyView call shows; wraps to 0 after the last entry.
     */
    private int buoyPos = 0;
    /**
     * Index of the image most recently passed to setBuoyView, which a tap acts on.
     */
    private int clickBuoyPos = 0;
    private View adIcon;
    /**
     * Non-null only when the ad slot supplied the buoy; only then are view counts reported.
     */
    private AdUtils.AdInfo ad;
    private Callback callback;

    /** Gives the page source that a tap on the buoy is reported with. */
    public interface Callback {
        String getPageSource();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public BuoyView(@NonNull Context context) {
        super(context);
        init();
    }

    public BuoyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BuoyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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


    public void onResume() {
        setBuoyView();
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // onVisibilityChanged also fires when an ancestor's visibility changes, so every change to
        // VISIBLE with an ad sends one more view count.
        if (visibility == VISIBLE && null != ad) {
            AdUtils.incCounterAsyn(ad.getViewCounter());
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_buoy:
                // setBuoyClick indexes the list, so taps are ignored until it has entries.
                if (buoyImages.size() > 0) {
                    setBuoyClick();
                }
                break;
            case R.id.iv_buoy_close:

                Mofang.onExtEvent(getContext(), Config.BUOY_CLOSE, "event", null, 0, null, null, null);

                // setBuoyView returns before showing anything while TimeUtils.isToday holds for
                // this stored time.
                PreferencesUtils.setPreferences(getContext(), "buoy_home", "close_time", System.currentTimeMillis());

                setVisibility(GONE);

                break;
            default:
                break;

        }
    }

    private void getBuoyData() {


        ad = AdUtils.getAd("auto.khd.tjlbyxffb.");
        if (null != ad) {

            // An ad replaces the network source entirely, so the list holds exactly this one
            // entry.
            Buoy.ImagesBean bean = new Buoy.ImagesBean();
            bean.setImg(ad.getMedia());
            bean.setUri(ad.getUrl());
            bean.setClickCountUrl(ad.getClickCounter());
            buoyImages.add(bean);

            setBuoyView();
        } else {

            String url = Urls.HOME_BUOY;

            HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler(getContext()) {
                @Override
                public void onResponse(Object result, HttpManager.PCResponse response) {
                    // doInBackground returns null, so the result argument is unused and the raw
                    // response is parsed here.
                    Buoy buoy = JsonUtils.fromJson(response.getResponse(), Buoy.class);
                    if (buoy != null) {
                        List<Buoy.ImagesBean> images = buoy.getImages();
                        if (images != null) {
                            for (int i = 0; i < images.size(); i++) {
                                // Entries missing either the image or the URI are dropped, so
                                // every kept entry can be both shown and opened.
                                if (!TextUtils.isEmpty(images.get(i).getImg()) && !TextUtils.isEmpty(images.get(i).getUri())) {
                                    buoyImages.add(images.get(i));
                                }

                            }
                        }
                        // Runs only when parsing succeeds; a null parse or a failed request leaves
                        // the buoy as it was.
                        setBuoyView();
                    }
                }

                @Override
                public Object doInBackground(HttpManager.PCResponse response) {
                    return null;
                }

                @Override
                public void onFailure(int errorNo, Exception exception) {
                }
            }, HttpManager.RequestType.FORCE_NETWORK, url);
        }

    }

    private void setBuoyView() {

        // With no entries there is nothing to show, and the views keep their current visibility.
        if (buoyView == null || buoyImages == null || buoyImages.size() <= 0) {
            return;
        }

        // Everything is hidden first and shown again only from a load-success callback, so a
        // failed load leaves the buoy hidden.
        buoyView.setVisibility(GONE);
        closeBuoy.setVisibility(GONE);
        adIcon.setVisibility(GONE);


        // A buoy never closed reads 0L as its close time.
        boolean today = TimeUtils.isToday(PreferencesUtils.getPreference(getContext(), "buoy_home", "close_time", 0L));
        if (today) {
            return;
        }

        // The file name's ending alone picks the loader: GIFs through Glide's animated path,
        // everything else through ImageLoader.
        if (buoyImages.get(buoyPos).getImg().endsWith("gif")) {
            Glide.with(getContext()).asGif().listener(new RequestListener<GifDrawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {

                    // post queues the visibility change on this view's message queue rather than
                    // applying it inside the Glide callback.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            buoyView.setVisibility(VISIBLE);
                            closeBuoy.setVisibility(VISIBLE);
                            adIcon.setVisibility(VISIBLE);
                        }
                    });

                    // Returning false lets Glide still deliver the drawable to buoyView.
                    return false;
                }
            }).load(buoyImages.get(buoyPos).getImg()).into(buoyView);
        } else {
            ImageLoader.load(buoyImages.get(buoyPos).getImg(), buoyView, null, new ImageLoadingListener() {

                @Override
                public void onSuccess() {
                    buoyView.setVisibility(VISIBLE);
                    closeBuoy.setVisibility(VISIBLE);
                    adIcon.setVisibility(VISIBLE);
                }

                @Override
                public void onError() {
                }
            });
        }
        // remember the shown image for clicks and advance to the next one
        if (buoyPos < buoyImages.size()) {
            clickBuoyPos = buoyPos;
            buoyPos++;
        }
        // Example: with three images, a call with buoyPos 2 sets clickBuoyPos to 2 and buoyPos to
        // 3, which wraps to 0; with one image both stay 0.
        if (buoyPos == buoyImages.size()) {
            buoyPos = 0;
        }
    }

    private void setBuoyClick() {

        // The event is logged on every tap, before any entry is inspected.
        Mofang.onExtEvent(getContext(), Config.BUOY_CLICK, "event", null, 0, null, null, null);
        // The page that opens next reads where it came from.
        if (callback != null) {
            DogCat.INSTANCE.pushSource(callback.getPageSource());
        }

        // The click counter is sent before the URI is checked, so a tap on an entry with an empty
        // URI is still counted.
        AdUtils.incCounterAsyn(buoyImages.get(clickBuoyPos).getClickCountUrl());
        if (clickBuoyPos >= buoyImages.size()) {
            return;
        }
        String uri = buoyImages.get(clickBuoyPos).getUri();
        if (TextUtils.isEmpty(uri)) {
            return;
        }
        // Prefixes are matched with contains in this order, and the first match wins; anything
        // unmatched opens as a web page.
        if (uri.contains("pcautobrowser://serial/")) {
            String serialId = uri.replace("pcautobrowser://serial/", "");
            if (!TextUtils.isEmpty(serialId)) {
                Bundle bundle = new Bundle();
                bundle.putString("id", serialId);
                IntentUtils.startActivity((Activity) getContext(), CarSerialActivity.class, bundle);
            }
        } else if (uri.contains("pcaction://auto-serial-dealers/")) {
            String carSerialTitle = "";
            String serialId = "";
            try {
                carSerialTitle = uri.substring(uri.indexOf("=") + 1, uri.length());
                serialId = uri.substring(uri.indexOf("s/") + 2, uri.indexOf("?"));
            } catch (Exception e) {
                carSerialTitle = "";
            }
            if (!TextUtils.isEmpty(serialId) && !TextUtils.isEmpty(carSerialTitle)) {
                Bundle bundle = new Bundle();
                bundle.putString("id", serialId);
                bundle.putString("carSerialTitle", carSerialTitle);
                IntentUtils.startActivity((Activity) getContext(), CarSerialDealerActivity.class, bundle);
            }
        } else if (uri.contains("pcautobrowser://model/")) {
            String carMode = "";
            String serialId = "";
            try {
                carMode = uri.substring(uri.indexOf("=") + 1, uri.length());
                serialId = uri.substring(uri.indexOf("l/") + 2, uri.indexOf("?"));
            } catch (Exception e) {
                carMode = "";
            }
            Bundle bundle = new Bundle();
            bundle.putString("id", serialId);
            bundle.putString(Config.KEY_CAR_SERIAL_ID, carMode);
            IntentUtils.startActivity((Activity) getContext(), CarModelActivity.class, bundle);
        } else if (uri.contains("pcautobrowser://car-price-preference/")) {
            // Whatever follows the prefix, possibly empty, is passed on as the id.
            String carId = uri.replace("pcautobrowser://car-price-preference/", "");
            Bundle bundle = new Bundle();
            bundle.putString(Config.KEY_CAR_SERIAL_ID, carId);
            IntentUtils.startActivity((Activity) getContext(), CarDiscountActivity.class, bundle);
        } else {
            // Any other URI opens in a full-screen web view.
            PullScreenWebView.startFullscreenWebView((Activity) getContext(),
                    PullScreenWebViewActivity.class, uri);
        }
    }

}
