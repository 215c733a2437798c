package com.flipboard.data.models;

/** A magazine of the user's, as the flip screens list it. */
public class Magazine {
    public String magazineId;
    public String sectionId;
    public String title;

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
