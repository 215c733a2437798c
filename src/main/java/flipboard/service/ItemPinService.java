/*
 * Sends a set-pinned-item request for a magazine and reports the outcome through the callback.
 * Neither the item nor the section is changed here, so local pinned state changes only if the
 * callback changes it.
 */
package flipboard.service;

import flipboard.model.FeedItem;
import rx.lifecycle.QuietObserver;
import util.DeviceUtils;

/** Pins an item to the top of a magazine, or unpins it. */
public final class ItemPinService {
    /** Told how the pin request went. */
    public interface PinActionCallback {
        void onSuccess();

        void onError();
    }

    private ItemPinService() {}

    /** Pins the item, or unpins it when it is pinned (an empty value unpins). */
    public static void togglePin(Section magazine, FeedItem item, PinActionCallback callback) {
        // A pinned item sends "" and so unpins; an unpinned item sends its own id.
        String value = item.pinned ? "" : item.id;
        DeviceUtils.withSchedulers(FlipboardManager.getInstance().getApiClient().getService().setPinnedItem(magazine.getRemoteId(), value))
                .doOnNext(response -> {
                    // An answer whose success flag is false is reported as an error, the same as a
                    // failed request.
                    if (response.success) {
                        callback.onSuccess();
                    } else {
                        callback.onError();
                    }
                })
                .doOnError(error -> callback.onError())
                .safeSubscribe(new QuietObserver<>());
    }
}
