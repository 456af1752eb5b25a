package cn.com.fentara.android.browser.module;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import cn.com.fentara.android.bitmap.util.ImageFetcher;
import cn.com.fentara.android.bitmap.util.ImageFetcherUtils;

/**
 * Base of list fragments that show many network images: it owns one {@link ImageFetcher} for the
 * fragment (created in onCreate) and follows the fragment's lifecycle with it, so image loading
 * stops while the fragment is paused and the memory cache is released when it is destroyed.
 */
public class BaseMultiImgFragment extends BaseFragment {

    protected ImageFetcher imageFetcher;
    private final ImageFetcherUtils.BuildParams buildParams = new ImageFetcherUtils.BuildParams();
    private Bitmap loadingImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageFetcher = ImageFetcherUtils.instanceImageFecher(getActivity(), getChildFragmentManager(),
                buildParams);
        if (loadingImage != null) {
            imageFetcher.setLoadingImage(loadingImage);
        }
    }

    /** Size (px) the fragment's images are decoded at; call before onCreate or any time later. */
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
    public void onResume() {
        super.onResume();
        ImageFetcherUtils.onResume(imageFetcher);
    }

    @Override
    public void onPause() {
        super.onPause();
        ImageFetcherUtils.onPause(imageFetcher);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ImageFetcherUtils.onDestroy(imageFetcher);
    }
}
