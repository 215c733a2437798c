package flip.compose.singletons;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.LayoutDirection;

import d0.t1_2;

import i0.l2_2;
import i0.p1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import u1.m0_2;

import v.r0_2;

/**
 * This three-argument item body lays out one row that holds the magazine_list_label text.
 */
final class SelectMagazinesLambda3 extends Lambda implements Function3 {
    public static final SelectMagazinesLambda3 INSTANCE = new SelectMagazinesLambda3();

    SelectMagazinesLambda3() {
        super(3);
    }

    public final void drawMagazineItem(LazyItemScope item, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(item, "$this$item");
        // 81 is binary 1010001, so the result is 16 only when bit 4 is set and bits 0 and 6 are
        // clear. Then, if composer.getSkipping() is true, skipToGroupEnd() runs instead of the
        // body.
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1743805335, changed, -1, "com.flipboard.flip_compose.ui.ComposableSingletons$SelectMagazinesScreenKt.lambda-3.<anonymous> (SelectMagazinesScreen.kt:380)");
        }
        Modifier fillHeight = r0_2.n(Modifier.Companion, 0.0f, 1, null);
        Arrangement.HorizontalOrVertical center = Arrangement.INSTANCE.getCenter();
        // Inlined row layout: measure policy, composition locals, then node creation and content.
        composer.startReplaceableGroup(693286680);
        // The policy is built from center and Alignment.Companion.getCenterVertically(), and is
        // written to the node below under nodeCompanion.getSetMeasurePolicy().
        MeasurePolicy columnMeasurePolicy = RowKt.rowMeasurePolicy(center, Alignment.Companion.getCenterVertically(), composer, 6);
        composer.startReplaceableGroup(-1323940314);
        // All three composition values are read before composer.startReusableNode(). Each one is
        // later written with its own nodeCompanion accessor.
        androidx.compose.ui.unit.Density density = composer.consume(CompositionLocalsKt.getLocalDensity());
        LayoutDirection layoutDirection = composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
        ViewConfiguration viewConfiguration = composer.consume(CompositionLocalsKt.getLocalViewConfiguration());
        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
        Function0<ComposeUiNode> constructor = nodeCompanion.getConstructor();
        Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> content = LayoutKt.materializerOf(fillHeight);
        if (!(composer.getApplier() instanceof androidx.compose.runtime.Applier)) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        // constructor is used only when composer.getInserting() is true; otherwise useNode() runs
        // and constructor goes unused.
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        composer.disableReusing();
        Composer updater = l2_2.a(composer);
        // Values and accessors are paired as policy/d, density/b, direction/c and configuration/f.
        // Swapping an accessor would store a value under the wrong slot.
        l2_2.b(updater, columnMeasurePolicy, nodeCompanion.getSetMeasurePolicy());
        l2_2.b(updater, density, nodeCompanion.getSetDensity());
        l2_2.b(updater, layoutDirection, nodeCompanion.getSetLayoutDirection());
        l2_2.b(updater, viewConfiguration, nodeCompanion.getSetViewConfiguration());
        composer.enableReusing();
        // content comes from fillHeight via materializerOf. It runs after
        // composer.enableReusing() and before the two inner startReplaceableGroup calls.
        content.invoke((SkippableUpdater) p1_2.a(p1_2.b(composer)).boxed(), composer, 0);
        composer.startReplaceableGroup(2058660585);
        composer.startReplaceableGroup(-678309503);
        androidx.compose.foundation.layout.RowScope rowScope = RowScopeInstance.INSTANCE;
        String text = StringResources_androidKt.stringResource(res.Strings.magazine_list_label, composer, 0);
        m0_2 style = theme.TextStyles.Label.INSTANCE.getStyle();
        t1_2.c(text, null, ColorResources_androidKt.colorResource(res.Colors.label_text, composer, 0), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, style, composer, 0, 0, 32762);
        // These four endReplaceableGroup calls match the four startReplaceableGroup calls above,
        // with endNode() placed after the inner two. Keep the counts equal when adding or removing
        // steps.
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object item, Object composer, Object changed) {
        drawMagazineItem((LazyItemScope) item, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
