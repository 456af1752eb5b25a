/*
 * Wraps an Android AudioRecord as a PCM source for the Tencent AAI speech client. The constructor
 * fixes 16 kHz mono 16-bit capture and a buffer size, start creates and starts the recorder, read
 * pulls samples from it, and stop stops and releases it. The recorder field is non-null only
 * between a successful start and stop, so read returns -1 outside that window.
 */
package cn.com.fentara.android.common.voice;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Build;

import com.tencent.aai.audio.data.PcmAudioDataSource;
import com.tencent.aai.exception.ClientException;
import com.tencent.aai.log.AAILogger;

public class PCAudioRecordDataSource implements PcmAudioDataSource {
    private static final String TAG = "TTSHelper";
    private int audioSource;
    private int sampleRate;
    private int channel;
    private int bufferSize;
    private int audioFormat;
    private AudioRecord audioRecord;
    private volatile static boolean recording = false;
    /**
     * Static, so each constructor call overwrites it for all instances, and
     * isSetSaveAudioRecordFiles reports whichever value was set last.
     */
    private static boolean isSetSaveAudioRecordFiles = false;

    public PCAudioRecordDataSource(boolean savePcmFiles) {
        isSetSaveAudioRecordFiles = savePcmFiles;
        audioSource = MediaRecorder.AudioSource.VOICE_COMMUNICATION;
        sampleRate = 16000;
        channel = AudioFormat.CHANNEL_IN_MONO;
        audioFormat = AudioFormat.ENCODING_PCM_16BIT;
        // Doubles the platform minimum for headroom; getMinBufferSize returns a negative error
        // code when the format is unsupported, and doubling keeps it negative, so the check below
        // clamps it to 0.
        bufferSize = 2 * AudioRecord.getMinBufferSize(sampleRate, channel, audioFormat);
        if (bufferSize < 0) {
            bufferSize = 0;
            AAILogger.e(TAG, "AudioRecord.getMinBufferSize error");
        }
    }

    @Override
    public int read(short[] pcm, int size) {
        if (audioRecord == null) {
            // No recorder exists before start, after stop, or after a failed start.
            return -1;
        }
        // Returns the number of shorts read, or a negative AudioRecord error code.
        int ret = audioRecord.read(pcm, 0, size);
        return ret;
    }

    @Override
    public void start() throws ClientException {
        // On API level 29 the source is fixed to VOICE_COMMUNICATION instead of the audioSource
        // field.
        if (Build.VERSION.SDK_INT == 29) {
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.VOICE_COMMUNICATION, sampleRate, channel, audioFormat, bufferSize);
        } else {
            audioRecord = new AudioRecord(audioSource, sampleRate, channel, audioFormat, bufferSize);
        }
        // Init failure is logged rather than thrown, leaving audioRecord null so later reads
        // return -1.
        if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            AAILogger.e(TAG, "AudioRecord init error");
            audioRecord.release();
            audioRecord = null;
            recording = false;
            return;
        }
        recording = true;
        //开始录制 AUDIO_SOURCE 对应的音频流
        try {
            audioRecord.startRecording();
        } catch (IllegalStateException e) {
            AAILogger.e(TAG, "AudioRecord startRecording error");
            audioRecord.release();
            audioRecord = null;
            recording = false;
        }
    }

    @Override
    public void stop() {
        if (audioRecord != null) {
            // Each call has its own try so release still runs if stop throws, for example when
            // recording never started.
            try {
                audioRecord.stop();
            } catch (Throwable throwable) {
            }
            try {
                audioRecord.release();//最后要记得释放
            } catch (Throwable throwable) {
            }
        }
        try {
            audioRecord = null;
            recording = false;
        } catch (Throwable throwable) {
        }
    }

    @Override
    public boolean isSetSaveAudioRecordFiles() {
        return isSetSaveAudioRecordFiles;
    }
}
