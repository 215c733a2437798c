/*
 * Error consumer that ignores the throwable and shows a fixed edit-contents error string through a
 * new ToastUtil for the activity; the franchise opt-out chain uses it.
 */
package flipboard.gui.board;

import flipboard.activities.BaseActivity;
import flipboard.gui.ToastUtil;

import io.reactivex.functions.Consumer;

import resources.R;

/**
 * Shows error message in case of request error.
 */
final class ErrorToastHandler<T> implements Consumer {
    final BaseActivity activity;

    ErrorToastHandler(BaseActivity activity) {
        this.activity = activity;
    }

    public final void showErrorToast(Throwable it) {
        new ToastUtil(activity).showError(activity.getString(R.string.edit_contents_msg_header));
    }

    @Override public void accept(Object value) {
        showErrorToast((Throwable) value);
    }
}
