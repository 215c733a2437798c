/*
 * Defines a two-argument composable body that shows an InfoPrompt built from the info_prompt title
 * and message string resources, plus a no-op callback. CreateFlipContentSingletons wraps it as
 * lambda7.
 */
package flip.compose.singletons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class CreateFlipContentLambda7 extends Lambda implements Function2 {
    public static final CreateFlipContentLambda7 INSTANCE = new CreateFlipContentLambda7();

    CreateFlipContentLambda7() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        drawTitledButton((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void drawTitledButton(Composer composer, int changed) {
        // Because 11 is binary 1011, this is true only when bit 1 is set and bits 0 and 3 are
        // clear.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1778809649, changed, -1, "com.flipboard.flip_compose.ui.ComposableSingletons$CreateFlipContentScreenKt.lambda-7.<anonymous> (CreateFlipContentScreen.kt:935)");
        }
        // Both strings are looked up through the composer each time the body runs. Java evaluates
        // arguments left to right, so the title is read before the message. The 384 is a constant
        // and is not taken from changed.
        CreateFlipContentScreenKt.InfoPrompt(StringResources_androidKt.stringResource(res.Strings.info_prompt_title, composer, 0), StringResources_androidKt.stringResource(res.Strings.info_prompt_message, composer, 0), CreateFlipContentLambda7Callback.INSTANCE, composer, 384);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
