package app.commentary.views;

import androidx.compose.runtime.Composer;

import d0.t1_2;

import kl.l0_2;

import resources.CommentaryStrings;

final class IconOnlyLambda extends xl.u_2 implements wl.p_2 {
    public static final IconOnlyLambda INSTANCE = new IconOnlyLambda();

    IconOnlyLambda() {
        super(2);
    }

    @Override
    public Object B0(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return l0_2.a;
    }

    /**
     * The mask here is 11 (0b1011) with value 2. This two-argument form has no item receiver, so
     * the check differs from the 81/16 one in the three-argument lambdas.
     */
    public final void invoke(Composer composer, int i) {
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (i0.m_2.O()) {
            i0.m_2.Z(-1091353180, i, -1, "com.flipboard.commentary.ComposableSingletons$CommentaryComposeBottomSheetKt.lambda-10.<anonymous> (CommentaryComposeBottomSheet.kt:739)");
        }
        // Passes a null modifier and no text style, unlike the header and message lambdas.
        t1_2.c(
                r1.h_2.a(CommentaryStrings.iconOnlyLabel, composer, 0),
                null,
                0, 0, null, null, null, 0, null, null, 0, 0, false, 0, null, null,
                composer, 0, 0, 65534
        );
        if (i0.m_2.O()) {
            i0.m_2.Y();
        }
    }
}
