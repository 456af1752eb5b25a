/*
 * Glide helpers for ImageView. One hides the view for a blank URL and lets a target decide
 * visibility once the image arrives; the others load with DATA disk caching and an optional
 * default drawable, one showing a thumbnail first.
 */
package cn.com.fentara.android.browser.utils

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget

fun ImageView.loadUrlAfterVisible(url: String?) = loadUrlAfterVisible(url, LoadImageThenVisible(this))

/**
 * A non-blank URL leaves visibility unchanged until the target acts; with the default
 * LoadImageThenVisible, the view turns visible only once the drawable is ready.
 */
fun ImageView.loadUrlAfterVisible(url: String?, target: CustomTarget<Drawable>) {
    if (url.isNullOrBlank()) {
        visibility = View.GONE
    } else {
        Glide.with(this)
                .load(url)
                .into(target)
    }
}
/** Same as [ImageView.loadUrlAfterVisible], with the image view passed as an argument. */
@JvmName("loadUrlAfterVisibleOf")
fun loadUrlAfterVisible(view: ImageView, url: String?, target: CustomTarget<Drawable>) =
    view.loadUrlAfterVisible(url, target)

fun ImageView.showImage(url: String?, defaultRes:Int? = null) {
    var glideRequest:RequestBuilder<Drawable>  = Glide.with(this)
            .load(url)
    // defaultRes is shown while loading, on error and for a null url.
    defaultRes?.let {
        glideRequest = glideRequest.placeholder(it)
                .error(it)
                .fallback(it)
    }
    glideRequest = glideRequest.diskCacheStrategy(DiskCacheStrategy.DATA)

    glideRequest.into(this)
}

/**
 * @param url url
 * @param thumb 缩略图
 * @param defaultRes 本地默认图片
 */
fun ImageView.loadPostImage(url: String?, thumb:String?, defaultRes:Int?) {

    var thumbnailRequest:RequestBuilder<Drawable>? = null
    // No thumbnail request is made when thumb is empty or equals url, and thumbnail(null) then
    // just loads url.
    if (!TextUtils.isEmpty(thumb) && thumb != url) {//加载缩略图
        thumbnailRequest = Glide.with(this)
                .load(thumb)
    }

    val option = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.DATA)
    defaultRes?.let {
        option.placeholder(it)
                .fallback(it)
                .error(it)
    }
    Glide.with(this)
            .load(url)
            .thumbnail(thumbnailRequest)
            .apply(option)
            .into(this)



}
