package cn.com.fentara.android.browser.module;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import cn.com.fentara.android.bitmap.util.ImageFetcher;
import cn.com.fentara.android.bitmap.util.ImageFetcherUtils;

/**
 * Base of list screens that show many network images: it owns one {@link ImageFetcher} for the
 * screen (created in onCreate) and follows the screen's lifecycle with it, so image loading stops
 * while the screen is paused and the memory cache is released when it is destroyed.
 */
public class BaseMultiImgActivity extends BaseFragmentActivity {

    protected ImageFetcher imageFetcher;

    /** Size (px) images are decoded at; set with setLoadedImgSize, before or after onCreate. */
    private final ImageFetcherUtils.BuildParams buildParams = new ImageFetcherUtils.BuildParams();
    /** Placeholder shown while an image loads; set with setLoadingImgSize. */
    private Bitmap loadingImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageFetcher = ImageFetcherUtils.instanceImageFecher(this, getSupportFragmentManager(),
                buildParams);
        if (loadingImage != null) {
            imageFetcher.setLoadingImage(loadingImage);
        }
    }

    /** Size (px) the screen's images are decoded at. */
    protected void setLoadedImgSize(int width, int height) {
        buildParams.setImgSize(width, height);
        if (imageFetcher != null) {
            imageFetcher.setImageSize(width, height);
        }
    }

    /** Placeholder for loading images: the drawable resId at width x height px. */
    protected void setLoadingImgSize(int width, int height, int resId) {
        Bitmap src = BitmapFactory.decodeResource(getResources(), resId);
        if (src == null || width <= 0 || height <= 0) {
            loadingImage = src;
        } else {
            loadingImage = Bitmap.createScaledBitmap(src, width, height, true);
        }
        if (imageFetcher != null && loadingImage != null) {
            imageFetcher.setLoadingImage(loadingImage);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        ImageFetcherUtils.onResume(imageFetcher);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ImageFetcherUtils.onPause(imageFetcher);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImageFetcherUtils.onDestroy(imageFetcher);
    }
}
