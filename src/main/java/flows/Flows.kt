/*
 * Wraps a flow so that collection pauses when the lifecycle falls below minActiveState and resumes
 * when it rises again.
 */
package flows

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow

/** The flow, collected only while the screen is at least started. */
@Composable
fun <T> rememberFlowWithLifecycle(flow: Flow<T>, minActiveState: Lifecycle.State = Lifecycle.State.STARTED): Flow<T> {
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Keyed on flow and lifecycle, so recomposition reuses the same wrapper, and a new flow or a
    // new owner makes a new one.
    return remember(flow, lifecycle) { flow.flowWithLifecycle(lifecycle, minActiveState) }
}
