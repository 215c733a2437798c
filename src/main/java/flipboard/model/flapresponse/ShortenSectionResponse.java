package flipboard.model.flapresponse;

/** A JSON model of the API. */
public class ShortenSectionResponse extends FlipboardBaseResponse {
}
