/*
 * Undoes URL percent-encoding by passing the text to Android's Uri.decode.
 */
package tools;

import android.net.Uri;

/** Decodes text carried in URLs. */
public final class StringCodec {
    private StringCodec() {}

    public static String decode(String encoded) {
        return Uri.decode(encoded);
    }
}
