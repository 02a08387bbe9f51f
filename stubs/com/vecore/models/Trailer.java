// Stand-in for the video-editing SDK (not served by any registry): a trailer picture appended to an export.
package com.vecore.models;

public class Trailer {
    public final String path;
    public final float duration;
    public final float fadeDuration;

    public Trailer(String path, float duration, float fadeDuration) {
        this.path = path;
        this.duration = duration;
        this.fadeDuration = fadeDuration;
    }
}
