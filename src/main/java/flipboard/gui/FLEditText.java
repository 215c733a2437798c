/*
 * Keeps a mutable list of TextFilter rules that callers fill through getTextFilters. isValid
 * passes the full current text to each rule, with the second argument true, and stops at the first
 * refusal. With no rules, the text is always valid.
 */
package flipboard.gui;

import android.content.Context;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;
import java.util.List;

import text.TextFilter;

/** An edit field with rules its whole text must pass when submitted. */
public class FLEditText extends AppCompatEditText {
    private final List<TextFilter> filters = new ArrayList<>();

    public FLEditText(Context context) {
        super(context);
    }

    public List<TextFilter> getTextFilters() {
        return filters;
    }

    public boolean isValid() {
        for (TextFilter filter : filters) {
            if (!filter.isAllowed(getText(), true)) {
                return false;
            }
        }
        return true;
    }
}
