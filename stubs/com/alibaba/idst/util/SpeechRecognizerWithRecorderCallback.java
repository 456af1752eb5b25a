// Stand-in for the Alibaba Cloud NLS speech SDK (com.alibaba.idst), which no registry serves: the members this app calls, written from its callers. No speech service here: token requests fail.
package com.alibaba.idst.util;

public interface SpeechRecognizerWithRecorderCallback {
    void onRecognizedStarted(String audioId, int status);

    void onTaskFailed(String taskId, int error);

    void onRecognizedResultChanged(String result, int status);

    void onRecognizedCompleted(String result, int status);

    void onChannelClosed(String result, int status);

    void onVoiceData(byte[] data, int length);

    void onVoiceVolume(int volume);
}
