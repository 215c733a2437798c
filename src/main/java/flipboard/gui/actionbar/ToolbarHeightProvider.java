package flipboard.gui.actionbar;

import ci.Dimens;

import xl.u_2;

final class ToolbarHeightProvider extends u_2<Integer> implements wl.a_2<Integer> {
    ToolbarHeightProvider(FLToolbar toolbar) {
        super(0);
        this.toolbar = toolbar;
    }

    final FLToolbar toolbar;
    @Override
    public final Integer invoke() {
        FLToolbar toolbar = this.toolbar;
        return Integer.valueOf(toolbar.getResources().getDimensionPixelSize(Dimens.toolbarHeight));
    }
}
