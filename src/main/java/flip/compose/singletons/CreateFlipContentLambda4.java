/*
 * Defines a two-argument composable body that draws one PostCard from a fixed sample Post and a
 * no-op callback. CreateFlipContentSingletons wraps it as lambda4.
 */
package flip.compose.singletons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class CreateFlipContentLambda4 extends Lambda implements Function2 {
    public static final CreateFlipContentLambda4 INSTANCE = new CreateFlipContentLambda4();

    CreateFlipContentLambda4() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        drawFlipCaption((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void drawFlipCaption(Composer composer, int changed) {
        // The skip path is considered only when bit 1 is set and bits 0 and 3 are clear, since 11
        // is binary 1011.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1613350021, changed, -1, "com.flipboard.flip_compose.ui.ComposableSingletons$CreateFlipContentScreenKt.lambda-4.<anonymous> (CreateFlipContentScreen.kt:864)");
        }
        // Apart from its third argument, which is false here, this Post matches the one built in
        // CreateFlipContentLambda3. The two bodies therefore show the same sample with that one
        // flag changed.
        CreateFlipContentScreenKt.PostCard(new model.FlipContent.Post("", "Caption", false, "Flip Name", "Author Name", "", "", "", 0L), CreateFlipContentLambda4Callback.INSTANCE, composer, 48);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
