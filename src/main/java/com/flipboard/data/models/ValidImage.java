/*
 * Holds one URL, fixed at construction; getImageUrl and getMediumURL both return it.
 */
package com.flipboard.data.models;

/** An image of the API's data, at its medium size. */
public final class ValidImage {
    private final String mediumURL;

    public ValidImage(String mediumURL) {
        this.mediumURL = mediumURL;
    }

    public String getImageUrl() {
        return mediumURL;
    }

    public String getMediumURL() {
        return mediumURL;
    }
}
