/*
 * Immutable notice that names the user's account store and the deleted section, read as public
 * fields.
 */
package flipboard.service;

/** Posted on AccountStore.changes when a section of the user is deleted. */
public final class SectionDeletedMessage {
    public final AccountStore user;
    public final Section section;

    public SectionDeletedMessage(AccountStore user, Section section) {
        this.user = user;
        this.section = section;
    }
}
