/*
 * Supplies the toolbar height as a function: each call reads the Dimens.toolbarHeight dimension
 * from the toolbar's resources and returns it in whole pixels.
 */
package flipboard.gui.actionbar;

import ci.Dimens;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ToolbarHeightProvider extends Lambda<Integer> implements Function0<Integer> {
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
