/*
 * Copies a loaded introduction into the header of the fragment binding: four text fields first,
 * then two images.
 */
package cn.com.fentara.android.video.fragment

import cn.com.dalbelia.android.browser.databinding.FragmentVideoBigIntroductionBinding
import cn.com.fentara.android.browser.utils.showImage
import cn.com.fentara.android.video.data.VideoBigIntroduce

/**
 * Fills the introduction header; nothing happens while no introduction is loaded.
 **/
suspend fun showIntroduce(binding: FragmentVideoBigIntroductionBinding, introduce: VideoBigIntroduce?) {
    // run makes the introduction the receiver, so the bare names below are its fields; a null
    // introduction skips everything.
    introduce?.run {
        binding.tvUpdateTime.text = updateTime
        binding.tvPlayCount.text = playCount
        binding.tvArticleCount.text = articleCount
        binding.tvDescription.text = description

        binding.ivTitle.showImage(titleImg)
        binding.ivColumn.showImage(columnImg)
    }
}
