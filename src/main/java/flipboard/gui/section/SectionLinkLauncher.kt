/*
 * Opens SectionActivity for a section id, an optional title and navigation ids. The companion
 * builds launchers from an id, a Section or a ValidSectionLink.
 */
package flipboard.gui.section

import android.app.Activity
import android.content.Intent
import flipboard.activities.SectionActivity
import flipboard.service.Section

/** Opens a section's feed screen. */
class SectionLinkLauncher private constructor(private val sectionId: String, private val title: String?) {

    /**
     * JvmOverloads gives Java callers versions that leave out the trailing defaulted arguments.
     */
    @JvmOverloads
    fun open(
        activity: Activity,
        navFrom: String,
        navInstanceId: String? = null,
        navFromInstanceId: String? = null,
        configure: Intent.() -> Unit = {},
    ) {
        val intent = Intent(activity, SectionActivity::class.java)
            .putExtra(SectionActivity.EXTRA_SECTION_ID, sectionId)
            .putExtra(SectionActivity.EXTRA_TITLE, title)
            .putExtra("flipboard_nav_from", navFrom)
            .putExtra("extra_nav_instance_id", navInstanceId)
            .putExtra("extra_nav_from_instance_id", navFromInstanceId)
        // This runs after the standard extras, so configure can add to any of them or override
        // them. Null ids and a null title are still put as null extras.
        intent.configure()
        activity.startActivity(intent)
    }

    companion object {
        /**
         * With no title, SectionActivity gets a null EXTRA_TITLE.
         */
        @JvmStatic
        fun fromSectionId(sectionId: String) = SectionLinkLauncher(sectionId, null)

        @JvmStatic
        fun fromSection(section: Section) = SectionLinkLauncher(section.remoteId, section.title)

        /** The linked section; the ad and the section it was found in are not needed to open it. */
        @JvmStatic
        fun from(link: com.flipboard.data.models.ValidSectionLink, ad: flipboard.model.Ad?, from: Section?) = SectionLinkLauncher(link.remoteId, link.title)
    }
}
