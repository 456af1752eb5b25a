/*
 * Immutable width and height in pixels, fixed by the constructor and read through two getters;
 * zero or negative values are stored unchecked.
 */
package cn.com.pc.framwork.module.imageloader;

/**
 * Size, in pixels, that an image is decoded to.
 */
public class ImageTargetSize {
    private final int targetWidth;
    private final int targetHeight;

    public ImageTargetSize(int targetWidth, int targetHeight) {
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
    }

    public int getTargetWidth() {
        return targetWidth;
    }

    public int getTargetHeight() {
        return targetHeight;
    }
}
