package flip.compose.singletons;

import androidx.compose.runtime.Composer;
import i0.m_2;

import kl.l0_2;

import wl.p_2;

import xl.u_2;

final class CreateFlipContentLambda5 extends u_2 implements p_2 {
    public static final CreateFlipContentLambda5 INSTANCE = new CreateFlipContentLambda5();

    CreateFlipContentLambda5() {
        super(2);
    }

    @Override
    public Object B0(Object composer, Object changed) {
        drawTitleCard((Composer) composer, ((Number) changed).intValue());
        return l0_2.a;
    }

    public final void drawTitleCard(Composer composer, int changed) {
        // This is the same 11-mask test as the other two-argument bodies.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (m_2.O()) {
            m_2.Z(1099353276, changed, -1, "com.flipboard.flip_compose.ui.ComposableSingletons$CreateFlipContentScreenKt.lambda-5.<anonymous> (CreateFlipContentScreen.kt:888)");
        }
        // ArticleCard receives fixed literals, including empty strings and 0L, plus a callback
        // whose perform is empty, so invoking it changes nothing.
        CreateFlipContentScreenKt.ArticleCard(new model.FlipContent.Article("", "Title", "Description", "Author", "", "Publisher Name", "", 0L), CreateFlipContentLambda5Callback.INSTANCE, composer, 48);
        if (m_2.O()) {
            m_2.Y();
        }
    }
}
