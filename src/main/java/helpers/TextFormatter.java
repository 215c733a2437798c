/*
 * Converts item text for display: plain text is returned unchanged, and rich text becomes a
 * Spanned built from HTML with each link coloured.
 */
package helpers;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;

import androidx.core.text.HtmlCompat;

/** Turns an item's text into what a view shows. */
public final class TextFormatter {
    private TextFormatter() {}

    /** Rich text is read as HTML with its links in linkColor; plain text stays as it is. */
    public static CharSequence toStyledText(String text, Object mentions, int linkColor, boolean richText, boolean boldLinks,
            Object onLinkClick, int mask, Object marker) {
        if (!richText) {
            return text;
        }
        // The result is copied into a SpannableStringBuilder because fromHtml returns a Spanned,
        // which need not accept new spans.
        SpannableStringBuilder styled = new SpannableStringBuilder(HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY));
        for (URLSpan link : styled.getSpans(0, styled.length(), URLSpan.class)) {
            // The colour span lies over each URLSpan's exact range, and the URLSpan itself stays,
            // so the link target is kept.
            styled.setSpan(new ForegroundColorSpan(linkColor), styled.getSpanStart(link), styled.getSpanEnd(link), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return styled;
    }
}
