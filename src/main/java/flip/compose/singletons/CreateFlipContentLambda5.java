/*
 * Defines a two-argument composable body that draws one ArticleCard from a fixed sample Article
 * and a no-op callback. CreateFlipContentSingletons wraps it as lambda5.
 */
package flip.compose.singletons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class CreateFlipContentLambda5 extends Lambda implements Function2 {
    public static final CreateFlipContentLambda5 INSTANCE = new CreateFlipContentLambda5();

    CreateFlipContentLambda5() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        drawTitleCard((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void drawTitleCard(Composer composer, int changed) {
        // With 11 as binary 1011, skipping is possible only when bit 1 is set and bits 0 and 3 are
        // clear.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1099353276, changed, -1, "com.flipboard.flip_compose.ui.ComposableSingletons$CreateFlipContentScreenKt.lambda-5.<anonymous> (CreateFlipContentScreen.kt:888)");
        }
        // A new Article is built each time the body runs without skipping. Its empty strings and
        // 0L are passed as they are, and the 48 is a constant that is not taken from changed.
        CreateFlipContentScreenKt.ArticleCard(new model.FlipContent.Article("", "Title", "Description", "Author", "", "Publisher Name", "", 0L), CreateFlipContentLambda5Callback.INSTANCE, composer, 48);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
