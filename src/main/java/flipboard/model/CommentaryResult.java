package flipboard.model;

/** The API's answer with the commentary of items. */
public class CommentaryResult<T> {
}
