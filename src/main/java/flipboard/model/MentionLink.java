package flipboard.model;

/** A mention of a user or section inside a comment; sent to the API as its JSON. */
public class MentionLink {
    public final String remoteId;
    public final String title;
    public final int start;
    public final int length;

    public MentionLink(String remoteId, String title, int start, int length) {
        this.remoteId = remoteId;
        this.title = title;
        this.start = start;
        this.length = length;
    }

    @Override
    public String toString() {
        return new com.google.gson.Gson().toJson(this);
    }
}
