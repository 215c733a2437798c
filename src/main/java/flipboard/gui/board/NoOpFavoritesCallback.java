/*
 * Shared two-argument callback that takes the added and deleted section lists and discards them.
 * Deletion callers get INSTANCE when they supply no favorites callback, so
 * DeleteBoardSuccessHandler never has to invoke a null callback.
 */
package flipboard.gui.board;

import flipboard.service.Section;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Favorites notification collector for consumers who don't care.
 */
final class NoOpFavoritesCallback extends Lambda implements Function2 {
    public static final NoOpFavoritesCallback INSTANCE = new NoOpFavoritesCallback();

    NoOpFavoritesCallback() {
        super(2);
    }

    @Override public Object invoke(Object sections, Object newBoards) {
        handleFavoritesChanged((List) sections, (List) newBoards);
        return Unit.INSTANCE;
    }

    public final void handleFavoritesChanged(List<Section> sections, List<Section> newBoards) {
        // Changes are intentionally ignored.
    }
}
