package com.flipboard.data.models;

/** A link from an item to a section (its publisher, author or topic). */
public final class ValidSectionLink {
    private final String remoteId;
    private final String title;
    private final ValidImage image;

    public ValidSectionLink(String remoteId, String title, ValidImage image) {
        this.remoteId = remoteId;
        this.title = title;
        this.image = image;
    }

    /** The linked section's id. */
    public String i() {
        return remoteId;
    }

    public String getRemoteId() {
        return remoteId;
    }

    public String getTitle() {
        return title;
    }

    public ValidImage getImage() {
        return image;
    }
}
