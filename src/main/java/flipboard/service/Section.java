package flipboard.service;

import android.content.SharedPreferences;

import com.google.gson.Gson;

/** A feed the user can open: a topic, a magazine, a board or a profile. */
public class Section {
    private static final Gson GSON = new Gson();

    private final String remoteId;
    private final String title;
    private SectionInfo sectionInfo;

    public Section(String remoteId, String title) {
        this.remoteId = remoteId;
        this.title = title;
    }

    public String getRemoteId() {
        return remoteId;
    }

    public String getTitle() {
        return title;
    }

    /** The section's kept settings, as last persisted. */
    public SectionInfo getSectionInfo() {
        if (sectionInfo == null) {
            String stored = store().getString(remoteId, null);
            sectionInfo = stored != null ? GSON.fromJson(stored, SectionInfo.class) : new SectionInfo();
        }
        return sectionInfo;
    }

    /** Keeps the section's settings across launches. */
    public void persist() {
        store().edit().putString(remoteId, GSON.toJson(getSectionInfo())).apply();
    }

    private static SharedPreferences store() {
        return FlipboardManager.getInstance().getAppContext().getSharedPreferences("sections", 0);
    }
}
