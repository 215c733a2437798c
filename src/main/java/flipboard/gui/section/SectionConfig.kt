package flipboard.gui.section

import flipboard.activities.BaseActivity
import flipboard.service.Section

/** Where a section action runs: the screen, the section (if any) and where the user came from. */
class SectionConfig(val activity: BaseActivity, val section: Section?, val navFrom: String)
