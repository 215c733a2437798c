package flipboard.io;

import java.util.List;

import flipboard.service.Section;

/** How the user's home sections changed: the sections added, and those taken off. */
public final class DeleteResult {
    private final List<Section> first;
    private final List<Section> second;

    public DeleteResult(List<Section> added, List<Section> removed) {
        this.first = added;
        this.second = removed;
    }

    public List<Section> getFirst() {
        return first;
    }

    public List<Section> getSecond() {
        return second;
    }
}
