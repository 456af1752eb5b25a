// Stand-in for the Tencent Cloud real-time speech recognition SDK (com.tencent.aai), which no registry serves: the members this app calls, written from its callers. No recognition service here: each start reports onFailure with a ClientException.
package com.tencent.aai;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.aai.auth.LocalCredentialProvider;
import com.tencent.aai.exception.ClientException;
import com.tencent.aai.listener.AudioRecognizeResultListener;
import com.tencent.aai.listener.AudioRecognizeStateListener;
import com.tencent.aai.model.AudioRecognizeConfiguration;
import com.tencent.aai.model.AudioRecognizeRequest;

public class AAIClient {
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public AAIClient(Context context, int appId, int projectId, String secretId, LocalCredentialProvider credentialProvider) {
    }

    /** Recording never starts; the result listener hears onFailure on the main thread. */
    public void startAudioRecognize(final AudioRecognizeRequest request, final AudioRecognizeResultListener resultListener,
                                    AudioRecognizeStateListener stateListener, AudioRecognizeConfiguration configuration) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                String reason = "speech recognition service is not available";
                resultListener.onFailure(request, new ClientException(reason), null, reason);
            }
        });
    }

    public void stopAudioRecognize() {
        mHandler.removeCallbacksAndMessages(null);
    }

    public void cancelAudioRecognize() {
        mHandler.removeCallbacksAndMessages(null);
    }

    public void release() {
        mHandler.removeCallbacksAndMessages(null);
    }
}
