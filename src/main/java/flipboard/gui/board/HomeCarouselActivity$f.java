package flipboard.gui.board;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import wl.a_2;

import xl.u_2;

public final class HomeCarouselActivity$f extends u_2 implements a_2 {
    final FragmentActivity activity;
    public HomeCarouselActivity$f(FragmentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final ViewModel invoke() {
        // ViewModelProvider keeps one HomeViewModel per activity store, so repeated calls return
        // the same instance.
        return new ViewModelProvider(this.activity).get(HomeCarouselActivity.HomeViewModel.class);
    }
}
