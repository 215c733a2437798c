package dialog;

/** dialogs.DialogListener under another name. */
public class DialogEventListener extends dialogs.DialogListener {
}
