// Stand-in for the Aliyun short-video demo common module (AlivcCommon / svideo base, vendored demo code that no registry serves): the members this app calls, written from its callers.
package com.aliyun.svideo.common.utils.image;

/**
 * Result of an image load; return true to consume it (the view is then not set).
 */
public interface ImageLoaderRequestListener<R> {
    boolean onLoadFailed(String model, boolean isFirstResource);

    boolean onResourceReady(R resource, boolean isFirstResource);
}
