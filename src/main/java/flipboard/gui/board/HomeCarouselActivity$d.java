package flipboard.gui.board;

import android.view.View;

import flipboard.history.ViewHistoryEduHelper;

import wl.l_2;

import xl.q_2;
import xl.t_2;

final class HomeCarouselActivity$d extends q_2 implements l_2<View, Boolean> {
    HomeCarouselActivity$d(Object receiver) {
        // Wraps tryShowViewHistoryEduOnHome on the given helper as a one-argument function. The
        // name and descriptor must match that method.
        super(1, receiver, ViewHistoryEduHelper.class, "tryShowViewHistoryEduOnHome", "tryShowViewHistoryEduOnHome(Landroid/view/View;)Z", 0);
    }

    @Override
    public final Boolean invoke(View view) {
        t_2.g(view, "p0");
        return Boolean.valueOf(((ViewHistoryEduHelper) c).tryShowViewHistoryEduOnHome(view));
    }
}
