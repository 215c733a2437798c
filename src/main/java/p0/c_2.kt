package p0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import wl.p_2
import wl.q_2

/**
 * Compose's ComposableLambdaKt under its short name. The lambdas it makes are real composable
 * lambdas that are also callable as the short-named function types, and they run a body written
 * against those types.
 */
object c_2 {
    /** composableLambdaInstance */
    @JvmStatic
    fun c(key: Int, tracked: Boolean, block: Any): Any = Lambda(composableLambdaInstance(key, tracked, body(block)))

    /** composableLambda */
    @JvmStatic
    fun b(composer: Composer, key: Int, tracked: Boolean, block: Any): Any = Lambda(composableLambda(composer, key, tracked, body(block)))

    /** The body as the real lambda calls it: with the composer, or with a receiver and the composer. */
    @Suppress("UNCHECKED_CAST")
    private fun body(block: Any): Any = if (block is q_2<*, *, *, *>) {
        { receiver: Any?, composer: Composer, changed: Int -> (block as q_2<Any?, Any?, Any?, Any?>).l0(receiver, composer, changed) }
    } else {
        { composer: Composer, changed: Int -> (block as p_2<Any?, Any?, Any?>).B0(composer, changed) }
    }

    class Lambda(private val real: ComposableLambda) : ComposableLambda by real, p_2<Any?, Any?, Any?>, q_2<Any?, Any?, Any?, Any?> {
        override fun B0(first: Any?, second: Any?): Any? = real.invoke(first as Composer, (second as Number).toInt())

        override fun l0(first: Any?, second: Any?, third: Any?): Any? = real.invoke(first, second as Composer, (third as Number).toInt())
    }
}
