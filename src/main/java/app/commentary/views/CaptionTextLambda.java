package app.commentary.views;

import androidx.compose.runtime.Composer;

import d0.t1_2;

import kl.l0_2;

import resources.CommentaryStrings;

final class CaptionTextLambda extends xl.u_2 implements wl.p_2 {
    public static final CaptionTextLambda INSTANCE = new CaptionTextLambda();

    CaptionTextLambda() {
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
        // This id must match the one given to p0.c_2.c for captionLambda in
        // CommentarySheetLambdas.
        if (i0.m_2.O()) {
            i0.m_2.Z(-1176394244, i, -1, "com.flipboard.commentary.ComposableSingletons$CommentaryComposeBottomSheetKt.lambda-4.<anonymous> (CommentaryComposeBottomSheet.kt:663)");
        }
        // commonLabel is also used by TagTextLambda and TitleTextLambda, so changing that string
        // changes all three. Modifier and style are null.
        t1_2.c(
                r1.h_2.a(CommentaryStrings.commonLabel, composer, 0),
                null,
                0, 0, null, null, null, 0, null, null, 0, 0, false, 0, null, null,
                composer, 0, 0, 65534
        );
        if (i0.m_2.O()) {
            i0.m_2.Y();
        }
    }
}
