package flipboard.model;

/** One of the user's accounts as the API describes it. */
public class UserService {
    public String service;
    public String userid;
    public String screenname;
    public String email;
    public String name;
    public String profileImage;
    public String description;
}
