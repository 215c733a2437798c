package app.commentary.views;

import androidx.compose.runtime.Composer;

import d0.t1_2;

import kl.l0_2;

import resources.CommentaryStrings;

final class LinkTextLambda extends xl.u_2 implements wl.p_2 {
    public static final LinkTextLambda INSTANCE = new LinkTextLambda();

    LinkTextLambda() {
        super(2);
    }

    @Override
    public Object B0(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return l0_2.a;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // This id must match the one given to p0.c_2.c for linkLambda in CommentarySheetLambdas.
        if (i0.m_2.O()) {
            i0.m_2.Z(1799783524, i, -1, "com.flipboard.commentary.ComposableSingletons$CommentaryComposeBottomSheetKt.lambda-6.<anonymous> (CommentaryComposeBottomSheet.kt:690)");
        }
        // Only this lambda reads linkLabel. Modifier and style are null, as in the other plain
        // text lambdas.
        t1_2.c(
                r1.h_2.a(CommentaryStrings.linkLabel, composer, 0),
                null,
                0, 0, null, null, null, 0, null, null, 0, 0, false, 0, null, null,
                composer, 0, 0, 65534
        );
        if (i0.m_2.O()) {
            i0.m_2.Y();
        }
    }
}
