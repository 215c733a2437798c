/*
 * Emits one text composable showing the CommentaryStrings.commonLabel string, shared with the
 * caption and tag slots, passing no modifier and no text style. CommentarySheetLambdas wraps
 * INSTANCE as titleLambda, and the Object overload unboxes the change bits into the typed invoke.
 */
package app.commentary.views;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import d0.t1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import resources.CommentaryStrings;

final class TitleTextLambda extends Lambda implements Function2 {
    public static final TitleTextLambda INSTANCE = new TitleTextLambda();

    TitleTextLambda() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skips only when the bits under mask 11 equal exactly 2 and the composer can skip;
        // skipToGroupEnd then keeps the text emitted last time.
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // This id must match the one given to composableLambdaInstance for titleLambda in
        // CommentarySheetLambdas.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1406163653, i, -1, "com.flipboard.commentary.ComposableSingletons$CommentaryComposeBottomSheetKt.lambda-9.<anonymous> (CommentaryComposeBottomSheet.kt:736)");
        }
        t1_2.c(
                StringResources_androidKt.stringResource(CommentaryStrings.commonLabel, composer, 0),
                null,
                0, 0, null, null, null, 0, null, null, 0, 0, false, 0, null, null,
                composer, 0, 0, 65534
        );
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
