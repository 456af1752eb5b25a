/*
 * Shows one post author's header row (avatar with optional hat decoration, nickname, car logo and
 * name, title, time and level badge) from the SquareRecommendResponse passed to setData. The
 * latest response is kept, so a tap on the avatar or the nickname hands it, with the tapped view,
 * to the callback given to setCallbacks.
 */
package cn.com.fentara.android.community.square.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ViewCommunityUserBinding
import cn.com.dalbelia.android.browser.ui.view.UserAvatarViewData
import cn.com.fentara.android.browser.common.viewbinding.LazyViewBindingProperty
import cn.com.fentara.android.common.gilde.GlideUtils
import cn.com.fentara.android.community.square.bean.SquareRecommendResponse

class CommunityUserView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Binds lazily to this view's own children, so the layout inflated in init must be in place
     * before the first access.
     */
    private val binding: ViewCommunityUserBinding by LazyViewBindingProperty { _: ViewGroup ->
        ViewCommunityUserBinding.bind(this)
    }

    private var mCallbacks: CommunityUserViewCallbacks? = null
    /**
     * Set by setData and read at click time, so each tap reports the most recently bound item.
     */
    private var data: SquareRecommendResponse? = null

    init {
        inflate(context, R.layout.view_community_user, this)
        val listener = OnClickListener {
            // Taps before the first setData call are ignored, and with no callback set they do
            // nothing.
            val data = this.data ?: return@OnClickListener
            mCallbacks?.onToUserPageClick(it, data)
        }
        binding.headIv.setOnClickListener(listener)
        binding.nameTv.setOnClickListener(listener)
    }

    @JvmOverloads
    fun setData(data: SquareRecommendResponse, showDecoration: Boolean = true) {
        this.data = data
        val carInfo= data.carInfo
        val logo = carInfo?.logo ?: ""
        val name = carInfo?.name ?: ""
        binding.nameTv.text = data.nickname ?: ""
        // A blank car logo hides both the logo and its background image together.
        val showLogo = logo.isNotBlank()
        binding.logoIv.isVisible = showLogo
        binding.logoBgIv.isVisible = showLogo
        GlideUtils.loadImageCircle(logo, binding.logoIv, 0)
        val hasName = name.isNotBlank()
        binding.logoNameTv.isVisible = hasName
        // Text is written only when the label is shown; when it is hidden the old text stays but
        // cannot be seen.
        if (hasName) {
            binding.logoNameTv.text = name
        }
        val title = data.userTitle ?: ""
        val hasTitle = title.isNotBlank()
        binding.identityTv.isVisible = hasTitle
        if (hasTitle) {
            binding.identityTv.text = title
        }
        binding.timeTv.text = data.showCreateAt ?: ""

        val avatar = data.avatar ?: ""
        val userIcon = data.userIcon ?: ""
        val levelInfo = data.levelInfo
        val hatPic = levelInfo?.hatPic ?: ""
        // The avatar falls back to the default face resource, and the showDecoration flag is
        // passed on unchanged, so it is true unless a caller gives false.
        binding.headIv.setData(UserAvatarViewData.Builder(avatar).apply {
            defaultAvatarRes(cn.com.fentara.video.R.drawable.bbs_comment_face_default)
            decoration(hatPic)
            v(userIcon)
            showDecoration(showDecoration)
        }.build())
        val levelPic = levelInfo?.levelPic ?: ""
        // The level badge is visible only when levelPic is non-blank, and it is given data only in
        // that case.
        binding.vLevelAchieve.isVisible = levelPic.isNotBlank()
        if (binding.vLevelAchieve.isVisible) {
            binding.vLevelAchieve.setData(levelPic, "")
        }
    }

    fun setCallbacks(callbacks: CommunityUserViewCallbacks?) {
        mCallbacks = callbacks
    }

    fun interface CommunityUserViewCallbacks {

        fun onToUserPageClick(userView: View, data: SquareRecommendResponse)
    }
}
