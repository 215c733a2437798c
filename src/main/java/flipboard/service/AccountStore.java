package flipboard.service;

/** The store of the signed-in user's accounts and state; the same object as the User. */
public class AccountStore extends User {
}
