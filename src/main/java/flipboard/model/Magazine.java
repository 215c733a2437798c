package flipboard.model;

/** A magazine the user can flip into. */
public class Magazine {
    public String remoteid;
    public String title;
    public Author author;
    /** The magazine's target for contributions (its owner's name for it). */
    public String magazineTarget;
    public boolean isMagazineVisible = true;
}
