// Stand-in for the renamed ExoPlayer 2 (com.google.android.rename_exoplayer2), which no registry serves: the members this app calls, written from its callers.
package com.google.android.rename_exoplayer2;

import android.content.Context;

import com.google.android.rename_exoplayer2.trackselection.DefaultTrackSelector;

/** Creates players. */
public final class ExoPlayerFactory {
    private ExoPlayerFactory() {
    }

    public static SimpleExoPlayer newSimpleInstance(Context context, DefaultTrackSelector trackSelector) {
        return new SimpleExoPlayer(context);
    }
}
