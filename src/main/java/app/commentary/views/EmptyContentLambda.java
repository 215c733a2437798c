/*
 * Provides a two-argument composable body that emits nothing, held as a singleton. The Object
 * overload casts the composer, unboxes the change bits, forwards them to the typed invoke and
 * returns Unit.INSTANCE.
 */
package app.commentary.views;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class EmptyContentLambda extends Lambda implements Function2 {
    public static final EmptyContentLambda INSTANCE = new EmptyContentLambda();

    EmptyContentLambda() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    /**
     * Renders nothing. Apart from the early-return check, only the paired trace calls run, both
     * guarded by ComposerKt.isTraceInProgress(). spacerLambda holds this instance.
     */
    public final void invoke(Composer composer, int i) {
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            // The id -1449180374 equals the key CommentarySheetLambdas passes to
            // composableLambdaInstance for this class, so change both together.
            ComposerKt.traceEventStart(-1449180374, i, -1, "com.flipboard.commentary.ComposableSingletons$CommentaryComposeBottomSheetKt.lambda-2.<anonymous> (CommentaryComposeBottomSheet.kt:285)");
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
