/*
 * Handles a tab click like SetTabDataFirstCallback, but with a different log message and without
 * the question layout recheck.
 */
package cn.com.fentara.android.browser.module.photo.term

import android.util.Log

class SetTabDataSecondCallback(private val adapter: TopTabMenuAdapter, private val photoTermFragment: PhotoTermFragment) : (Int) -> Unit {
    override fun invoke(position: Int) {
        if (position >= 0 && position < adapter.data.size) {
            if (adapter.data[position].name.contains("详解")) {
                photoTermFragment.goToDetails()
            }
            Log.d("相册详情页", "4-setTabData: ---> position:$position")
            photoTermFragment.binding.pagerPhotos.setCurrentItem(position)
            // The current page returns to its first item only when the view model has a non-null
            // mTypeId.
            photoTermFragment.viewModel.mTypeId?.let {
                photoTermFragment.photoPagerAdapter.instantFragment?.setFirstItem()
            }
        }
    }
}
