package flip.compose.singletons;

import androidx.compose.runtime.Composer;
import i0.m_2;

import kl.l0_2;

import r1.h_2;

import wl.p_2;

import xl.u_2;

final class CreateFlipContentLambda9 extends u_2 implements p_2 {
    public static final CreateFlipContentLambda9 INSTANCE = new CreateFlipContentLambda9();

    CreateFlipContentLambda9() {
        super(2);
    }

    @Override
    public Object B0(Object composer, Object changed) {
        drawSubmitButton((Composer) composer, ((Number) changed).intValue());
        return l0_2.a;
    }

    public final void drawSubmitButton(Composer composer, int changed) {
        // This is the same 11-mask test as the other two-argument bodies.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (m_2.O()) {
            m_2.Z(-2009537918, changed, -1, "com.flipboard.flip_compose.ui.ComposableSingletons$CreateFlipContentScreenKt.lambda-9.<anonymous> (CreateFlipContentScreen.kt:965)");
        }
        // This uses the alternate_ strings. Lambda7 makes the same InfoPrompt call with the
        // info_prompt strings, so keep both in step when changing the call shape.
        CreateFlipContentScreenKt.InfoPrompt(h_2.a(res.Strings.alternate_info_prompt_title, composer, 0), h_2.a(res.Strings.alternate_info_prompt_message, composer, 0), CreateFlipContentLambda9Callback.INSTANCE, composer, 384);
        if (m_2.O()) {
            m_2.Y();
        }
    }
}
