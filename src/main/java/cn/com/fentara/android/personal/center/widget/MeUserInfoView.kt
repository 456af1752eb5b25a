/*
 * A card view that inflates its own layout, shows a user's nickname, avatar, sign text and a grid
 * panel of entries, and forwards taps to one listener. bindData stores the data that the pocket
 * tap handlers read later, so pocket taps do nothing until bindData has run. Setting the listener
 * also passes it to the panel adapter, so the header's taps and the panel's item taps reach the
 * same object.
 */
package cn.com.fentara.android.personal.center.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ViewMeUserInfoBinding
import cn.com.dalbelia.android.browser.ui.view.UserAvatarViewData
import cn.com.fentara.android.browser.common.viewbinding.LazyViewBindingProperty
import cn.com.fentara.android.community.util.UiUtils
import cn.com.fentara.android.personal.center.adapter.UserInfoPanelAdapter

class MeUserInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    /**
     * The lambda binds to this view itself, so it only works once the layout has been inflated
     * into it. init inflates before it first reads binding.
     */
    private val bindingDelegate = LazyViewBindingProperty { _: ViewGroup -> ViewMeUserInfoBinding.bind(this) }

    private val binding by bindingDelegate

    /**
     * Last data given to bindData. It is null until then, and the pocket callback is skipped while
     * it is null.
     */
    private var curData: MeUserInfoData? = null

    private val userInfoPanelAdapter = UserInfoPanelAdapter()

    var meUserInfoViewClickListener: MeUserInfoViewClickListener? = null
        set(value) {
            // The adapter gets the same listener so panel item taps reach it too. Assigning null
            // clears it in both places.
            userInfoPanelAdapter.clickListener = value
            field = value
        }

    init {
        // Passing this as the root attaches the layout's views as children of this
        // ConstraintLayout, and the binding then finds them.
        inflate(context, R.layout.view_me_user_info, this)

        //底部背景位圆角
        UiUtils.bottomCorner(binding.vBottomBg, 8)
        //左侧卡片为圆角
        UiUtils.topCorner(binding.vLeftBg, 8f)

        //口袋点击
        val pockedBtnListener = OnClickListener { v->
            curData?.run {
                // Inside run, this is the bound MeUserInfoData, not the view, so the listener
                // receives the current data.
                meUserInfoViewClickListener?.onPocketClick(v.context,this)
            }
        }

        //等级点击
        val levelClickListener = OnClickListener { v->
            curData?.run {
                meUserInfoViewClickListener?.onLevelClick(v.context,this)
            }
        }

        //头像点击
        binding.vAvatar.setOnClickListener {
            meUserInfoViewClickListener?.onAvatarClick(it.context)
        }

        //用户名点击
        binding.tvName.setOnClickListener {
            meUserInfoViewClickListener?.onUserNameClick(it.context)
        }

        // The icon and its background share one handler, so a tap on either gives the same
        // callback.
        binding.ivPocket.setOnClickListener(pockedBtnListener)
        binding.ivPocketBg.setOnClickListener(pockedBtnListener)

        //用户信息面板
        binding.userPanel.itemAnimator = null
        // With no item animator, list updates from submitList appear without change animations.
        binding.userPanel.adapter = userInfoPanelAdapter
    }

    /**
     * Stores the data for later clicks, then fills the views. A new layout manager is set on every
     * call so the column count follows the current list size.
     */
    fun bindData(data: MeUserInfoData) {
        curData = data
        //口袋金额
        binding.tvMoneyTips.text = data.signText
        //用户昵称
        binding.tvName.text = data.userName
        //头像
        binding.vAvatar.setData(
            UserAvatarViewData.Builder(data.avatar)
                .v(data.v)
                .defaultAvatarRes(R.drawable.login_default_image)
                .decoration(data.decoration)
                .build()
        )
        //用户信息面板
        binding.userPanel.layoutManager =
            GridLayoutManager(binding.userPanel.context, data.userMiddleInfos.size.coerceAtLeast(1))
        // The grid above has one column per entry, so 4 entries give one row of 4. An empty list
        // keeps one column, because GridLayoutManager rejects a span count below 1.
        userInfoPanelAdapter.submitList(data.userMiddleInfos)
    }

    /**
     * The pocket and level callbacks also receive the bound data, while the avatar and name
     * callbacks get only a context.
     */
    interface MeUserInfoViewClickListener : UserInfoPanelAdapter.UserInfoPanelClickListener {
        fun onPocketClick(context: Context, data: MeUserInfoData)
        fun onLevelClick(context: Context, data: MeUserInfoData)
        fun onAvatarClick(context: Context)
        fun onUserNameClick(context: Context)
    }
}
