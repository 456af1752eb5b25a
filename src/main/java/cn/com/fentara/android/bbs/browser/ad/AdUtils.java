package cn.com.fentara.android.bbs.browser.ad;

import android.content.Context;

import cn.com.fentara.android.bbs.browser.config.Urls;
import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;

/**
 * The forum's ad helper: the app's {@link cn.com.fentara.android.browser.ad.AdUtils} (same ad
 * plans, counters and AdInfo), plus the listener form of the slot lookup used by the forum's
 * embedded ads.
 */
public class AdUtils extends cn.com.fentara.android.browser.ad.AdUtils {

    /** Failure id: the slot has no ad in the loaded plans. */
    public static final int FAILURE_NO_AD = 1;

    /** Result of {@link #getCachedAdInfo(Context, String, String, GetAdInfoListener)}. */
    public interface GetAdInfoListener {
        void onGetAdInfoSuccess(AdInfo adInfo);

        void onGetAdInfoFailure(int id);
    }

    /**
     * Looks up the ad of a slot (the channel's own slot first, see
     * {@link #getCachedAdInfo(String, String)}). When the plans do not know the slot yet, a fetch
     * of the ad CMS is started for later calls and the listener hears
     * {@link #FAILURE_NO_AD}.
     */
    public static void getCachedAdInfo(Context context, String channelId, String adId, GetAdInfoListener listener) {
        AdInfo adInfo = getCachedAdInfo(channelId, adId);
        if (adInfo == null && context != null) {
            adInfo = getAdCmsNew(context, adId, false);
        }
        if (listener == null) {
            return;
        }
        if (adInfo != null) {
            listener.onGetAdInfoSuccess(adInfo);
        } else {
            listener.onGetAdInfoFailure(FAILURE_NO_AD);
        }
    }

    /**
     * The ad of the slot from the kept ad plan, or null; when the slot is not known yet, the plan
     * is fetched in the background for later calls.
     */
    public static AdInfo getAd(Context context, String adId) {
        return getAdCmsNew(context, adId, false);
    }

    /**
     * Asks for the forum's ad plan (the ad CMS: a JSON object keyed by ad slot id, each with its
     * "ad") afresh from the network; the callback gets the answer or the failure.
     */
    public static void getAd(Context context, RequestCallBackHandler handler) {
        HttpManager.getInstance().asyncRequest(Urls.AD_CMS, handler, HttpManager.RequestType.FORCE_NETWORK,
                HttpManager.RequestMode.GET, "bbs_ad", null, null);
    }
}
