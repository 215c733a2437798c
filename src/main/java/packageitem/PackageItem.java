package packageitem;

/** An entry of a section's feed, as the feed's adapter holds it. */
public abstract class PackageItem {
}
