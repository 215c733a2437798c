package flipboard.model;

/**
 * How a page of a section lays out its items: how many it holds, and the smallest page, in dp, it
 * fits on.
 */
public final class SectionPageTemplate implements java.io.Serializable {
    private final String name;
    private final String description;
    private final int itemCount;
    private final int minWidthDp;
    private final int minHeightDp;

    public SectionPageTemplate(String name, String description, int itemCount, int minWidthDp, int minHeightDp) {
        this.name = name;
        this.description = description;
        this.itemCount = itemCount;
        this.minWidthDp = minWidthDp;
        this.minHeightDp = minHeightDp;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public int getItemCount() {
        return itemCount;
    }

    public int getMinWidthDp() {
        return minWidthDp;
    }

    public int getMinHeightDp() {
        return minHeightDp;
    }

    public boolean fits(int widthDp, int heightDp) {
        return widthDp >= minWidthDp && heightDp >= minHeightDp;
    }
}
