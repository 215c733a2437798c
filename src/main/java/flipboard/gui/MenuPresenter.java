/*
 * Keeps labels and actions in two parallel lists that addItem always grows together, so the index
 * the dialog reports picks the action of the label tapped. show builds a list dialog from the
 * labels present at that moment and passes it to showDialogSafely.
 */
package flipboard.gui;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

import flipboard.activities.BaseActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A menu of actions, shown as a list; picking one runs it. */
public class MenuPresenter {
    private final BaseActivity activity;
    private final List<String> labels = new ArrayList<>();
    private final List<Function0<Unit>> actions = new ArrayList<>();

    public MenuPresenter(BaseActivity activity) {
        this.activity = activity;
    }

    public void addItem(String label, Function0<Unit> action) {
        labels.add(label);
        actions.add(action);
    }

    public void addItem(int labelRes, boolean disabled, Function0<Unit> action) {
        // A disabled item is left out of the menu entirely, not shown greyed out.
        if (!disabled) {
            addItem(activity.getString(labelRes), action);
        }
    }

    /** With mask bit 2 set, the item is enabled. */
    public static void addItemWithDefaults(MenuPresenter presenter, int labelRes, boolean disabled, Function0<Unit> action, int mask, Object marker) {
        // For example, mask 2 with disabled true adds the item, while mask 0 with disabled true
        // drops it.
        presenter.addItem(labelRes, (mask & 2) == 0 && disabled, action);
    }

    public List<String> getLabels() {
        return labels;
    }

    public void show() {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setItems(labels.toArray(new String[0]), (d, which) -> actions.get(which).invoke())
                .create();
        activity.showDialogSafely(dialog);
    }
}
