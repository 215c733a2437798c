package flipboard.model;

import flipboard.model.flapresponse.FlipboardBaseResponse;

/** The API's answer with the user's boards. */
public class BoardsResponse extends FlipboardBaseResponse {
    public java.util.List<TocSection> results = new java.util.ArrayList<>();

    public java.util.List<TocSection> getResults() {
        return results;
    }
}
