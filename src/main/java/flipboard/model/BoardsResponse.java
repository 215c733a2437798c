package flipboard.model;

import flipboard.model.flapresponse.FlipboardBaseResponse;

/** The API's answer with the user's boards. */
public class BoardsResponse extends FlipboardBaseResponse {
}
