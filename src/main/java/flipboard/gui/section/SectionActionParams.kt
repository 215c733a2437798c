package flipboard.gui.section

import android.view.View
import flipboard.model.FeedItem

/** What a section action acts on. */
sealed class SectionActionParams {
    /** An item, the view showing it, and the view the user tapped. */
    class FeedItemParams(val item: FeedItem, val view: View?, val clickedView: View? = null) : SectionActionParams()
}
