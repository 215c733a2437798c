package app.commentary.views;

import androidx.compose.runtime.Composer;

import kl.l0_2;

final class EmptyContentLambda extends xl.u_2 implements wl.p_2 {
    public static final EmptyContentLambda INSTANCE = new EmptyContentLambda();

    EmptyContentLambda() {
        super(2);
    }

    @Override
    public Object B0(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return l0_2.a;
    }

    /**
     * Renders nothing. Apart from the early-return check, only the paired trace calls run, both
     * guarded by i0.m_2.O(). spacerLambda holds this instance.
     */
    public final void invoke(Composer composer, int i) {
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (i0.m_2.O()) {
            i0.m_2.Z(-1449180374, i, -1, "com.flipboard.commentary.ComposableSingletons$CommentaryComposeBottomSheetKt.lambda-2.<anonymous> (CommentaryComposeBottomSheet.kt:285)");
        }
        if (i0.m_2.O()) {
            i0.m_2.Y();
        }
    }
}
