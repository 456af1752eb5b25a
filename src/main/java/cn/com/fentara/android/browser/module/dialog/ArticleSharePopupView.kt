/*
 * Shows a bottom share sheet for an article. Each share target dismisses the sheet and then posts
 * a ShareEvent carrying its own integer code on the event bus from BusProvider, while cancel only
 * dismisses. onCreate binds the layout, sends all nine clickable views to onClick and starts the
 * share-card animation. onClick records the click with the analytics helper before choosing an
 * action by view id.
 */
package cn.com.fentara.android.browser.module.dialog

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.Log
import android.view.View

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ArticleSharePopupViewBinding
import cn.com.fentara.android.browser.module.information.entity.ShareEvent
import cn.com.fentara.android.browser.utils.AppUtils
import cn.com.fentara.android.common.config.BusProvider

import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * 文章分享弹窗
 */
class ArticleSharePopupView(context: Context) : BottomPopupView(context),View.OnClickListener {
    private var binding: ArticleSharePopupViewBinding? = null
    /**
     * Set in onCreate; holds the share-card icon's background when that background is a frame
     * animation.
     */
    private var animationDrawable: AnimationDrawable? = null
    override fun onCreate() {
        super.onCreate()
        binding = ArticleSharePopupViewBinding.bind(popupImplView)
        AppUtils.checkTheme4View(binding?.root)
        binding?.run {  
            idSystemShare.setOnClickListener(this@ArticleSharePopupView)
            rlShareCard.setOnClickListener(this@ArticleSharePopupView)
            tvWeixin.setOnClickListener(this@ArticleSharePopupView)
            tvWxMoment.setOnClickListener(this@ArticleSharePopupView)
            tvSina.setOnClickListener(this@ArticleSharePopupView)
            tvQq.setOnClickListener(this@ArticleSharePopupView)
            tvQzone.setOnClickListener(this@ArticleSharePopupView)
            tvCopy.setOnClickListener(this@ArticleSharePopupView)
            rlCancel.setOnClickListener(this@ArticleSharePopupView)
            // A null background gives no animation and no error. A background of another drawable
            // type fails the cast, which is caught and logged, so the sheet still opens.
            try {
                animationDrawable = ivShareCard.background as AnimationDrawable?
                animationDrawable?.run { start() }
            } catch (e: Exception) {
                Log.e("文章分享弹窗制作卡片动画异常", e.toString())
            }
        }

    }

    override fun getImplLayoutId(): Int {
        return R.layout.article_share_popup_view
    }

    override fun getPopupHeight(): Int {
        return 0
    }

    override fun getPopupWidth(): Int {
        return 0
    }

    override fun getMaxWidth(): Int {
        return if (popupInfo.maxWidth == 0) {
            XPopupUtils.getAppWidth(context)
        } else {
            popupInfo.maxWidth
        }
    }

    /**
     * Codes by view: rl_share_card 0, tv_weixin 1, tv_wx_moment 2, tv_sina 3, tv_qq 4, tv_qzone 5,
     * tv_copy 6, id_system_share 7. Subscribers can tell targets apart only by these numbers, so a
     * new button needs a code not yet used.
     */
    override fun onClick(view: View) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
        when (view.id) {
            R.id.id_system_share -> {
                // The event is posted from the dismissWith callback rather than right away, so
                // handling starts as part of closing the sheet.
                dismissWith {
                    BusProvider.getEventBusInstance().post(ShareEvent(7))
                }
            }
            R.id.rl_cancel -> {
                dismiss()
            }
            R.id.rl_share_card -> {
                dismissWith {
                    BusProvider.getEventBusInstance().post(ShareEvent(0))
                }
            }
            R.id.tv_weixin -> {
                dismissWith {
                    BusProvider.getEventBusInstance().post(ShareEvent(1))
                }
            }
            R.id.tv_wx_moment -> {
                dismissWith {
                    BusProvider.getEventBusInstance().post(ShareEvent(2))
                }
            }
            R.id.tv_sina -> {
                dismissWith {
                    BusProvider.getEventBusInstance().post(ShareEvent(3))
                }
            }
            R.id.tv_qq -> {
                dismissWith {
                    BusProvider.getEventBusInstance().post(ShareEvent(4))
                }
            }
            R.id.tv_qzone -> {
                dismissWith {
                    BusProvider.getEventBusInstance().post(ShareEvent(5))
                }
            }
            R.id.tv_copy -> {
                dismissWith {
                    BusProvider.getEventBusInstance().post(ShareEvent(6))
                }
            }
        }
    }


}
