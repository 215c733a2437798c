package i0

import androidx.compose.runtime.MutableState

/** Compose's MutableState under its short name, around a real one. */
class u0_2<T>(real: MutableState<T>) : MutableState<T> by real
