package kn;

import java.io.OutputStream;

import okio.Okio;
import okio.Sink;

/** Okio under its short name. */
public final class j0_2 {
    private j0_2() {}

    /** sink(OutputStream) */
    public static Sink h(OutputStream out) {
        return Okio.sink(out);
    }
}
