/*
 * Abstract home-screen activity; each subclass supplies its retained ActivityStateViewModel, its
 * item list (a raw List) and the section now shown.
 */
package flipboard.gui.board;

import java.util.List;

import flipboard.activities.ActivityStateViewModel;
import flipboard.activities.BaseActivity;
import flipboard.service.Section;

/** Base of the home screen: it has a retained view model, a list of items and a current section. */
public abstract class BaseHomeActivity extends BaseActivity {
    protected abstract ActivityStateViewModel getViewModel();

    public abstract List getItemList();

    public abstract Section getCurrentSection();
}
