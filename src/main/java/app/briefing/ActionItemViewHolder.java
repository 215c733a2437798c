/*
 * Wraps one action sheet row so that an action can reach its own views.
 */
package app.briefing;

import android.view.View;
import android.widget.TextView;

import resources.R;

/** A row of an action sheet: its position, and the views that show its title and selection. */
public final class ActionItemViewHolder {
    public final int position;
    public final CharSequence title;
    public final View selectionIndicator;
    public final TextView titleView;
    public final View checkmark;

    public ActionItemViewHolder(int position, CharSequence title, View row) {
        this.position = position;
        this.title = title;
        // The whole row serves as the selection indicator.
        this.selectionIndicator = row;
        // With no row, the title and checkmark views stay null, so callers of the two-argument
        // constructor must not touch them.
        this.titleView = row != null ? row.findViewById(R.id.action_item_title) : null;
        this.checkmark = row != null ? row.findViewById(R.id.action_item_checkmark) : null;
    }

    public ActionItemViewHolder(int position, CharSequence title) {
        this(position, title, null);
    }
}
