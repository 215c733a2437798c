package flipboard.service;

/** The store of the signed-in user's accounts and state; the same object as the User. */
public class AccountStore extends User {
    /** Changes to the user's sections (SectionDeletedMessage, SectionUpdatedMessage, ...). */
    public static final rx.lifecycle.MessageSubject<Object> changes = new rx.lifecycle.MessageSubject<>();

    /** What happened to an item: the kind, and the item. */
    public enum EventType { FLAGGED_ITEM }

    public static final class ItemEvent {
        public final EventType type;
        public final flipboard.model.FeedItem item;

        public ItemEvent(EventType type, flipboard.model.FeedItem item) {
            this.type = type;
            this.item = item;
        }
    }

    /** Events about the user's items: the User's event bus. */
    public final rx.lifecycle.MessageSubject<Object> eventBus = User.eventBus;

    private final java.util.List<flipboard.model.FeedItem> hiddenItems = new java.util.ArrayList<>();

    private boolean needsRefresh;

    /** Whether the user's sections changed and must be loaded again. */
    public boolean getNeedsRefresh() {
        return needsRefresh;
    }

    public void setNeedsRefresh(boolean needsRefresh) {
        this.needsRefresh = needsRefresh;
    }

    /** The user's section of that id, or null. */
    public Section findSection(String remoteId) {
        return getSection(remoteId);
    }

    /** Hides the item from the user's feeds. */
    public void removeItem(flipboard.model.FeedItem item) {
        hiddenItems.add(item);
    }

    public java.util.List<flipboard.model.FeedItem> getHiddenItems() {
        return hiddenItems;
    }

    public boolean getPrivateProfile() {
        return isPrivate;
    }

    public void setPrivateProfile(boolean privateProfile) {
        isPrivate = privateProfile;
    }

    /** The user's account with the app, or null when no one is signed in. */
    public Account getCurrentAccount() {
        return getAccount("flipboard");
    }

    /** Keeps the user's profile settings across launches. */
    public void save() {
        FlipboardManager.getInstance().getPreferences().edit().putBoolean("private_profile", isPrivate).apply();
    }
}
