/*
 * Declares a render target that exposes its backing View and notifies registered callbacks as its
 * drawing Surface is created, resized and destroyed.
 */
package cn.com.fendevio.tcloud.topic.video;

import android.view.Surface;
import android.view.View;

public interface IRenderView {

    interface IRenderCallback {
        void onSurfaceCreate(Surface surface);
        void onSurfaceChanged(int width, int height);
        void onSurfaceDestroyed();
    }

    View getView();
    void addRenderCallback(IRenderCallback renderCallback);
}
