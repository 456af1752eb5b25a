/*
 * Wraps Glide image loading behind static helpers and sends network fetches through one shared
 * OkHttpClient. That client uses HTTP/1.1 only, an app interceptor, a logging event listener and a
 * 50 MB disk cache. One of the init overloads must run first: it builds Glide, the client and the
 * default header map, then registers the client as Glide's loader for GlideUrl models. Every load
 * overload ends in loadImage, which wraps String and URL sources in a GlideUrl with headers and a
 * cache mode (initHeader) and maps an ImageLoaderConfig onto Glide RequestOptions
 * (translateConfig). The other helpers deliver bitmaps to callbacks, find or delete cached files,
 * and clear or measure Glide's cache.
 */
package cn.com.pc.framwork.module.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import androidx.annotation.Nullable;
import android.widget.ImageView;

import cn.com.pc.framwork.module.http.AppHttpHost;
import cn.com.pc.framwork.module.http.HttpCDNManager_wangsu;
import cn.com.pc.framwork.module.http.HttpLogHelper;
import cn.com.pc.framwork.module.http.HttpManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.integration.okhttp3.OkHttpGlideHeader;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.ProgressResponseListener;
import okhttp3.Protocol;
import okhttp3.Request;

public class ImageLoader {
    /**
     * Shared network client, null until init runs. It is rebuilt on every init call and replaced
     * again by the overloads that take an interceptor callback. getCacheByClient reads its cache
     * directory.
     */
    static OkHttpClient okHttpClient;
    /**
     * Filled in init from HttpManager's default headers and handed to every OkHttpGlideHeader that
     * initHeader builds.
     */
    private static HashMap<String, String> defaultHeaders;
    /**
     * 50 × 1024 × 1024 = 52,428,800 bytes, the maximum size given to the OkHttp response cache.
     */
    private static int MAX_DISK_CACHE_SIZE = 1024 * 1024 * 50;
    private static int MIN_DISK_CACHE_SIZE = 1024 * 1024 * 5;
    /**
     * Name of the subdirectory of the context cache dir that holds the OkHttp cache.
     */
    private static final String CACHE_PATH = "okCache";

    /**
     * Timeouts in seconds, used only when no default config was stored before init built the
     * client.
     */
    private static final long CONNECT_TIMEOUT = 10;
    private static final long READ_TIMEOUT = 10;
    private static final long WRITE_TIMEOUT = 10;
    /**
     * Stored by the config-taking init overloads before they build the client, so its timeouts
     * take effect. translateConfig also uses it when a call passes a null config. The plain init
     * overloads never reset it, so a config from an earlier call stays in force.
     */
    private static ImageLoaderConfig defaultImageLoaderConfig;

    /**
     * memCacheSize is the bitmap pool size in bytes; zero or a negative value keeps Glide's own
     * pool size.
     */
    public static void init(final Context context, int memCacheSize) {
        GlideBuilder builder = new GlideBuilder();
        if(memCacheSize > 0) {
            builder.setBitmapPool(new LruBitmapPool(memCacheSize));
        }
        Glide.init(context, builder);

        // Cleared first, so an exception while building leaves no client from an earlier init in
        // place.
        okHttpClient = null;
        OkHttpClient.Builder builder1 = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .protocols(Collections.singletonList(Protocol.HTTP_1_1))
                .eventListener(new HttpLogHelper.LogEventListener())
                .addInterceptor(AppHttpHost.INTERCEPTOR)
                .cache(new Cache(new File(context.getCacheDir(), CACHE_PATH), MAX_DISK_CACHE_SIZE));
        // Config values are read as seconds; for example, a read timeout of 15 from the config
        // gives a 15-second read timeout.
        if(defaultImageLoaderConfig != null){
            long connectTimeout = defaultImageLoaderConfig.getConnectTimeout();
            long readTimeout = defaultImageLoaderConfig.getReadTimeout();
            long writeTimeout = defaultImageLoaderConfig.getWriteTimeout();
            builder1.connectTimeout(connectTimeout, TimeUnit.SECONDS);
            builder1.readTimeout(readTimeout, TimeUnit.SECONDS);
            builder1.writeTimeout(writeTimeout, TimeUnit.SECONDS);
        }else {
            builder1.connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS);
            builder1.readTimeout(READ_TIMEOUT, TimeUnit.SECONDS);
            builder1.writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS);
        }

        // Must act on the builder before build(), or the built client would not carry the hostname
        // verifier.
        HttpManager.setHostnameVerifier(builder1);

        okHttpClient = builder1.build();

        // A fresh map on each init, so headers always reflect the most recent context passed in.
        defaultHeaders = new HashMap<String, String>();
        defaultHeaders.putAll(HttpManager.getDefaultHeader(context));


        // Makes Glide fetch GlideUrl models through this client. Without it, Glide's default URL
        // fetcher would be used, and the interceptor, cache and timeouts above would not apply.
        Glide.get(context).getRegistry().replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(okHttpClient));
    }

    /**
     * Passes 0, so Glide keeps its default bitmap pool size.
     */
    public static void init(final Context context) {
        init(context,0);
    }

    /**
     * The config is stored before init(context) so its timeouts shape the client, and it then
     * serves as the fallback for calls that pass no config.
     */
    public static void init(final Context context, ImageLoaderConfig imageLoaderConfig) {
        defaultImageLoaderConfig = imageLoaderConfig;
        init(context);
    }


    /**
     * Builds the base client first, then derives a copy with one more logging interceptor.
     * newBuilder keeps the timeouts, cache and earlier interceptors, and the new interceptor runs
     * after AppHttpHost.INTERCEPTOR.
     */
    public static void init(Context context, HttpManager.InterceptorCallBack interceptorCallBack, int memCacheSize) {

        init(context,memCacheSize);
        if(interceptorCallBack != null){
            okHttpClient = okHttpClient.newBuilder().addInterceptor(new HttpManager.LoggingInterceptor(interceptorCallBack)).build();
            // The factory registered inside init still holds the earlier client instance, so Glide
            // has to be pointed at the new one.
            Glide.get(context).getRegistry().replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(okHttpClient));
        }
    }
    /**
     * Same as the three-argument overload, except that the default config is stored first so its
     * timeouts apply to the client.
     */
    public static void init(Context context,ImageLoaderConfig imageLoaderConfig, HttpManager.InterceptorCallBack interceptorCallBack, int memCacheSize) {
        defaultImageLoaderConfig = imageLoaderConfig;
        init(context,memCacheSize);
        if(interceptorCallBack != null){
            okHttpClient = okHttpClient.newBuilder().addInterceptor(new HttpManager.LoggingInterceptor(interceptorCallBack)).build();
            Glide.get(context).getRegistry().replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(okHttpClient));
        }
    }

    /**
     * Each load overload only forwards the source as an Object. Glide chooses how to fetch it from
     * its runtime type.
     */
    public static void load(String url, ImageView imageView, ImageLoaderConfig imageLoaderConfig, ImageLoadingListener imageLoaderListener){
        loadImage(url,imageView,imageLoaderConfig,imageLoaderListener);
    }

    public static void load(Uri uri, ImageView imageView, ImageLoaderConfig imageLoaderConfig, ImageLoadingListener imageLoaderListener){
        loadImage(uri,imageView,imageLoaderConfig,imageLoaderListener);
    }

    public static void load(int resId, ImageView imageView, ImageLoaderConfig imageLoaderConfig, ImageLoadingListener imageLoaderListener){
        loadImage(resId,imageView,imageLoaderConfig,imageLoaderListener);
    }

    public static void load(File file, ImageView imageView, ImageLoaderConfig imageLoaderConfig, ImageLoadingListener imageLoaderListener){
        loadImage(file,imageView,imageLoaderConfig,imageLoaderListener);
    }

    public static void load(URL url, ImageView imageView, ImageLoaderConfig imageLoaderConfig, ImageLoadingListener imageLoaderListener){
        loadImage(url,imageView,imageLoaderConfig,imageLoaderListener);
    }

    public static void load(Drawable drawable, ImageView imageView, ImageLoaderConfig imageLoaderConfig, ImageLoadingListener imageLoaderListener){
        loadImage(drawable,imageView,imageLoaderConfig,imageLoaderListener);
    }

    /**
     * These overloads take only placeholder and error resource ids. A value of 0 or less means
     * none, because translateConfig and the fallback only use ids greater than zero.
     */
    public static void load(String url, ImageView imageView, int defImageId, int errImageId, ImageLoadingListener imageLoaderListener){
        loadImage(url,imageView,defImageId,errImageId,imageLoaderListener);
    }

    public static void load(Uri uri, ImageView imageView, int defImageId, int errImageId, ImageLoadingListener imageLoaderListener){
        loadImage(uri,imageView,defImageId,errImageId,imageLoaderListener);
    }

    public static void load(int resId, ImageView imageView, int defImageId, int errImageId, ImageLoadingListener imageLoaderListener){
        loadImage(resId,imageView,defImageId,errImageId,imageLoaderListener);
    }

    public static void load(File file, ImageView imageView, int defImageId, int errImageId, ImageLoadingListener imageLoaderListener){
        loadImage(file,imageView,defImageId,errImageId,imageLoaderListener);
    }

    public static void load(URL url, ImageView imageView, int defImageId, int errImageId, ImageLoadingListener imageLoaderListener){
        loadImage(url,imageView,defImageId,errImageId,imageLoaderListener);
    }

    public static void load(Drawable drawable, ImageView imageView, int defImageId, int errImageId, ImageLoadingListener imageLoaderListener){
        loadImage(drawable,imageView,defImageId,errImageId,imageLoaderListener);
    }

    /**
     * The built config is never null, so translateConfig does not fall back to
     * defaultImageLoaderConfig. Default priority, cache policies, size and transformations are
     * therefore not applied on this path.
     */
    private static void loadImage(Object imgUrl, ImageView imageView, int defImageId, int errImageId, ImageLoadingListener imageLoaderListener){
        ImageLoaderConfig.Builder builder = new ImageLoaderConfig.Builder();
        builder.setImageDefault(defImageId);
        builder.setImageOnFail(errImageId);
        loadImage(imgUrl,imageView,builder.build(),imageLoaderListener);
    }

    private static void loadImage(Object imgUrl, ImageView imageView, ImageLoaderConfig imageLoaderConfig, ImageLoadingListener imageLoaderListener){
        boolean needDef = false;
        // The rewritten source is what gets null-checked, so if this call returns null, the
        // fallback image is shown.
        imgUrl = HttpManager.checkHttps(imgUrl,true);
        if(imageView == null || imgUrl == null){
            needDef = true;
        }else {
            try{
                // String and URL sources come back as a GlideUrl. Uri, File, resource id and
                // Drawable sources pass through unchanged.
                imgUrl = initHeader(imgUrl, imageLoaderConfig);
                // Only the per-call config is checked here, so a null config always takes the
                // Drawable branch even if the default config asks for bitmaps.
                if(imageLoaderConfig != null && imageLoaderConfig.isAsBitmap()){
                    RequestBuilder<Bitmap> requestBuilder = Glide.with(imageView.getContext()).asBitmap().load(imgUrl);
                    // Returning false lets Glide still put the loaded image or the error drawable
                    // into the ImageView. The listener is only told the outcome.
                    requestBuilder.listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            if(imageLoaderListener != null) {
                                imageLoaderListener.onError();
                            }
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            if(imageLoaderListener != null) {
                                imageLoaderListener.onSuccess();
                            }
                            return false;
                        }
                    });
                    // Options go onto the same builder that already holds the listener, and into()
                    // then starts the request and binds it to the view.
                    requestBuilder = translateConfig(requestBuilder, imageLoaderConfig);
                    requestBuilder.into(imageView);
                } else {
                    RequestBuilder<Drawable> requestBuilder = Glide.with(imageView.getContext()).load(imgUrl);
                    requestBuilder.listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            if(imageLoaderListener != null) {
                                imageLoaderListener.onError();
                            }
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            if(imageLoaderListener != null) {
                                imageLoaderListener.onSuccess();
                            }
                            return false;
                        }
                    });
                    requestBuilder = translateConfig(requestBuilder, imageLoaderConfig);
                    requestBuilder.into(imageView);
                }
            }catch (Exception e){
                needDef = true;
            }

        }

        // Used when the view or source is missing or the request threw. The error id wins over the
        // default id; for example, error 0 and default 12 sets resource 12. With no config, the
        // view is left as it is.
        if(needDef && imageView != null && imageLoaderConfig != null){
            try{
                if(imageLoaderConfig.getErrorResId() > 0){
                    imageView.setImageResource(imageLoaderConfig.getErrorResId());
                }else if(imageLoaderConfig.getDefResId() > 0){
                    imageView.setImageResource(imageLoaderConfig.getDefResId());
                }

            }catch (Exception e){
            }
        }


    }

    /**
     * Takes a raw RequestBuilder so both Bitmap and Drawable requests can share it. Options are
     * always applied, even empty ones when both configs are null.
     */
    private static RequestBuilder translateConfig(RequestBuilder requestBuilder, ImageLoaderConfig imageLoaderConfig) {
        RequestOptions request = new RequestOptions();
        if(imageLoaderConfig == null){
            imageLoaderConfig = defaultImageLoaderConfig;
        }
        if(imageLoaderConfig != null){
            //线程优先级
            if(imageLoaderConfig.getPriority() != null){
                // A null priority, or a value not listed here, leaves Glide's default priority.
                switch (imageLoaderConfig.getPriority()){
                    case HIGH:
                        request.priority(Priority.HIGH);
                        break;
                    case NORMAL:
                        request.priority(Priority.NORMAL);
                        break;
                    case LOW:
                        request.priority(Priority.LOW);
                        break;
                }
            }

            //内存策略
            if (imageLoaderConfig.getMemoryPolicies() != null && imageLoaderConfig.getMemoryPolicies().length > 0) {
                // Each listed policy is applied in turn, and repeated entries change nothing.
                // NO_CACHE skips the memory cache, and NO_STORE turns off Glide's disk cache for
                // this request.
                for (ImageLoaderConfig.MemoryPolicy memoryPolicy : imageLoaderConfig.getMemoryPolicies()) {
                    switch (memoryPolicy) {
                        case NO_CACHE:
                            request.skipMemoryCache(true);
                            break;
                        case NO_STORE:
                            request.diskCacheStrategy(DiskCacheStrategy.NONE);
                            break;
                    }
                }
            }

            //默认，和错误图
            if(imageLoaderConfig.getErrorResId() > 0){
                request.error(imageLoaderConfig.getErrorResId());
            }
            if(imageLoaderConfig.getDefResId() > 0){
                request.placeholder(imageLoaderConfig.getDefResId());
            }
            // Applied whenever a config exists, so Glide's transition animation never runs for
            // configured requests.
            request.dontAnimate();

            //加载大小
            if(imageLoaderConfig.getImageSize() != null){
                // Target width and height in pixels for decoding, instead of the view's measured
                // size.
                request.override(imageLoaderConfig.getImageSize().getTargetWidth(), imageLoaderConfig.getImageSize().getTargetHeight());
            }

            //图片裁剪
            int fixType = imageLoaderConfig.getFixType();
            // A fixType of 1 gives centerCrop and 2 gives fitCenter. Any other value adds no
            // scaling option.
            switch (fixType){
                case 1:
                    request.centerCrop();
                    break;
                case 2:
                    request.fitCenter();
                    break;
            }

            // The builder may return null, and only a non-null transformation is added.
            if(imageLoaderConfig.getRoundedTransformationBuilder() != null){
                Transformation<Bitmap> transformation = imageLoaderConfig.getRoundedTransformationBuilder().build();
                if(transformation != null){
                    request.transform(transformation);
                }
            }
        }
        // The options are merged onto the builder, and the same builder is returned so callers can
        // go on chaining.
        requestBuilder.apply(request);
        return requestBuilder;
    }

    /**
     * Only String and URL sources are wrapped; every other type is returned as given. The GlideUrl
     * carries defaultHeaders plus a cache mode taken from the config's network policy.
     */
    private static Object initHeader(Object imgUrl, ImageLoaderConfig imageLoaderConfig) throws Exception {

        String httpUrl = null;
        if(imgUrl instanceof String) {
            httpUrl = (String) imgUrl;
        }else if(imgUrl instanceof URL){
            httpUrl = imgUrl.toString();
        }
        OkHttpGlideHeader header = new OkHttpGlideHeader(defaultHeaders);
        HttpManager.RequestTag pcRequest = new HttpManager.RequestTag();
        if (httpUrl != null) {
            try {
                // A malformed URL throws here, and the empty catch swallows it, so only the CDN
                // lookup is skipped and the GlideUrl is still built.
                String host = new URL(httpUrl).getHost();

                // The CDN IP is looked up only while the CDN manager reports it as enabled. A
                // non-null IP marks the request tag for retry and records the IP and the DNS-first
                // setting.
                if (HttpCDNManager_wangsu.isHttpCDNEnable()) {
                    String cndip = HttpCDNManager_wangsu.getInstants().getCNDIP(host);
                    if (cndip != null) {
                        pcRequest.needRetry = true;
                        pcRequest.httpDnsFirst = HttpCDNManager_wangsu.isHttpdnsFirst();
                        pcRequest.httpdnsIP = cndip;
                    }
                }
            } catch (Exception e) {
            }
            //cache
            if(imageLoaderConfig != null && imageLoaderConfig.getNetworkPolicies() != null){
                // OFFLINE forces the cache and NO_CACHE forces the network. NO_STORE leaves the
                // header's request type untouched, and any other policy sets NONE. With no config
                // or no policy, the header keeps its own default.
                switch (imageLoaderConfig.getNetworkPolicies()){
                    case OFFLINE:
                        header.setRequestType(OkHttpGlideHeader.RequestType.FORCE_CACHE);
                        pcRequest.cacheType = HttpManager.RequestType.FORCE_CACHE;
                        break;
                    case NO_STORE:
                        break;
                    case NO_CACHE:
                        header.setRequestType(OkHttpGlideHeader.RequestType.FORCE_NETWORK);
                        pcRequest.cacheType = HttpManager.RequestType.FORCE_NETWORK;
                        break;
                    default:
                        header.setRequestType(OkHttpGlideHeader.RequestType.NONE);
                        pcRequest.cacheType = HttpManager.RequestType.NETWORK_FIRST;
                        break;
                }
            }


            // getCache and clearCache later look entries up by a bare GlideUrl built from the same
            // URL string.
            imgUrl = new GlideUrl(httpUrl, header);
        }

            if(imageLoaderConfig != null && imageLoaderConfig.getProgressResponseListener() != null) {
                imgUrl = (GlideUrl) imgUrl;
            }

        return imgUrl;
    }

    public static void getBitmap(final Context context, String url, final BitmapLoadingListener listener, int width, int height) {
        getBitmap(context, url, listener, width, height,null);
    }

    /**
     * Defaults the decode size to 500 × 500 pixels.
     */
    public static void getBitmap(final Context context, String url, final BitmapLoadingListener listener) {
        getBitmap(context, url, listener, 500, 500);
    }

    /**
     * File sources skip initHeader and the config mapping. Failures reach the caller through the
     * request listener, and success comes through the SimpleTarget below.
     */
    public static void getBitmap(final Context context, File url, final BitmapLoadingListener listener, int width, int height) {

        RequestBuilder<Bitmap> requestBuilder = Glide.with(context).asBitmap().load(url);
        requestBuilder.listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                if (listener != null) {
                    listener.onError();
                }
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {

                return false;
            }
        });
        // DiskCacheStrategy.NONE keeps the decoded local file out of Glide's disk cache. The
        // override sets the decode size to width × height pixels.
        requestBuilder.apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).dontAnimate().override(width, height)).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                if (listener != null) {
                    listener.onSuccess(resource);
                }
            }
        });
    }

    /**
     * The config carries only the progress listener. When that listener is null, the config is
     * null and translateConfig uses the default config instead.
     */
    public static void getBitmap(final Context context, String url, final BitmapLoadingListener listener, int width, int height,ProgressResponseListener progressResponseListener) {
        url = HttpManager.checkHttps(url,true);
        ImageLoaderConfig imageLoaderConfig = null;
        if(progressResponseListener != null){
            imageLoaderConfig = new ImageLoaderConfig.Builder().setProgressResponseListener(progressResponseListener).build();
        }
        try {
            // For a String source this cast holds. If the cast or anything else throws, the catch
            // at the end reports onError.
            GlideUrl glideUrl = (GlideUrl) initHeader(url, imageLoaderConfig);

            RequestBuilder<Bitmap> requestBuilder = Glide.with(context).asBitmap().load(glideUrl);
            // Success and failure are both reported from this listener, so the target below does
            // nothing.
            requestBuilder.listener(new RequestListener<Bitmap>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                    if (listener != null) {
                        listener.onError();
                    }
                    return false;
                }

                @Override
                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {

                    if (listener != null) {
                        listener.onSuccess(resource);
                    }
                    return false;
                }
            });
            requestBuilder = translateConfig(requestBuilder, imageLoaderConfig);
            // Applied after translateConfig, so width and height replace any image size from the
            // config; for example, a config size of 100 × 100 still decodes at the passed values.
            requestBuilder.apply(new RequestOptions().override(width, height));
            // An empty target is enough to start the request without an ImageView.
            requestBuilder.into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                }
            });
        }catch (Exception e){
            // Covers only failures thrown while building the request. Failures during loading come
            // through onLoadFailed instead.
            if(listener != null){
                listener.onError();
            }
        }
    }

    /**
     * Returns null when the entry is absent or when any exception occurs while opening or reading
     * the cache.
     */
    public static File getCache(Context context, String url) {
        url = HttpManager.checkHttps(url,true);
        File file = null;
        try {
            file = glideDiskCache(context).get(new GlideUrl(url));
        } catch (Exception e) {
            file = null;
        }
        return file;
    }

    /**
     * The Glide cache and the OkHttp cache are handled in separate try blocks, so a failure in one
     * still lets the other be attempted.
     */
    public static void clearCache(final Context context,String url) {
        url = HttpManager.checkHttps(url,true);
        try {
            glideDiskCache(context).delete(new GlideUrl(url));
        }catch (Exception e){

        }

        try {
            // Throws before init because the client is null, and that is swallowed here. Only the
            // single file path returned is deleted.
            File fileByClient = getCacheByClient(context, url);
            if (fileByClient.exists()) {
                fileByClient.delete();
            }
        }catch (Exception e){

        }

    }

    /**
     * OkHttp's Cache names entries by Cache.key of the URL, and DiskLruCache suffix .1 holds the
     * response body. If no such file exists, the .1.tmp file still being written is tried. The
     * path is returned even when neither file exists. An invalid URL makes HttpUrl.get throw, and
     * a client that has not been initialised does too.
     */
    public static File getCacheByClient(Context context, String url) {
        url = HttpManager.checkHttps(url);
        File file = null;
        file = new File(okHttpClient.cache().directory().getAbsolutePath() + "/" + Cache.key(HttpUrl.get(url)) + ".1");
        if (!file.exists()) {
            file = new File(okHttpClient.cache().directory().getAbsolutePath() + "/" + Cache.key(HttpUrl.get(url)) + ".1.tmp");

        }
        return file;
    }

    /**
     * Glide's default disk cache (the photo cache directory, 250 MB). A source entry's key hashes the
     * same as the bare GlideUrl, since the empty signature adds nothing to it.
     */
    private static DiskCache glideDiskCache(Context context) {
        return DiskLruCacheWrapper.get(Glide.getPhotoCacheDir(context), DiskCache.Factory.DEFAULT_DISK_CACHE_SIZE);
    }

    /**
     * Glide requires clearDiskCache off the main thread and clearMemory on it, so this method must
     * be called from the main thread.
     */
    public static void clearCache(final Context context) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(context).clearDiskCache();
            }
        }).start();
        Glide.get(context).clearMemory();
    }
    /**
     * Adds up the lengths of regular files directly inside Glide's photo cache directory, without
     * going into subdirectories; for example, files of 1000 and 2500 bytes give 3500. Returns 0
     * when the directory is missing or cannot be listed.
     */
    public static synchronized long getCacheSize(Context context) {
        long dataSize = 0;
        if (Glide.getPhotoCacheDir(context) != null && Glide.getPhotoCacheDir(context).exists()) {
            File[] files = Glide.getPhotoCacheDir(context).listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.isFile()) {
                        dataSize += file.length();
                    }
                }
            }
        }
        return dataSize;
    }

}
