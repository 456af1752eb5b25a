/*
 * Static helpers that load remote images into views with Glide, each first passing the URL through
 * HttpManager.checkHttps and then picking its placeholder, error drawable and shape transform
 * (rounded, circle-cropped or none). Some variants first check that the view's context is a live
 * Activity and return without loading if not. Most wrap the Glide call in a try and, if it throws,
 * set a fixed drawable on the view directly. No state is shared between calls; each call builds
 * its own RequestOptions.
 */
package cn.com.fentara.android.common.rongyun.call.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.fentara.android.common.gilde.GlideRoundTransform;

import com.aliyun.demo.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class GlideUtils {

    /**
     * One default drawable serves as placeholder, as the fallback Glide shows when the model is
     * null, and as the error image.
     */
    public static RequestOptions getRequestOptions() {
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.bbs_image_default)
                .fallback(R.drawable.bbs_image_default)
                .error(R.drawable.bbs_image_default);
        return options;
    }

    /**
     * A null uri still goes through Glide with the default head drawable as the model, so that
     * image also gets GlideRoundTransform; only when Glide throws is the resource set directly,
     * without the transform.
     */
    public static void showRemotePortrait(Context mContext, ImageView view, Uri uri) {
        RequestOptions options = new RequestOptions();
        options.transform(new GlideRoundTransform());
        options.priority(Priority.HIGH);
        options.placeholder(R.drawable.user_head_default_80x80);
        if (uri == null) {
            try {
                Glide.with(mContext).load(R.drawable.user_head_default_80x80).apply(options).into(view);
            } catch (Exception e) {
                view.setImageResource(R.drawable.user_head_default_80x80);
            }
        } else {
            try {
                Glide.with(mContext).load(uri).apply(options).into(view);
            } catch (Exception e) {
                view.setImageResource(R.drawable.user_head_default_80x80);
            }

        }
    }

    /**
     * 默认图片加载
     */
    public static void loadImage(String url, ImageView imageView, int drawableId) {
        // Glide rejects a destroyed Activity, so this returns early, leaving the current image
        // untouched, both for a destroyed Activity and for any context that is not an Activity
        // (such as an Application or a wrapper).
        if (!(imageView.getContext() instanceof Activity) || ((Activity) imageView.getContext()).isDestroyed()) {
            return;
        }
        String imgUrl = HttpManager.checkHttps(url, true);
        try {
            // Using the view's current drawable as placeholder keeps the previous image visible
            // until the new one arrives; drawableId is shown only if the load fails.
            Glide.with(imageView).load(imgUrl).apply(new RequestOptions()
                    .placeholder(imageView.getDrawable()).error(drawableId)).into(imageView);
        } catch (Exception e) {
            // The catch uses the shared default image, not drawableId.
            imageView.setImageResource(R.drawable.bbs_image_default);
        }
    }


    /**
     * 默认图片加载
     */
    public static void loadImage(String url, ImageView imageView) {
        // No lifecycle check and no placeholder or error image here, so a failed load shows
        // whatever Glide leaves in the view.
        String imgUrl = HttpManager.checkHttps(url, true);
        try {
            Glide.with(imageView).load(imgUrl).into(imageView);
        } catch (Exception e) {
            imageView.setImageResource(R.drawable.bbs_image_default);
        }
    }


    /**
     * 默认图片加载
     */
    public static void loadImageCircleCrop(String url, ImageView imageView, int drawableId) {
        // Same live-Activity guard as the three-argument loadImage.
        if (!(imageView.getContext() instanceof Activity) || ((Activity) imageView.getContext()).isDestroyed()) {
            return;
        }
        String imgUrl = HttpManager.checkHttps(url, true);
        try {
            // CircleCrop crops the loaded image to a circle; the error drawable is shown as given.
            Glide.with(imageView).load(imgUrl).apply(new RequestOptions()
                    .placeholder(imageView.getDrawable()).transform(new CircleCrop()).error(drawableId)).into(imageView);
        } catch (Exception e) {
            imageView.setImageResource(R.drawable.bbs_image_default);
        }
    }


    /**
     * 默认图片加载
     */
    public static void loadImageCircleCropPlus(String url, ImageView imageView, int drawableId) {
        // Unlike loadImageCircleCrop, there is no Activity check, and Glide is bound through the
        // view's context rather than the view.
        String imgUrl = HttpManager.checkHttps(url, true);
        try {
            Glide.with(imageView.getContext()).load(imgUrl).apply(new RequestOptions()
                    .placeholder(imageView.getDrawable()).transform(new CircleCrop()).error(drawableId)).into(imageView);
        } catch (Exception e) {
            imageView.setImageResource(R.drawable.bbs_image_default);
        }
    }

    /**
     * 默认图片加载
     */
    public static void loadImageRoundConner(String url, ImageView imageView, int drawableId) {
        if (!(imageView.getContext() instanceof Activity) || ((Activity) imageView.getContext()).isDestroyed()) {
            return;
        }
        String imgUrl = HttpManager.checkHttps(url, true);
        try {
            // RoundedCorners takes its radius in pixels, so corners are 10 px whatever the screen
            // density.
            Glide.with(imageView).load(imgUrl).apply(new RequestOptions()
                    .transform(new RoundedCorners(10))
                    .placeholder(imageView.getDrawable()).error(drawableId)).into(imageView);
        } catch (Exception e) {
            imageView.setImageResource(R.drawable.bbs_image_default);
        }
    }

    /**
     * 圆角
     */
    public static void loadImageRoundConner(String url, ImageView imageView, int resId, int radius) {
        String imgUrl = HttpManager.checkHttps(url, true);
        if (imgUrl.startsWith("//")) {
            imgUrl = "https:" + imgUrl;
        }
        try {
            // When the view already shows a drawable it stays as the placeholder; an empty view
            // gets resId instead, and resId is the error image in both branches.
            if (imageView.getDrawable() != null) {
                Glide.with(imageView).load(imgUrl).apply(new RequestOptions()
                        .transform(new GlideRoundTransform(radius)).placeholder(imageView.getDrawable()).error(resId)).into(imageView);
            } else {
                Glide.with(imageView).load(imgUrl).apply(new RequestOptions()
                        .transform(new GlideRoundTransform(radius)).placeholder(resId).error(resId)).into(imageView);
            }
        } catch (Exception e) {
            imageView.setImageResource(R.drawable.bbs_image_default);
        }
    }

    /**
     * 圆角
     */
    public static void loadImageNoCacheRoundConner(String url, ImageView imageView, int resId, int radius) {
        String imgUrl = HttpManager.checkHttps(url, true);
        try {
            // resId is both placeholder and error image, and on an exception resId is also set
            // directly, instead of the shared default used elsewhere.
            Glide.with(imageView).load(imgUrl).apply(new RequestOptions().transform(new GlideRoundTransform(radius))
                    .placeholder(resId).error(resId)).into(imageView);
        } catch (Exception e) {
            imageView.setImageResource(resId);
        }
    }


    /**
     * 动态图加载
     */
    public static void loadImageViewDynamicGif(ImageView imageView, String uri, int placeID) {
        // Loads the URL as an animated GIF with no placeholder or error drawable, so a failed load
        // leaves the view as Glide sets it.
        if (!(imageView.getContext() instanceof Activity) || ((Activity) imageView.getContext()).isDestroyed()) {
            return;
        }
        Glide.with(imageView.getContext())
                .asGif()
                .load(uri)
                .into(imageView);
    }

    /**
     * Loads a circle-cropped image, as a plain drawable rather than a GIF, and sets it as the left
     * compound drawable of the TextView; the Activity check uses the view's context, while Glide
     * is bound to the context argument.
     */
    public static void loadImageAsGif(Context context, final TextView view, String url, int placeID) {
        if (!(view.getContext() instanceof Activity) || ((Activity) view.getContext()).isDestroyed()) {
            return;
        }
        Glide.with(context)
                .asDrawable()
                .load(url)
                .apply(new RequestOptions().placeholder(R.drawable.user_header).transform(new CircleCrop())).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition transition) {
                if (resource != null) {
                    // setCompoundDrawables draws a drawable within its existing bounds, so they
                    // are set to 40 by 40 pixels first; without this the image would have no size.
                    resource.setBounds(0, 0, 40, 40);
                    view.setCompoundDrawables(resource, null, null, null);
                }
            }

            @Override
            public void onLoadStarted(Drawable placeholder) {
                // The user_header placeholder goes into the same 40 by 40 slot so the text does
                // not shift when the real image replaces it.
                super.onLoadStarted(placeholder);
                if (placeholder != null) {
                    placeholder.setBounds(0, 0, 40, 40);
                    view.setCompoundDrawables(placeholder, null, null, null);
                }
            }
        });
    }

}
