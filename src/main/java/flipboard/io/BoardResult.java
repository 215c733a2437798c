package flipboard.io;

import flipboard.service.Section;

/** The outcome of putting a section on home or taking it off. */
public final class BoardResult {
    public final Section section;
    public final boolean onHome;

    public BoardResult(Section section, boolean onHome) {
        this.section = section;
        this.onHome = onHome;
    }
}
