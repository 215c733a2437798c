package flip.compose.singletons;

import androidx.compose.runtime.Composer;
import i0.m_2;

import kl.l0_2;

import r1.h_2;

import wl.p_2;

import xl.u_2;

final class CreateFlipContentLambda10 extends u_2 implements p_2 {
    public static final CreateFlipContentLambda10 INSTANCE = new CreateFlipContentLambda10();

    CreateFlipContentLambda10() {
        super(2);
    }

    @Override
    public Object B0(Object composer, Object changed) {
        drawTwitterLink((Composer) composer, ((Number) changed).intValue());
        return l0_2.a;
    }

    public final void drawTwitterLink(Composer composer, int changed) {
        // 11 is binary 1011, so the result is 2 only when bit 1 is set and bits 0 and 3 are clear.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (m_2.O()) {
            m_2.Z(2046394058, changed, -1, "com.flipboard.flip_compose.ui.ComposableSingletons$CreateFlipContentScreenKt.lambda-10.<anonymous> (CreateFlipContentScreen.kt:980)");
        }
        // Same title resource as lambda8, but the message comes from h_2.b with one format
        // argument, the domain string.
        CreateFlipContentScreenKt.ServicePrompt(h_2.a(res.Strings.service_prompt_title, composer, 0), h_2.b(res.Strings.service_prompt_domain_message, new Object[]{"twitter.com"}, composer, 64), CreateFlipContentLambda10Callback.INSTANCE, composer, 384);
        if (m_2.O()) {
            m_2.Y();
        }
    }
}
