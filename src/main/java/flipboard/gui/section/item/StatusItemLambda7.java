/*
 * Fills the second status label. A stateless singleton Function2 unboxes the composer and changed
 * flags in invoke and calls render. render looks up status_label_2 and passes it, with no style,
 * to t1_2.c between optional trace events.
 */
package flipboard.gui.section.item;

import d0.t1_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import res.Strings;

final class StatusItemLambda7 extends Lambda implements Function2 {
    public static final StatusItemLambda7 INSTANCE = new StatusItemLambda7();

    StatusItemLambda7() {
        super(2);
    }

    @Override // Function2
    public Object invoke(Object composer, Object changed) {
        render((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void render(Composer composer, int changed) {
        // Only bit 2 set among bits 1, 2 and 8, together with a skipping composer, skips the body;
        // for example, changed 10 masks to 10 and runs.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1910068715, changed, -1, "flipboard.gui.section.item.ComposableSingletons$StatusItemComposeViewKt.lambda-7.<anonymous> (StatusItemComposeView.kt:761)");
        }
        t1_2.c(StringResources_androidKt.stringResource(Strings.status_label_2, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 0, 0, 65534);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
