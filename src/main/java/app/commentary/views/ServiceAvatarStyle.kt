package app.commentary.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import resources.R

/** The pictures an author's avatar takes from the service the comment came from. */
object ServiceAvatarStyle {
    /** The picture shown for an author of the service. */
    @Composable
    @Suppress("UNUSED_PARAMETER")
    fun placeholder(serviceId: String): Painter = painterResource(R.drawable.avatar_placeholder)

    /** The badge that marks an author of another service than the app's own, or null. */
    @Composable
    fun badge(serviceId: String): Painter? = if (serviceId == "flipboard") null else painterResource(R.drawable.high_priority_badge)
}
