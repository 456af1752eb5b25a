/*
 * The nested Builder collects options through chained setters, and build copies them into a new
 * config. An unset option keeps Java's default (0 resource ids, null enums, array, size and
 * listener, false flags), and that default is how "not specified" is signalled. After build only
 * defResId, connectTimeout and readTimeout can still change.
 */
package cn.com.pc.framwork.module.imageloader;

import android.graphics.Bitmap;

import okhttp3.ProgressResponseListener;

/**
 * Options of one ImageLoader load (placeholder, error image, priority, cache policies, size,
 * scaling, rounding), made with ImageLoaderConfig.Builder. The timeouts, in seconds, are read by
 * ImageLoader.init from the default config.
 */
public class ImageLoaderConfig {

    public enum LoadPriority {
        HIGH, NORMAL, LOW
    }

    /** NO_CACHE skips the memory cache, NO_STORE the disk cache. */
    public enum MemoryPolicy {
        NO_CACHE, NO_STORE
    }

    /** NO_CACHE forces the network, OFFLINE only reads the HTTP cache. */
    public enum NetworkPolicy {
        NO_CACHE, NO_STORE, OFFLINE
    }

    private int defResId;
    private int errorResId;
    private LoadPriority priority;
    /**
     * Null when setMemoryPolicies was never called, and an empty array when it was called with no
     * arguments.
     */
    private MemoryPolicy[] memoryPolicies;
    /**
     * Holds a single value, unlike memoryPolicies; null when unset.
     */
    private NetworkPolicy networkPolicies;
    private ImageTargetSize imageSize;
    /**
     * Stays 0 when unset, which the mapping at getFixType treats as neither 1 nor 2.
     */
    private int fixType;
    private RoundedTransformationBuilder roundedTransformationBuilder;
    private boolean asBitmap;
    private boolean noFade;
    private Bitmap.Config bitmapConfig;
    private ProgressResponseListener progressResponseListener;
    /**
     * The timeouts are initialised here and not taken from the Builder, so every new config starts
     * at 10 seconds for connect, read and write.
     */
    private long connectTimeout = 10;
    private long readTimeout = 10;
    private long writeTimeout = 10;

    /**
     * References are copied as they are: the memoryPolicies array is the one handed to the
     * Builder, so later writes into that array show up in this config.
     */
    private ImageLoaderConfig(Builder builder) {
        defResId = builder.defResId;
        errorResId = builder.errorResId;
        priority = builder.priority;
        memoryPolicies = builder.memoryPolicies;
        networkPolicies = builder.networkPolicies;
        imageSize = builder.imageSize;
        fixType = builder.fixType;
        roundedTransformationBuilder = builder.roundedTransformationBuilder;
        asBitmap = builder.asBitmap;
        noFade = builder.noFade;
        bitmapConfig = builder.bitmapConfig;
        progressResponseListener = builder.progressResponseListener;
    }

    public int getDefResId() {
        return defResId;
    }

    public void setDefResId(int defResId) {
        this.defResId = defResId;
    }

    public int getErrorResId() {
        return errorResId;
    }

    public LoadPriority getPriority() {
        return priority;
    }

    public MemoryPolicy[] getMemoryPolicies() {
        return memoryPolicies;
    }

    public NetworkPolicy getNetworkPolicies() {
        return networkPolicies;
    }

    public ImageTargetSize getImageSize() {
        return imageSize;
    }

    /** 1: centerCrop, 2: fitCenter, anything else: Glide's default for the view. */
    public int getFixType() {
        return fixType;
    }

    public RoundedTransformationBuilder getRoundedTransformationBuilder() {
        return roundedTransformationBuilder;
    }

    public boolean isAsBitmap() {
        return asBitmap;
    }

    public boolean isNoFade() {
        return noFade;
    }

    public Bitmap.Config getBitmapConfig() {
        return bitmapConfig;
    }

    public ProgressResponseListener getProgressResponseListener() {
        return progressResponseListener;
    }

    public long getConnectTimeout() {
        return connectTimeout;
    }

    public void setConnectTimeout(long connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public long getReadTimeout() {
        return readTimeout;
    }

    public void setReadTimeout(long readTimeout) {
        this.readTimeout = readTimeout;
    }

    /**
     * No setter exists and the field is written nowhere else, so this is always 10.
     */
    public long getWriteTimeout() {
        return writeTimeout;
    }

    /**
     * Each setter returns this for chaining, and a second call to the same setter keeps the last
     * value. One Builder can build several configs, each taking the values current at that moment.
     */
    public static class Builder {
        private int defResId;
        private int errorResId;
        private LoadPriority priority;
        private MemoryPolicy[] memoryPolicies;
        private NetworkPolicy networkPolicies;
        private ImageTargetSize imageSize;
        private int fixType;
        private RoundedTransformationBuilder roundedTransformationBuilder;
        private boolean asBitmap;
        private boolean noFade;
        private Bitmap.Config bitmapConfig;
        private ProgressResponseListener progressResponseListener;

        /** Placeholder shown while loading. */
        public Builder setImageDefault(int resId) {
            this.defResId = resId;
            return this;
        }

        /** Image shown when the load fails. */
        public Builder setImageOnFail(int resId) {
            this.errorResId = resId;
            return this;
        }

        public Builder setLoadPriority(LoadPriority priority) {
            this.priority = priority;
            return this;
        }

        /**
         * Varargs: setMemoryPolicies(NO_CACHE, NO_STORE) skips both caches. The array is stored
         * without copying.
         */
        public Builder setMemoryPolicies(MemoryPolicy... memoryPolicies) {
            this.memoryPolicies = memoryPolicies;
            return this;
        }

        public Builder setNetworkPolicies(NetworkPolicy networkPolicies) {
            this.networkPolicies = networkPolicies;
            return this;
        }

        public Builder setImageSize(ImageTargetSize imageSize) {
            this.imageSize = imageSize;
            return this;
        }

        /**
         * Expects 1 or 2; any other value, including the default 0, falls to the default handling
         * described at getFixType.
         */
        public Builder setFixType(int fixType) {
            this.fixType = fixType;
            return this;
        }

        public Builder setRoundedTransformationBuilder(RoundedTransformationBuilder builder) {
            this.roundedTransformationBuilder = builder;
            return this;
        }

        public Builder setAsBitmap(boolean asBitmap) {
            this.asBitmap = asBitmap;
            return this;
        }

        public Builder setNoFade(boolean noFade) {
            this.noFade = noFade;
            return this;
        }

        public Builder setBitmapConfig(Bitmap.Config bitmapConfig) {
            this.bitmapConfig = bitmapConfig;
            return this;
        }

        public Builder setProgressResponseListener(ProgressResponseListener listener) {
            this.progressResponseListener = listener;
            return this;
        }

        /**
         * Performs no validation, so any combination of options, including none at all, builds.
         */
        public ImageLoaderConfig build() {
            return new ImageLoaderConfig(this);
        }
    }
}
