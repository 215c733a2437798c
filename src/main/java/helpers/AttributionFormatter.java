/*
 * Builds a styled credit line from whichever parts are present, joining them with " · ". Only the
 * source name is coloured, and it is clickable only when linkEnabled, in which case a tap calls
 * onLinkClick with the link. Null or empty price and attribution are skipped.
 */
package helpers;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.flipboard.data.models.ValidSectionLink;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The line that credits an item: "Promoted · Source · price · attribution". */
public final class AttributionFormatter {
    public static final AttributionFormatter INSTANCE = new AttributionFormatter();

    private AttributionFormatter() {}

    public CharSequence format(Context context, ValidSectionLink link, String sourceName, String itemPrice, int linkColor,
            boolean linkEnabled, boolean isPromoted, String attributionData, Function1<ValidSectionLink, Unit> onLinkClick) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        if (isPromoted) {
            text.append("Promoted · ");
        }
        if (sourceName != null) {
            // start marks the source's first character, so both spans cover exactly its text.
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended later outside them.
            int start = text.length();
            text.append(sourceName);
            text.setSpan(new ForegroundColorSpan(linkColor), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (linkEnabled) {
                text.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        onLinkClick.invoke(link);
                    }
                }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // A separator is added only when text already precedes the part. For example, source
        // "News" with price "$5" gives "News · $5", and price "$5" alone gives "$5".
        for (String part : new String[] {itemPrice, attributionData}) {
            if (part != null && !part.isEmpty()) {
                text.append(text.length() > 0 ? " · " : "").append(part);
            }
        }
        return text;
    }
}
