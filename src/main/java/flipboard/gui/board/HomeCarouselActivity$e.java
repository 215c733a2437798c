/*
 * Reacts to tip ids emitted on an RxJava stream. Only "follow_tab_tip_id" shows a tip, which is
 * anchored to the bottom navigation's follow tab; any other id is ignored.
 */
package flipboard.gui.board;

import app.briefing.CommsActions;

import flipboard.gui.BottomNavUiPresenter;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

final class HomeCarouselActivity$e<T> implements Consumer {
    final HomeCarouselActivity activity;
    HomeCarouselActivity$e(HomeCarouselActivity homeCarouselActivity) {
        this.activity = homeCarouselActivity;
    }

    public final void showFollowTabTip(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        if (Intrinsics.areEqual(it, "follow_tab_tip_id")) {
            CommsActions commsActions = CommsActions.INSTANCE;
            HomeCarouselActivity activity = this.activity;
            BottomNavUiPresenter presenter = HomeCarouselActivity.getBottomNavUiPresenter(activity);
            // A null presenter means the field was never set; the throw call ends the method, so
            // no tip is shown.
            if (presenter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bottomNavUiPresenter");
                presenter = null;
            }
            // Mask 120 sets bits 8, 16, 32 and 64, so the four trailing nulls are replaced by
            // showTip's defaults.
            CommsActions.showTip$default(commsActions, activity, "follow_tab_tip_id", presenter.getFollowTabView(), null, null, null, null, 120, null);
        }
    }

    @Override
    public void accept(Object o) {
        showFollowTabTip((String) o);
    }
}
