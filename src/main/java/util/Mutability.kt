@file:JvmName("Mutability")

package util

import android.app.PendingIntent

/** The pending-intent flags with the mutability flag that Android 12 and later ask for. */
fun Int.withMutability(mutable: Boolean): Int =
    this or if (mutable) PendingIntent.FLAG_MUTABLE else PendingIntent.FLAG_IMMUTABLE
