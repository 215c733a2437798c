package flip.compose.singletons;

import androidx.compose.runtime.Composer;
import i0.m_2;

import kl.l0_2;

import wl.p_2;

import xl.u_2;

final class CreateFlipContentLambda4 extends u_2 implements p_2 {
    public static final CreateFlipContentLambda4 INSTANCE = new CreateFlipContentLambda4();

    CreateFlipContentLambda4() {
        super(2);
    }

    @Override
    public Object B0(Object composer, Object changed) {
        drawFlipCaption((Composer) composer, ((Number) changed).intValue());
        return l0_2.a;
    }

    public final void drawFlipCaption(Composer composer, int changed) {
        // This is the same 11-mask test as the other two-argument bodies.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (m_2.O()) {
            m_2.Z(1613350021, changed, -1, "com.flipboard.flip_compose.ui.ComposableSingletons$CreateFlipContentScreenKt.lambda-4.<anonymous> (CreateFlipContentScreen.kt:864)");
        }
        // Fixed literal values. This differs from lambda3's PostCard only in the third argument,
        // which is false here, and its callback's perform is empty.
        CreateFlipContentScreenKt.PostCard(new model.FlipContent.Post("", "Caption", false, "Flip Name", "Author Name", "", "", "", 0L), CreateFlipContentLambda4Callback.INSTANCE, composer, 48);
        if (m_2.O()) {
            m_2.Y();
        }
    }
}
