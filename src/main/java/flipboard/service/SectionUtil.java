/*
 * Asks screens to reload a section by posting, on AccountStore.changes, a SectionUpdatedMessage
 * tagged with the current account store.
 */
package flipboard.service;

/** Section helpers. */
public final class SectionUtil {
    private SectionUtil() {}

    /** Tells the screens showing the section to load it again. */
    public static void refresh(Section section, boolean userInitiated, boolean scrollToTop) {
        AccountStore.changes.post(new SectionUpdatedMessage(FlipboardManager.getInstance().getAccountStore(), section));
    }
}
