/*
 * showLoading saves the current text, shows the message and stops clicks; hideLoading puts the
 * saved text back and allows clicks again. showProgress and hideProgress are the same calls under
 * other names.
 */
package flipboard.gui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.view.ViewCompat;

/**
 * A button that can show a loading message in place of its text; while it does, it takes no clicks.
 */
public class IconButton extends AppCompatButton {
    private CharSequence label;

    public IconButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showLoading(String message) {
        // Calls must alternate: a second showLoading saves the first message as the label, and
        // hideLoading then restores that message instead of the original text.
        label = getText();
        setText(message);
        setClickable(false);
    }

    public void hideLoading() {
        if (label != null) {
            setText(label);
            label = null;
        }
        setClickable(true);
    }

    public void showProgress(String message) {
        showLoading(message);
    }

    public void hideProgress() {
        hideLoading();
    }

    public void setBackgroundTintColor(int color) {
        ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(color));
    }
}
