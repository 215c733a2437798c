package flipboard.model;

/** A comment on an item, or a contributor of a group magazine. */
public class Commentary {
    public String id;
    public String userid;
    public String authorDisplayName;
    public String text;
}
