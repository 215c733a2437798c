/*
 * Defines a two-argument composable body that passes the filled ArrowBack vector, the
 * select_magazines_title string and the icon_tint color to g0_2.b. SelectMagazinesSingletons wraps
 * it as lambda2.
 */
package flip.compose.singletons;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ArrowBackKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import d0.g0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class SelectMagazinesLambda2 extends Lambda implements Function2 {
    public static final SelectMagazinesLambda2 INSTANCE = new SelectMagazinesLambda2();

    SelectMagazinesLambda2() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        drawIcon((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void drawIcon(Composer composer, int changed) {
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1033080550, changed, -1, "com.flipboard.flip_compose.ui.ComposableSingletons$SelectMagazinesScreenKt.lambda-2.<anonymous> (SelectMagazinesScreen.kt:217)");
        }
        // The title string is reused here as the second argument. Both it and the color are looked
        // up through the composer on each run that is not skipped. The trailing 0 and 4 are
        // constants and are not taken from changed.
        g0_2.b(ArrowBackKt.getArrowBack(Icons.Filled.INSTANCE), StringResources_androidKt.stringResource(res.Strings.select_magazines_title, composer, 0), null, ColorResources_androidKt.colorResource(res.Colors.icon_tint, composer, 0), composer, 0, 4);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
