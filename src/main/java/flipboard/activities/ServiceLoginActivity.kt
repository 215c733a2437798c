/*
 * Logs the user into one configured external service and reports success back to the caller with
 * RESULT_OK. onCreate reads the intent extras, looks up the service config and picks one of three
 * paths: Google sign-in through SignInHelper for YouTube when Play services are available, a
 * native username and password form, or the service's login page in a WebView. The web page
 * reports its outcome by navigating to custom-scheme URLs that the WebViewClient intercepts. Every
 * successful path ends in finishLogin, which records usage, hands the user info to AppManager and
 * opens a section before closing.
 */
package flipboard.activities

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.EditText
import android.widget.TextView
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.material.textfield.TextInputLayout
import flipboard.gui.FLWebView
import flipboard.gui.IconButton
import flipboard.gui.ToastUtil
import flipboard.gui.actionbar.FLToolbar
import flipboard.gui.bindColor
import flipboard.gui.bindString
import flipboard.gui.section.SectionLinkLauncher
import flipboard.io.AppCookieJar
import flipboard.model.ConfigService
import flipboard.model.UserInfo
import flipboard.service.AppManager
import flipboard.service.ProgressUtil
import flipboard.toolbox.usage.UsageEvent
import flipboard.util.Logger
import json.JsonParser
import login.HelpNavigator
import login.SignInFlow
import rx.lifecycle.QuietObserver
import res.Colors
import res.Layouts
import res.Strings
import res.ViewIds
import signin.SignInCallback
import signin.SignInHelper
import tools.AndroidUtil
import tools.StringCodec
import tools.StringUtil
import java.io.IOException
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * An activity that logs the user into an external service, either through the service's web based login page
 * or through a native username and password form.
 */
class ServiceLoginActivity : BaseActivity() {

    /**
     * Read from the "service" extra in onCreate; used to look up the service config, as the usage
     * target and as the id passed to the login calls.
     */
    private var serviceId: String? = null
    private var serviceHost: String? = null
    /**
     * When true the web path loads the service's subscribe URL instead of its login URL.
     */
    private var subscribe: Boolean = false
    /**
     * Optional value appended to the web login URL as a token query parameter.
     */
    private var token: String? = null
    /**
     * When set, finishLogin opens this section instead of the one returned by handleServiceLogin.
     */
    private var entrySectionId: String? = null
    private var usageLoginOpenedFrom: String? = null
    /**
     * Assigned only after the config lookup in onCreate succeeds; applyTabletLayoutSize returns
     * early while it is null.
     */
    private var service: ConfigService? = null
    /**
     * Set only on the web page path, so on the native and YouTube paths the back button always
     * falls through to the default behavior.
     */
    private var webView: FLWebView? = null
    /**
     * Uptime in milliseconds of the last back press that was allowed to navigate the WebView
     * history.
     */
    private var lastBackPressTime: Long = 0
    /**
     * Created only on the YouTube path; stays null otherwise, so onActivityResult then forwards
     * nothing.
     */
    private var signInHelper: SignInHelper? = null
    private val usernameError by bindString(Strings.login_field_required)
    private val enabledColor by bindColor(Colors.login_button_enabled)
    private val disabledColor by bindColor(Colors.login_button_disabled)

    override fun getPageId() = "service_login"

    /**
     * Results from the Google sign-in screen come back here and must reach SignInHelper to finish
     * the YouTube flow.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        signInHelper?.handleResult(this, requestCode, resultCode, intent)
    }

    /**
     * Steps back through WebView history, but a press less than 400 ms after the last accepted
     * one, or any press by a signed-in guest, closes the activity instead.
     */
    override fun onBackPressed() {
        val webView = this.webView
        if (webView != null) {
            val now = SystemClock.uptimeMillis()
            // Example: presses at 1000 ms and 1300 ms; the first goes back a page and stores 1000,
            // the second sees a 300 ms gap and falls through to super, closing the screen even if
            // more history exists.
            if (!AppManager.instance.isSignedInGuest() && now - lastBackPressTime >= 400) {
                lastBackPressTime = now
                if (webView.canGoBack()) {
                    webView.goBack()
                    return
                }
            }
        }
        super.onBackPressed()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Orientation decides whether the portrait or the landscape tablet sizes apply, so they
        // are recomputed after every configuration change.
        applyTabletLayoutSize()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The base class may already have decided to finish during its own onCreate; setting up a
        // login after that would be wasted.
        if (isFinishing) {
            return
        }

        val intent = intent
        serviceId = intent.getStringExtra("service")
        serviceHost = intent.getStringExtra("service_host")
        subscribe = intent.getBooleanExtra("subscribe", false)
        token = intent.getStringExtra("extra_query_parameter_token")
        entrySectionId = intent.getStringExtra("extra_entry_section_id")
        usageLoginOpenedFrom = intent.getStringExtra("extra_usage_login_opened_from")

        // Without a service config there is nothing to log into, so the activity closes
        // immediately without setting a result.
        val service = AppManager.instance.getConfigService(serviceId)
        if (service == null) {
            if (LOG.isEnabled()) {
                Log.d(if (LOG == Logger.DEFAULT) Logger.tag() else Logger.tag() + ": " + LOG.name(), "missing service for ServiceLoginActivity")
            }
            finish()
            return
        }
        this.service = service

        // Path order matters: YouTube with Play services wins even over a native authentication
        // mode; any other mode than "native" falls to the web page.
        if (serviceId == "youtube" && GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(applicationContext) == ConnectionResult.SUCCESS) {
            signInHelper = SignInHelper(this, SignInHelper.Provider.YouTube, 3242, object : SignInCallback {
                override fun onSignInSuccess(serviceId: String, token: String, username: String?, displayName: String?) {
                    // The token is exchanged on an IO thread using the activity's own serviceId,
                    // and the result is handled on the main thread by LoginResultCallback.
                    AppManager.instance.apiManager().client().loginWithToken(this@ServiceLoginActivity.serviceId, token, null).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).safeSubscribe(LoginResultCallback(this@ServiceLoginActivity))
                }

                override fun onSignInError(serviceId: String, error: String?, message: String?) {
                    if (isAlive) {
                        ProgressUtil.showError(this@ServiceLoginActivity, getString(Strings.login_error_title), error, true)
                    }
                }

                override fun onSignInMethod(signInMethod: SignInFlow.SignInMethod) {
                    ToastUtil.show(this@ServiceLoginActivity, resources.getString(Strings.sign_in_method_message))
                    // Another sign-in method is needed, so after the toast the activity closes
                    // without a result.
                    finish()
                }
            })
            signInHelper!!.start(this)
        } else if (service.authenticationMode == "native") {
            setupNativeLogin(service)
        } else {
            loadServiceLoginPage()
        }
    }

    /**
     * Does nothing if serviceId is null. The result is set before the asynchronous handling so the
     * caller sees RESULT_OK even if the activity closes before the callback runs.
     */
    private fun finishLogin(userInfo: UserInfo) {
        val serviceId = this.serviceId
        if (serviceId == null) {
            return
        }
        val event = UsageEvent.create(UsageEvent.EventAction.login, UsageEvent.EventCategory.social)
        event.set(UsageEvent.CommonEventData.target_id, serviceId)
        event.set(UsageEvent.CommonEventData.nav_from, usageLoginOpenedFrom)
        event.submit()

        setResult(RESULT_OK)

        AppManager.instance.prepareServiceLogin(serviceId)
        // The callback is posted back through AppManager; navigation and finish happen only if the
        // activity is still in the foreground, so in the background this callback neither opens a
        // section nor closes the screen.
        AppManager.instance.handleServiceLogin(serviceId, userInfo, "social_login") { _, section, _ ->
            AppManager.instance.post {
                if (isForeground) {
                    val entrySectionId = this.entrySectionId
                    if (entrySectionId != null) {
                        SectionLinkLauncher.fromSectionId(entrySectionId).open(this, "social_login")
                    } else if (section != null) {
                        SectionLinkLauncher.fromSection(section).open(this, "social_login")
                    }
                    finish()
                }
            }
        }
    }

    /**
     * Builds the native form: a toolbar with the service name and a help button, two text fields
     * whose watchers keep the login button in step, and a button that submits the current values.
     */
    private fun setupNativeLogin(service: ConfigService) {
        setContentView(Layouts.service_login_native)
        val toolbar = findViewById<FLToolbar>(ViewIds.service_login_toolbar)
        toolbar.setTitle(service.name)

        val helpLink = LayoutInflater.from(this).inflate(Layouts.toolbar_text_button, toolbar, false) as TextView
        helpLink.setText(Strings.login_help)
        helpLink.isAllCaps = true
        helpLink.setOnClickListener({ HelpNavigator.openHelp(this) })
        toolbar.addView(helpLink)

        setSupportActionBar(toolbar)

        val usernameInputLayout = findViewById<TextInputLayout>(ViewIds.service_login_username_layout)
        val usernameInput: EditText = findViewById(ViewIds.service_login_username)

        val passwordInputLayout = findViewById<TextInputLayout>(ViewIds.service_login_password_layout)
        val passwordInput = findViewById<EditText>(ViewIds.service_login_password)

        val loginButton = findViewById<IconButton>(ViewIds.service_login_button)
        usernameInput.addTextChangedListener(UsernameWatcher(usernameInputLayout, this, usernameInput, passwordInput, loginButton))
        passwordInput.addTextChangedListener(PasswordWatcher(passwordInputLayout, this, usernameInput, passwordInput, loginButton))
        loginButton.setOnClickListener {
            // The username is trimmed before submission but the password is sent exactly as typed.
            authenticate(service, usernameInput.text.toString().trim(), passwordInput.text.toString())
        }

        // Sets the button state once up front, since the watchers only react to later text
        // changes.
        updateLoginButton(usernameInput, passwordInput, loginButton, this)
    }

    /**
     * Hides the keyboard and shows the authenticating dialog, then posts the credentials either to
     * the service's own endpoint or, when none is configured, through the XAuth login with the
     * service id.
     */
    private fun authenticate(service: ConfigService, username: String, password: String) {
        AndroidUtil.hideSoftKeyboard(this)
        ProgressUtil.showAuthenticating(this)
        // Services may name the username field differently; without a configured key the parameter
        // is sent as "username".
        val usernameKey = service.authenticationUserNameKey ?: "username"
        val postParameters = mapOf(usernameKey to username)
        val endpoint = service.authenticationEndPoint
        val observable = if (endpoint != null) {
            AppManager.instance.apiManager().client().postUserAuth(endpoint, postParameters, password)
        } else {
            AppManager.instance.apiManager().client().loginWithXAuth(postParameters, password, service.id)
        }
        // The request runs on an IO thread and both branches touch the UI, so results are observed
        // on the main thread; the QuietObserver subscriber only keeps the chain running.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnNext { result ->
            // A refused login throws here and goes on to the failure branch below.
            val userInfo = result.get()
            ProgressUtil.dismiss(this@ServiceLoginActivity, "authenticating")
            loading().show(getString(Strings.login_success))
            finishLogin(userInfo)
            LOG.log("native login, service: %s", serviceId)
        }.doOnError {
            // Both branches dismiss the same "authenticating" dialog that showAuthenticating
            // opened.
            ProgressUtil.dismiss(this@ServiceLoginActivity, "authenticating")
            loading().showError(getString(Strings.login_failed))
        }.safeSubscribe(QuietObserver<UserInfo>())
    }

    /**
     * If the service has login page sizes for tablets, apply them to the first child of the content view.
     */
    private fun applyTabletLayoutSize() {
        val service = service ?: return
        // Only the portrait sizes gate the whole adjustment; once either is positive, landscape
        // uses its own values even if they are zero.
        if (service.loginPageTabletPortraitWidth > 0 || service.loginPageTabletPortraitHeight > 0) {
            val configuration = resources.configuration
            val width: Int
            val height: Int
            if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                width = service.loginPageTabletPortraitWidth
                height = service.loginPageTabletPortraitHeight
            } else {
                width = service.loginPageTabletLandscapeWidth
                height = service.loginPageTabletLandscapeHeight
            }

            val contentView = contentView()
            if (contentView is ViewGroup) {
                val container = contentView.getChildAt(0)
                if (container != null) {
                    val params = container.layoutParams
                    val metrics = resources.displayMetrics
                    // Sizes are in dp; a value of 0 means wrap content. Example: 500 dp on a
                    // display of density 2.0 becomes 1000 px.
                    params.width = if (width == 0) ViewGroup.LayoutParams.WRAP_CONTENT else TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width.toFloat(), metrics).toInt()
                    params.height = if (height == 0) ViewGroup.LayoutParams.WRAP_CONTENT else TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height.toFloat(), metrics).toInt()
                    container.layoutParams = params
                }
            }
        }
    }

    /**
     * Phones get a full-screen layout; tablets get a wrap-content dialog layout sized by the
     * service config. The page then gets the app's cookies and a client that turns custom-scheme
     * navigations into login results.
     */
    private fun loadServiceLoginPage() {
        if (!AppManager.instance.isTablet()) {
            setContentView(Layouts.service_login)
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        } else {
            setContentView(Layouts.service_login_dialog)
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            applyTabletLayoutSize()
        }

        isWebLoading = false
        val accountStore = AppManager.instance.accountStore()
        var url = if (subscribe) {
            AppManager.instance.urls().serviceSubscribeUrl(accountStore, serviceId)
        } else {
            AppManager.instance.urls().serviceLoginUrl(accountStore, serviceId, serviceHost)
        }

        if (token != null) {
            // A URL without a query gets "?token=" plus the token, one that already has a query
            // gets "&token=" appended.
            url = StringUtil.format(if (url.contains("?")) "%s&token=%s" else "%s?token=%s", url, token)
        }

        LOG.log("login: %s -> %s", serviceId, url)

        val webView = findViewById<FLWebView>(ViewIds.web_view)
        val settings = webView.settings
        // No saved passwords, form data or cache, so credentials typed into the service page are
        // not kept by the WebView.
        settings.setSavePassword(false)
        settings.setSaveFormData(false)
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE)

        this.webView = webView
        val cookieManager = CookieManager.getInstance()
        // WebView cookies are cleared first, then the cookies held by the app's HTTP client are
        // copied in so the page carries the same session; if the client's jar is not an
        // AppCookieJar nothing is copied.
        cookieManager.removeAllCookies(null)
        cookieManager.setAcceptCookie(true)
        val cookieJar = (AppManager.instance.network().httpClient().cookieJar() as? AppCookieJar)
        val serviceCookies = cookieJar?.getCookies()
        if (serviceCookies != null) {
            for (cookie in serviceCookies) {
                cookieManager.setCookie(cookie.domain(), cookie.toString())
            }
        }
        // Writes the cookie changes to storage before the page load starts.
        cookieManager.flush()

        this.webView?.setWebViewClient(object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Returning true blocks any navigation while the activity is not in the
                // foreground.
                if (!isForeground) {
                    return true
                }

                LOG.log("loading: %s", url)

                // A loading dialog is shown for every intercepted navigation; onPageFinished
                // dismisses it by the "loading" tag.
                ProgressUtil.showLoading(this@ServiceLoginActivity)
                if (url.startsWith("flipboard://yoyo?json=")) {
                    val json = url.substring("flipboard://yoyo?json=".length)
                    // The rest of the URL is decoded by StringCodec and parsed as a UserInfo
                    // carrying the login outcome.
                    var userInfo: UserInfo? = JsonParser
                            .fromJson(StringCodec.decode(json), UserInfo::class.java)
                    // A null parse result is replaced by a new UserInfo so the success and error
                    // checks below run on a non-null value.
                    userInfo = userInfo ?: UserInfo()
                    if (userInfo.success) {
                        finishLogin(userInfo.get())
                    } else {
                        if (userInfo.errorcode == 1103) {
                            // user canceled
                            LOG.log("%s: login was canceled: %s", serviceId, userInfo)
                            finish()
                        } else {
                            var displayMessage: String? = userInfo.displaymessage
                            if (displayMessage == null) {
                                displayMessage = resources.getString(Strings.generic_login_err_msg)
                            }
                            ProgressUtil.showError(this@ServiceLoginActivity, getString(Strings.login_error_title), displayMessage, true)
                        }

                    }
                    return true
                } else if (url.startsWith("flipboard://openUrl?url=")) {
                    // The target is read from the "url" query parameter and opened outside the
                    // WebView with a view intent.
                    val uri = Uri.parse(url)
                    val targetUrl = uri.getQueryParameter("url")
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(targetUrl)))
                    return true
                } else if (url.startsWith("market:")) {
                    // Without an app store to open it, the link is dropped.
                    val marketIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    if (AndroidUtil.canHandleIntent(this@ServiceLoginActivity, marketIntent)) {
                        startActivity(marketIntent)
                    }
                    return true
                } else if (url.startsWith("mailto:")) {
                    // The activity closes before the email app opens; when no app can take the
                    // intent the link falls through to the WebView.
                    val emailIntent = Intent(Intent.ACTION_SENDTO).setDataAndType(Uri.parse(url), "text/html")
                    if (AndroidUtil.canHandleIntent(this@ServiceLoginActivity, emailIntent)) {
                        finish()
                        startActivity(emailIntent)
                        return true
                    }
                }
                // False lets the WebView load every URL not handled above itself.
                return false
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                LOG.log("page start: %s", url)
                if (isForeground) {
                    // Page starts are reported to the network layer only while the activity is in
                    // the foreground.
                    AppManager.instance.network().trackUrl(url)
                }
            }

            override fun onPageFinished(view: WebView, url: String) {
                LOG.log("page end: %s", url)
                if (isForeground) {
                    ProgressUtil.dismiss(this@ServiceLoginActivity, "loading")
                }
            }
        })

        // Shows the loading dialog for the first page; onPageFinished dismisses it.
        ProgressUtil.showLoading(this)

        LOG.log("load url %s", url)

        this.webView?.loadUrl(url)
    }

    /**
     * Handles the token login result of the YouTube path, sending success to finishLogin and any
     * failure to an error dialog.
     */
    class LoginResultCallback(private val activity: ServiceLoginActivity) : QuietObserver<UserInfo>() {
        override fun onNext(userInfo: UserInfo) {
            if (userInfo.success) {
                activity.finishLogin(userInfo)
            } else {
                // Throwing inside onNext is how a refused login reaches onError, because
                // safeSubscribe passes exceptions thrown by onNext to onError.
                throw IOException(userInfo.errormessage)
            }
        }

        override fun onError(e: Throwable) {
            if (activity.isAlive) {
                // Shows the generic login message rather than the exception text, and only while
                // the activity is still alive.
                ProgressUtil.showError(activity, activity.getString(Strings.login_error_title), activity.getString(Strings.generic_login_err_msg), true)
            }
        }
    }

    /**
     * Marks the username field as required while it is blank and re-evaluates the login button
     * after each edit.
     */
    class UsernameWatcher(private val layout: TextInputLayout, private val activity: ServiceLoginActivity, private val usernameInput: EditText, private val passwordInput: EditText, private val button: IconButton) : TextWatcher {

        override fun beforeTextChanged(ignoreCharSequence: CharSequence?, ignoreInt1: Int, ignoreInt2: Int, ignoreInt3: Int) {}

        override fun onTextChanged(charSequence: CharSequence?, ignoreInt1: Int, ignoreInt2: Int, ignoreInt3: Int) {}

        override fun afterTextChanged(editable: Editable?) {
            layout.error = if (editable.isNullOrBlank()) activity.usernameError else null
            updateLoginButton(usernameInput, passwordInput, button, activity)
        }
    }

    class PasswordWatcher(private val layout: TextInputLayout, private val activity: ServiceLoginActivity, private val usernameInput: EditText, private val passwordInput: EditText, private val button: IconButton) : TextWatcher {

        override fun beforeTextChanged(ignoreCharSequence: CharSequence?, ignoreInt1: Int, ignoreInt2: Int, ignoreInt3: Int) {}

        override fun onTextChanged(charSequence: CharSequence?, ignoreInt1: Int, ignoreInt2: Int, ignoreInt3: Int) {}

        override fun afterTextChanged(editable: Editable?) {
            // The password field shows the same required-field message that the username field
            // uses.
            layout.error = if (editable.isNullOrBlank()) activity.usernameError else null
            updateLoginButton(usernameInput, passwordInput, button, activity)
        }
    }

    companion object {
        /**
         * Shared log channel for all login paths in this activity.
         */
        private val LOG = Logger.create("servicelogin")

        /**
         * The button is enabled only when both fields hold non-blank text. Example: username "ann"
         * with password "   " leaves it disabled, and the text takes the disabled color.
         */
        private fun updateLoginButton(usernameInput: EditText, passwordInput: EditText, button: IconButton, activity: ServiceLoginActivity) {
            val enabled = usernameInput.text.isNotBlank() && passwordInput.text.isNotBlank()
            button.isEnabled = enabled
            val res = if (enabled) activity.enabledColor else activity.disabledColor
            button.setTextColor(res)
        }
    }

}
