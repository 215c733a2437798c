package flipboard.activities;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import flipboard.gui.FLToolbar;
import flipboard.service.FlipboardManager;
import flipboard.util.ToastHelper;

/**
 * Base of the app's screens: every content view is shown below the screen's toolbar.
 */
public class BaseActivity extends HiltBaseActivity {
    /** Receives the result of an activity started for a result. */
    public interface ResultCallback {
        void onActivityResult(int resultCode, Intent data);
    }

    protected final FlipboardManager flipboardManager = FlipboardManager.getInstance();
    private FLToolbar toolbar;
    private LinearLayout contentRoot;
    private ToastHelper toastHelper;

    /** The name the screen is reported under; a screen overrides this or one of the two below. */
    public String getScreenName() {
        return getPageName();
    }

    public String getPageName() {
        return getPageId();
    }

    public String getPageId() {
        return getClass().getSimpleName();
    }

    /** Shows the dialog unless the screen is already going away. */
    public void showDialogSafely(Dialog dialog) {
        if (!isFinishing() && !isDestroyed()) {
            dialog.show();
        }
    }

    public void dismissDialogSafely(DialogInterface dialog) {
        if (dialog != null && !isDestroyed()) {
            dialog.dismiss();
        }
    }

    /** Slides the screen out as it closes. */
    public void applyExitTransition() {
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.slide_out_right);
    }

    public FLToolbar getToolbar() {
        if (toolbar == null) {
            toolbar = new FLToolbar(this);
        }
        return toolbar;
    }

    public ToastHelper getToastHelper() {
        if (toastHelper == null) {
            toastHelper = new ToastHelper(this);
        }
        return toastHelper;
    }

    public ToastHelper getMessageHelper() {
        return getToastHelper();
    }

    /** The view holding the toolbar and the content. */
    public View getContentRoot() {
        return contentRoot;
    }

    @Override
    public void setContentView(int layoutResID) {
        setContentView(getLayoutInflater().inflate(layoutResID, new FrameLayout(this), false));
    }

    @Override
    public void setContentView(View view) {
        FLToolbar bar = getToolbar();
        if (bar.getParent() != null) {
            ((ViewGroup) bar.getParent()).removeView(bar);
        }
        contentRoot = new LinearLayout(this);
        contentRoot.setOrientation(LinearLayout.VERTICAL);
        contentRoot.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        contentRoot.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        super.setContentView(contentRoot);
    }
}
