package flip.compose.singletons;

import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.platform.z0_2;

import d0.t1_2;

import androidx.compose.ui.unit.LayoutDirection;

import i0.i_2;
import androidx.compose.runtime.Composer;
import i0.l2_2;
import i0.m_2;
import i0.p1_2;

import kl.l0_2;

import m1.k0_2;
import m1.y_2;

import t0.h_2;

import u1.m0_2;

import v.n0_2;
import v.q0_2;
import v.r0_2;

import androidx.compose.foundation.lazy.LazyItemScope;

import wl.q_2;

import xl.t_2;
import xl.u_2;

/**
 * This three-argument item body lays out one row that holds the magazine_list_label text.
 */
final class SelectMagazinesLambda3 extends u_2 implements q_2 {
    public static final SelectMagazinesLambda3 INSTANCE = new SelectMagazinesLambda3();

    SelectMagazinesLambda3() {
        super(3);
    }

    public final void drawMagazineItem(LazyItemScope item, Composer composer, int changed) {
        t_2.g(item, "$this$item");
        // 81 is binary 1010001, so the result is 16 only when bit 4 is set and bits 0 and 6 are
        // clear. Then, if composer.i() is true, G() runs instead of the body.
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (m_2.O()) {
            m_2.Z(1743805335, changed, -1, "com.flipboard.flip_compose.ui.ComposableSingletons$SelectMagazinesScreenKt.lambda-3.<anonymous> (SelectMagazinesScreen.kt:380)");
        }
        h_2 fillMaxHeight$default = r0_2.n(h_2.l0, 0.0f, 1, null);
        v.a_2.e_2 center = v.a_2.a.b();
        // Inlined row layout: measure policy, composition locals, then node creation and content.
        composer.startReplaceableGroup(693286680);
        // The policy is built from center and t0.b_2.a.l(), and is written to the node below under
        // nodeCompanion.d().
        k0_2 columnMeasurePolicy = n0_2.a(center, t0.b_2.a.l(), composer, 6);
        composer.startReplaceableGroup(-1323940314);
        // All three composition values are read before composer.B(). Each one is later written
        // with its own nodeCompanion accessor.
        androidx.compose.ui.unit.Density density = composer.consume(z0_2.d());
        LayoutDirection layoutDirection = composer.consume(z0_2.i());
        ViewConfiguration viewConfiguration = composer.consume(z0_2.m());
        o1.f_2.a_2 nodeCompanion = o1.f_2.h0;
        wl.a_2<o1.f_2> constructor = nodeCompanion.a();
        q_2<p1_2<o1.f_2>, Composer, Integer, l0_2> content = y_2.a(fillMaxHeight$default);
        if (!(composer.getApplier() instanceof androidx.compose.runtime.Applier)) {
            i_2.c();
        }
        composer.startReusableNode();
        // constructor is used only when composer.f() is true; otherwise n() runs and constructor
        // goes unused.
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        composer.disableReusing();
        Composer updater = l2_2.a(composer);
        // Values and accessors are paired as policy/d, density/b, direction/c and configuration/f.
        // Swapping an accessor would store a value under the wrong slot.
        l2_2.b(updater, columnMeasurePolicy, nodeCompanion.d());
        l2_2.b(updater, density, nodeCompanion.b());
        l2_2.b(updater, layoutDirection, nodeCompanion.c());
        l2_2.b(updater, viewConfiguration, nodeCompanion.f());
        composer.enableReusing();
        // content comes from fillMaxHeight$default via y_2.a. It runs after composer.c() and
        // before the two inner v calls.
        content.l0(p1_2.a(p1_2.b(composer)), composer, 0);
        composer.startReplaceableGroup(2058660585);
        composer.startReplaceableGroup(-678309503);
        androidx.compose.foundation.layout.RowScope rowScope = q0_2.a;
        String text = r1.h_2.a(res.Strings.magazine_list_label, composer, 0);
        m0_2 style = theme.TextStyles.Label.INSTANCE.getStyle();
        t1_2.c(text, null, r1.c_2.a(res.Colors.label_text, composer, 0), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, style, composer, 0, 0, 32762);
        // These four N calls match the four composer.v calls above, with p() placed after the
        // inner two. Keep the counts equal when adding or removing steps.
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        if (m_2.O()) {
            m_2.Y();
        }
    }

    @Override
    public Object l0(Object item, Object composer, Object changed) {
        drawMagazineItem((LazyItemScope) item, (Composer) composer, ((Number) changed).intValue());
        return l0_2.a;
    }
}
