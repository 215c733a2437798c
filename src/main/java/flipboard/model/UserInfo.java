package flipboard.model;

import flipboard.model.flapresponse.FlipboardBaseResponse;

import java.util.List;

/** The API's answer with the signed-in user. */
public class UserInfo extends FlipboardBaseResponse {
    public boolean privateProfile;
    public String userid;
    public List<UserService> myServices;
    public List<Magazine> magazines;
    public int errorcode;
    public String displaymessage;

    /** The signed-in user this answer describes; a refused answer throws with the server's message. */
    public UserInfo get() throws java.io.IOException {
        if (!success) {
            throw new java.io.IOException(errormessage);
        }
        return this;
    }
}
