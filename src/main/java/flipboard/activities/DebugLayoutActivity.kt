/*
 * Lists the section page templates from SectionPageTemplateAdapter, which is also the item click
 * listener, showing them in a two-column grid on large screens and in the layout's list otherwise.
 */
package flipboard.activities

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.ListView
import flipboard.service.FlipboardManager
import resources.LayoutIds
import resources.ViewIds

class DebugLayoutActivity : BaseActivity() {
    override fun getScreenName(): String = "debug_layout"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewId = LayoutIds.debugLayoutActivity
        setContentView(viewId)
        val rootView = View.inflate(this, viewId, null) as ViewGroup
        val adapter = SectionPageTemplateAdapter(this)
        // On large screens the list view is removed from the inflated root and a new two-column
        // GridView is appended, using the same adapter and click listener.
        if (FlipboardManager.FeatureFlags.getInstance().isLargeScreen()) {
            rootView.removeView(rootView.findViewById<View>(ViewIds.templatesList))
            val grid = GridView(this)
            grid.setAdapter(adapter)
            grid.setNumColumns(2)
            grid.setOnItemClickListener(adapter)
            rootView.addView(grid)
        } else {
            val list = rootView.findViewById<ListView>(ViewIds.templatesList)
            list.setAdapter(adapter)
            list.setOnItemClickListener(adapter)
        }
        getToolbar().setTitle("Layout templates")
        // The root inflated here is the one wired to the adapter, so it replaces the layout set at
        // the start of onCreate.
        setContentView(rootView)
    }
}
