/*
 * Lets the user edit account name, username, bio, avatar and private setting, and saves them to
 * the server. Views are bound lazily through ReadOnlyProperty delegates, each read with its entry
 * in the static properties array. onCreate fills the fields from the "flipboard" account. Its text
 * watchers and username state callback all call updateSaveButtonState, which validates the input
 * and enables Save. Saving sends the trimmed values through FlipboardManager.updateAccount, copies
 * them into the local account on success and finishes. The private switch goes through
 * AccountPrivacyManager, using the three action classes, which reach the views through the static
 * accessors.
 */
package flipboard.activities;

import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.briefing.ActivityLookup;

import com.google.android.material.textfield.TextInputLayout;

import common.DeviceUtils;

import dialogs.ProgressDialog;

import flipboard.gui.AvatarChooser;
import flipboard.gui.TextWatcherAdapter;
import flipboard.gui.UsernameTextInput;
import flipboard.gui.ViewBindings;
import flipboard.service.Account;
import flipboard.service.AccountPrivacyManager;
import flipboard.service.ConfigProvider;
import flipboard.service.FlipboardManager;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

import resources.R;

import utils.IntentLauncher;

public final class UpdateAccountActivity extends BaseActivity {
    /**
     * Each delegate looks its view up by id when first read. The getters below pass a fixed index
     * into properties, so the order of that array must match.
     */
    private final ReadOnlyProperty nameEditText = ViewBindings.bindView(this, R.id.update_account_name);
    private final ReadOnlyProperty usernameEditText = ViewBindings.bindView(this, R.id.update_account_username);
    private final ReadOnlyProperty bioEditText = ViewBindings.bindView(this, R.id.update_account_bio);
    private final ReadOnlyProperty nameTextInput = ViewBindings.bindView(this, R.id.update_account_name_input);
    private final ReadOnlyProperty usernameTextInput = ViewBindings.bindView(this, R.id.update_account_username_input);
    private final ReadOnlyProperty bioTextInput = ViewBindings.bindView(this, R.id.update_account_bio_input);
    private final ReadOnlyProperty privateToggleContainer = ViewBindings.bindView(this, R.id.update_account_private_container);
    private final ReadOnlyProperty privateToggleSwitch = ViewBindings.bindView(this, R.id.update_account_private_switch);
    private final ReadOnlyProperty actionBarButton = ViewBindings.bindView(this, R.id.update_account_save);
    /**
     * Integer resources, read lazily, used as inclusive upper limits for name and bio length.
     */
    private final Lazy nameMaxLength$delegate = ViewBindings.bindIntResource(this, R.integer.name_max_length);
    private final Lazy bioMaxLength$delegate = ViewBindings.bindIntResource(this, R.integer.bio_max_length);
    /**
     * Created in onCreate; saveAccount reads the chosen image URL from it.
     */
    private AvatarChooser avatarChooser;

    @Override
    public String getPageName() {
        return "account_update";
    }

    private final EditText getNameEditText() {
        return (EditText) this.nameEditText.getValue(this, properties[0]);
    }

    private final EditText getUsernameEditText() {
        return (EditText) this.usernameEditText.getValue(this, properties[1]);
    }

    private final EditText getBioEditText() {
        return (EditText) this.bioEditText.getValue(this, properties[2]);
    }

    private final TextInputLayout getNameTextInput() {
        return (TextInputLayout) this.nameTextInput.getValue(this, properties[3]);
    }

    private final UsernameTextInput getUsernameTextInput() {
        return (UsernameTextInput) this.usernameTextInput.getValue(this, properties[4]);
    }

    private final TextInputLayout getBioTextInput() {
        return (TextInputLayout) this.bioTextInput.getValue(this, properties[5]);
    }

    private final View getPrivateToggleContainer() {
        return (View) this.privateToggleContainer.getValue(this, properties[6]);
    }

    private final CompoundButton getPrivateToggleSwitch() {
        return (CompoundButton) this.privateToggleSwitch.getValue(this, properties[7]);
    }

    private final TextView getActionBarButton() {
        return (TextView) this.actionBarButton.getValue(this, properties[8]);
    }

    private final int getNameMaxLength() {
        return ((Number) this.nameMaxLength$delegate.getValue()).intValue();
    }

    private final int getBioMaxLength() {
        return ((Number) this.bioMaxLength$delegate.getValue()).intValue();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stops setup when the base class is already finishing this activity.
        if (isFinishing()) {
            return;
        }
        setContentView(R.layout.update_account);
        getPrivateToggleSwitch().setOnCheckedChangeListener((compoundButton, checked) -> onPrivateToggleChanged(this, compoundButton, checked));
        getActionBarButton().setOnClickListener(v -> onSaveClicked(this, v));
        getPrivateToggleContainer().setOnClickListener(v -> onPrivateToggleContainerClicked(this, v));
        // Without a "flipboard" account the activity closes before any field is filled or watched.
        Account account = FlipboardManager.Companion.getInstance().getUser().getAccount("flipboard");
        if (account == null) {
            finish();
            return;
        }
        TextView nameTextView = findViewById(R.id.update_account_avatar_subtitle);
        Paint paint = nameTextView.getPaint();
        if (paint != null) {
            paint.setUnderlineText(true);
        }
        ImageView avatarImageView = findViewById(R.id.update_account_avatar);
        this.avatarChooser = new AvatarChooser(this, avatarImageView, nameTextView, null, 8, null);
        getNameEditText().setText(account.getName());
        getNameEditText().addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                UpdateAccountActivity.this.updateSaveButtonState();
            }
        });
        getUsernameEditText().setText(account.getUsername());
        // A no-argument Function0 for UsernameTextInput. Whenever the username input reports a
        // state change, it reruns validation, so Save follows the username validity flag.
        final class StateChangedCallback extends Lambda implements Function0 {
            StateChangedCallback() {
                super(0);
            }

            @Override
            public Object invoke() {
                onStateChanged();
                return Unit.INSTANCE;
            }

            public final void onStateChanged() {
                UpdateAccountActivity.this.updateSaveButtonState();
            }
        }
        getUsernameTextInput().setOnStateChanged(new StateChangedCallback());
        // Watchers are attached after the initial setText calls, so filling the fields does not
        // run validation.
        getBioEditText().setText(account.getProfile().getDescription());
        getBioEditText().addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                UpdateAccountActivity.this.updateSaveButtonState();
            }
        });
        getPrivateToggleSwitch().setChecked(FlipboardManager.Companion.getInstance().getUser().isPrivate);
        findViewById(R.id.update_account_help).setOnClickListener(v -> onHelpClicked(this, v));
    }

    /**
     * Returns true and clears the error only for lengths 1 to the resource limit. With a limit of
     * 40, an empty name shows the required message and 41 characters shows the too-long message.
     */
    private final boolean validateName() {
        Editable name = getNameEditText().getText();
        int nameLength = name.length();
        if (nameLength == 0) {
            getNameTextInput().setError(getString(R.string.update_account_name_required));
        } else if (nameLength > getNameMaxLength()) {
            getNameTextInput().setError(getString(R.string.update_account_too_long));
        } else {
            getNameTextInput().setError(null);
            return true;
        }

        return false;
    }

    /**
     * An empty bio is accepted; only lengths above the resource limit fail.
     */
    private final boolean validateBio() {
        Editable bio = getBioEditText().getText();
        if (bio.length() > getBioMaxLength()) {
            getBioTextInput().setError(getString(R.string.update_account_too_long));
            return false;
        } else {
            getBioTextInput().setError(null);
            return true;
        }
    }

    /**
     * In read-only mode it returns without a dialog or message.
     */
    private final void saveAccount() {
        if (FlipboardManager.Companion.getInstance().isReadOnly()) {
            return;
        }

        // Leading and trailing whitespace is trimmed, and the same trimmed values are sent to the
        // server and later written to the local account.
        String fullName = StringsKt.trim(getNameEditText().getText().toString()).toString();
        String bio = StringsKt.trim(getBioEditText().getText().toString()).toString();
        String username = StringsKt.trim(getUsernameEditText().getText().toString()).toString();
        String profileImage = this.avatarChooser.getImageUrl();
        ProgressDialog progress = new ProgressDialog(this, R.string.update_account_saving);
        UpdateAccountActivity activity = this;
        // Cancelling the progress dialog only dismisses it.
        progress.setOnCancelListener((dialogInterface) -> onProgressCancelled(activity, dialogInterface));
        showDialogSafely(progress);
        // The request runs on the schedulers set by DeviceUtils.withSchedulers and is subscribed
        // through ActivityLookup.bindToActivity with this activity. The values are copied locally
        // only in doOnComplete.
        Observable observable = DeviceUtils.withSchedulers(FlipboardManager.Companion.getInstance().updateAccount(fullName, profileImage, bio, username))
                .doOnComplete(() -> applyAccountUpdate(activity, progress, username, fullName, bio, profileImage))
                .doOnError(new Consumer() {
                    public final void onError(Throwable it) {
                        UpdateAccountActivity.this.dismissDialogSafely(progress);
                        String message;
                        // Tells the user the network is down when there is no connection;
                        // otherwise shows the generic update error.
                        if (!FlipboardManager.Companion.getInstance().getNetworkManager().isConnected()) {
                            message = UpdateAccountActivity.this.getString(R.string.network_unavailable);
                        } else {
                            message = UpdateAccountActivity.this.getString(R.string.update_account_error_title);
                        }
                        UpdateAccountActivity.this.getToastHelper().showError(message);
                    }

                    @Override
                    public void accept(Object o) {
                        onError((Throwable) o);
                    }
                });
        ActivityLookup.bindToActivity(observable, this).subscribe();
    }

    /**
     * Hands the new checked state to AccountPrivacyManager, with callbacks that can disable or
     * enable the controls and flip the switch.
     */
    private static final void onPrivateToggleChanged(UpdateAccountActivity activity, CompoundButton compoundButton, boolean checked) {
        AccountPrivacyManager.INSTANCE.updatePrivacy(activity, checked, new DisableControlsAction(activity),
                new EnableControlsAction(activity), new ToggleSwitchAction(activity));
    }

    private static final void onSaveClicked(UpdateAccountActivity activity, View view) {
        activity.saveAccount();
    }

    /**
     * Toggling the switch fires its checked-change listener, so a tap on the row takes the same
     * privacy path as a tap on the switch.
     */
    private static final void onPrivateToggleContainerClicked(UpdateAccountActivity activity, View view) {
        activity.getPrivateToggleSwitch().toggle();
    }

    private static final void onHelpClicked(UpdateAccountActivity activity, View view) {
        IntentLauncher.openUrl(activity, null,
                FlipboardManager.Companion.getInstance().buildUrl(ConfigProvider.getConfig().getAccountHelpURLString()), "profile");
    }

    private static final void onProgressCancelled(UpdateAccountActivity activity, DialogInterface dialogInterface) {
        activity.dismissDialogSafely(dialogInterface);
    }

    /**
     * Updates the in-memory account only if it still exists, then dismisses the progress dialog,
     * finishes and applies the exit transition, in that order.
     */
    private static final void applyAccountUpdate(UpdateAccountActivity activity, ProgressDialog progress, String username,
            String fullName, String bio, String profileImage) {
        Account account = FlipboardManager.Companion.getInstance().getUser().getAccount("flipboard");
        if (account != null) {
            account.setUsername(username);
            account.setName(fullName);
            account.getProfile().setDescription(bio);
            account.setProfileImage(profileImage);
        }
        activity.dismissDialogSafely(progress);
        activity.finish();
        activity.applyExitTransition();
    }

    public final void updateSaveButtonState() {
        // The && chain stops at the first failure. If the name is invalid, validateBio does not
        // run, and a stale bio error stays shown until the name passes. The result is overall
        // validity, despite the name validBio.
        boolean validBio = this.validateName() && this.validateBio() && this.getUsernameTextInput().getHasValidInput();
        this.getActionBarButton().setEnabled(validBio);
        this.getActionBarButton().setTextColor(validBio ? DeviceUtils.getThemeColor(this, R.attr.textColorAction) : DeviceUtils.getColor(this, R.color.text_disabled));
    }

    /**
     * Static accessors let the action classes in this package reach the private view getters.
     */
    public static final View getPrivateToggleContainerFor(UpdateAccountActivity activity) {
        return activity.getPrivateToggleContainer();
    }

    public static final CompoundButton getPrivateToggleSwitchFor(UpdateAccountActivity activity) {
        return activity.getPrivateToggleSwitch();
    }

    // Property references passed to the view delegates.
    static final KProperty[] properties;

    static {
        // Indices 0 to 8 must stay in the order the getters use. A mismatch would pass the wrong
        // property to a delegate.
        KProperty[] kPropertyArr = new KProperty[9];
        kPropertyArr[0] = Reflection.property1(new PropertyReference1Impl(UpdateAccountActivity.class, "nameEditText", "getNameEditText()Landroid/widget/EditText;", 0));
        kPropertyArr[1] = Reflection.property1(new PropertyReference1Impl(UpdateAccountActivity.class, "usernameEditText", "getUsernameEditText()Landroid/widget/EditText;", 0));
        kPropertyArr[2] = Reflection.property1(new PropertyReference1Impl(UpdateAccountActivity.class, "bioEditText", "getBioEditText()Landroid/widget/EditText;", 0));
        kPropertyArr[3] = Reflection.property1(new PropertyReference1Impl(UpdateAccountActivity.class, "nameTextInput", "getNameTextInput()Lcom/google/android/material/textfield/TextInputLayout;", 0));
        kPropertyArr[4] = Reflection.property1(new PropertyReference1Impl(UpdateAccountActivity.class, "usernameTextInput", "getUsernameTextInput()Lflipboard/gui/UsernameTextInput;", 0));
        kPropertyArr[5] = Reflection.property1(new PropertyReference1Impl(UpdateAccountActivity.class, "bioTextInput", "getBioTextInput()Lcom/google/android/material/textfield/TextInputLayout;", 0));
        kPropertyArr[6] = Reflection.property1(new PropertyReference1Impl(UpdateAccountActivity.class, "privateToggleContainer", "getPrivateToggleContainer()Landroid/view/View;", 0));
        kPropertyArr[7] = Reflection.property1(new PropertyReference1Impl(UpdateAccountActivity.class, "privateToggleSwitch", "getPrivateToggleSwitch()Landroid/widget/CompoundButton;", 0));
        kPropertyArr[8] = Reflection.property1(new PropertyReference1Impl(UpdateAccountActivity.class, "actionBarButton", "getActionBarButton()Landroid/widget/TextView;", 0));
        properties = kPropertyArr;
    }
}
