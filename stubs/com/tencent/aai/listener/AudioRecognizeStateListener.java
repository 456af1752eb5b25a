// Stand-in for the Tencent Cloud real-time speech recognition SDK (com.tencent.aai), which no registry serves: the members this app calls, written from its callers. No recognition service here: each start reports onFailure with a ClientException.
package com.tencent.aai.listener;

import com.tencent.aai.model.AudioRecognizeRequest;

public interface AudioRecognizeStateListener {
    void onStartRecord(AudioRecognizeRequest request);

    void onStopRecord(AudioRecognizeRequest request);

    void onNextAudioData(short[] audioData, int readBufferLength);

    void onVoiceVolume(AudioRecognizeRequest request, int volume);

    void onVoiceDb(float db);

    void onSilentDetectTimeOut();
}
