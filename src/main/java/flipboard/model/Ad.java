package flipboard.model;

/** An ad shown among a section's items. */
public class Ad {
    public String adId;
}
