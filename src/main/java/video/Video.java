/*
 * Contract for a playable video: its title, its stream URL and the feed item it came from.
 */
package video;

/** A video that can be played; T is the feed item it comes from. */
public interface Video<T> {
    String getTitle();

    String getVideoUrl();

    T getLegacyItem();
}
