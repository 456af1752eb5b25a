/*
 * Page-change callback that keeps the "n/size" text and the tab indicator in step with the
 * selected ViewPager2 page.
 */
package cn.com.fentara.android.community.post.detail

import androidx.viewpager2.widget.ViewPager2
import cn.com.dalbelia.android.browser.databinding.FragmentPostDetailBinding

class BindImagesPageListener(private val size: Int, private val binding: FragmentPostDetailBinding) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // Wraps the position into 0..size-1: with size 3, position 4 gives i = 1 and the text
        // "2/3". A size of 0 throws on the modulo.
        val i = position % size
        binding.tabTvIndicator.text = "${i + 1}/$size"
        if (i < binding.tabIndicator.tabCount) {
            binding.tabIndicator.selectTab(binding.tabIndicator.getTabAt(i))
        }
    }
}
