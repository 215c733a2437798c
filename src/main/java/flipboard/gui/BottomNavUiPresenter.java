/*
 * Holds the follow tab's view, given at construction, so other code can anchor to it through
 * getFollowTabView.
 */
package flipboard.gui;

import android.view.View;

/** Presents the home screen's bottom navigation; tips point at its tabs. */
public class BottomNavUiPresenter {
    private final View followTabView;

    public BottomNavUiPresenter(View followTabView) {
        this.followTabView = followTabView;
    }

    public View getFollowTabView() {
        return followTabView;
    }
}
