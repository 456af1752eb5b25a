/*
 * Header above the hot point list that hosts a CommunityAdBannerView and hides itself when the
 * bean carries no banners. getAdView exposes the banner so callers can work with it directly.
 */
package cn.com.fentara.android.browser.module.home.hotpoint.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import cn.com.dalbelia.android.browser.databinding.ViewHotPointListHeaderBinding
import cn.com.fentara.android.community.square.bean.CommunityAdBannerListBean
import cn.com.fentara.android.community.square.widget.CommunityAdBannerView

class HotPointListHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding =
        ViewHotPointListHeaderBinding.inflate(LayoutInflater.from(context), this)

    init {
        // mBelong is set once here, so it is in place before the first bindData call.
        binding.adBannerView.mBelong = 3
    }

    fun bindData(communityAdBannerListBean: CommunityAdBannerListBean?) {
        // A null bean, a null adBanners or an empty adBanners list all hide the whole header.
        visibility = if (communityAdBannerListBean?.adBanners.isNullOrEmpty()) GONE else VISIBLE
        // The banner itself is always made visible, so its bindData runs on every call, even when
        // the bean is null and the header is hidden.
        binding.adBannerView.visibility = VISIBLE
        if (binding.adBannerView.visibility == VISIBLE) {
            binding.adBannerView.bindData(communityAdBannerListBean)
        }
    }

    fun getAdView(): CommunityAdBannerView {
        return binding.adBannerView
    }


    fun setBgTitle() {

    }


}
