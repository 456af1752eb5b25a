// Stand-in for the Google VR video widget (com.google.vr.sdk.widgets.video), which no registry serves: the members this app calls, written from its callers.
package com.google.vr.sdk.widgets.video;

/** Events of a VrVideoView; every callback is optional. */
public class VrVideoEventListener {
    public void onLoadSuccess() {
    }

    public void onLoadError(String errorMessage) {
    }

    public void onClick() {
    }

    public void onNewFrame() {
    }

    public void onCompletion() {
    }

    public void onDisplayModeChanged(int newDisplayMode) {
    }
}
