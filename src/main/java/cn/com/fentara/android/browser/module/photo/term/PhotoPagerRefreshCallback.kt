/*
 * Takes the pager's current PhotosCarModelFragment, ignores null, always loads it, and refreshes
 * it from the owner's url when the owner asks.
 */
package cn.com.fentara.android.browser.module.photo.term

import android.util.Log

import cn.com.fentara.android.browser.module.photo.bigimage.PhotosCarModelFragment

class PhotoPagerRefreshCallback(private val photoTermFragment: PhotoTermFragment) : (PhotosCarModelFragment?) -> Unit {
    override fun invoke(photosCarModelFragment: PhotosCarModelFragment?) {
        photosCarModelFragment?.apply {
            loadCallBack()
            // The flag is cleared before reloading so that a later call does not reset the url
            // again.
            if (photoTermFragment.isNeedRefresh) {
                photoTermFragment.isNeedRefresh = false
                Log.e("ST--->当前页面请求的url", photoTermFragment.initUrl().toString())
                resetUrl(photoTermFragment.initUrl())
                setFirstItem()
            }
        }
    }
}
