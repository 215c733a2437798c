package flipboard.model.flapresponse;

/** The fields every API answer has. */
public class FlipboardBaseResponse {
    public boolean success;
    public String errormessage;
}
