/*
 * Fills the fourth status dropdown menu item. A stateless singleton Function3 unboxes its
 * arguments in invoke and calls render. render looks up status_menu_option_4 and passes it, with
 * the menu item style, to t1_2.c between optional trace events.
 */
package flipboard.gui.section.item;

import d0.t1_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.foundation.layout.RowScope;

import res.Strings;

import theme.AppTypography;

final class StatusItemLambda4 extends Lambda implements Function3 {
    public static final StatusItemLambda4 INSTANCE = new StatusItemLambda4();

    StatusItemLambda4() {
        super(3);
    }

    public final void render(RowScope menuItem, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(menuItem, "$this$DropdownMenuItem");
        // Skipping needs changed & 81 to equal 16 and composer.getSkipping() to be true. If either
        // test fails, the full body runs.
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1217918861, changed, -1, "flipboard.gui.section.item.ComposableSingletons$StatusItemComposeViewKt.lambda-4.<anonymous> (StatusItemComposeView.kt:739)");
        }
        t1_2.c(StringResources_androidKt.stringResource(Strings.status_menu_option_4, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, AppTypography.Styles.INSTANCE.getMenuItemStyle(), composer, 0, 0, 32766);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override // Function3
    public Object invoke(Object scope, Object composer, Object changed) {
        // The scope and composer are cast, and the flag is unboxed with intValue, so a boxed
        // Integer is expected; wrong types throw ClassCastException. invoke returns Unit.INSTANCE
        // because Function3 must return a value.
        render((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
