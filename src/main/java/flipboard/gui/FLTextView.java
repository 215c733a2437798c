/*
 * An AppCompatTextView inflated from XML through its only constructor; it adds no behavior.
 */
package flipboard.gui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** The app's text view. */
public class FLTextView extends AppCompatTextView {
    public FLTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
