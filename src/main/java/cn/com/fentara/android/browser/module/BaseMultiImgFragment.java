package cn.com.fentara.android.browser.module;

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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageFetcher = ImageFetcherUtils.instanceImageFecher(getActivity(), getChildFragmentManager(),
                new ImageFetcherUtils.BuildParams());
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
