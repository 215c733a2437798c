/*
 * Checks the username as it is typed and keeps the field's error in step with it. On each text
 * change it reruns the pattern check, sets or clears the error, and then calls the callback, which
 * can read getHasValidInput() for the new state.
 */
package flipboard.gui;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputLayout;

import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;
import resources.R;

/**
 * The username field: 3 to 15 letters, digits or underscores. It shows its own error and tells a
 * listener when its text changes.
 */
public class UsernameTextInput extends TextInputLayout {
    /**
     * matches() needs the whole text to fit, so "ab" and "a b" fail while "user_01" passes.
     */
    private static final Pattern USERNAME = Pattern.compile("[A-Za-z0-9_]{3,15}");

    public UsernameTextInput(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean getHasValidInput() {
        return getEditText() != null && USERNAME.matcher(getEditText().getText()).matches();
    }

    /** Checks the text on each change, then calls onStateChanged. */
    public void setOnStateChanged(Function0<?> onStateChanged) {
        // The EditText must already be inside the layout, and each call adds one more watcher.
        getEditText().addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                setError(getHasValidInput() ? null : getContext().getString(R.string.update_account_username_invalid));
                onStateChanged.invoke();
            }
        });
    }
}
