package flipboard.model;

/** A magazine the user can flip into. */
public class Magazine {
    public String remoteid;
    public String title;
    public Author author;
}
