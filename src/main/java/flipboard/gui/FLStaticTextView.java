package flipboard.gui;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

/** A text view for text that does not change once shown. */
public class FLStaticTextView extends AppCompatTextView {
    public FLStaticTextView(Context context) {
        super(context);
    }
}
