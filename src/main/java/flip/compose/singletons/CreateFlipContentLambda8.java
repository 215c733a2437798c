/*
 * Defines a two-argument composable body that shows a ServicePrompt built from the service_prompt
 * title and message string resources, plus a no-op callback. CreateFlipContentSingletons wraps it
 * as lambda8.
 */
package flip.compose.singletons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class CreateFlipContentLambda8 extends Lambda implements Function2 {
    public static final CreateFlipContentLambda8 INSTANCE = new CreateFlipContentLambda8();

    CreateFlipContentLambda8() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        drawLinkButton((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void drawLinkButton(Composer composer, int changed) {
        // 11 is binary 1011, so skipping is considered only when bit 1 is set and bits 0 and 3 are
        // clear.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-122469219, changed, -1, "com.flipboard.flip_compose.ui.ComposableSingletons$CreateFlipContentScreenKt.lambda-8.<anonymous> (CreateFlipContentScreen.kt:950)");
        }
        // Unlike CreateFlipContentLambda10, the message here is service_prompt_message with no
        // format arguments. Its stringResource call therefore passes 0 as the trailing value,
        // where that class passes 64.
        CreateFlipContentScreenKt.ServicePrompt(StringResources_androidKt.stringResource(res.Strings.service_prompt_title, composer, 0), StringResources_androidKt.stringResource(res.Strings.service_prompt_message, composer, 0), CreateFlipContentLambda8Callback.INSTANCE, composer, 384);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
