package flipboard.gui.board;

import flipboard.gui.BottomNavUiPresenter;

import xl.t_2;

import app.briefing.CommsActions;

final class HomeCarouselActivity$e<T> implements nk.e_2 {
    final HomeCarouselActivity activity;
    HomeCarouselActivity$e(HomeCarouselActivity homeCarouselActivity) {
        this.activity = homeCarouselActivity;
    }

    public final void showFollowTabTip(String it) {
        t_2.g(it, "it");
        // Only the follow tab tip is handled here, and other ids are ignored.
        if (t_2.b(it, "follow_tab_tip_id")) {
            CommsActions commsActions = CommsActions.INSTANCE;
            HomeCarouselActivity activity = this.activity;
            BottomNavUiPresenter presenter = HomeCarouselActivity.getBottomNavUiPresenter(activity);
            if (presenter == null) {
                t_2.u("bottomNavUiPresenter");
                presenter = null;
            }
            // The tip is anchored to the follow tab view, so bottomNavUiPresenter must be assigned
            // before this id arrives.
            CommsActions.showTip$default(commsActions, activity, "follow_tab_tip_id", presenter.getFollowTabView(), null, null, null, null, 120, null);
        }
    }

    @Override
    public void accept(Object o) {
        showFollowTabTip((String) o);
    }
}
