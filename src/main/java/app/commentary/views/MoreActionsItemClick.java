package app.commentary.views;

import com.flipboard.data.models.Commentary;

import i0.u0_2;

import kl.l0_2;

/**
 * Click handler for one menu row.
 */
final class MoreActionsItemClick extends xl.u_2 implements wl.a_2 {
    final CommentOverflowOption val$option;
    final Commentary val$commentary;
    final u0_2<Boolean> val$menuOpen;

    MoreActionsItemClick(CommentOverflowOption option, Commentary commentary, u0_2<Boolean> menuOpen) {
        super(0);
        val$option = option;
        val$commentary = commentary;
        val$menuOpen = menuOpen;
    }

    @Override
    public Object invoke() {
        perform();
        return l0_2.a;
    }

    public final void perform() {
        // The option's action runs before the menu closes. If the action throws, the menu stays
        // open.
        val$option.onClick().invoke(val$commentary);
        CommentWidgetViews.updateMenuOpen(val$menuOpen, false);
    }
}
