package flipboard.service;

/** The store of the signed-in user's accounts and state; the same object as the User. */
public class AccountStore extends User {
    public boolean getPrivateProfile() {
        return isPrivate;
    }

    public void setPrivateProfile(boolean privateProfile) {
        isPrivate = privateProfile;
    }

    /** The user's Flipboard account, or null when no one is signed in. */
    public Account getCurrentAccount() {
        return getAccount("flipboard");
    }

    /** Keeps the user's profile settings across launches. */
    public void save() {
        FlipboardManager.getInstance().getPreferences().edit().putBoolean("private_profile", isPrivate).apply();
    }
}
