/*
 * Placeholder section view shown while content loads: it wraps a LOADING group built from the
 * placeholder template and a synthetic feed item, and hosts a NoContentView for the section.
 */
package flipboard.gui.section

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import resources.ColorRes
import resources.LayoutIds
import flipboard.gui.NoContentView
import flipboard.model.FeedItem
import flipboard.service.FlipboardManager
import flipboard.service.Section
import util.DeviceUtils

class LoadingSectionView constructor(
    context: Context,
    section: Section,
    sectionMetadata: Section?,
    navFrom: String,
    hideHeader: Boolean = false
) : BaseSectionView(
    context,
    Group(null, SectionTemplates.placeholderSection,
        FeedItem("synthetic-client-unknown-item-type"), Group.Kind.LOADING).apply { this.hideHeader = hideHeader },
    section, sectionMetadata, null, navFrom
) {

    private val mNoContentView: NoContentView = inflate(context, LayoutIds.item_no_content_v2, null) as NoContentView

    // Always reports the header as shown, regardless of the hideHeader value stored on the group.
    override val isHeaderHidden: Boolean
        get() = false

    init {
        setBackgroundColor(DeviceUtils.getColor(context, ColorRes.cn_white))
        mNoContentView.setSection(section)
        addContentView(mNoContentView)
    }

    fun finishLoading() {
        // The NoContentView leaves its loading state inside the feature flags' runWhenReady
        // callback rather than immediately.
        FlipboardManager.FeatureFlags.get().runWhenReady { mNoContentView.setLoading(false) }
    }

    // The drawing, time-spent and recycle hooks do nothing; the inflated child does all the
    // visible work.
    override fun drawContent(canvas: Canvas, textPaint: Paint) {}
    override fun onTimeSpent(timeSpent: Long) {}
    override fun onRecycle() {}
}
