/*
 * Defines a two-argument composable body that draws one FlippedArticleCard from a fixed sample
 * FlippedArticle and a no-op callback. CreateFlipContentSingletons wraps it as lambda6.
 */
package flip.compose.singletons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class CreateFlipContentLambda6 extends Lambda implements Function2 {
    public static final CreateFlipContentLambda6 INSTANCE = new CreateFlipContentLambda6();

    CreateFlipContentLambda6() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        drawItemCard((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void drawItemCard(Composer composer, int changed) {
        // 11 is binary 1011, so this test is true only when bit 1 is set and bits 0 and 3 are
        // clear.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-594291417, changed, -1, "com.flipboard.flip_compose.ui.ComposableSingletons$CreateFlipContentScreenKt.lambda-6.<anonymous> (CreateFlipContentScreen.kt:911)");
        }
        // The FlippedArticle takes nine arguments: text values in the third to fifth places, empty
        // strings in the others, and 0L last. It is rebuilt each time the body runs without
        // skipping.
        CreateFlipContentScreenKt.FlippedArticleCard(new model.FlipContent.FlippedArticle("", "", "Article Title", "Flip Name", "Item Attribution", "", "", "", 0L), CreateFlipContentLambda6Callback.INSTANCE, composer, 48);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
