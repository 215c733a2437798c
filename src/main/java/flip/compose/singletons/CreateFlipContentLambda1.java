package flip.compose.singletons;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import v.r0_2;

/**
 * super(3) matches the three parameters that invoke takes.
 */
final class CreateFlipContentLambda1 extends Lambda implements Function3 {
    public static final CreateFlipContentLambda1 INSTANCE = new CreateFlipContentLambda1();

    CreateFlipContentLambda1() {
        super(3);
    }

    public final void drawSpacer(LazyItemScope item, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(item, "$this$item");
        // 81 is binary 1010001, so the result is 16 only when bit 4 is set and bits 0 and 6 are
        // clear. Then, if composer.getSkipping() is true, skipToGroupEnd() runs instead of the
        // body.
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-200137312, changed, -1, "com.flipboard.flip_compose.ui.ComposableSingletons$CreateFlipContentScreenKt.lambda-1.<anonymous> (CreateFlipContentScreen.kt:203)");
        }
        SpacerKt.Spacer(r0_2.u(Modifier.Companion, g2.h_2.l(12)), composer, 6);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object item, Object composer, Object changed) {
        drawSpacer((LazyItemScope) item, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
