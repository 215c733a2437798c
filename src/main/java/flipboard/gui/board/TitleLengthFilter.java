package flipboard.gui.board;

import text.TextFilter;

/**
 * Accepts board titles shorter than 140 chars; a submitted title must not be empty.
 */
public final class TitleLengthFilter  extends TextFilter {
    TitleLengthFilter() {
        super("");
    }

    @Override public boolean isAllowed(CharSequence input, boolean isFinal) {
        return (!isFinal || input.length() > 0) && input.length() < 140;
    }
}
