package flipboard.model;

import flipboard.model.flapresponse.FlipboardBaseResponse;

/** An API answer that carries one result. */
public class FlapObjectResult<T> extends FlipboardBaseResponse {
    public T result;
}
