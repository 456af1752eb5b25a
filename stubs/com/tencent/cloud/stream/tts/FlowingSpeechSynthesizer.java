// Stand-in for the Tencent Cloud streaming TTS SDK (com.tencent.cloud.stream.tts), which no registry serves: the members this app calls, written from its callers. No synthesis service here: start ends in the fail state and the listener hears onSynthesisFail.
package com.tencent.cloud.stream.tts;

import com.tencent.cloud.stream.tts.core.ws.Credential;
import com.tencent.cloud.stream.tts.core.ws.SpeechClient;
import com.tencent.cloud.stream.tts.core.ws.StateMachine;

public class FlowingSpeechSynthesizer {
    private final FlowingSpeechSynthesizerRequest mRequest;
    private final FlowingSpeechSynthesizerListener mListener;
    private volatile StateMachine.State mState;

    public FlowingSpeechSynthesizer(SpeechClient client, Credential credential,
                                    FlowingSpeechSynthesizerRequest request, FlowingSpeechSynthesizerListener listener) {
        mRequest = request;
        mListener = listener;
    }

    /** Null until start. */
    public StateMachine.State getState() {
        return mState;
    }

    public void start() {
        mState = StateMachine.State.STATE_FAIL;
        if (mListener != null) {
            mListener.onSynthesisFail(new SpeechSynthesizerResponse(mRequest == null ? null : mRequest.getSessionId()));
        }
    }

    /** Nothing is synthesised: the synthesizer never got past its failed start. */
    public void process(String text) {
    }

    public void stop() {
        mState = StateMachine.State.STATE_CLOSED;
    }

    public void cancel() {
        mState = StateMachine.State.STATE_CLOSED;
    }
}
