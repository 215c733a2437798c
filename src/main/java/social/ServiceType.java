/*
 * Three constants; each ordinal follows declaration order, so reordering the constants changes any
 * stored ordinal.
 */
package social;

/** The outside services a user can sign in to. */
public enum ServiceType {
    flipboard, youtube, mastodon
}
