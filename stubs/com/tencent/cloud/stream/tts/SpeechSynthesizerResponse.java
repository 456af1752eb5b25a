// Stand-in for the Tencent Cloud streaming TTS SDK (com.tencent.cloud.stream.tts), which no registry serves: the members this app calls, written from its callers. No synthesis service here: start ends in the fail state and the listener hears onSynthesisFail.
package com.tencent.cloud.stream.tts;

public class SpeechSynthesizerResponse {
    private final String mSessionId;

    SpeechSynthesizerResponse(String sessionId) {
        mSessionId = sessionId;
    }

    public String getSessionId() {
        return mSessionId;
    }

    public String getRequestId() {
        return null;
    }

    public String getMessageId() {
        return null;
    }
}
