/*
 * Adds the fields the commentary sheet reads to flipboard.model.Commentary and exposes them
 * through getters. The author's name is not a field here but the inherited authorDisplayName.
 */
package com.flipboard.data.models;

import java.util.List;

/** A comment as the commentary sheet shows it: its author, time, pin and the sections it mentions. */
public class Commentary extends flipboard.model.Commentary {
    /** "comment", "like" or "share" (a flip into a magazine). */
    public String type;
    /** The service the author wrote from, such as "flipboard". */
    public String service;
    /** For a flip, the magazine it went into. */
    public String sectionTitle;
    public ValidImage authorImage;
    /** When it was written, in seconds since the epoch. */
    public Long timestamp;
    public boolean pinned;
    public List<ValidSectionLink> sectionLinks;

    /**
     * Declares no name of its own: the value is the superclass's authorDisplayName.
     */
    public String getAuthorName() {
        return authorDisplayName;
    }

    public ValidImage getAuthorImage() {
        return authorImage;
    }

    /**
     * A boxed Long, so it stays null when no time was set.
     */
    public Long getTimestamp() {
        return timestamp;
    }

    public boolean isPinned() {
        return pinned;
    }

    public List<ValidSectionLink> getSectionLinks() {
        return sectionLinks;
    }
}
