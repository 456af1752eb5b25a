/*
 * Handles a tab click: it ignores out-of-range positions, then moves the photo pager to that tab
 * and rechecks the question layout.
 */
package cn.com.fentara.android.browser.module.photo.term

import android.util.Log

class SetTabDataFirstCallback(private val adapter: TopTabMenuAdapter, private val photoTermFragment: PhotoTermFragment) : (Int) -> Unit {
    override fun invoke(position: Int) {
        if (position >= 0 && position < adapter.data.size) {
            // A tab whose name contains 详解 also calls goToDetails first.
            if (adapter.data[position].name.contains("详解")) {
                photoTermFragment.goToDetails()
            }
            Log.d("相册详情页", "2-setTabData: ---> position:$position")
            photoTermFragment.binding.pagerPhotos.setCurrentItem(position)
            // setFirstItem runs only when mTypeId is set.
            photoTermFragment.viewModel.mTypeId?.let {
                photoTermFragment.photoPagerAdapter.instantFragment?.setFirstItem()
            }
            photoTermFragment.checkQuestionLayout()
        }
    }
}
