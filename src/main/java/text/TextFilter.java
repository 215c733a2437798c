/*
 * Each subclass fixes its message in the constructor and decides in isAllowed whether the text
 * passes, given the text and whether this is the final check.
 */
package text;

/**
 * A rule for text typed into an FLEditText; {@code isFinal} is set for the check of the whole text
 * when the user submits it. The message says what the rule wants.
 */
public abstract class TextFilter {
    private final String message;

    protected TextFilter(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public abstract boolean isAllowed(CharSequence input, boolean isFinal);
}
