// Stand-in for the Google VR video widget (com.google.vr.sdk.widgets.video), which no registry serves: the members this app calls, written from its callers.
package com.google.vr.sdk.widgets.video;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.IOException;

/** The 360° video renderer is not rebuilt: loadVideo loads nothing and reports a load error. */
public class VrVideoView extends FrameLayout {
    private VrVideoEventListener eventListener = new VrVideoEventListener();
    private int displayMode = 1;

    public VrVideoView(Context context) {
        super(context);
        init();
    }

    public VrVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOnClickListener(v -> eventListener.onClick());
    }

    public void setEventListener(VrVideoEventListener listener) {
        eventListener = listener == null ? new VrVideoEventListener() : listener;
    }

    public void setInfoButtonEnabled(boolean enabled) {
    }

    public void setFullscreenButtonEnabled(boolean enabled) {
    }

    public void loadVideo(Uri uri, Options options) throws IOException {
        final VrVideoEventListener listener = eventListener;
        new Handler(Looper.getMainLooper()).post(() -> listener.onLoadError("VR video playback is not available"));
    }

    public void playVideo() {
    }

    public void pauseVideo() {
    }

    public int getDisplayMode() {
        return displayMode;
    }

    public void setDisplayMode(int mode) {
        if (mode != displayMode) {
            displayMode = mode;
            eventListener.onDisplayModeChanged(mode);
        }
    }

    public void pauseRendering() {
    }

    public void resumeRendering() {
    }

    public void shutdown() {
    }

    /** How the video at the Uri is encoded. */
    public static class Options {
        public static final int FORMAT_HLS = 2;
        public static final int TYPE_MONO = 1;

        public int inputFormat;
        public int inputType;
    }
}
