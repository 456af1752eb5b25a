// Stand-in for the renamed ExoPlayer 2 (com.google.android.rename_exoplayer2), which no registry serves: the members this app calls, written from its callers.
package com.google.android.rename_exoplayer2.trackselection;

import com.google.android.rename_exoplayer2.upstream.BandwidthMeter;

/** Track selection is left to the platform player. */
public class DefaultTrackSelector {
    public DefaultTrackSelector(BandwidthMeter bandwidthMeter) {
    }
}
