/*
 * Builds a two-argument composable body that shows a ServicePrompt whose message is formatted with
 * one fixed domain string, and passes in a callback that does nothing. CreateFlipContentSingletons
 * wraps its INSTANCE as lambda10.
 */
package flip.compose.singletons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class CreateFlipContentLambda10 extends Lambda implements Function2 {
    public static final CreateFlipContentLambda10 INSTANCE = new CreateFlipContentLambda10();

    CreateFlipContentLambda10() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // invoke unboxes changed through Number.intValue(), so a null or non-number argument
        // throws before anything is drawn.
        drawTwitterLink((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void drawTwitterLink(Composer composer, int changed) {
        // 11 is binary 1011, so the test holds only when bit 1 is set and bits 0 and 3 are clear.
        // Only then, and only if getSkipping() is true, is the whole body skipped.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2046394058, changed, -1, "com.flipboard.flip_compose.ui.ComposableSingletons$CreateFlipContentScreenKt.lambda-10.<anonymous> (CreateFlipContentScreen.kt:980)");
        }
        // Same title resource as lambda8, but the message comes from stringResource with one format
        // argument, the domain string.
        CreateFlipContentScreenKt.ServicePrompt(StringResources_androidKt.stringResource(res.Strings.service_prompt_title, composer, 0), StringResources_androidKt.stringResource(res.Strings.service_prompt_domain_message, new Object[]{"twitter.com"}, composer, 64), CreateFlipContentLambda10Callback.INSTANCE, composer, 384);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
