/*
 * Wraps one shared Gson instance and turns parse failures into null, so callers check for null
 * instead of catching.
 */
package json;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/** Reads the API's JSON. */
public final class JsonParser {
    private static final Gson GSON = new Gson();

    private JsonParser() {}

    /** The value, or null when the text is not valid JSON of that type. */
    public static <T> T fromJson(String json, Class<T> type) {
        try {
            // Only JsonParseException is caught; a null json string also yields null, without an
            // exception.
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
