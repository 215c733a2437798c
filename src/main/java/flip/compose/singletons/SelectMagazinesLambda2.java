package flip.compose.singletons;

import d0.g0_2;

import androidx.compose.runtime.Composer;
import i0.m_2;

import kl.l0_2;

import r1.h_2;

import wl.p_2;

import xl.u_2;

final class SelectMagazinesLambda2 extends u_2 implements p_2 {
    public static final SelectMagazinesLambda2 INSTANCE = new SelectMagazinesLambda2();

    SelectMagazinesLambda2() {
        super(2);
    }

    @Override
    public Object B0(Object composer, Object changed) {
        drawIcon((Composer) composer, ((Number) changed).intValue());
        return l0_2.a;
    }

    public final void drawIcon(Composer composer, int changed) {
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (m_2.O()) {
            m_2.Z(1033080550, changed, -1, "com.flipboard.flip_compose.ui.ComposableSingletons$SelectMagazinesScreenKt.lambda-2.<anonymous> (SelectMagazinesScreen.kt:217)");
        }
        // select_magazines_title is also used as this icon's second argument, so changing that
        // resource changes lambda1's text too. The tint comes from res.Colors.icon_tint.
        g0_2.b(g0.c_2.a(e0.a_2.b_2.a), h_2.a(res.Strings.select_magazines_title, composer, 0), null, r1.c_2.a(res.Colors.icon_tint, composer, 0), composer, 0, 4);
        if (m_2.O()) {
            m_2.Y();
        }
    }
}
