/*
 * An AppCompatTextView with both the code and XML constructors, so it can be built directly or
 * inflated; it adds no behavior.
 */
package flipboard.gui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A text view for text that does not change once shown. */
public class FLStaticTextView extends AppCompatTextView {
    public FLStaticTextView(Context context) {
        super(context);
    }

    public FLStaticTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
