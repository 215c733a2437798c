/*
 * Fragment base that logs and marks its view as visible or hidden to the user by combining
 * resume/pause with the user-visible hint. onResume and onPause act only while the hint is true
 * and any parent fragment's hint is also true. setUserVisibleHint acts at once if the fragment is
 * already resumed. The boolean passed to handleResume and handlePause is true for lifecycle calls
 * and false for hint changes.
 */
package flipboard.activities;

import android.view.View;

import androidx.fragment.app.Fragment;

import flipboard.util.Logger;

import visibility.ViewVisibility;

public abstract class VisibleFragment extends BaseFragment {

    private static final Logger logger = Logger.create("pages");

    private final String className = getClass().getSimpleName();

    private boolean visibilityTracked = true;

    public void handleResume(boolean isResuming) {
        logger.info("> %s , isResuming: %s", className, isResuming);

        View view = getView();
        // getView is null before the view is created and after it is destroyed, so the marker is
        // skipped then.
        if (view != null) {
            ViewVisibility.setVisibleToUser(view, true);
        }
    }

    public void handlePause(boolean isPausing) {
        logger.info("  %s < , isPausing: %s", className, isPausing);

        View view = getView();
        if (view != null) {
            ViewVisibility.setVisibleToUser(view, false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        Fragment parent = getParentFragment();
        if (visibilityTracked && (parent == null || parent.getUserVisibleHint())) {
            handlePause(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        Fragment parent = getParentFragment();
        if (visibilityTracked && (parent == null || parent.getUserVisibleHint())) {
            handleResume(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isResumed()) {
            if (isVisibleToUser) {
                handleResume(false);
            } else {
                handlePause(false);
            }
        }
        // Stored after the immediate handling, so later resume and pause calls follow the latest
        // hint. It starts true, so a fragment that is never given a hint still tracks its
        // lifecycle.
        visibilityTracked = isVisibleToUser;
    }
}
