package flip.compose.singletons;

import androidx.compose.runtime.Composer;
import i0.m_2;

import kl.l0_2;

import wl.p_2;

import xl.u_2;

final class CreateFlipContentLambda2 extends u_2 implements p_2 {
    public static final CreateFlipContentLambda2 INSTANCE = new CreateFlipContentLambda2();

    CreateFlipContentLambda2() {
        super(2);
    }

    @Override
    public Object B0(Object composer, Object changed) {
        renderEmptyContent((Composer) composer, ((Number) changed).intValue());
        return l0_2.a;
    }

    /**
     * Only the m_2.Z and m_2.Y pair can run here, and no other call is made, so this body emits
     * nothing.
     */
    public final void renderEmptyContent(Composer composer, int changed) {
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (m_2.O()) {
            m_2.Z(1131309881, changed, -1, "com.flipboard.flip_compose.ui.ComposableSingletons$CreateFlipContentScreenKt.lambda-2.<anonymous> (CreateFlipContentScreen.kt:791)");
        }
        if (m_2.O()) {
            m_2.Y();
        }
    }
}
