// Stand-in for the Tencent Cloud streaming TTS SDK (com.tencent.cloud.stream.tts), which no registry serves: the members this app calls, written from its callers. No synthesis service here: start ends in the fail state and the listener hears onSynthesisFail.
package com.tencent.cloud.stream.tts;

import java.nio.ByteBuffer;

public abstract class FlowingSpeechSynthesizerListener {

    public abstract void onSynthesisStart(SpeechSynthesizerResponse response);

    public abstract void onSynthesisEnd(SpeechSynthesizerResponse response);

    public abstract void onAudioResult(ByteBuffer buffer);

    public abstract void onTextResult(SpeechSynthesizerResponse response);

    public abstract void onSynthesisCancel();

    public abstract void onSynthesisFail(SpeechSynthesizerResponse response);
}
