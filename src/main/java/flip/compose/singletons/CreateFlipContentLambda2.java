/*
 * Defines a two-argument composable body that CreateFlipContentSingletons wraps as lambda2 and
 * also returns from getLambda2(). When it runs it may record a trace event, but it draws nothing.
 */
package flip.compose.singletons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class CreateFlipContentLambda2 extends Lambda implements Function2 {
    public static final CreateFlipContentLambda2 INSTANCE = new CreateFlipContentLambda2();

    CreateFlipContentLambda2() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        renderEmptyContent((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    /**
     * Only the traceEventStart and traceEventEnd pair can run here, and no other call is made, so
     * this body emits nothing.
     */
    public final void renderEmptyContent(Composer composer, int changed) {
        // 11 is binary 1011, so the check holds only when bit 1 is set and bits 0 and 3 are clear.
        // Then skipToGroupEnd() replaces the body if the composer is skipping.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1131309881, changed, -1, "com.flipboard.flip_compose.ui.ComposableSingletons$CreateFlipContentScreenKt.lambda-2.<anonymous> (CreateFlipContentScreen.kt:791)");
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
