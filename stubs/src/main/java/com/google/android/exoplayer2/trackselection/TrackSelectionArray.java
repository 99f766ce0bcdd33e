// Stand-in for ExoPlayer (not served here): a plain stand-in of the media player, with only the
// members the article player calls.
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionArray {
}
