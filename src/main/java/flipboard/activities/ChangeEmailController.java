/*
 * Runs a change-email screen: it inflates the form, shows the current account email, checks the
 * new email and password as they are typed, and sends them to the account API. Per-field watchers
 * set error text on the input layouts. A shared form watcher and the editor action listener then
 * read those errors to decide whether submitting is allowed. A successful reply updates the user's
 * services and, when a login helper exists and both old and new emails are present, hands off to
 * ChangeEmailConfirmCallback; otherwise the activity finishes. Failures show an error message and
 * clear the button's progress state.
 */
package flipboard.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import flipboard.gui.IconButton;
import flipboard.gui.SimpleTextWatcher;
import flipboard.model.UserInfo;
import flipboard.service.Account;
import flipboard.service.FlipboardManager;

import io.reactivex.functions.Consumer;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import login.LoginFeature;
import login.LoginHelper;

import res.LayoutIds;
import res.ResIds;
import res.StringIds;
import res.ViewIds;

import rx.lifecycle.QuietObserver;

import util.DeviceUtils;

public final class ChangeEmailController implements GenericActivity.Controller {
  private final BaseActivity activity;
  private final String title;
  private final String tag;
  @SuppressLint("InflateParams")
  private final View contentView;
  private final TextView currentEmailView;
  private final TextInputLayout newEmailLayout;
  private final TextView newEmailEditText;
  private final TextInputLayout passwordLayout;
  private final TextView passwordEditText;
  private final IconButton submitButton;

  /**
   * The four button colours are resolved once here and swapped in by updateSubmitState.
   */
  private final int disabledBackgroundColor;
  private final int enabledBackgroundColor;
  private final int enabledTextColor;
  private final int disabledTextColor;
  /**
   * Null when the login feature is unavailable. Each use here either checks for null or runs only
   * after such a check has passed in submit.
   */
  private final LoginHelper loginHelper;
  /**
   * Email of the "flipboard" account read at construction, or null when there is no such account.
   * A new email equal to it is rejected, and submit uses it to look up the saved credential.
   */
  private final String existingEmail;

  public ChangeEmailController(BaseActivity activity) {
    this.activity = activity;

    String string = activity.getString(StringIds.change_email);
    this.title = string;

    this.tag = "change_email";

    View inflate = LayoutInflater.from(activity).inflate(LayoutIds.change_email, null);
    this.contentView = inflate;

    View findViewById = getContentView().findViewById(ViewIds.change_email_current);
    this.currentEmailView = (TextView) findViewById;

    View findViewById2 = getContentView().findViewById(ViewIds.change_email_new_input_layout);
    this.newEmailLayout = (TextInputLayout) findViewById2;

    View findViewById3 = getContentView().findViewById(ViewIds.change_email_new);
    this.newEmailEditText = (TextView) findViewById3;

    View findViewById4 = getContentView().findViewById(ViewIds.change_email_password_input_layout);
    this.passwordLayout = (TextInputLayout) findViewById4;

    View findViewById5 = getContentView().findViewById(ViewIds.change_email_password);
    this.passwordEditText = (TextView) findViewById5;

    View findViewById6 = getContentView().findViewById(ViewIds.change_email_button);
    this.submitButton = (IconButton) findViewById6;

    this.disabledBackgroundColor = DeviceUtils.getColor(activity, ResIds.button_background_disabled);
    this.enabledBackgroundColor = DeviceUtils.getColor(activity, ResIds.button_background_enabled);
    this.enabledTextColor = DeviceUtils.getColor(activity, ResIds.button_text_enabled);
    this.disabledTextColor = DeviceUtils.getColor(activity, ResIds.button_text_disabled);
    // The helper is created only when LoginFeature reports the feature available for this
    // activity.
    this.loginHelper = LoginFeature.Companion.isAvailable(activity) ? new LoginHelper(activity) : null;
    Account account = FlipboardManager.Companion.getInstance().getUser().getAccount("flipboard");
    this.existingEmail = account == null ? null : account.getEmail();
    currentEmailView.setText(existingEmail);

    final String reasonRequired = activity.getString(StringIds.account_reason_required);
    final String reasonInvalid = activity.getString(StringIds.account_reason_invalid_email);

    this.newEmailEditText.addTextChangedListener(new SimpleTextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
        String emailStr = s.toString();
        // Blank text gets the required message. Text that fails the email pattern, or exactly
        // equals the current email, gets the invalid-email message. For example, retyping the
        // current address shows the invalid-email message rather than clearing the error. The
        // comparison is exact, so a change of letter case alone counts as a new address.
        String error = StringsKt.isBlank(emailStr)
            ? reasonRequired
            : !Patterns.EMAIL_ADDRESS.matcher(emailStr).matches()
                ? reasonInvalid
                : Intrinsics.areEqual(emailStr, existingEmail) ? reasonInvalid : null;
        newEmailLayout.setError(error);
      }
    });

    this.passwordEditText.addTextChangedListener(new SimpleTextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
        String password = s.toString();
        // A password only has to be non-blank; its content is not checked here.
        String error = StringsKt.isBlank(password) ? reasonRequired : null;
        passwordLayout.setError(error);
      }
    });

    // Reads the errors that the per-field watchers set. It is added after them, and TextView calls
    // its watchers in the order they were added, so it sees errors already updated for the same
    // edit. The non-blank checks cover fields that were never edited and so have no error set yet.
    SimpleTextWatcher formValidatorListener = new SimpleTextWatcher() {
      @Override
      public void afterTextChanged(Editable s) {
        CharSequence email = newEmailEditText.getText();
        boolean notBlank = !StringsKt.isBlank(email);

        CharSequence password = passwordEditText.getText();
        boolean notBlank2 = !StringsKt.isBlank(password);

        boolean valid = notBlank && notBlank2 && newEmailLayout.getError() == null &&
            passwordLayout.getError() == null;

        updateSubmitState(valid);
      }
    };
    this.newEmailEditText.addTextChangedListener(formValidatorListener);
    this.passwordEditText.addTextChangedListener(formValidatorListener);

    // Submits on the Done action or an Enter key press only when the form passes the same check as
    // the form watcher. Otherwise it returns false, so the platform handles the action itself.
    TextView.OnEditorActionListener editorActionListener = (v, actionId, event) -> {
      CharSequence email = newEmailEditText.getText();
      boolean notBlank = !StringsKt.isBlank(email);

      CharSequence password = passwordEditText.getText();
      boolean notBlank2 = !StringsKt.isBlank(password);

      boolean valid = notBlank && notBlank2 && newEmailLayout.getError() == null &&
          passwordLayout.getError() == null;

      boolean handled = valid && (actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER));
      if (handled) {
        submit();
      }
      return handled;
    };
    this.newEmailEditText.setOnEditorActionListener(editorActionListener);
    this.passwordEditText.setOnEditorActionListener(editorActionListener);

    this.submitButton.setOnClickListener(v -> submit());

    // The button starts disabled until the form watcher sees a valid form.
    updateSubmitState(false);
  }

  // Accessors used by the login callbacks.
  public static final BaseActivity getActivity(ChangeEmailController controller) {
    return controller.activity;
  }

  public static final String getExistingEmail(ChangeEmailController controller) {
    return controller.existingEmail;
  }

  public static final TextView getPasswordEditText(ChangeEmailController controller) {
    return controller.passwordEditText;
  }

  public static final TextInputLayout getPasswordLayout(ChangeEmailController controller) {
    return controller.passwordLayout;
  }

  public static final TextView getNewEmailEditText(ChangeEmailController controller) {
    return controller.newEmailEditText;
  }

  public static final TextInputLayout getNewEmailLayout(ChangeEmailController controller) {
    return controller.newEmailLayout;
  }

  public static final LoginHelper getLoginHelper(ChangeEmailController controller) {
    return controller.loginHelper;
  }

  public static final IconButton getSubmitButton(ChangeEmailController controller) {
    return controller.submitButton;
  }

  /**
   * Static bridge, so code outside this class can set the button state through updateSubmitState.
   */
  public static final void setSubmitState(ChangeEmailController controller, boolean enabled) {
    controller.updateSubmitState(enabled);
  }

  private final void submit() {
    // Returns early while the button isn't clickable, so a tap or key press during that state
    // sends no request.
    if (!submitButton.isClickable()) {
      return;
    }

    DeviceUtils.hideKeyboard(getContentView());
    // The progress text stays on the button until hideProgress runs on a failure path.
    submitButton.showProgress(activity.getString(StringIds.change_email_submit_progress));

    // The password is captured now so the confirm callback can save it together with the new email
    // after the request completes.
    String existingPassword = passwordEditText.getText().toString();
    Observable<UserInfo> observable = FlipboardManager.Companion.getInstance()
        .getApiClient()
        .getService()
        .updateAccountCredentials(newEmailEditText.getText().toString(), existingPassword);

    // The request is subscribed on the IO scheduler and its result is observed on the main thread,
    // where the views and the activity are used. A success reply and an error reply both arrive in
    // doOnNext; thrown errors go to doOnError.
    DeviceUtils.observeOnMain(DeviceUtils.subscribeOnIo(observable)).doOnNext(new Consumer<UserInfo>() {
      @Override
      public void accept(UserInfo response) {
        if (response.success) {
          // The user's services are replaced from the reply before the account is read again, so
          // the email read below is the updated one.
          FlipboardManager.Companion.getInstance().getUser().updateServices(response.myServices);
          Account account = FlipboardManager.Companion.getInstance().getUser().getAccount("flipboard");
          String newEmail = account == null ? null : account.getEmail();

          // Saving the credential needs a login helper and non-blank old and new emails. For
          // example, with no previous account email the activity simply finishes.
          if (loginHelper != null &&
              !(existingEmail == null || StringsKt.isBlank(existingEmail)) &&
              !(newEmail == null || StringsKt.isBlank(newEmail))) {
            loginHelper.checkSavedCredential(existingEmail, new ChangeEmailConfirmCallback(
                ChangeEmailController.this, newEmail, existingPassword));
          } else {
            getActivity(ChangeEmailController.this).finish();
          }
        } else {
          String errorMessage = response.errormessage;
          String finalMessage;
          // No network takes priority over the server's message. A null or blank server message
          // falls back to the generic text; otherwise the server's text is shown as is.
          if (!FlipboardManager.Companion.getInstance().getNetworkManager().isConnected()) {
            finalMessage = getActivity(ChangeEmailController.this).getString(StringIds.change_email_error_no_network);
          } else if (errorMessage == null || StringsKt.isBlank(errorMessage)) {
            finalMessage = getActivity(ChangeEmailController.this).getString(StringIds.change_email_error_generic);
          } else {
            finalMessage = errorMessage;
          }
          getActivity(ChangeEmailController.this).getMessageHelper().showError(finalMessage);
          // Progress is cleared only on the failure paths; on success the activity finishes or the
          // confirm callback takes over.
          getSubmitButton(ChangeEmailController.this).hideProgress();
        }
      }
    }).doOnError(new Consumer<Throwable>() {
      @Override
      public void accept(Throwable it) {
        // A failed request shows the no-network text when offline, else the generic one, and
        // clears the progress state for a retry.
        getActivity(ChangeEmailController.this).getMessageHelper().showError(getActivity(ChangeEmailController.this).getString(
            FlipboardManager.Companion.getInstance().getNetworkManager().isConnected() ? StringIds.change_email_error_generic : StringIds.change_email_error_no_network));
        getSubmitButton(ChangeEmailController.this).hideProgress();
      }
    }).safeSubscribe(new QuietObserver<>());
  }

  /**
   * Sets the enabled flag and swaps both text and tint colours, so the button's look always
   * matches its state.
   */
  private final void updateSubmitState(boolean enabled) {
    this.submitButton.setEnabled(enabled);
    if (enabled) {
      this.submitButton.setTextColor(this.enabledTextColor);
      this.submitButton.setBackgroundTintColor(this.enabledBackgroundColor);
    } else {
      this.submitButton.setTextColor(this.disabledTextColor);
      this.submitButton.setBackgroundTintColor(this.disabledBackgroundColor);
    }
  }

  @Override
  public boolean hasToolbar() {
    // Uses the interface's default answer; isTitleVisible below does the same.
    return GenericActivity.Controller.Defaults.hasToolbar(this);
  }

  @Override
  public String getTag() {
    return this.tag;
  }

  @Override
  public View getContentView() {
    return this.contentView;
  }

  @Override
  public String getTitle() {
    return this.title;
  }

  @Override
  public boolean isTitleVisible() {
    return GenericActivity.Controller.Defaults.isTitleVisible(this);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Results are passed on only when a login helper exists. Only the request code and data are
    // passed; the result code is dropped.
    LoginHelper helper = this.loginHelper;
    if (helper != null) {
      helper.onActivityResult(requestCode, data);
    }
  }
}
