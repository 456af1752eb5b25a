// Stand-in for the Aliyun short-video demo common module (AlivcCommon / svideo base, vendored demo code that no registry serves): the members this app calls, written from its callers.
package com.aliyun.svideo.common.utils.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Loads images with Glide: loadImage(...) sets up the request, listener(...) observes it and
 * into(view) starts it.
 */
public class ImageLoaderImpl {

    private Context mContext;
    private Object mModel;
    private ImageLoaderOptions mOptions;
    private ImageLoaderRequestListener<?> mListener;

    public ImageLoaderImpl loadImage(Context context, String url) {
        return loadImage(context, url, new ImageLoaderOptions.Builder().build());
    }

    public ImageLoaderImpl loadImage(Context context, String url, ImageLoaderOptions options) {
        mContext = context;
        mModel = url;
        mOptions = options != null ? options : new ImageLoaderOptions.Builder().build();
        return this;
    }

    public ImageLoaderImpl loadImage(Context context, int resId, ImageLoaderOptions options) {
        mContext = context;
        mModel = resId;
        mOptions = options != null ? options : new ImageLoaderOptions.Builder().build();
        return this;
    }

    public <R> ImageLoaderImpl listener(ImageLoaderRequestListener<R> listener) {
        mListener = listener;
        return this;
    }

    @SuppressWarnings("unchecked")
    public void into(ImageView view) {
        if (view == null || mContext == null) {
            return;
        }
        ImageLoaderOptions options = mOptions != null ? mOptions : new ImageLoaderOptions.Builder().build();
        if (options.asBitmap) {
            RequestBuilder<Bitmap> request = Glide.with(mContext).asBitmap().load(mModel);
            request = apply(request, options);
            if (mListener != null) {
                final ImageLoaderRequestListener<Bitmap> l = (ImageLoaderRequestListener<Bitmap>) mListener;
                request = request.listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        return l.onLoadFailed(String.valueOf(model), isFirstResource);
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        return l.onResourceReady(resource, isFirstResource);
                    }
                });
            }
            request.into(view);
        } else {
            RequestBuilder<Drawable> request = Glide.with(mContext).load(mModel);
            request = apply(request, options);
            if (mListener != null) {
                final ImageLoaderRequestListener<Drawable> l = (ImageLoaderRequestListener<Drawable>) mListener;
                request = request.listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return l.onLoadFailed(String.valueOf(model), isFirstResource);
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return l.onResourceReady(resource, isFirstResource);
                    }
                });
            }
            request.into(view);
        }
    }

    private static <T> RequestBuilder<T> apply(RequestBuilder<T> request, ImageLoaderOptions options) {
        if (options.placeholder != 0) {
            request = request.placeholder(options.placeholder);
        }
        if (options.thumbnail > 0f) {
            request = request.thumbnail(options.thumbnail);
        }
        if (options.skipMemoryCache) {
            request = request.skipMemoryCache(true);
        }
        if (options.skipDiskCache) {
            request = request.diskCacheStrategy(DiskCacheStrategy.NONE);
        }
        if (options.centerCrop) {
            request = request.centerCrop();
        }
        return request;
    }
}
