// Stand-in for ExoPlayer (not served here): a plain stand-in of the media player, with only the
// members the article player calls.
package com.google.android.exoplayer2;

public final class C {
    public static final int CONTENT_TYPE_SPEECH = 1;
    public static final int USAGE_MEDIA = 1;

    private C() {
    }
}
