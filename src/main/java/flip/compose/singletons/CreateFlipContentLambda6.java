package flip.compose.singletons;

import androidx.compose.runtime.Composer;
import i0.m_2;

import kl.l0_2;

import wl.p_2;

import xl.u_2;

final class CreateFlipContentLambda6 extends u_2 implements p_2 {
    public static final CreateFlipContentLambda6 INSTANCE = new CreateFlipContentLambda6();

    CreateFlipContentLambda6() {
        super(2);
    }

    @Override
    public Object B0(Object composer, Object changed) {
        drawItemCard((Composer) composer, ((Number) changed).intValue());
        return l0_2.a;
    }

    public final void drawItemCard(Composer composer, int changed) {
        // This is the same 11-mask test as the other two-argument bodies.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (m_2.O()) {
            m_2.Z(-594291417, changed, -1, "com.flipboard.flip_compose.ui.ComposableSingletons$CreateFlipContentScreenKt.lambda-6.<anonymous> (CreateFlipContentScreen.kt:911)");
        }
        // FlippedArticleCard receives fixed literals, including empty strings and 0L, plus a
        // callback whose perform is empty, so invoking it changes nothing.
        CreateFlipContentScreenKt.FlippedArticleCard(new model.FlipContent.FlippedArticle("", "", "Article Title", "Flip Name", "Item Attribution", "", "", "", 0L), CreateFlipContentLambda6Callback.INSTANCE, composer, 48);
        if (m_2.O()) {
            m_2.Y();
        }
    }
}
