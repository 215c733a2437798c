package wm;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;
import okio.Sink;

/** OkHttp's ResponseBody under its short name, around a real response body. */
public final class e0_2 extends ResponseBody {
    private final ResponseBody body;

    public e0_2(ResponseBody body) {
        this.body = body;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        return body.contentLength();
    }

    @Override
    public BufferedSource source() {
        return body.source();
    }

    /** contentType */
    public MediaType j() {
        return contentType();
    }

    /** source */
    public Source l() {
        return new Source(source());
    }

    /** A BufferedSource under its short member names. */
    public static final class Source {
        private final BufferedSource source;

        Source(BufferedSource source) {
            this.source = source;
        }

        /** readAll */
        public long s(Sink sink) throws IOException {
            return source.readAll(sink);
        }
    }
}
