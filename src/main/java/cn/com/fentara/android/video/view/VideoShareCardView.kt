/*
 * Builds a fixed-width share card from a video share payload and renders it into a bitmap. A
 * caller creates the view, calls bindData to fill the title, QR code, author row, main image and
 * times, and then calls getPostShareBitmap, which measures, lays out and draws the view off
 * screen. Images come through Glide in loadImage. Only the main image is given the
 * ImageLoadedCallback, which fires once that image has loaded, failed or thrown, so capturing
 * after the callback lets the bitmap include the image or its fallback drawable.
 */
package cn.com.fentara.android.video.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ViewVideoShareCardBinding
import cn.com.dalbelia.android.browser.ui.poster.ImageLoadedCallback
import cn.com.fentara.android.browser.DalbeliaBrowser
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.browser.utils.ScreenUtil
import cn.com.fentara.android.browser.utils.UrlBuilder
import cn.com.fentara.android.common.gilde.GlideRoundTransform
import cn.com.fentara.android.video.data.VideoApiModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

class VideoShareCardView
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

        // Inflates the card layout with this view as its parent, so the card content sits directly
        // inside this ConstraintLayout.
        private val binding = ViewVideoShareCardBinding.inflate(LayoutInflater.from(context), this)

        companion object {
            // Works on a view that need not be attached to a window. The width is forced to 375dp
            // and the height may grow up to ten screen heights, so the bitmap follows the
            // content's natural height; on a 2400px-tall screen the height limit is 24000px.
            fun getPostShareBitmap(postShareView: VideoShareCardView): Bitmap {
                postShareView.measure(
                    View.MeasureSpec.makeMeasureSpec(Res.dp2px(375f), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(
                        ScreenUtil.getScreenHeight(DalbeliaBrowser.context) * 10,
                        View.MeasureSpec.AT_MOST,
                    ),
                )
                // Places the view at the origin with its measured size, so that children have
                // positions when draw runs.
                postShareView.layout(
                    0,
                    0,
                    postShareView.measuredWidth,
                    postShareView.measuredHeight,
                )
                // ARGB_8888 takes four bytes per pixel, so a 1125px by 3000px card needs about
                // 13.5 MB.
                val bitmap =
                    Bitmap.createBitmap(
                        postShareView.measuredWidth,
                        postShareView.measuredHeight,
                        Bitmap.Config.ARGB_8888,
                    )
                val canvas = Canvas(bitmap)
                postShareView.draw(canvas)
                return bitmap
            }
        }

        fun bindData(
            videoArticleFlag: Int,
            picShareDic: VideoApiModel.PicShareDic,
            callbacks: ImageLoadedCallback,
        ) {
            // 设置标题
            binding.contentLayout.tvShareContent.text = picShareDic.title.orEmpty()

            // 设置二维码
            val qrUrl = UrlBuilder.url(picShareDic.wapPath.orEmpty()).build()
            // The QR code is given the URL built from wapPath; a null wapPath reaches the builder
            // as an empty string.
            binding.wrapperView.setQrcodeUrl(qrUrl)

            // 设置作者信息
            when (picShareDic.type) {
                3 -> {
                    // 类型 3 使用固定头像和署名
                    binding.contentLayout.ivShareAvatar.setImageResource(R.drawable.ic_share_auto)
                    binding.contentLayout.tvShareAvatar.text = "示例原创"
                }
                else -> {
                    // For any type other than 3, the author name and avatar come from the payload.
                    // The avatar load passes no callback, so it never triggers onAllImageLoaded.
                    binding.contentLayout.tvShareAvatar.text = picShareDic.author.orEmpty()
                    loadImage(
                        binding.contentLayout.ivShareAvatar,
                        picShareDic.authorImg.orEmpty(),
                        RequestOptions()
                            .transform(GlideRoundTransform(30, 30, 30, 30)),
                        null,
                    )
                }
            }

            // 设置主图
            loadImage(
                binding.contentLayout.ivShare,
                picShareDic.headPic.orEmpty(),
                RequestOptions()
                    .transform(GlideRoundTransform(12, 12, 12, 12)),
                callbacks,
            )

            // 设置时间
            binding.contentLayout.tvShareTime.text = picShareDic.createAt.orEmpty()
            binding.contentLayout.tvTime.text = picShareDic.time.orEmpty()
        }

        // Loads url as a bitmap into imageView with optional request options. When callbacks is
        // non-null, the view's aspect ratio is also adapted to the bitmap. Each outcome (success,
        // load failure, or an exception while building the request) calls callbacks once if it is
        // present.
        private fun loadImage(
            imageView: ImageView,
            url: String,
            requestOptions: RequestOptions?,
            callbacks: ImageLoadedCallback?,
        ) {
            try {
                var requestBuilder =
                    Glide.with(imageView.context)
                        .asBitmap()
                        .load(url)
                // Options such as the rounded-corner transform are applied only when they are
                // given.
                requestOptions?.let {
                    requestBuilder = requestBuilder.apply(it)
                }
                requestBuilder
                    .load(url)
                    .listener(
                        object : RequestListener<Bitmap> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<Bitmap>,
                                isFirstResource: Boolean,
                            ): Boolean {
                                // A failed load shows the default drawable and still reports
                                // completion, so a caller waiting on the callback is not left
                                // waiting.
                                imageView.setImageResource(
                                    com.aliyun.demo.R.drawable.bbs_image_default,
                                )
                                callbacks?.onAllImageLoaded()
                                // Returning false lets Glide go on with its normal failure
                                // handling for the target.
                                return false
                            }

                            override fun onResourceReady(
                                resource: Bitmap,
                                model: Any,
                                target: Target<Bitmap>?,
                                dataSource: DataSource,
                                isFirstResource: Boolean,
                            ): Boolean {
                                // Only the load that carries a callback (the main image) resizes
                                // its view. The dimension ratio is set to width divided by height,
                                // so a 1200x800 bitmap gives "1.5" and the view keeps that shape
                                // at its constrained width. The height check avoids dividing by
                                // zero.
                                if (callbacks != null && resource != null && resource.height > 0) {
                                    val layoutParams = imageView.layoutParams as ConstraintLayout.LayoutParams
                                    val ratio = resource.width.toFloat() / resource.height.toFloat()
                                    layoutParams.dimensionRatio = ratio.toString()
                                    imageView.layoutParams = layoutParams
                                }
                                imageView.setImageBitmap(resource)
                                callbacks?.onAllImageLoaded()
                                // Returning false lets Glide also deliver the bitmap to the target
                                // as usual.
                                return false
                            }
                        },
                    ).into(imageView)
            } catch (e: Exception) {
                // An exception while building the request falls back to the default drawable and
                // reports completion, the same as a failed load.
                e.printStackTrace()
                imageView.setImageResource(com.aliyun.demo.R.drawable.bbs_image_default)
                callbacks?.onAllImageLoaded()
            }
        }
    }
