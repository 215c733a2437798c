/*
 * An AppCompatImageView usable from XML layouts through its attribute-set constructor; it adds no
 * behavior of its own.
 */
package flipboard.gui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** The app's image view; ImageLoader loads into it. */
public class FLMediaView extends AppCompatImageView {
    public FLMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
