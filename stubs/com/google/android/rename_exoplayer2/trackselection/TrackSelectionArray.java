// Stand-in for the renamed ExoPlayer 2 (com.google.android.rename_exoplayer2), which no registry serves: the members this app calls, written from its callers.
package com.google.android.rename_exoplayer2.trackselection;

/** The selected tracks (passed to onTracksChanged). */
public final class TrackSelectionArray {
}
