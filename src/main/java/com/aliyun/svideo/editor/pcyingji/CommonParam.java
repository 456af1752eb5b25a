/*
 * Global mutable mode flag shared as a static, starting at MODEL_CAMERA.
 */
package com.aliyun.svideo.editor.pcyingji;

public class CommonParam {

    public static final int MODEL_CAMERA = 0;
    public static final int MODEL_YINGJI = 1;
    public static int currentModeType = MODEL_CAMERA; //0 相机 1影集模板

}
