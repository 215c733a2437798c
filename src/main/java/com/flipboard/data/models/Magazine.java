/*
 * Plain holder of a magazine's ids and title: public fields set from outside and read through
 * getters.
 */
package com.flipboard.data.models;

/** A magazine of the user's, as the flip screens list it. */
public class Magazine {
    public String magazineId;
    public String sectionId;
    public String title;
    /** The magazine's section id on the server, as flips address it. */
    public String remoteId;
    /** The id a flip into this magazine is posted to. */
    public String target;

    /**
     * Returns magazineId, the same value as getMagazineId; FlipAnalytics joins these ids with
     * commas for its usage event.
     */
    public String getId() {
        return magazineId;
    }

    public String getRemoteId() {
        return remoteId;
    }

    public String getTarget() {
        return target;
    }

    public String getMagazineId() {
        return magazineId;
    }

    public String getSectionId() {
        return sectionId;
    }

    public String getTitle() {
        return title;
    }
}
