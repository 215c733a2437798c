/*
 * Defines a two-argument composable body that makes a single t1_2.c call with the
 * select_magazines_title string and a newly built m0_2. SelectMagazinesSingletons wraps it as
 * lambda1.
 */
package flip.compose.singletons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import d0.t1_2;

import g2.t_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import u1.m0_2;

final class SelectMagazinesLambda1 extends Lambda implements Function2 {
    public static final SelectMagazinesLambda1 INSTANCE = new SelectMagazinesLambda1();

    SelectMagazinesLambda1() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        drawTitle((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    /**
     * drawTitle reads the string resource through the composer on each run that is not skipped. It
     * then builds a new m0_2 for the call instead of reusing one.
     */
    public final void drawTitle(Composer composer, int changed) {
        // 11 is binary 1011, so skipping is considered only when bit 1 is set and bits 0 and 3 are
        // clear.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(840149349, changed, -1, "com.flipboard.flip_compose.ui.ComposableSingletons$SelectMagazinesScreenKt.lambda-1.<anonymous> (SelectMagazinesScreen.kt:224)");
        }
        // The text is the select_magazines_title string. Apart from the composer and the trailing
        // ints, the only non-null, non-zero arguments to the Text call and the TextStyle are 14.sp,
        // 20.sp and 196605.
        t1_2.c(StringResources_androidKt.stringResource(res.Strings.select_magazines_title, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, new m0_2(0L, t_2.e(14), null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, t_2.e(20), null, 196605, null), composer, 0, 196608, 32766);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
