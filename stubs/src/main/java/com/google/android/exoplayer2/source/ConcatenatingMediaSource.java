// Stand-in for ExoPlayer (not served here): a plain stand-in of the media player, with only the
// members the article player calls. A playlist: sources played one after the other; the player
// preparing it hears when sources are added.
package com.google.android.exoplayer2.source;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ConcatenatingMediaSource implements MediaSource {
    private final List<MediaSource> sources = new ArrayList<>();
    private Runnable onChanged;

    public synchronized void addMediaSources(Collection<? extends MediaSource> mediaSources) {
        sources.addAll(mediaSources);
        if (onChanged != null && !mediaSources.isEmpty()) {
            // The player is told at once, on the adding thread. The library posts playlist changes
            // to its playback thread.
            onChanged.run();
        }
    }

    public synchronized int getSize() {
        return sources.size();
    }

    public synchronized MediaSource getMediaSource(int index) {
        return sources.get(index);
    }

    /** Set by the player that prepares this playlist. */
    public synchronized void setOnChanged(Runnable onChanged) {
        this.onChanged = onChanged;
    }
}
