/*
 * Emits one text composable showing the CommentaryStrings.linkLabel string, passing no modifier
 * and no text style, so nothing here attaches a click handler. CommentarySheetLambdas wraps
 * INSTANCE as linkLambda, and the Object overload unboxes the change bits before calling the typed
 * invoke and returns Unit.INSTANCE.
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

final class LinkTextLambda extends Lambda implements Function2 {
    public static final LinkTextLambda INSTANCE = new LinkTextLambda();

    LinkTextLambda() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Returns early only when the bits under mask 11 equal exactly 2 and the composer can
        // skip; i = 0 or i = 3 always emits the text.
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // This id must match the one given to composableLambdaInstance for linkLambda in
        // CommentarySheetLambdas.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1799783524, i, -1, "com.flipboard.commentary.ComposableSingletons$CommentaryComposeBottomSheetKt.lambda-6.<anonymous> (CommentaryComposeBottomSheet.kt:690)");
        }
        t1_2.c(
                StringResources_androidKt.stringResource(CommentaryStrings.linkLabel, composer, 0),
                null,
                0, 0, null, null, null, 0, null, null, 0, 0, false, 0, null, null,
                composer, 0, 0, 65534
        );
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
