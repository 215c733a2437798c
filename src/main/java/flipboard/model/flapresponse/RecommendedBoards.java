package flipboard.model.flapresponse;

/** A JSON model of the API. */
public class RecommendedBoards extends FlipboardBaseResponse {
}
