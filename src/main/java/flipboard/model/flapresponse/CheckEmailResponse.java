package flipboard.model.flapresponse;

/** A JSON model of the API. */
public class CheckEmailResponse extends FlipboardBaseResponse {
}
