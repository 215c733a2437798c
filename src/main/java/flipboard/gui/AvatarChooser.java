/*
 * Loads the starting avatar into the image view and registers a GetContent picker that both the
 * image and the link launch. A picked image is read fully into memory and posted to the avatar
 * upload endpoint; on success the returned URL becomes imageUrl and is shown. A read or upload
 * failure shows an error toast and leaves imageUrl at its previous value.
 */
package flipboard.gui;

import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.io.IOException;
import java.io.InputStream;

import flipboard.activities.BaseActivity;
import flipboard.service.Account;
import flipboard.service.FlipboardManager;
import flipboard.util.ImageLoader;
import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import resources.R;
import rx.lifecycle.QuietObserver;
import util.DeviceUtils;

/**
 * Shows the account's avatar; tapping it or the link below picks a new image, which is uploaded,
 * shown, and offered as {@link #getImageUrl()}.
 */
public final class AvatarChooser {
    private final BaseActivity activity;
    private final ImageView avatar;
    private String imageUrl;

    /** With mask bit 8 set, the initial URL is the account's current avatar. */
    public AvatarChooser(BaseActivity activity, ImageView avatar, TextView changeLink, String initialUrl, int mask, Object marker) {
        this.activity = activity;
        this.avatar = avatar;
        Account account = FlipboardManager.getInstance().getUser().getAccount("flipboard");
        // Bit 8 of mask overrides initialUrl. With mask 8 and a flipboard account present, the URL
        // is that account's profile image; with no such account it is null.
        this.imageUrl = (mask & 8) != 0 ? (account != null ? account.getProfileImage() : null) : initialUrl;
        // Because registration happens here, the constructor must run before the activity reaches
        // STARTED, as the Activity Result API requires.
        ActivityResultLauncher<String> picker = activity.registerForActivityResult(new ActivityResultContracts.GetContent(), this::upload);
        changeLink.setOnClickListener(v -> picker.launch("image/*"));
        avatar.setOnClickListener(v -> picker.launch("image/*"));
        ImageLoader.with(activity).load(imageUrl).placeholder(R.drawable.avatar_placeholder).into(avatar);
    }

    public String getImageUrl() {
        return imageUrl;
    }

    private void upload(Uri image) {
        // GetContent delivers null when the user backs out of the picker, so nothing is uploaded.
        if (image == null) {
            return;
        }
        byte[] bytes;
        try (InputStream in = activity.getContentResolver().openInputStream(image)) {
            bytes = in.readAllBytes();
        } catch (IOException e) {
            activity.getToastHelper().showError(activity.getString(R.string.update_account_error_title));
            return;
        }
        Observable<String> uploaded = FlipboardManager.getInstance().getApiClient().getService()
                .uploadAvatar(RequestBody.create(MediaType.get("image/jpeg"), bytes))
                .map(result -> result.result);
        DeviceUtils.withSchedulers(uploaded).doOnNext(url -> {
            imageUrl = url;
            ImageLoader.with(activity).load(url).into(avatar);
        }).doOnError(error -> activity.getToastHelper().showError(activity.getString(R.string.update_account_error_title)))
                .safeSubscribe(new QuietObserver<>());
    }
}
