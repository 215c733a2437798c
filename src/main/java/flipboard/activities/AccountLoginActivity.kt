/*
 * A native sign-in screen. The button sends the typed username, trimmed, and the password as typed
 * to the API's login on the IO scheduler and handles the reply on the main thread. A successful
 * reply stores the uid and services on the current user, sets RESULT_OK and closes the screen. A
 * failed reply or a stream error shows an error toast instead. startFromBriefing opens the screen
 * through BaseActivity's callback form of startActivityForResult and turns the result code into a
 * LoginResult.
 */
package flipboard.activities

import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import flipboard.gui.IconButton
import flipboard.gui.actionbar.FLToolbar
import flipboard.model.UserInfo
import flipboard.service.FlipboardManager
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import res.Layouts
import res.Strings
import res.ViewIds
import rx.lifecycle.QuietObserver

/** Signs the user in to their account; Hilt injects it through AccountLoginActivityInjector. */
class AccountLoginActivity : HiltInjectedActivity() {

    /** How a sign-in ended. */
    class LoginResult(private val success: Boolean) {
        fun isSuccess() = success
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(Layouts.service_login_native)
        findViewById<FLToolbar>(ViewIds.service_login_toolbar).title = getString(Strings.sign_in)
        val username = findViewById<EditText>(ViewIds.service_login_username)
        val password = findViewById<EditText>(ViewIds.service_login_password)
        findViewById<IconButton>(ViewIds.service_login_button).setOnClickListener {
            val manager = FlipboardManager.getInstance()
            // The password is not trimmed, so leading or trailing spaces are sent. Any error in
            // the stream, such as a network failure, gets the generic failure toast from doOnError
            // before it reaches QuietObserver.
            manager.apiClient.service.login(username.text.toString().trim(), password.text.toString(), true)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnNext { info: UserInfo ->
                    if (info.success) {
                        // The uid and services are set before setResult and finish, so the user is
                        // already updated by the time the caller's onLoginResult runs.
                        manager.user.uid = info.userid
                        manager.user.updateServices(info.myServices)
                        setResult(RESULT_OK)
                        finish()
                    } else {
                        // Falls back to the generic failure text when the reply carries no
                        // message.
                        toastHelper.showError(info.errormessage ?: getString(Strings.login_failed))
                    }
                }
                .doOnError { toastHelper.showError(getString(Strings.login_failed)) }
                .safeSubscribe(QuietObserver())
        }
    }

    companion object {
        /** Opens the sign-in for a result, which reaches onLoginResult. */
        @JvmStatic
        fun startFromBriefing(activity: BaseActivity, navFrom: String, openOnSuccess: Boolean, isFromInvite: Boolean, requestCode: Int,
                              onLoginResult: (LoginResult) -> Unit) {
            val intent = Intent(activity, AccountLoginActivity::class.java)
                .putExtra("flipboard_nav_from", navFrom)
                .putExtra("extra_open_on_success", openOnSuccess)
                .putExtra("extra_from_invite", isFromInvite)
            // Only RESULT_OK counts as success. Leaving with back gives RESULT_CANCELED, which
            // becomes a failed LoginResult. The callback is kept by BaseActivity in a ViewModel,
            // so it still runs after the caller is recreated.
            activity.startActivityForResult(intent, requestCode) { _, resultCode, _ -> onLoginResult(LoginResult(resultCode == RESULT_OK)) }
        }
    }
}
