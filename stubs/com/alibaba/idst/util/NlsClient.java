// Stand-in for the Alibaba Cloud NLS speech SDK (com.alibaba.idst), which no registry serves: the members this app calls, written from its callers. No speech service here: token requests fail.
package com.alibaba.idst.util;

public class NlsClient {

    public NlsClient() {
    }

    public SpeechRecognizerWithRecorder createRecognizerWithRecorderRequest(SpeechRecognizerWithRecorderCallback callback) {
        return new SpeechRecognizerWithRecorder(callback);
    }

    public void release() {
    }
}
