package flipboard.model;

/** Who made a magazine. */
public class Author {
    public String userid;
}
