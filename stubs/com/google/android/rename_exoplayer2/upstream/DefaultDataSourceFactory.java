// Stand-in for the renamed ExoPlayer 2 (com.google.android.rename_exoplayer2), which no registry serves: the members this app calls, written from its callers.
package com.google.android.rename_exoplayer2.upstream;

import android.content.Context;

/** Loads media over HTTP (with the given User-Agent) or from local Uris. */
public final class DefaultDataSourceFactory implements DataSource.Factory {
    private final String userAgent;

    public DefaultDataSourceFactory(Context context, String userAgent, BandwidthMeter bandwidthMeter) {
        this.userAgent = userAgent;
    }

    /** Read by ExtractorMediaSource. */
    public String getUserAgent() {
        return userAgent;
    }
}
