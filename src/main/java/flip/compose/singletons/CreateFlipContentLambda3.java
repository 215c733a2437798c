/*
 * Defines a two-argument composable body that draws one PostCard from a fixed sample Post and a
 * no-op callback. CreateFlipContentSingletons wraps it as lambda3.
 */
package flip.compose.singletons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class CreateFlipContentLambda3 extends Lambda implements Function2 {
    public static final CreateFlipContentLambda3 INSTANCE = new CreateFlipContentLambda3();

    CreateFlipContentLambda3() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        drawFlipCard((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void drawFlipCard(Composer composer, int changed) {
        // This is the same 1011 mask test as the other two-argument bodies: bit 1 must be set and
        // bits 0 and 3 clear.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1478629830, changed, -1, "com.flipboard.flip_compose.ui.ComposableSingletons$CreateFlipContentScreenKt.lambda-3.<anonymous> (CreateFlipContentScreen.kt:840)");
        }
        // This sample Post differs from the one in CreateFlipContentLambda4 only in its third
        // argument, which is true here and false there. The 48 is a fixed value and is not taken
        // from changed.
        CreateFlipContentScreenKt.PostCard(new model.FlipContent.Post("", "Caption", true, "Flip Name", "Author Name", "", "", "", 0L), CreateFlipContentLambda3Callback.INSTANCE, composer, 48);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
