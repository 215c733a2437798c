package app.commentary.views;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import d0.t1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import resources.CommentaryStrings;

import theme.TextStyles;

import v.g0_2;

/**
 * Three-argument slot: invoke takes the item receiver, the composer and the change bits, and the
 * Object overload of invoke unboxes its arguments into it.
 */
final class ItemIconLambda extends Lambda implements Function3 {
    public static final ItemIconLambda INSTANCE = new ItemIconLambda();

    ItemIconLambda() {
        super(3);
    }

    public final void invoke(LazyItemScope item, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(item, "$this$item");
        // Returns early only when the bits under mask 81 (0b1010001) equal exactly 16 and
        // composer.getSkipping() holds. Any other bit pattern renders the header.
        if ((i & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1173710239, i, -1, "com.flipboard.commentary.ComposableSingletons$CommentaryComposeBottomSheetKt.lambda-1.<anonymous> (CommentaryComposeBottomSheet.kt:252)");
        }
        t1_2.c(
                StringResources_androidKt.stringResource(CommentaryStrings.sheetHeader, composer, 0),
                g0_2.l(Modifier.Companion, 0.0f, g2.h_2.l(32), 0.0f, 0.0f, 13, null),
                0, 0, null, null, null, 0, null, null, 0, 0, false, 0, null,
                TextStyles.Header.INSTANCE.style(),
                composer, 48, 0, 32764
        );
        // traceEventEnd is guarded by the same isTraceInProgress() check as traceEventStart above,
        // so the two calls stay paired.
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
