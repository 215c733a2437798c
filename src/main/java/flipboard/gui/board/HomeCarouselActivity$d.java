/*
 * Wraps ViewHistoryEduHelper.tryShowViewHistoryEduOnHome as a one-argument function over a View,
 * so it can be passed where a Function1 returning Boolean is expected.
 */
package flipboard.gui.board;

import android.view.View;

import flipboard.history.ViewHistoryEduHelper;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import xl.q_2;

final class HomeCarouselActivity$d extends q_2 implements Function1<View, Boolean> {
    HomeCarouselActivity$d(Object receiver) {
        super(1, receiver, ViewHistoryEduHelper.class, "tryShowViewHistoryEduOnHome", "tryShowViewHistoryEduOnHome(Landroid/view/View;)Z", 0);
    }

    @Override
    public final Boolean invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "p0");
        // Casts the bound object c to the helper and boxes its boolean result.
        return Boolean.valueOf(((ViewHistoryEduHelper) c).tryShowViewHistoryEduOnHome(view));
    }
}
