/*
 * Defines a two-argument composable body that shows an InfoPrompt built from the
 * alternate_info_prompt title and message string resources, plus a no-op callback.
 * CreateFlipContentSingletons wraps it as lambda9.
 */
package flip.compose.singletons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class CreateFlipContentLambda9 extends Lambda implements Function2 {
    public static final CreateFlipContentLambda9 INSTANCE = new CreateFlipContentLambda9();

    CreateFlipContentLambda9() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        drawSubmitButton((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void drawSubmitButton(Composer composer, int changed) {
        // 11 is binary 1011, so the skip check needs bit 1 set and bits 0 and 3 clear.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2009537918, changed, -1, "com.flipboard.flip_compose.ui.ComposableSingletons$CreateFlipContentScreenKt.lambda-9.<anonymous> (CreateFlipContentScreen.kt:965)");
        }
        // This call has the same shape as the one in CreateFlipContentLambda7. It differs only in
        // the two alternate_info_prompt resources and in the callback instance, and both strings
        // are read through the composer on each run.
        CreateFlipContentScreenKt.InfoPrompt(StringResources_androidKt.stringResource(res.Strings.alternate_info_prompt_title, composer, 0), StringResources_androidKt.stringResource(res.Strings.alternate_info_prompt_message, composer, 0), CreateFlipContentLambda9Callback.INSTANCE, composer, 384);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
