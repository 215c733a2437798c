/*
 * Base row for the feed's RecyclerView; each subclass fills its views in bindItem from one entry
 * and the section that entry belongs to.
 */
package packageitem;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import flipboard.service.Section;

/** A row of a section's feed that shows one feed entry. */
public abstract class PackageItemViewHolder extends RecyclerView.ViewHolder {
    protected PackageItemViewHolder(View view) {
        super(view);
    }

    public abstract void bindItem(PackageItem packageItem, Section section);
}
