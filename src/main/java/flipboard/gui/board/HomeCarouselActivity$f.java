/*
 * Supplies the lazy HomeViewModel for HomeCarouselActivity, obtained from a ViewModelProvider
 * scoped to the given activity, so the same instance survives configuration changes of that
 * activity.
 */
package flipboard.gui.board;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HomeCarouselActivity$f extends Lambda implements Function0 {
    final FragmentActivity activity;
    public HomeCarouselActivity$f(FragmentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final ViewModel invoke() {
        return new ViewModelProvider(this.activity).get(HomeCarouselActivity.HomeViewModel.class);
    }
}
