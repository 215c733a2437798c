/*
 * Keeps the account store and an opaque tag given at construction; both fields are final, so a
 * request keeps the same account for its whole life.
 */
package flipboard.service;

/** A request about the signed-in user's account, bound to the store that holds it. */
public abstract class UserRequest {
    private final AccountStore user;
    private final Object tag;

    protected UserRequest(AccountStore user, Object tag) {
        this.user = user;
        this.tag = tag;
    }

    public final AccountStore getUser() {
        return user;
    }

    public final Object getTag() {
        return tag;
    }
}
