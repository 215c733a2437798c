/*
 * Password-change screen supplied to GenericActivity through its Delegate interface. The
 * constructor inflates the form and adds text watchers that first set each field's error and then
 * enable or disable the submit button. Button clicks and keyboard Done/Enter both lead to
 * submitPasswordChange. That method calls the changePassword service and handles the reply on the
 * main thread. On success it may save the new password through SmartLock before finishing the
 * activity; on failure it shows a toast and restores the button.
 */
package flipboard.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import extensions.DeviceUtils;

import flipboard.gui.IconButton;
import flipboard.gui.SimpleTextWatcher;
import flipboard.model.flapresponse.FlipboardBaseResponse;
import flipboard.service.ConfigProvider;
import flipboard.service.FlipboardManager;

import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import res.ColorIds;
import res.LayoutIds;
import res.StringIds;
import res.ViewIds;

import rx.lifecycle.QuietObserver;

import smartlock.SmartLockHelper;
import smartlock.SmartLockSupport;

public final class UpdatePasswordDelegate implements GenericActivity.Delegate {
  private final BaseActivity activity;
  private final String title;
  private final String key;
  private final @SuppressLint("InflateParams") View contentView;
  private final TextInputLayout existingPasswordLayout;
  private final EditText existingPasswordEditText;
  private final TextInputLayout newPasswordLayout;
  private final EditText newPasswordEditText;
  private final IconButton submitButton;
  /**
   * Resolved once in the constructor and applied by updateSubmitState whenever the button's
   * enabled state changes.
   */
  private final int disabledBackgroundColor;
  private final int enabledBackgroundColor;
  private final int enabledTextColor;
  private final int disabledTextColor;
  /**
   * Null when SmartLock is unavailable on the device; every use below checks for null first.
   */
  private final SmartLockHelper smartLockHelper;

  public UpdatePasswordDelegate(BaseActivity activity) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    this.activity = activity;
    String string = activity.getString(StringIds.update_password);
    Intrinsics.checkNotNullExpressionValue(string, "activity.getString(R.string.update_password)");
    this.title = string;
    this.key = "update_password";
    View view = LayoutInflater.from(activity).inflate(LayoutIds.update_password, null);
    Intrinsics.checkNotNullExpressionValue(view, "from(activity).inflate(R\u2026ut.update_password, null)");
    this.contentView = view;
    View view2 = getContentView().findViewById(ViewIds.update_password_existing_input_layout);
    Intrinsics.checkNotNullExpressionValue(view2, "contentView.findViewById\u2026rd_existing_input_layout)");
    this.existingPasswordLayout = (TextInputLayout) view2;
    View view3 = getContentView().findViewById(ViewIds.update_password_existing);
    Intrinsics.checkNotNullExpressionValue(view3, "contentView.findViewById\u2026update_password_existing)");
    this.existingPasswordEditText = (EditText) view3;
    View view4 = getContentView().findViewById(ViewIds.update_password_new_input_layout);
    Intrinsics.checkNotNullExpressionValue(view4, "contentView.findViewById\u2026assword_new_input_layout)");
    this.newPasswordLayout = (TextInputLayout) view4;
    View view5 = getContentView().findViewById(ViewIds.update_password_new);
    Intrinsics.checkNotNullExpressionValue(view5, "contentView.findViewById(R.id.update_password_new)");
    this.newPasswordEditText = (EditText) view5;
    View view6 = getContentView().findViewById(ViewIds.update_password_button);
    Intrinsics.checkNotNullExpressionValue(view6, "contentView.findViewById\u2026d.update_password_button)");
    this.submitButton = (IconButton) view6;
    this.disabledBackgroundColor = DeviceUtils.getColorCompat(activity, ColorIds.button_disabled_background);
    this.enabledBackgroundColor = DeviceUtils.getColorCompat(activity, ColorIds.button_enabled_background);
    this.enabledTextColor = DeviceUtils.getColorCompat(activity, ColorIds.button_enabled_text);
    this.disabledTextColor = DeviceUtils.getColorCompat(activity, ColorIds.button_disabled_text);
    this.smartLockHelper = SmartLockSupport.Companion.isAvailable(activity) ? new SmartLockHelper(activity) : null;
    String reasonRequired = activity.getString(StringIds.account_reason_required);
    Intrinsics.checkNotNullExpressionValue(reasonRequired, "activity.getString(R.str\u2026_account_reason_required)");
    // The minimum length is read once here for the message text, but the new-password watcher
    // reads it again on each edit for the comparison.
    String minLengthMessage = activity.getString(StringIds.password_min_length,
        Integer.valueOf(ConfigProvider.getSettings().getPasswordMinLength()));
    Intrinsics.checkNotNullExpressionValue(minLengthMessage, "activity.getString(R.str\u2026etting.PasswordMinLength)");
    existingPasswordEditText.addTextChangedListener(new SimpleTextWatcher() {
      @Override public void afterTextChanged(Editable s) {
        Intrinsics.checkNotNullParameter(s, "s");
        String value = s.toString();
        // Whitespace-only text counts as blank, so it also gets the required message.
        String error = StringsKt.isBlank(value) ? reasonRequired : null;
        UpdatePasswordDelegate.getExistingPasswordLayout(UpdatePasswordDelegate.this)
            .setError(error);
      }
    });
    newPasswordEditText.addTextChangedListener(new SimpleTextWatcher() {
      @Override public void afterTextChanged(Editable s) {
        Intrinsics.checkNotNullParameter(s, "s");
        String value = s.toString();
        // Blank text gives the required message. Otherwise, with a minimum of 8 for example, a
        // 7-character entry gets the length message and 8 or more clears the error.
        String error = StringsKt.isBlank(value)
            ? reasonRequired
            : value.length() < ConfigProvider.getSettings().getPasswordMinLength()
                ? minLengthMessage
                : null;
        UpdatePasswordDelegate.getNewPasswordLayout(UpdatePasswordDelegate.this)
            .setError(error);
      }
    });
    // This watcher is added after the error watchers on both fields, and text watchers fire in the
    // order they were added. When it reads getError, the layouts already reflect the current text;
    // registering it first would make the button lag one edit behind.
    SimpleTextWatcher updateButtonState = new SimpleTextWatcher() {
      @Override public void afterTextChanged(Editable s) {
        Intrinsics.checkNotNullParameter(s, "s");
        boolean hasPasswords = !StringsKt.isBlank(
            UpdatePasswordDelegate.getExistingPasswordEditText(UpdatePasswordDelegate.this)
                .getText())
            && !StringsKt.isBlank(
                UpdatePasswordDelegate.getNewPasswordEditText(UpdatePasswordDelegate.this)
                    .getText());
        // Enabled only when both fields have non-blank text and neither layout shows an error. For
        // example, two filled fields with a too-short new password leave the button disabled.
        boolean shouldEnable = !hasPasswords
            || UpdatePasswordDelegate.getExistingPasswordLayout(UpdatePasswordDelegate.this)
                .getError() != null
            || UpdatePasswordDelegate.getNewPasswordLayout(UpdatePasswordDelegate.this)
                .getError() != null
            ? false
            : true;
        UpdatePasswordDelegate.setSubmitEnabled(UpdatePasswordDelegate.this, shouldEnable);
      }
    };
    existingPasswordEditText.addTextChangedListener(updateButtonState);
    newPasswordEditText.addTextChangedListener(updateButtonState);
    // Both fields share one editor listener, so Done or Enter in either field can submit.
    TextView.OnEditorActionListener editorActionListener = (v, actionId, event) ->
        onEditorAction(UpdatePasswordDelegate.this, v, actionId, event);
    existingPasswordEditText.setOnEditorActionListener(editorActionListener);
    newPasswordEditText.setOnEditorActionListener(editorActionListener);
    submitButton.setOnClickListener(v -> onSubmitClicked(UpdatePasswordDelegate.this, v));
    // Starts disabled because both fields begin empty and no watcher has run yet.
    updateSubmitState(false);
  }

  /**
   * Submits on the IME Done action or an Enter key event, and only while submit is enabled: both
   * fields filled and neither showing an error. Returning true consumes the action.
   */
  private static final boolean onEditorAction(UpdatePasswordDelegate this$0, TextView view,
      int actionId, KeyEvent event) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    var isEnterPressed = actionId == EditorInfo.IME_ACTION_DONE
        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER);
    var valid = isEnterPressed
        && this$0.existingPasswordLayout.getError() == null
        && this$0.newPasswordLayout.getError() == null
        && this$0.submitButton.isEnabled();
    if (valid) {
      this$0.submitPasswordChange();
    }
    // Returning false when not submitting lets the default IME handling go ahead.
    return valid;
  }

  private static final void onSubmitClicked(UpdatePasswordDelegate this$0, View it) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    this$0.submitPasswordChange();
  }

  private final void submitPasswordChange() {
    // Nothing is sent unless the button reports clickable at this moment.
    if (this.submitButton.isClickable()) {
      this.submitButton.showLoading(this.activity.getString(StringIds.updating_password));
      // Read once, so the request and the later SmartLock save use the same value even if the
      // field changes meanwhile.
      var newPassword = this.newPasswordEditText.getText().toString();
      var updatePasswordRequest = FlipboardManager.FeatureFlags.getInstance().getFlapClient().getService()
          .changePassword(this.existingPasswordEditText.getText().toString(), newPassword);
      Intrinsics.checkNotNullExpressionValue(updatePasswordRequest, "FlipboardManager.instanc\u2026.toString(), newPassword)");
      // The request runs on an IO scheduler and results are delivered on the main thread, so the
      // callbacks below can touch views directly.
      DeviceUtils.observeOnMain(DeviceUtils.subscribeOnIo(updatePasswordRequest))
        .doOnNext(new Consumer() {
          public final void onResponse(FlipboardBaseResponse response) {
            Intrinsics.checkNotNullParameter(response, "response");
            // On success the keyboard is hidden and the activity finishes on every branch, either
            // at once or after the SmartLock save completes.
            if (response.success) {
              DeviceUtils.hideKeyboard(UpdatePasswordDelegate.getNewPasswordEditText(UpdatePasswordDelegate.this));
              var flipboardAccount = FlipboardManager.FeatureFlags.getInstance().getUser().getAccount("flipboard");
              // Without a flipboard account or screen name there is no name to look up a
              // credential by, so the activity finishes straight away.
              if (flipboardAccount != null && flipboardAccount.getScreenName() != null) {
                if (UpdatePasswordDelegate.getSmartLockHelper(UpdatePasswordDelegate.this) != null) {
                  UpdatePasswordDelegate.getSmartLockHelper(UpdatePasswordDelegate.this)
                      .findSavedCredential(flipboardAccount.getScreenName(), savedWithUserName -> {
                        // The lookup reports whether a credential was saved under the screen name;
                        // the new password is then saved under the screen name, or under the
                        // account email otherwise.
                        var credName = savedWithUserName
                            ? flipboardAccount.getScreenName()
                            : flipboardAccount.getEmail();
                        UpdatePasswordDelegate.getSmartLockHelper(UpdatePasswordDelegate.this)
                            .saveCredential(UpdatePasswordDelegate.getActivity(UpdatePasswordDelegate.this),
                                credName,
                                newPassword,
                                129,
                            () -> {
                                    // finish runs from the save's completion callback, so the
                                    // activity stays open until the credential step ends.
                                    UpdatePasswordDelegate.getActivity(UpdatePasswordDelegate.this).finish();
                                    return Unit.INSTANCE;
                                });
                        return Unit.INSTANCE;
                      });
                  // Returning here keeps the immediate finish below from running while the
                  // asynchronous SmartLock steps are still pending.
                  return;
                }
                UpdatePasswordDelegate.getActivity(UpdatePasswordDelegate.this).finish();
              } else {
                UpdatePasswordDelegate.getActivity(UpdatePasswordDelegate.this).finish();
              }
            } else {
              // The error text is chosen in this order: the offline message when there is no
              // network, else the server's message, else the generic failure text when that
              // message is null or blank.
              var error = response.errormessage;
              if (!FlipboardManager.FeatureFlags.getInstance().getNetworkManager().isConnected()) {
                error = UpdatePasswordDelegate.getActivity(UpdatePasswordDelegate.this)
                    .getString(StringIds.network_unavailable);
              } else if (error == null || StringsKt.isBlank(error)) {
                error = UpdatePasswordDelegate.getActivity(UpdatePasswordDelegate.this)
                    .getString(StringIds.update_password_failed);
              }
              Intrinsics.checkNotNullExpressionValue(error, "when {\n                 \u2026                        }");
              UpdatePasswordDelegate.getActivity(UpdatePasswordDelegate.this)
                  .getToastHelper().showError(error);
              // Restores the button so the user can try again.
              UpdatePasswordDelegate.getSubmitButton(UpdatePasswordDelegate.this).hideLoading();
            }
          }

          @Override
          public void accept(Object object) {
            onResponse((FlipboardBaseResponse) object);
          }
        })
          .doOnError(new Consumer() {
            // Errors show the no-network text when offline, else the failure text, and restore
            // the button.
            public final void onError(Throwable it) {
              Intrinsics.checkNotNullParameter(it, "it");
              UpdatePasswordDelegate.getActivity(UpdatePasswordDelegate.this).getToastHelper().showError(UpdatePasswordDelegate.getActivity(UpdatePasswordDelegate.this).getString(
                  FlipboardManager.FeatureFlags.getInstance().getNetworkManager().isConnected() ? StringIds.update_password_failed : StringIds.network_unavailable));
              UpdatePasswordDelegate.getSubmitButton(UpdatePasswordDelegate.this).hideLoading();
            }

            @Override
            public void accept(Object object) {
              onError((Throwable) object);
            }
          })
          .safeSubscribe(new QuietObserver());
    }
  }

  /**
   * Sets the enabled state and switches both the text color and the background tint between the
   * enabled and disabled colors.
   */
  private final void updateSubmitState(boolean shouldEnable) {
    this.submitButton.setEnabled(shouldEnable);
    if (shouldEnable) {
      this.submitButton.setTextColor(this.enabledTextColor);
      this.submitButton.setBackgroundTintColor(this.enabledBackgroundColor);
    } else {
      this.submitButton.setTextColor(this.disabledTextColor);
      this.submitButton.setBackgroundTintColor(this.disabledBackgroundColor);
    }
  }

  @Override
  public String getTitle() {
    return this.title;
  }

  @Override
  public String getKey() {
    return this.key;
  }

  @Override
  public View getContentView() {
    return this.contentView;
  }

  /**
   * Toolbar and back-press behavior use the interface defaults.
   */
  @Override
  public boolean shouldShowToolbar() {
    return GenericActivity.Delegate.DefaultImpls.shouldShowToolbar(this);
  }

  @Override
  public boolean onBackPressed() {
    return GenericActivity.Delegate.DefaultImpls.onBackPressed(this);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only the request code and data go to the helper, and only when SmartLock is available; the
    // result code is not passed on.
    if (this.smartLockHelper != null) {
      this.smartLockHelper.onActivityResult(requestCode, data);
    }
  }

  /**
   * Static accessors through which the anonymous listeners and lambdas reach this instance's
   * private fields.
   */
  public static final BaseActivity getActivity(UpdatePasswordDelegate $this) {
    return $this.activity;
  }

  public static final EditText getExistingPasswordEditText(UpdatePasswordDelegate $this) {
    return $this.existingPasswordEditText;
  }

  public static final TextInputLayout getExistingPasswordLayout(UpdatePasswordDelegate $this) {
    return $this.existingPasswordLayout;
  }

  public static final EditText getNewPasswordEditText(UpdatePasswordDelegate $this) {
    return $this.newPasswordEditText;
  }

  public static final TextInputLayout getNewPasswordLayout(UpdatePasswordDelegate $this) {
    return $this.newPasswordLayout;
  }

  public static final SmartLockHelper getSmartLockHelper(UpdatePasswordDelegate $this) {
    return $this.smartLockHelper;
  }

  public static final IconButton getSubmitButton(UpdatePasswordDelegate $this) {
    return $this.submitButton;
  }

  public static final void setSubmitEnabled(UpdatePasswordDelegate $this, boolean enabled) {
    $this.updateSubmitState(enabled);
  }
}
