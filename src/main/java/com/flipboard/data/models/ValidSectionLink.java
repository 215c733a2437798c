/*
 * An immutable link to a section. Its Parcelable form is three strings: the remote id, the title
 * and the image's medium URL. CREATOR reads them back in that order.
 */
package com.flipboard.data.models;

/** A link from an item to a section (its publisher, author or topic). */
public final class ValidSectionLink implements android.os.Parcelable {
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
        // Returns the same field as getRemoteId.
        return remoteId;
    }

    public String getRemoteId() {
        return remoteId;
    }

    public String getTitle() {
        return title;
    }

    /** The name a mention of the section shows. */
    public String getName() {
        // Returns the same field as getTitle.
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel out, int flags) {
        // The write order must match the read order in createFromParcel, since a Parcel holds no
        // keys.
        out.writeString(remoteId);
        out.writeString(title);
        // A missing image is written as a null string and read back as a null image; any other URL
        // comes back as a new ValidImage.
        out.writeString(image == null ? null : image.getMediumURL());
    }

    public static final Creator<ValidSectionLink> CREATOR = new Creator<ValidSectionLink>() {
        @Override
        public ValidSectionLink createFromParcel(android.os.Parcel in) {
            String remoteId = in.readString();
            String title = in.readString();
            String imageUrl = in.readString();
            return new ValidSectionLink(remoteId, title, imageUrl == null ? null : new ValidImage(imageUrl));
        }

        @Override
        public ValidSectionLink[] newArray(int size) {
            return new ValidSectionLink[size];
        }
    };

    public ValidImage getImage() {
        return image;
    }
}
