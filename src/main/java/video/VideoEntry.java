/*
 * Wraps a single video as one row of the up-next list. It holds only that one final reference.
 */
package video;

/** A row of the "up next" list: the video it offers. */
public final class VideoEntry<T> {
    private final Video<T> video;

    public VideoEntry(Video<T> video) {
        this.video = video;
    }

    public Video<T> getVideo() {
        return video;
    }
}
