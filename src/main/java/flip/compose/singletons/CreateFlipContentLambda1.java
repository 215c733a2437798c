package flip.compose.singletons;

import androidx.compose.runtime.Composer;
import i0.m_2;

import kl.l0_2;

import t0.h_2;

import v.r0_2;
import v.u0_2;

import androidx.compose.foundation.lazy.LazyItemScope;

import wl.q_2;

import xl.t_2;
import xl.u_2;

/**
 * super(3) matches the three parameters that l0 takes.
 */
final class CreateFlipContentLambda1 extends u_2 implements q_2 {
    public static final CreateFlipContentLambda1 INSTANCE = new CreateFlipContentLambda1();

    CreateFlipContentLambda1() {
        super(3);
    }

    public final void drawSpacer(LazyItemScope item, Composer composer, int changed) {
        t_2.g(item, "$this$item");
        // 81 is binary 1010001, so the result is 16 only when bit 4 is set and bits 0 and 6 are
        // clear. Then, if composer.i() is true, G() runs instead of the body.
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (m_2.O()) {
            m_2.Z(-200137312, changed, -1, "com.flipboard.flip_compose.ui.ComposableSingletons$CreateFlipContentScreenKt.lambda-1.<anonymous> (CreateFlipContentScreen.kt:203)");
        }
        u0_2.a(r0_2.u(h_2.l0, g2.h_2.l(12)), composer, 6);
        if (m_2.O()) {
            m_2.Y();
        }
    }

    @Override
    public Object l0(Object item, Object composer, Object changed) {
        drawSpacer((LazyItemScope) item, (Composer) composer, ((Number) changed).intValue());
        return l0_2.a;
    }
}
