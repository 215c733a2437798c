package flip.compose.singletons;

import d0.t1_2;

import g2.t_2;

import androidx.compose.runtime.Composer;
import i0.m_2;

import kl.l0_2;

import r1.h_2;

import u1.m0_2;

import wl.p_2;

import xl.u_2;

final class SelectMagazinesLambda1 extends u_2 implements p_2 {
    public static final SelectMagazinesLambda1 INSTANCE = new SelectMagazinesLambda1();

    SelectMagazinesLambda1() {
        super(2);
    }

    @Override
    public Object B0(Object composer, Object changed) {
        drawTitle((Composer) composer, ((Number) changed).intValue());
        return l0_2.a;
    }

    public final void drawTitle(Composer composer, int changed) {
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (m_2.O()) {
            m_2.Z(840149349, changed, -1, "com.flipboard.flip_compose.ui.ComposableSingletons$SelectMagazinesScreenKt.lambda-1.<anonymous> (SelectMagazinesScreen.kt:224)");
        }
        // The text is the select_magazines_title string. Apart from the composer and the trailing
        // ints, the only non-null, non-zero arguments to t1_2.c and m0_2 are t_2.e(14), t_2.e(20)
        // and 196605.
        t1_2.c(h_2.a(res.Strings.select_magazines_title, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, new m0_2(0L, t_2.e(14), null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, t_2.e(20), null, 196605, null), composer, 0, 196608, 32766);
        if (m_2.O()) {
            m_2.Y();
        }
    }
}
