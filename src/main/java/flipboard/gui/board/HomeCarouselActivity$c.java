package flipboard.gui.board;

import android.content.Intent;

import sj.DeviceUtils;

import wl.l_2;

import xl.t_2;
import xl.u_2;

final class HomeCarouselActivity$c extends u_2 implements l_2 {
    final HomeCarouselActivity activity;
    HomeCarouselActivity$c(HomeCarouselActivity homeCarouselActivity) {
        super(1);
        this.activity = homeCarouselActivity;
    }

    /**
     * Copies the launch extras into the view model. This runs through initialize, so the extras
     * are applied once and not again after recreation. A missing page index reads as 0.
     */
    public final void applyIntentExtras(HomeCarouselActivity.HomeViewModel init) {
        t_2.g(init, "$this$init");
        Intent intent = this.activity.getIntent();
        t_2.f(intent, "intent");
        init.setPageIndex(DeviceUtils.getIntExtra(intent, "extra_target_page_index", 0));
        Intent intent1 = this.activity.getIntent();
        t_2.f(intent1, "intent");
        // navFrom takes the target kind extra (create_board, section or none), not the
        // flipboard_nav_from extra.
        init.setNavFrom(DeviceUtils.getStringExtra(intent1, "extra_home_carousel_target"));
        Intent intent2 = this.activity.getIntent();
        t_2.f(intent2, "intent");
        init.setTargetSectionId(DeviceUtils.getStringExtra(intent2, "extra_home_carousel_target_section_id"));
    }

    @Override
    public Object invoke(Object o) {
        applyIntentExtras((HomeCarouselActivity.HomeViewModel) o);
        return kl.l0_2.a;
    }
}
