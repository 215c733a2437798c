package flip.compose.singletons;

import androidx.compose.runtime.Composer;
import i0.m_2;

import kl.l0_2;

import r1.h_2;

import wl.p_2;

import xl.u_2;

final class CreateFlipContentLambda8 extends u_2 implements p_2 {
    public static final CreateFlipContentLambda8 INSTANCE = new CreateFlipContentLambda8();

    CreateFlipContentLambda8() {
        super(2);
    }

    @Override
    public Object B0(Object composer, Object changed) {
        drawLinkButton((Composer) composer, ((Number) changed).intValue());
        return l0_2.a;
    }

    public final void drawLinkButton(Composer composer, int changed) {
        // This is the same 11-mask test as the other two-argument bodies.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (m_2.O()) {
            m_2.Z(-122469219, changed, -1, "com.flipboard.flip_compose.ui.ComposableSingletons$CreateFlipContentScreenKt.lambda-8.<anonymous> (CreateFlipContentScreen.kt:950)");
        }
        // This uses the plain service_prompt_message. Lambda10 uses the same title with a
        // formatted domain message instead, so keep both in step when changing the call shape.
        CreateFlipContentScreenKt.ServicePrompt(h_2.a(res.Strings.service_prompt_title, composer, 0), h_2.a(res.Strings.service_prompt_message, composer, 0), CreateFlipContentLambda8Callback.INSTANCE, composer, 384);
        if (m_2.O()) {
            m_2.Y();
        }
    }
}
