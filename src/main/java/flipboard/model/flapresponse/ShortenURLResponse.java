package flipboard.model.flapresponse;

/** A JSON model of the API. */
public class ShortenURLResponse extends FlipboardBaseResponse {
}
