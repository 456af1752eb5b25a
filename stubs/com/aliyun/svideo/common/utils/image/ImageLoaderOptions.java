// Stand-in for the Aliyun short-video demo common module (AlivcCommon / svideo base, vendored demo code that no registry serves): the members this app calls, written from its callers.
package com.aliyun.svideo.common.utils.image;

/**
 * Options of an {@link ImageLoaderImpl} request.
 */
public class ImageLoaderOptions {

    final boolean asBitmap;
    final int placeholder;
    final float thumbnail;
    final boolean skipMemoryCache;
    final boolean skipDiskCache;
    final boolean centerCrop;

    private ImageLoaderOptions(Builder builder) {
        asBitmap = builder.asBitmap;
        placeholder = builder.placeholder;
        thumbnail = builder.thumbnail;
        skipMemoryCache = builder.skipMemoryCache;
        skipDiskCache = builder.skipDiskCache;
        centerCrop = builder.centerCrop;
    }

    public static class Builder {
        private boolean asBitmap;
        private int placeholder;
        private float thumbnail;
        private boolean skipMemoryCache;
        private boolean skipDiskCache;
        private boolean centerCrop;

        public Builder asBitmap() {
            asBitmap = true;
            return this;
        }

        public Builder placeholder(int resId) {
            placeholder = resId;
            return this;
        }

        public Builder thumbnail(float sizeMultiplier) {
            thumbnail = sizeMultiplier;
            return this;
        }

        public Builder skipMemoryCache() {
            skipMemoryCache = true;
            return this;
        }

        public Builder skipDiskCacheCache() {
            skipDiskCache = true;
            return this;
        }

        public Builder centerCrop() {
            centerCrop = true;
            return this;
        }

        public ImageLoaderOptions build() {
            return new ImageLoaderOptions(this);
        }
    }
}
