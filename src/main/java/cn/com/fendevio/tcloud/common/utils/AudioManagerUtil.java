package cn.com.fendevio.tcloud.common.utils;

import android.content.Context;
import android.media.AudioManager;

/**
 * Audio focus helpers of the live rooms.
 */
public class AudioManagerUtil {

    /** Takes the music audio focus, so other apps' background music stops while the room plays. */
    public static void stopBgm(Context context) {
        if (context == null) {
            return;
        }
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
    }
}
