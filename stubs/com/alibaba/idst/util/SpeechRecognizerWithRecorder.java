// Stand-in for the Alibaba Cloud NLS speech SDK (com.alibaba.idst), which no registry serves: the members this app calls, written from its callers. No speech service here: token requests fail.
package com.alibaba.idst.util;

public class SpeechRecognizerWithRecorder {

    private final SpeechRecognizerWithRecorderCallback callback;

    SpeechRecognizerWithRecorder(SpeechRecognizerWithRecorderCallback callback) {
        this.callback = callback;
    }

    public void setToken(String token) {
    }

    public void setAppkey(String appkey) {
    }

    public void enableIntermediateResult(boolean enable) {
    }

    public void enableInverseTextNormalization(boolean enable) {
    }

    /** The speech service can't be reached: the task fails at once and -1 is returned. */
    public int start() {
        if (callback != null) {
            callback.onTaskFailed("", -1);
        }
        return -1;
    }

    public int stop() {
        return -1;
    }

    public int cancel() {
        return -1;
    }
}
