/*
 * A section page laid out as a vertical LinearLayout. The title header comes first, content views
 * share the remaining height, and subclasses draw on top through drawContent.
 */
package flipboard.gui.section

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import flipboard.model.Ad
import flipboard.service.Section

/** A page of a section: a header with the section's title unless hidden, then the page's content. */
abstract class BaseSectionView(
    context: Context,
    val group: Group,
    val section: Section,
    val sectionMetadata: Section?,
    val ad: Ad?,
    val navFrom: String,
) : LinearLayout(context) {
    private val header = TextView(context)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    open val isHeaderHidden: Boolean
        get() = group.hideHeader

    init {
        orientation = VERTICAL
        // LinearLayout skips onDraw unless this is cleared, so drawContent would never run.
        setWillNotDraw(false)
        header.text = section.title
        addView(header)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This is decided on attach, so a later change to isHeaderHidden shows only after the view
        // is attached again.
        header.visibility = if (isHeaderHidden) View.GONE else View.VISIBLE
    }

    fun addContentView(view: View) {
        // Zero height with weight 1 splits the leftover space equally, so two content views each
        // get half.
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawContent(canvas, textPaint)
    }

    abstract fun drawContent(canvas: Canvas, textPaint: Paint)

    abstract fun onTimeSpent(timeSpent: Long)

    abstract fun onRecycle()
}
