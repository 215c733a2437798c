/*
 * Base screen that wraps every content view in a vertical LinearLayout with the screen's FLToolbar
 * on top, unless the view has a toolbar of its own. A static list of live screens backs forEach
 * and front. Results of started activities go to callbacks kept in ActivityStateViewModel, so they
 * survive recreation. A single permission request becomes an Observable, a one-shot callback runs
 * on resume, and an optional handler can take the back press. Many getters are aliases: toaster,
 * getToaster, loading, getToastHelper and getMessageHelper all return the same lazily made
 * ToastUtil.
 */
package flipboard.activities;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import flipboard.gui.actionbar.FLToolbar;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;

import flipboard.service.FlipboardManager;
import flipboard.gui.ToastUtil;

/**
 * Base of the app's screens: every content view is shown below the screen's toolbar.
 */
public class BaseActivity extends HiltBaseActivity {
    /** Receives the result of an activity started for a result. */
    public interface ResultCallback {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    /**
     * Entries are added in onCreate and removed in onDestroy, so the list holds live screens in
     * creation order; front reads its last entry.
     */
    private static final List<BaseActivity> ALIVE = new ArrayList<>();

    protected final FlipboardManager flipboardManager = FlipboardManager.getInstance();
    private FLToolbar toolbar;
    private LinearLayout contentRoot;
    private ToastUtil toastUtil;
    private View contentView;
    private boolean webLoading;
    private boolean swipeBackEnabled = true;
    private android.widget.ProgressBar loadingIndicator;
    private final flipboard.util.ShareManager shareManager = new flipboard.util.ShareManager();
    /**
     * onResume clears this field before running the callback, so each callback set fires at most
     * once.
     */
    private Runnable timeSpentCallback;
    /**
     * When null, a back press goes straight to the default handling.
     */
    private kotlin.jvm.functions.Function0<Boolean> backPressedHandler;

    /** The name the screen is reported under; a screen overrides this or one of the two below. */
    public String getScreenName() {
        // If no subclass overrides any of the three, the chain ends in getPageId and all three
        // return the simple class name, for example "GenericActivity".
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
        // Showing a dialog on a finishing or destroyed activity can fail with a bad window token,
        // so both states are checked.
        if (!isFinishing() && !isDestroyed()) {
            dialog.show();
        }
    }

    public void dismissDialogSafely(DialogInterface dialog) {
        // Unlike show, dismiss still runs while the screen is finishing, so a dialog shown earlier
        // can close before the window goes; a null dialog is ignored.
        if (dialog != null && !isDestroyed()) {
            dialog.dismiss();
        }
    }

    /** Slides the screen out as it closes. */
    public void applyExitTransition() {
        // overridePendingTransition only takes effect when called right after finish or
        // startActivity.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.slide_out_right);
    }

    public FLToolbar getToolbar() {
        // Made once and kept, so every setContentView call reuses the same toolbar.
        if (toolbar == null) {
            toolbar = new FLToolbar(this);
        }
        return toolbar;
    }

    /** Runs the action on every screen of the class that is open. */
    public static <T extends BaseActivity> void forEach(Class<T> type, Function1<? super T, Unit> action) {
        // Iterating a copy lets the action finish or open screens, which changes ALIVE, without a
        // ConcurrentModificationException. isInstance also matches subclasses of the given type.
        for (BaseActivity activity : new ArrayList<>(ALIVE)) {
            if (type.isInstance(activity)) {
                action.invoke(type.cast(activity));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered after super.onCreate but before a subclass's own onCreate code runs, so that
        // code already finds its screen in ALIVE.
        ALIVE.add(this);
    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy, so forEach and front never return a screen that has
        // passed onDestroy.
        ALIVE.remove(this);
        super.onDestroy();
    }

    /** The screen opened last of those still open, or null. */
    public static BaseActivity front() {
        // This is creation order, not focus: the screen created most recently counts as front even
        // when it is not the one resumed.
        return ALIVE.isEmpty() ? null : ALIVE.get(ALIVE.size() - 1);
    }

    public ToastUtil toaster() {
        return getToastUtil();
    }

    public ToastUtil getToaster() {
        return getToastUtil();
    }

    /** The indicator shown while the screen waits for something, such as the consent platform. */
    public final class LoadingOptions {
        /**
         * The class is inner, not static, because start reads and writes the activity's
         * contentRoot and loadingIndicator.
         */
        private boolean loading;

        public LoadingOptions setLoading(boolean loading) {
            this.loading = loading;
            return this;
        }

        public void start() {
            // Before setContentView there is no root to attach the indicator to, so start does
            // nothing.
            if (contentRoot == null) {
                return;
            }
            if (loadingIndicator == null) {
                // The indicator is made once and inserted at index 0, above the toolbar; later
                // calls only toggle its visibility.
                loadingIndicator = new android.widget.ProgressBar(BaseActivity.this, null, android.R.attr.progressBarStyleHorizontal);
                loadingIndicator.setIndeterminate(true);
                contentRoot.addView(loadingIndicator, 0);
            }
            loadingIndicator.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
    }

    public LoadingOptions getConsentOptions() {
        // Each call returns a fresh object with loading false, so start() without setLoading(true)
        // hides the indicator.
        return new LoadingOptions();
    }

    /** Shows the screen afresh: the loading indicator goes and the views redraw. */
    public void refresh() {
        // Only hides the indicator; it stays in the layout for the next start.
        if (loadingIndicator != null) {
            loadingIndicator.setVisibility(View.GONE);
        }
        if (contentRoot != null) {
            contentRoot.invalidate();
        }
    }

    public boolean isLoadingShown() {
        return loadingIndicator != null && loadingIndicator.getVisibility() == View.VISIBLE;
    }

    private com.flipboard.bottomsheet.BottomSheetLayout bottomSheetLayout;

    /** The screen's root: its content, or the bottom-sheet layout that holds it. */
    public View getRootView() {
        // After getBottomSheetLayout has run once, the root is the sheet layout that wraps
        // contentRoot.
        return bottomSheetLayout != null ? bottomSheetLayout : contentRoot;
    }

    public View rootView() {
        return getRootView();
    }

    /** The layout that shows bottom sheets over the screen, made around the content on first use. */
    public com.flipboard.bottomsheet.BottomSheetLayout getBottomSheetLayout() {
        if (bottomSheetLayout == null) {
            bottomSheetLayout = new com.flipboard.bottomsheet.BottomSheetLayout(this);
            // Needs setContentView to have run, because contentRoot and its parent are used here.
            // The sheet layout takes contentRoot's place in that parent and holds contentRoot as
            // its content.
            ViewGroup parent = (ViewGroup) contentRoot.getParent();
            parent.removeView(contentRoot);
            bottomSheetLayout.setContentView(contentRoot);
            parent.addView(bottomSheetLayout);
        }
        return bottomSheetLayout;
    }

    public View getView() {
        return contentRoot;
    }

    public boolean isActivityActive() {
        return isAlive();
    }

    public boolean isActive() {
        return isForeground();
    }

    public View getContentView() {
        return contentRoot;
    }

    public boolean isAlive() {
        // Alive means neither finishing nor destroyed. Foreground means the lifecycle is at least
        // RESUMED, which holds only between onResume and onPause.
        return !isFinishing() && !isDestroyed();
    }

    public boolean isForeground() {
        return getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
    }

    /**
     * One request code serves every permission request, so an answer goes only to the most recent
     * request's subject.
     */
    private static final int PERMISSION_REQUEST = 4201;
    private io.reactivex.subjects.PublishSubject<Boolean> permissionResult;

    /** Whether the user grants the permission: at once when granted before, else once asked. */
    public Observable<Boolean> requestPermission(String permission) {
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, permission) == android.content.pm.PackageManager.PERMISSION_GRANTED) {
            return Observable.just(true);
        }
        // A new subject replaces any pending one. Callers must subscribe right away, because a
        // PublishSubject only passes on values emitted after subscription.
        permissionResult = io.reactivex.subjects.PublishSubject.create();
        androidx.core.app.ActivityCompat.requestPermissions(this, new String[] {permission}, PERMISSION_REQUEST);
        return permissionResult;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST && permissionResult != null) {
            // An empty grant array, which is what a cancelled request returns, reads as denied.
            // Only the first entry is checked, since exactly one permission is asked for.
            permissionResult.onNext(grantResults.length > 0 && grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED);
            permissionResult.onComplete();
            // Cleared so that a later result with the same code is ignored.
            permissionResult = null;
        }
    }

    public flipboard.util.ShareManager getShareManager() {
        return shareManager;
    }

    /** The container screens put their content in. */
    public View navContainer() {
        return contentRoot;
    }

    /** The session with the browser for Custom Tabs; none is kept ahead of time. */
    public androidx.browser.customtabs.CustomTabsSession getCustomTabsSession() {
        return null;
    }

    /** Runs once, when the user comes back to this screen. */
    public void setTimeSpentCallback(Runnable callback) {
        this.timeSpentCallback = callback;
    }

    public Runnable getTimeSpentCallback() {
        return timeSpentCallback;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The field is cleared before the callback runs, so a callback that sets a new one keeps
        // it for the next resume.
        Runnable callback = timeSpentCallback;
        timeSpentCallback = null;
        if (callback != null) {
            callback.run();
        }
    }

    /** Runs on back; returning true means the screen handled it. */
    public void setBackPressedHandler(kotlin.jvm.functions.Function0<Boolean> handler) {
        this.backPressedHandler = handler;
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs only when no handler is set or the handler returns false.
        if (backPressedHandler == null || !backPressedHandler.invoke()) {
            super.onBackPressed();
        }
    }

    /** Whether a swipe from the edge closes the screen. */
    public boolean getSwipeBackEnabled() {
        return swipeBackEnabled;
    }

    public void setSwipeBackEnabled(boolean enabled) {
        this.swipeBackEnabled = enabled;
    }

    public boolean isWebLoading() {
        return webLoading;
    }

    public void setWebLoading(boolean webLoading) {
        this.webLoading = webLoading;
    }

    /** The content view last set, without the toolbar. */
    public View contentView() {
        return contentView;
    }

    /** Starts the activity and hands its result to the callback, even across recreation. */
    public void startActivityForResult(Intent intent, int requestCode, ResultCallback callback) {
        // The callback map lives in a ViewModel, which survives configuration changes, so a result
        // that arrives after rotation still finds its callback. Starting again with the same
        // request code replaces the earlier callback.
        ActivityStateViewModel state = new ViewModelProvider(this).get(ActivityStateViewModel.class);
        if (state.getStates() == null) {
            state.setStates(new LinkedHashMap<>());
        }
        state.getStates().put(requestCode, callback);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Map<Integer, ResultCallback> callbacks = new ViewModelProvider(this).get(ActivityStateViewModel.class).getStates();
        // remove makes each callback one-shot. Request codes with no callback get only the super
        // handling.
        ResultCallback callback = callbacks != null ? callbacks.remove(requestCode) : null;
        if (callback != null) {
            callback.onActivityResult(requestCode, resultCode, data);
        }
    }

    public ToastUtil getToastUtil() {
        if (toastUtil == null) {
            toastUtil = new ToastUtil(this);
        }
        return toastUtil;
    }

    /** Shows progress and errors of the screen's loading. */
    public ToastUtil loading() {
        return getToastUtil();
    }

    public ToastUtil getToastHelper() {
        return getToastUtil();
    }

    public ToastUtil getMessageHelper() {
        return getToastUtil();
    }

    /**
     * Searches the whole view tree depth-first and returns true for an FLToolbar at any depth.
     */
    private static boolean hasToolbar(View view) {
        if (view instanceof FLToolbar) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasToolbar(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The view holding the toolbar and the content. */
    public View getContentRoot() {
        return contentRoot;
    }

    @Override
    public void setContentView(int layoutResID) {
        // The throwaway FrameLayout serves as the inflation parent while attachToRoot false leaves
        // the view unattached, so the View overload below can place it.
        setContentView(getLayoutInflater().inflate(layoutResID, new FrameLayout(this), false));
    }

    /** Shows the view below the screen's toolbar, unless the view brings a toolbar of its own. */
    @Override
    public void setContentView(View view) {
        FLToolbar bar = getToolbar();
        // The shared toolbar may still sit in an earlier contentRoot; a view can have only one
        // parent, so it is detached first or addView would throw.
        if (bar.getParent() != null) {
            ((ViewGroup) bar.getParent()).removeView(bar);
        }
        // Each call builds a new root, and super.setContentView replaces the previous one with all
        // its children.
        contentRoot = new LinearLayout(this);
        contentRoot.setOrientation(LinearLayout.VERTICAL);
        // When the view brings its own FLToolbar, the shared toolbar is not added, but getToolbar
        // still returns it, unattached.
        if (!hasToolbar(view)) {
            contentRoot.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Height 0 with weight 1 gives the content all the height left below the toolbar.
        contentRoot.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        contentView = view;
        super.setContentView(contentRoot);
    }
}
