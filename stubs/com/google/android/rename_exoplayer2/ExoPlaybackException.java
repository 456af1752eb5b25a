// Stand-in for the renamed ExoPlayer 2 (com.google.android.rename_exoplayer2), which no registry serves: the members this app calls, written from its callers.
package com.google.android.rename_exoplayer2;

/** A playback failure reported to Player.EventListener.onPlayerError. */
public final class ExoPlaybackException extends Exception {
    ExoPlaybackException(String message, Throwable cause) {
        super(message, cause);
    }
}
