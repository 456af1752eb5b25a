/*
 * Fills the personal home header from one avatar URL. The main avatar gets vLogoUrl, a default
 * image, a 2dp white border and the level decoration. The title-bar avatar gets only the
 * decoration. A blurred copy of the avatar becomes the background.
 */
package cn.com.fentara.android.personal.home

import android.graphics.Color

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.data.entity.model.LevelInfoModel
import cn.com.dalbelia.android.browser.databinding.ActivityPersonalHomeBinding
import cn.com.dalbelia.android.browser.ui.view.UserAvatarViewData
import cn.com.fentara.android.browser.utils.dp2px

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

import jp.wasabeef.glide.transformations.BlurTransformation

/** 头像（带等级装饰）+ 模糊背景 + 标题栏头像。 */
internal fun bindAvatarAndBackground(
    binding: ActivityPersonalHomeBinding,
    avatar: String,
    vLogoUrl: String,
    levelInfo: LevelInfoModel?
) {
    // A null levelInfo or a null hatPic becomes an empty string, so both avatars still get a
    // decoration value.
    val hatPic = levelInfo?.hatPic.orEmpty()
    binding.vAvatar.setData(
        UserAvatarViewData.Builder(avatar)
            .v(vLogoUrl)
            .defaultAvatarRes(R.drawable.login_default_image)
            .border(2.dp2px(), Color.WHITE)
            .decoration(hatPic)
            .build()
    )
    // 标题栏内的小头像
    binding.barVAvatar.setData(
        UserAvatarViewData.Builder(avatar)
            .decoration(hatPic)
            .build()
    )
    // Caches the source data on disk with DiskCacheStrategy.DATA and applies a BlurTransformation
    // of radius 100 before drawing into imgBg.
    Glide.with(binding.imgBg)
        .load(avatar)
        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.DATA))
        .apply(RequestOptions.bitmapTransform(BlurTransformation(100)))
        .into(binding.imgBg)
}
