/*
 * Click handler for one overflow menu item. It calls the option's onClick with the captured
 * comment, then sets the shared open state to false to close the menu; MenuContent builds one
 * handler per option.
 */
package app.commentary.views;

import androidx.compose.runtime.MutableState;

import com.flipboard.data.models.Commentary;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class MoreActionsItemClick extends Lambda implements Function0 {
    final CommentOverflowOption option;
    final Commentary commentary;
    final MutableState<Boolean> menuOpen;

    MoreActionsItemClick(CommentOverflowOption option, Commentary commentary, MutableState<Boolean> menuOpen) {
        super(0);
        this.option = option;
        this.commentary = commentary;
        this.menuOpen = menuOpen;
    }

    @Override
    public Object invoke() {
        perform();
        return Unit.INSTANCE;
    }

    public final void perform() {
        // The action runs before the menu closes, so if onClick throws, the menu stays open.
        option.onClick().invoke(commentary);
        CommentWidgetViews.updateMenuOpen(menuOpen, false);
    }
}
