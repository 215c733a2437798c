package flipboard.model;

/** An invitation to contribute to a group magazine. */
public class Invite {
    public String id;
    public String title;
    public String magazineTarget;
    public String inviteToken;
    public String inviteFailureMessage;
}
