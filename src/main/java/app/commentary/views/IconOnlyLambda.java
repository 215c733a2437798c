/*
 * Emits one text composable showing the CommentaryStrings.iconOnlyLabel string, with no modifier
 * and no text style; no icon is drawn here. CommentarySheetLambdas wraps INSTANCE as bottomLambda,
 * and the Object overload unboxes the change bits into the typed invoke.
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

final class IconOnlyLambda extends Lambda implements Function2 {
    public static final IconOnlyLambda INSTANCE = new IconOnlyLambda();

    IconOnlyLambda() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skips only when i & 11 equals 2 and the composer is skipping; for example i = 10 masks
        // to 10 and still renders.
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            // The id -1091353180 must stay equal to the key given to composableLambdaInstance for
            // bottomLambda in CommentarySheetLambdas.
            ComposerKt.traceEventStart(-1091353180, i, -1, "com.flipboard.commentary.ComposableSingletons$CommentaryComposeBottomSheetKt.lambda-10.<anonymous> (CommentaryComposeBottomSheet.kt:739)");
        }
        t1_2.c(
                StringResources_androidKt.stringResource(CommentaryStrings.iconOnlyLabel, composer, 0),
                null,
                0, 0, null, null, null, 0, null, null, 0, 0, false, 0, null, null,
                composer, 0, 0, 65534
        );
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
