/*
 * Holds only the SignInMethod enum; the private constructor prevents instances.
 */
package login;

/** How a user signs in. */
public final class SignInFlow {
    public enum SignInMethod { google, email }

    private SignInFlow() {}
}
