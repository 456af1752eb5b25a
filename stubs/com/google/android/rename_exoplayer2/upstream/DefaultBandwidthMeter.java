// Stand-in for the renamed ExoPlayer 2 (com.google.android.rename_exoplayer2), which no registry serves: the members this app calls, written from its callers.
package com.google.android.rename_exoplayer2.upstream;

/** Bandwidth estimation is left to the platform player. */
public final class DefaultBandwidthMeter implements BandwidthMeter {
    public DefaultBandwidthMeter() {
    }

    public static final class Builder {
        public DefaultBandwidthMeter build() {
            return new DefaultBandwidthMeter();
        }
    }
}
