/*
 * Draws one overflow option's label. It maps option.type() through
 * CommentWidgetViews.getActionLabelRes, resolves that string resource with stringResource, and
 * passes the text with TextStyles.Message to one call. MenuContent builds one instance per option
 * and wraps it in a composable lambda keyed -1783267537, which is also its trace key.
 */
package app.commentary.views;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import d0.t1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import theme.TextStyles;

final class MoreActionsItemContent extends Lambda implements Function3 {
    final CommentOverflowOption option;

    MoreActionsItemContent(CommentOverflowOption option) {
        super(3);
        this.option = option;
    }

    public final void invoke(RowScope $this$DropdownMenuItem, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter($this$DropdownMenuItem, "$this$DropdownMenuItem");
        // 0x51 is 81, that is 1 + 16 + 64; the label is skipped only when bit 16 is set, bits 1
        // and 64 are clear, and the composer is skipping.
        if ((changed & 0x51) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1783267537, changed, -1,
                        "com.flipboard.commentary.MoreActionsOverflowButton.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CommentWidgetViews.kt:83)");
            }
            // The resource lookup happens on every pass that is not skipped, so a changed option
            // type picks up its new label.
            t1_2.c(StringResources_androidKt.stringResource(CommentWidgetViews.getActionLabelRes(option.type()), composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, TextStyles.Message.INSTANCE.style(), composer, 0, 0, 32766);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // Bridges the generic Function3 entry point to the typed overload by casting scope and
        // composer and unboxing changed; an argument of the wrong type fails the cast.
        invoke((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
