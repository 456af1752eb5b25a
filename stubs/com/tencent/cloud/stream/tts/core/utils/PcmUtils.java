// Stand-in for the Tencent Cloud streaming TTS SDK (com.tencent.cloud.stream.tts), which no registry serves: the members this app calls, written from its callers. No synthesis service here: start ends in the fail state and the listener hears onSynthesisFail.
package com.tencent.cloud.stream.tts.core.utils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class PcmUtils {

    /** Writes a 44-byte WAV header followed by the PCM data into wav (pcm.length + 44 bytes). */
    public static void pcm2WavBytes(byte[] pcm, byte[] wav, int sampleRate, int channels, int bitsPerSample) {
        ByteBuffer header = ByteBuffer.wrap(wav, 0, 44).order(ByteOrder.LITTLE_ENDIAN);
        header.put(new byte[]{'R', 'I', 'F', 'F'});
        header.putInt(36 + pcm.length);
        header.put(new byte[]{'W', 'A', 'V', 'E', 'f', 'm', 't', ' '});
        header.putInt(16);
        header.putShort((short) 1);
        header.putShort((short) channels);
        header.putInt(sampleRate);
        header.putInt(sampleRate * channels * bitsPerSample / 8);
        header.putShort((short) (channels * bitsPerSample / 8));
        header.putShort((short) bitsPerSample);
        header.put(new byte[]{'d', 'a', 't', 'a'});
        header.putInt(pcm.length);
        System.arraycopy(pcm, 0, wav, 44, pcm.length);
    }
}
