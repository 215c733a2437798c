/*
 * Collects titles and click actions into two parallel lists, then shows them as the rows of an
 * AlertDialog built on the activity. addItem appends to both lists at the same index, and show
 * inflates one row per title and maps a tapped position back to its action. Items must be added
 * before show, since the rows and the adapter are built from the lists at that moment.
 */
package actionsheet;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

import app.briefing.ActionItemViewHolder;
import flipboard.activities.BaseActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A list of actions, with an optional message above them; tapping one runs it and closes the sheet. */
public final class ActionSheet {
    /**
     * The only way to make a sheet, as the constructor is private.
     */
    public static final Factory Companion = new Factory();

    /** Makes sheets. */
    public static final class Factory {
        private Factory() {}

        public ActionSheet create(BaseActivity activity) {
            return new ActionSheet(activity);
        }
    }

    private final BaseActivity activity;
    /**
     * Index-aligned with actions: title i belongs to action i.
     */
    private final List<CharSequence> titles = new ArrayList<>();
    private final List<Function1<ActionItemViewHolder, Unit>> actions = new ArrayList<>();
    private CharSequence message;

    private ActionSheet(BaseActivity activity) {
        this.activity = activity;
    }

    public void setMessage(CharSequence message) {
        this.message = message;
    }

    /** An action with an optional subtitle, drawn in textColor when that is not 0. */
    public void addItem(String title, String subtitle, int textColor, Function1<ActionItemViewHolder, Unit> onClick) {
        SpannableStringBuilder text = new SpannableStringBuilder(title);
        // A colour of 0 means no span, so the title keeps the row's default colour; the span
        // covers the title only, not a subtitle appended after it.
        if (textColor != 0) {
            text.setSpan(new ForegroundColorSpan(textColor), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (subtitle != null) {
            // The subtitle goes on a second line of the same text, e.g. Share and To a friend
            // become Share, a line break, then To a friend.
            text.append('\n').append(subtitle);
        }
        titles.add(text);
        actions.add(onClick);
    }

    /** Java's call of addItem with the icon and layout options left at their defaults. */
    public static void addItem$default(ActionSheet sheet, String title, String subtitle, int iconRes, int textColor, Object icon,
            int iconTint, Object badge, boolean checked, Object tag, boolean dismissOnClick, Function1<ActionItemViewHolder, Unit> onClick,
            int mask, Object marker) {
        // Mask bit 2 drops the subtitle and bit 8 drops the colour; e.g. mask 10 adds a plain
        // single-line title.
        sheet.addItem(title, (mask & 2) != 0 ? null : subtitle, (mask & 8) != 0 ? 0 : textColor, onClick);
    }

    /** The sheet's rows, kept while it shows so an action can change its own row. */
    private final List<android.view.View> rows = new ArrayList<>();

    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        if (message != null) {
            builder.setTitle(message);
        }
        for (CharSequence title : titles) {
            android.view.View row = android.view.LayoutInflater.from(activity).inflate(resources.R.layout.action_item, null);
            ((android.widget.TextView) row.findViewById(resources.R.id.action_item_title)).setText(title);
            rows.add(row);
        }
        // The adapter serves the prebuilt rows by position. AlertDialog closes the sheet after an
        // adapter item is tapped, and the tapped index picks the action, its title and its row for
        // the holder.
        builder.setAdapter(new android.widget.BaseAdapter() {
            @Override
            public int getCount() {
                return rows.size();
            }

            @Override
            public Object getItem(int position) {
                return titles.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public android.view.View getView(int position, android.view.View convertView, android.view.ViewGroup parent) {
                return rows.get(position);
            }
        }, (dialog, which) -> actions.get(which).invoke(new ActionItemViewHolder(which, titles.get(which), rows.get(which))));
        activity.showDialogSafely(builder.create());
    }
}
