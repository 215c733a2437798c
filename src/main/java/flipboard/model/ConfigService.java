package flipboard.model;

/** An outside service a user can sign in to, as the app's config describes it. */
public class ConfigService {
    public String id;
    public String name;
    /** "native" for the app's own form; otherwise the service's web page. */
    public String authenticationMode;
    public String authenticationEndPoint;
    public String authenticationUserNameKey;
    public int loginPageTabletPortraitWidth;
    public int loginPageTabletPortraitHeight;
    public int loginPageTabletLandscapeWidth;
    public int loginPageTabletLandscapeHeight;
}
