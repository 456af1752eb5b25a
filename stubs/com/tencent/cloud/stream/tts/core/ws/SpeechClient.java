// Stand-in for the Tencent Cloud streaming TTS SDK (com.tencent.cloud.stream.tts), which no registry serves: the members this app calls, written from its callers. No synthesis service here: start ends in the fail state and the listener hears onSynthesisFail.
package com.tencent.cloud.stream.tts.core.ws;

public class SpeechClient {
}
