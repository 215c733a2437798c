/*
 * Copies the launch intent's extras into a HomeViewModel: the target page index, the target kind
 * and the target section id, which HomeCarouselActivity.Launcher.createIntentWithTarget writes
 * under the same keys.
 */
package flipboard.gui.board;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import sj.DeviceUtils;

final class HomeCarouselActivity$c extends Lambda implements Function1 {
    final HomeCarouselActivity activity;
    HomeCarouselActivity$c(HomeCarouselActivity homeCarouselActivity) {
        super(1);
        this.activity = homeCarouselActivity;
    }

    public final void applyIntentExtras(HomeCarouselActivity.HomeViewModel init) {
        Intrinsics.checkNotNullParameter(init, "$this$init");
        Intent intent = this.activity.getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "intent");
        // Passes 0 as the default, the same value the launcher writes for targets that have no
        // page of their own.
        init.setPageIndex(DeviceUtils.getIntExtra(intent, "extra_target_page_index", 0));
        Intent intent1 = this.activity.getIntent();
        Intrinsics.checkNotNullExpressionValue(intent1, "intent");
        // navFrom here receives the target kind ("create_board", "section" or null), not the
        // flipboard_nav_from extra.
        init.setNavFrom(DeviceUtils.getStringExtra(intent1, "extra_home_carousel_target"));
        Intent intent2 = this.activity.getIntent();
        Intrinsics.checkNotNullExpressionValue(intent2, "intent");
        init.setTargetSectionId(DeviceUtils.getStringExtra(intent2, "extra_home_carousel_target_section_id"));
    }

    @Override
    public Object invoke(Object o) {
        applyIntentExtras((HomeCarouselActivity.HomeViewModel) o);
        return Unit.INSTANCE;
    }
}
