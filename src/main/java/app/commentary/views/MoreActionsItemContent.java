package app.commentary.views;

import androidx.compose.runtime.Composer;

import d0.t1_2;

import kl.l0_2;

import androidx.compose.foundation.layout.RowScope;

/**
 * Row body showing the label for the option's type.
 */
final class MoreActionsItemContent extends xl.u_2 implements wl.q_2 {
    final CommentOverflowOption val$option;

    MoreActionsItemContent(CommentOverflowOption option) {
        super(3);
        val$option = option;
    }

    public final void invoke(RowScope $this$DropdownMenuItem, Composer composer, int changed) {
        xl.t_2.g($this$DropdownMenuItem, "$this$DropdownMenuItem");
        // 0x51 is 81, the same mask MenuContent compares with 16.
        if ((changed & 0x51) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (i0.m_2.O()) {
                i0.m_2.Z(-1783267537, changed, -1,
                        "com.flipboard.commentary.MoreActionsOverflowButton.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CommentWidgetViews.kt:83)");
            }
            // The label comes from getActionLabelRes, so a type without a case there throws here.
            t1_2.c(r1.h_2.a(CommentWidgetViews.getActionLabelRes(val$option.type()), composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, k7.a_2.a_3.a.d(), composer, 0, 0, 32766);
            if (i0.m_2.O()) {
                i0.m_2.Y();
            }
        }
    }

    @Override
    public Object l0(Object obj, Object obj2, Object obj3) {
        invoke((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return l0_2.a;
    }
}
