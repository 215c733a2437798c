package flipboard.gui;

/** A TextWatcher whose callbacks do nothing unless overridden. */
public abstract class TextWatcherAdapter extends SimpleTextWatcher {
}
