/*
 * Carries the attribution for an item: caption, section links, author name and avatar URL, target
 * magazine title, creation time and two flags, all in final fields. equals, hashCode and toString
 * cover all eight fields in constructor order. writeToParcel and ParcelCreator.createFromParcel
 * must agree field for field: strings are written directly, the nullable list and Long are each
 * preceded by an int presence flag, and the booleans travel as 0 or 1 ints.
 */
package app.commentary.views;

import android.os.Parcel;
import android.os.Parcelable;

import com.flipboard.data.models.ValidSectionLink;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FlipAttribution implements Parcelable {

    public static final Parcelable.Creator<FlipAttribution> CREATOR = new ParcelCreator();

    private final String captionText;
    /**
     * May be null; null and an empty list stay distinct in equals and across a parcel round trip,
     * since null writes flag 0 while empty writes flag 1 and size 0.
     */
    private final List<ValidSectionLink> sectionLinks;

    private final String authorDisplayName;

    private final String authorAvatarUrl;

    private final String targetMagazineTitle;

    /**
     * Boxed so that absence can be stored; null is written as a 0 flag with no long after it.
     */
    private final Long dateCreated;

    private final boolean contextItemIsStatus;

    private final boolean isContextItem;

    public FlipAttribution(
            String captionText,
            List<? extends ValidSectionLink> sectionLinks,
            String authorDisplayName,
            String authorAvatarUrl,
            String targetMagazineTitle,
            Long dateCreated,
            boolean contextItemIsStatus,
            boolean isContextItem
    ) {
        this.captionText = captionText;
        // The caller's list is kept by reference after an unchecked cast, not copied, so
        // getSectionLinks returns that same list.
        this.sectionLinks = (List<ValidSectionLink>) sectionLinks;
        this.authorDisplayName = authorDisplayName;
        this.authorAvatarUrl = authorAvatarUrl;
        this.targetMagazineTitle = targetMagazineTitle;
        this.dateCreated = dateCreated;
        this.contextItemIsStatus = contextItemIsStatus;
        this.isContextItem = isContextItem;
    }

    public final String getAuthorAvatarUrl() {
        return this.authorAvatarUrl;
    }

    public final String getAuthorDisplayName() {
        return this.authorDisplayName;
    }

    public final String getCaptionText() {
        return this.captionText;
    }

    public final boolean getContextItemIsStatus() {
        return this.contextItemIsStatus;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the flattened contents hold no file descriptors.
        return 0;
    }

    public final Long getDateCreated() {
        return this.dateCreated;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FlipAttribution)) {
            return false;
        }
        FlipAttribution flipAttribution = (FlipAttribution) obj;
        // Intrinsics.areEqual treats two nulls as equal, and the list comparison uses List.equals,
        // which compares elements in order.
        return Intrinsics.areEqual(this.captionText, flipAttribution.captionText) && Intrinsics.areEqual(this.sectionLinks, flipAttribution.sectionLinks) && Intrinsics.areEqual(this.authorDisplayName, flipAttribution.authorDisplayName) && Intrinsics.areEqual(this.authorAvatarUrl, flipAttribution.authorAvatarUrl) && Intrinsics.areEqual(this.targetMagazineTitle, flipAttribution.targetMagazineTitle) && Intrinsics.areEqual(this.dateCreated, flipAttribution.dateCreated) && this.contextItemIsStatus == flipAttribution.contextItemIsStatus && this.isContextItem == flipAttribution.isContextItem;
    }

    public final List<ValidSectionLink> getSectionLinks() {
        return this.sectionLinks;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with the multiply-by-31 scheme, a null field
        // adding 0 and each boolean adding 1 or 0. Example: with every field null or false each
        // step stays 0, so the result is 0; with only isContextItem true the result is 1.
        String captionText = this.captionText;
        int dateHash = 0;
        int captionHash = (captionText == null ? 0 : captionText.hashCode()) * 31;
        List<ValidSectionLink> sectionLinks = this.sectionLinks;
        int linksHash = (captionHash + (sectionLinks == null ? 0 : sectionLinks.hashCode())) * 31;
        String authorDisplayName = this.authorDisplayName;
        int authorHash = (linksHash + (authorDisplayName == null ? 0 : authorDisplayName.hashCode())) * 31;
        String authorAvatarUrl = this.authorAvatarUrl;
        int avatarHash = (authorHash + (authorAvatarUrl == null ? 0 : authorAvatarUrl.hashCode())) * 31;
        String targetMagazineTitle = this.targetMagazineTitle;
        int magazineHash = (avatarHash + (targetMagazineTitle == null ? 0 : targetMagazineTitle.hashCode())) * 31;
        Long dateCreated = this.dateCreated;
        if (dateCreated != null) {
            dateHash = dateCreated.hashCode();
        }
        int statusHash = (magazineHash + dateHash) * 31;
        int status = this.contextItemIsStatus ? 1 : 0;
        int contextHash = (statusHash + status) * 31;
        return contextHash + (this.isContextItem ? 1 : 0);
    }

    public final String getTargetMagazineTitle() {
        return this.targetMagazineTitle;
    }

    public final boolean isContextItem() {
        return this.isContextItem;
    }

    @Override
    public String toString() {
        String captionText = this.captionText;
        List<ValidSectionLink> sectionLinks = this.sectionLinks;
        String authorDisplayName = this.authorDisplayName;
        String authorAvatarUrl = this.authorAvatarUrl;
        String targetMagazineTitle = this.targetMagazineTitle;
        Long dateCreated = this.dateCreated;
        boolean contextItemIsStatus = this.contextItemIsStatus;
        boolean isContextItem = this.isContextItem;
        return "FlipAttribution(captionText=" + captionText + ", sectionLinks=" + sectionLinks + ", authorDisplayName=" + authorDisplayName + ", authorAvatarUrl=" + authorAvatarUrl + ", targetMagazineTitle=" + targetMagazineTitle + ", dateCreated=" + dateCreated + ", contextItemIsStatus=" + contextItemIsStatus + ", isContextItem=" + isContextItem + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Write order is caption, list flag then size and elements, author name, avatar URL,
        // magazine title, date flag then value, then the two booleans; createFromParcel reads in
        // exactly this order, so reordering either side shifts every later field.
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.captionText);
        List<ValidSectionLink> sectionLinks = this.sectionLinks;
        if (sectionLinks == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(sectionLinks.size());
            for (ValidSectionLink validSectionLink : sectionLinks) {
                // writeParcelable records each element's class name along with its data, so the
                // reader can rebuild it through a class loader.
                out.writeParcelable(validSectionLink, flags);
            }
        }
        out.writeString(this.authorDisplayName);
        out.writeString(this.authorAvatarUrl);
        out.writeString(this.targetMagazineTitle);
        Long dateCreated = this.dateCreated;
        if (dateCreated == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeLong(dateCreated);
        }
        out.writeInt(this.contextItemIsStatus ? 1 : 0);
        out.writeInt(this.isContextItem ? 1 : 0);
    }

    /**
     * Rebuilds instances from the stream writeToParcel produces; the Parcelable framework finds it
     * through the CREATOR field.
     */
    public static final class ParcelCreator implements Parcelable.Creator<FlipAttribution> {
        @Override
        public final FlipAttribution createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String captionText = parcel.readString();
            ArrayList sectionLinks = null;
            if (parcel.readInt() != 0) {
                int count = parcel.readInt();
                sectionLinks = new ArrayList(count);
                // Runs until i equals count, so a count of 0 gives an empty list rather than null.
                for (int i = 0; i != count; i++) {
                    // Elements are loaded with FlipAttribution's class loader, which must be able
                    // to load the ValidSectionLink classes that were written.
                    sectionLinks.add(parcel.readParcelable(FlipAttribution.class.getClassLoader()));
                }
            }
            String authorDisplayName = parcel.readString();
            String authorAvatarUrl = parcel.readString();
            String targetMagazineTitle = parcel.readString();
            // Arguments are evaluated left to right, so the date flag and its value are read
            // before the two boolean ints, matching the write order.
            return new FlipAttribution(captionText, sectionLinks, authorDisplayName, authorAvatarUrl, targetMagazineTitle, parcel.readInt() != 0 ? Long.valueOf(parcel.readLong()) : null, parcel.readInt() != 0, parcel.readInt() != 0);
        }

        @Override
        public final FlipAttribution[] newArray(int size) {
            return new FlipAttribution[size];
        }
    }
}
