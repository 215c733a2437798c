package flipboard.model;

/** A mention of a user or section inside a comment. */
public class MentionLink {
}
