package flipboard.model;

import flipboard.model.flapresponse.FlipboardBaseResponse;

/** The API's answer with the signed-in user. */
public class UserInfo extends FlipboardBaseResponse {
    public boolean privateProfile;
}
