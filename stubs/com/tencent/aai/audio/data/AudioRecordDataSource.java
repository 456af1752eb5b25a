// Stand-in for the Tencent Cloud real-time speech recognition SDK (com.tencent.aai), which no registry serves: the members this app calls, written from its callers. No recognition service here: each start reports onFailure with a ClientException.
package com.tencent.aai.audio.data;

public abstract class AudioRecordDataSource implements PcmAudioDataSource {
}
