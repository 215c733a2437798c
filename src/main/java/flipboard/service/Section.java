/*
 * Wraps a TocSection and answers questions about it, such as the kind of feed and group
 * membership, from its remote id and board id. It also keeps local state: one pinned item id, the
 * contributors of a group magazine, a private flag, and a SectionInfo. The SectionInfo is cached
 * after its first read from the "sections" preferences file, where it is stored as JSON under the
 * remote id. removeContributor goes to the server through FlapService and changes the local list
 * only after a successful answer.
 */
package flipboard.service;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import flipboard.model.TocSection;

/** A feed the user can open: a topic, a magazine, a board or a profile. */
public class Section {
    private static final Gson GSON = new Gson();
    public static final Companion Companion = new Companion();

    private final TocSection tocSection;
    /**
     * Null until getSectionInfo first reads it; after that, this cached object is what persist
     * writes.
     */
    private SectionInfo sectionInfo;

    /** Section ids with and without the "auth/" prefix name the same section. */
    public static final class Companion {
        private Companion() {}

        public boolean matchesRemoteId(String first, String second) {
            return strip(first).equals(strip(second));
        }

        private static String strip(String remoteId) {
            // Removes a single leading auth/ (five characters), so matchesRemoteId("auth/abc",
            // "abc") is true; any other prefix is compared as it stands.
            return remoteId.startsWith("auth/") ? remoteId.substring(5) : remoteId;
        }
    }

    /** What the section says about itself. */
    public final class Meta {
        /** The magazine a magazine section flips into: its own id. */
        public String getMagazineTarget() {
            // Meta is an inner class, so this reads the enclosing section's TocSection at call
            // time.
            return tocSection.remoteid;
        }
    }

    public Section(TocSection tocSection) {
        this.tocSection = tocSection;
    }

    public Section(String remoteId, String title) {
        // Starts from an empty TocSection, so every field other than id and title keeps its
        // default.
        this(new TocSection());
        tocSection.remoteid = remoteId;
        tocSection.title = title;
    }

    public TocSection getTocSection() {
        return tocSection;
    }

    public String getRemoteId() {
        return tocSection.remoteid;
    }

    /**
     * Kept only here; addPinnedItem and removePinnedItem change it without a server call.
     */
    private String pinnedItemId;
    private final java.util.List<flipboard.model.Commentary> commentaries = new java.util.ArrayList<>();
    /** Only invited users see a private magazine. */
    private boolean isPrivate;

    public boolean isPrivate() {
        return isPrivate;
    }

    public void setPrivate(boolean isPrivate) {
        this.isPrivate = isPrivate;
    }

    /** The contributors of a group magazine. */
    public java.util.List<flipboard.model.Commentary> getCommentaries() {
        // Returns the list itself rather than a copy, so callers' changes show up here.
        return commentaries;
    }

    /** Takes the contributor (the user, by name) out of this group magazine on the server. */
    public void removeContributor(String username, flipboard.model.Commentary contributor, FlapService.ResultListener<java.util.Map<String, Object>> listener) {
        // Posts target (the remote id) and username to v1/curator/removeContributor plus the uid.
        // The mapper runs on the main thread only on success; it drops the contributor locally and
        // passes the answer on.
        FlapService.post("v1/curator/removeContributor", new String[] {"target", getRemoteId(), "username", username}, result -> {
            commentaries.remove(contributor);
            return result;
        }, listener);
    }

    /** Whether it is a group magazine, which several users contribute to. */
    public boolean isGroup() {
        // Decided by the id alone: an id containing /group/ is a group magazine, and a null id is
        // not.
        return tocSection.remoteid != null && tocSection.remoteid.contains("/group/");
    }

    public String getPinnedItemId() {
        return pinnedItemId;
    }

    public void addPinnedItem(String itemId) {
        // Only one item is held; a second call replaces the first.
        pinnedItemId = itemId;
    }

    public void removePinnedItem() {
        pinnedItemId = null;
    }

    /** The section's id (also readable as a property). */
    public String sectionId() {
        return getRemoteId();
    }

    public String getSectionId() {
        return getRemoteId();
    }

    /** The kind of feed: "board", "magazine" or "topic". */
    public String feedSectionType() {
        // A board id wins over the id's text, so a board whose id contains /magazine/ still
        // reports "board"; an id without /magazine/ and no board id is "topic".
        return isBoard() ? "board" : getRemoteId().contains("/magazine/") ? "magazine" : "topic";
    }

    public String getTitle() {
        return tocSection.title;
    }

    public String getBoardId() {
        return tocSection.boardId;
    }

    public boolean isBoard() {
        return tocSection.boardId != null;
    }

    public Meta getMeta() {
        return new Meta();
    }

    /** The section's kept settings, as last persisted. */
    public SectionInfo getSectionInfo() {
        if (sectionInfo == null) {
            // Looks up the stored JSON by remote id; when nothing is stored, a fresh SectionInfo
            // is used and cached.
            String stored = store().getString(getRemoteId(), null);
            sectionInfo = stored != null ? GSON.fromJson(stored, SectionInfo.class) : new SectionInfo();
        }
        return sectionInfo;
    }

    /** Keeps the section's settings across launches. */
    public void persist() {
        // Writes the cached, or newly made, SectionInfo as JSON; apply saves in the background.
        store().edit().putString(getRemoteId(), GSON.toJson(getSectionInfo())).apply();
    }

    private static SharedPreferences store() {
        // Mode 0 is Context.MODE_PRIVATE; every section shares this one file, keyed by remote id.
        return FlipboardManager.getInstance().getAppContext().getSharedPreferences("sections", 0);
    }
}
