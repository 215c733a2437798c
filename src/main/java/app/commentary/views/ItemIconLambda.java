package app.commentary.views;

import androidx.compose.foundation.lazy.LazyItemScope;

import androidx.compose.runtime.Composer;

import d0.t1_2;

import kl.l0_2;

import resources.CommentaryStrings;

import theme.TextStyles;

import v.g0_2;

/**
 * Three-argument slot: invoke takes the item receiver, the composer and the change bits, and l0
 * unboxes its arguments into it.
 */
final class ItemIconLambda extends xl.u_2 implements wl.q_2 {
    public static final ItemIconLambda INSTANCE = new ItemIconLambda();

    ItemIconLambda() {
        super(3);
    }

    public final void invoke(LazyItemScope item, Composer composer, int i) {
        xl.t_2.g(item, "$this$item");
        // Returns early only when the bits under mask 81 (0b1010001) equal exactly 16 and
        // composer.i() holds. Any other bit pattern renders the header.
        if ((i & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (i0.m_2.O()) {
            i0.m_2.Z(-1173710239, i, -1, "com.flipboard.commentary.ComposableSingletons$CommentaryComposeBottomSheetKt.lambda-1.<anonymous> (CommentaryComposeBottomSheet.kt:252)");
        }
        t1_2.c(
                r1.h_2.a(CommentaryStrings.sheetHeader, composer, 0),
                g0_2.l(t0.h_2.l0, 0.0f, g2.h_2.l(32), 0.0f, 0.0f, 13, null),
                0, 0, null, null, null, 0, null, null, 0, 0, false, 0, null,
                TextStyles.Header.INSTANCE.style(),
                composer, 48, 0, 32764
        );
        // Y is guarded by the same i0.m_2.O() check as Z above, so the two calls stay paired.
        if (i0.m_2.O()) {
            i0.m_2.Y();
        }
    }

    @Override
    public Object l0(Object item, Object composer, Object changed) {
        invoke((LazyItemScope) item, (Composer) composer, ((Number) changed).intValue());
        return l0_2.a;
    }
}
