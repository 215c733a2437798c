package flipboard.gui;

/** Presents the home screen's header. */
public class HeaderPresenter {
}
