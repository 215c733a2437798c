package app.commentary.views;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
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
import androidx.compose.ui.res.StringResources_androidKt;

import d0.t1_2;

import i0.l2_2;
import i0.p1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import resources.CommentaryStrings;

import theme.TextStyles;

import v.g0_2;
import v.r0_2;

final class AvatarRowLambda extends Lambda implements Function3 {
    public static final AvatarRowLambda INSTANCE = new AvatarRowLambda();

    AvatarRowLambda() {
        super(3);
    }

    public final void invoke(LazyItemScope item, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(item, "$this$item");
        if ((i & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1006020747, i, -1, "com.flipboard.commentary.ComposableSingletons$CommentaryComposeBottomSheetKt.lambda-3.<anonymous> (CommentaryComposeBottomSheet.kt:489)");
        }
        // Inlined box layout filling the item, with the text aligned in its centre
        Modifier.Companion modifierCompanion = Modifier.Companion;
        Modifier boxModifier = r0_2.n(modifierCompanion, 0.0f, 1, null);
        // The closing endReplaceableGroup, endReplaceableGroup, endNode, endReplaceableGroup and
        // endReplaceableGroup mirror the four start calls and startReusableNode in reverse. Adding
        // or dropping any one of them shifts every later match.
        composer.startReplaceableGroup(733328855);
        Alignment.Companion alignments = Alignment.Companion;
        MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(alignments.getTopStart(), false, composer, 0);
        composer.startReplaceableGroup(-1323940314);
        // These are read from composer before startReusableNode() and written onto the node by the
        // updater below, in the order measure policy, density, layout direction, view
        // configuration.
        androidx.compose.ui.unit.Density density = composer.consume(CompositionLocalsKt.getLocalDensity());
        androidx.compose.ui.unit.LayoutDirection layoutDirection = composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
        ViewConfiguration viewConfiguration = composer.consume(CompositionLocalsKt.getLocalViewConfiguration());
        ComposeUiNode.Companion node = ComposeUiNode.Companion;
        Function0<ComposeUiNode> constructor = node.getConstructor();
        Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> content = LayoutKt.materializerOf(boxModifier);
        if (!(composer.getApplier() instanceof androidx.compose.runtime.Applier)) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            // constructor is used only when composer.getInserting() holds. Otherwise useNode() is
            // called.
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        composer.disableReusing();
        Composer updater = l2_2.a(composer);
        l2_2.b(updater, measurePolicy, node.getSetMeasurePolicy());
        l2_2.b(updater, density, node.getSetDensity());
        l2_2.b(updater, layoutDirection, node.getSetLayoutDirection());
        l2_2.b(updater, viewConfiguration, node.getSetViewConfiguration());
        composer.enableReusing();
        // The content built from boxModifier runs after enableReusing() and before the text is
        // emitted.
        content.invoke((SkippableUpdater) p1_2.a(p1_2.b(composer)).boxed(), composer, 0);
        composer.startReplaceableGroup(2058660585);
        composer.startReplaceableGroup(-2137368960);
        // Same padding call as the header in ItemIconLambda, combined here with the alignment from
        // alignments.getCenter().
        Modifier textModifier = BoxScopeInstance.INSTANCE.align(
                g0_2.l(modifierCompanion, 0.0f, g2.h_2.l(32), 0.0f, 0.0f, 13, null),
                alignments.getCenter());
        t1_2.c(
                StringResources_androidKt.stringResource(CommentaryStrings.centeredMessage, composer, 0),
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
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object item, Object composer, Object changed) {
        invoke((LazyItemScope) item, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
