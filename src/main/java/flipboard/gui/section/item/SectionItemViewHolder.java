/*
 * Connects a section list row to a StatusItemComposeView. A constructor stores the view, and
 * bindItem takes the FeedItem out of a feed package item and hands it to the view together with
 * the section.
 */
package flipboard.gui.section.item;

import android.content.Context;

import packageitem.PackageItem;
import packageitem.PackageItemViewHolder;

import packageitem.FeedPackageItem;

import flipboard.model.FeedItem;
import flipboard.service.Section;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Binds a {@link PackageItem} to a {@link StatusItemComposeView}.
 */
public final class SectionItemViewHolder extends PackageItemViewHolder {

    private final StatusItemComposeView view;

    public SectionItemViewHolder(
        Context context, StatusItemComposeView view
        ) {
        super(view);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
    }

    /**
     * Mask bit 2 replaces the view argument with one built by createDefaultView, so callers may
     * pass null for it. For example, mask 2 or 3 ignores the view that was passed, and mask 0 uses
     * it as given.
     */
    public SectionItemViewHolder(
        Context context,
        StatusItemComposeView view,
        int mask,
        DefaultConstructorMarker defaultConstructorMarker
        ) {
        this(context,
            (mask & 2) != 0 ? createDefaultView(context) : view);
    }

    private static StatusItemComposeView createDefaultView(Context context) {
        StatusItemComposeView view = new StatusItemComposeView(context, null, 0, 6, null);
        view.setNGL(true);
        return view;
    }

    @Override // PackageItemViewHolder
    public void bindItem(PackageItem packageItem, Section section) {
        Intrinsics.checkNotNullParameter(packageItem, "packageItem");
        Intrinsics.checkNotNullParameter(section, "section");
        // The casts expect a FeedPackageItem whose content value is a FeedItem; any other item
        // type throws ClassCastException. The first setItem argument is null here.
        view.setItem(null, section, (FeedItem) ((FeedPackageItem) packageItem).getContent().getValue());
    }
}
