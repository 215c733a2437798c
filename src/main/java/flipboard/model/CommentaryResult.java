package flipboard.model;

/** The API's answer with the commentary of items. */
public class CommentaryResult<T> {
    public boolean success;
    /** Each item asked for, with its commentary. */
    public java.util.List<T> items;
}
