package flipboard.model;

import java.util.ArrayList;
import java.util.List;

/** A section as the API lists it: a board, magazine or topic, with its board data when it is a board. */
public class TocSection {
    public String remoteid;
    public String title;
    public String description;
    public String boardId;
    /** The user who owns it. */
    public String userid;
    public int version;
    public TopicInfo rootTopic;
    public List<TocSection> subsections = new ArrayList<>();

    public String getRemoteid() {
        return remoteid;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getBoardId() {
        return boardId;
    }

    public int getVersion() {
        return version;
    }

    public TopicInfo getRootTopic() {
        return rootTopic;
    }

    public List<TocSection> getSubsections() {
        return subsections;
    }
}
