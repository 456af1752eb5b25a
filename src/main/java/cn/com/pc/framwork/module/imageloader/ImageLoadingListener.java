package cn.com.pc.framwork.module.imageloader;

/**
 * Result of one ImageLoader.load call.
 */
public interface ImageLoadingListener {
    void onSuccess();

    void onError();
}
