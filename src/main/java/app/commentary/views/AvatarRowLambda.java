package app.commentary.views;

import androidx.compose.foundation.lazy.LazyItemScope;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.platform.z0_2;

import d0.t1_2;

import i0.l2_2;
import i0.p1_2;

import kl.l0_2;

import m1.k0_2;

import o1.f_2;

import resources.CommentaryStrings;

import theme.TextStyles;

import v.g0_2;
import v.r0_2;

final class AvatarRowLambda extends xl.u_2 implements wl.q_2 {
    public static final AvatarRowLambda INSTANCE = new AvatarRowLambda();

    AvatarRowLambda() {
        super(3);
    }

    public final void invoke(LazyItemScope item, Composer composer, int i) {
        xl.t_2.g(item, "$this$item");
        if ((i & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (i0.m_2.O()) {
            i0.m_2.Z(1006020747, i, -1, "com.flipboard.commentary.ComposableSingletons$CommentaryComposeBottomSheetKt.lambda-3.<anonymous> (CommentaryComposeBottomSheet.kt:489)");
        }
        // Inlined box layout filling the item, with the text aligned in its centre
        t0.h_2.a_2 modifierCompanion = t0.h_2.l0;
        t0.h_2 boxModifier = r0_2.n(modifierCompanion, 0.0f, 1, null);
        // The tail N, N, p, N, N mirrors the four v calls and B() in reverse. Adding or dropping
        // any one of them shifts every later match.
        composer.startReplaceableGroup(733328855);
        t0.b_2.a_2 alignments = t0.b_2.a;
        k0_2 measurePolicy = v.e_2.h(alignments.o(), false, composer, 0);
        composer.startReplaceableGroup(-1323940314);
        // These are read from composer before B() and written onto the node by the updater below,
        // in the order measure policy, density, layout direction, view configuration.
        androidx.compose.ui.unit.Density density = composer.consume(z0_2.d());
        androidx.compose.ui.unit.LayoutDirection layoutDirection = composer.consume(z0_2.i());
        ViewConfiguration viewConfiguration = composer.consume(z0_2.m());
        f_2.a_2 node = f_2.h0;
        wl.a_2<f_2> constructor = node.a();
        wl.q_2<p1_2<f_2>, Composer, Integer, l0_2> content = m1.y_2.a(boxModifier);
        if (!(composer.getApplier() instanceof androidx.compose.runtime.Applier)) {
            i0.i_2.c();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            // constructor is used only when composer.f() holds. Otherwise n() is called instead.
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        composer.disableReusing();
        Composer updater = l2_2.a(composer);
        l2_2.b(updater, measurePolicy, node.d());
        l2_2.b(updater, density, node.b());
        l2_2.b(updater, layoutDirection, node.c());
        l2_2.b(updater, viewConfiguration, node.f());
        composer.enableReusing();
        // The content built from boxModifier runs after c() and before the text is emitted.
        content.l0(p1_2.a(p1_2.b(composer)), composer, 0);
        composer.startReplaceableGroup(2058660585);
        composer.startReplaceableGroup(-2137368960);
        // Same padding call as the header in ItemIconLambda, combined here with the alignment from
        // alignments.e().
        t0.h_2 textModifier = v.g_2.a.b(
                g0_2.l(modifierCompanion, 0.0f, g2.h_2.l(32), 0.0f, 0.0f, 13, null),
                alignments.e());
        t1_2.c(
                r1.h_2.a(CommentaryStrings.centeredMessage, composer, 0),
                textModifier,
                0, 0, null, null, null, 0, null, null, 0, 0, false, 0, null,
                TextStyles.Message.INSTANCE.style(),
                composer, 0, 0, 32764
        );
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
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
