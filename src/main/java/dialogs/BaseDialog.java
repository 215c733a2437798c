package dialogs;

import androidx.fragment.app.DialogFragment;

/** The base of the app's own dialogs. */
public class BaseDialog extends DialogFragment {
}
