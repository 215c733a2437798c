package flipboard.gui;

/** Presents the home screen's bottom navigation. */
public class BottomNavUiPresenter {
}
