/*
 * Immutable notice that names the user's account store and the changed section, read as public
 * fields.
 */
package flipboard.service;

/** Posted on AccountStore.changes when a section of the user changes. */
public final class SectionUpdatedMessage {
    public final AccountStore user;
    public final Section section;

    public SectionUpdatedMessage(AccountStore user, Section section) {
        this.user = user;
        this.section = section;
    }
}
