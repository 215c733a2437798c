package flipboard.model;

/** The topic a board is built around. */
public class TopicInfo {
    public String remoteid;
    public String title;
}
