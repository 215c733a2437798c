package dialog;

/** dialogs.FailureDialog under another package name. */
public class FailureDialog extends dialogs.FailureDialog {
}
