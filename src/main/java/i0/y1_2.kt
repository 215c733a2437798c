package i0

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy

/** Compose's SnapshotStateKt under its short name. */
object y1_2 {
    /** mutableStateOf, its policy defaulted when bit 1 of the mask is set */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun <T> g(value: T, policy: Any?, mask: Int, marker: Any?): MutableState<T> =
        mutableStateOf(value, if ((mask and 2) != 0) structuralEqualityPolicy() else policy as SnapshotMutationPolicy<T>)
}
