/*
 * Rx map function that ignores its DeleteResult input and always returns the board list given at
 * construction, so a chain can run a side request and still pass that list on.
 */
package flipboard.gui.board;

import flipboard.io.DeleteResult;
import flipboard.model.TocSection;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * Maps any result into <code>boards</code>
 */
final class ConstantBoardListMapper<T, R> implements Function {
    final List<TocSection> boards;

    ConstantBoardListMapper(List<TocSection> list) {
        boards = list;
    }

    public final List<TocSection> constantSections(DeleteResult it) {
        return boards;
    }

    @Override public Object apply(Object value) {
        return constantSections((DeleteResult) value);
    }
}
