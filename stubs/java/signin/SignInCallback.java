/*
 * Receives a sign-in's outcome or chosen method.
 */
package signin;

import login.SignInFlow;

/** What a Google sign-in ends with. */
public interface SignInCallback {
    void onSignInSuccess(String serviceId, String token, String username, String displayName);

    void onSignInError(String serviceId, String error, String message);

    void onSignInMethod(SignInFlow.SignInMethod signInMethod);
}
