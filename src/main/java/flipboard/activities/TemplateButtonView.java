/*
 * Sets its label from the portrait flag and its enabled state from available once, at
 * construction; nothing here changes them later. Turning off focusability and clickability lets
 * the containing row receive the touch.
 */
package flipboard.activities;

import android.content.Context;

import androidx.appcompat.widget.AppCompatButton;

import flipboard.model.SectionPageTemplate;

/**
 * A template's preview button: the first previews the page in portrait, the second in landscape.
 * It is enabled only where the template can paginate on this device. It takes neither focus nor
 * taps, so a tap on it opens its row like a tap anywhere else in the row.
 */
public final class TemplateButtonView extends AppCompatButton {
    public TemplateButtonView(Context context, SectionPageTemplate template, boolean portrait, boolean available) {
        super(context);
        setText(portrait ? "Preview portrait" : "Preview landscape");
        setEnabled(available);
        setFocusable(false);
        setClickable(false);
    }
}
