/*
 * Drives how views behind a sliding sheet look. The a override returns a scaled fraction of the
 * offset above the peek height. b turns the offset into progress from 0 to 1 and uses it to move
 * and shrink the target, fade the fading views and blend the background color from startColor to
 * endColor.
 */
package flipboard.util

import android.animation.ArgbEvaluator
import android.graphics.drawable.ColorDrawable
import android.view.View
import com.flipboard.bottomsheet.BottomSheetLayout
import i6.c_2

class SheetSlideAnimator(
    private val startScale: Float,
    private val target: View,
    private val maxTranslationX: Float,
    private val maxTranslationY: Float,
    private val fadingViews: List<View>,
    private val backgroundColor: ColorDrawable,
    private val evaluator: ArgbEvaluator,
    private val startColor: Int,
    private val endColor: Int
) : c_2 {

    override fun a(
        offset: Float,
        extra: Float,
        peekHeight: Float,
        parent: BottomSheetLayout,
        actionView: View
    ): Float {
        // Offsets below peekHeight give 0; with height 1000, peek 200 and offset 600 the result is
        // 400/800*0.7 = 0.35, reaching 0.7 at full height.
        return Math.max(offset - peekHeight, 0.0f) / (parent.height - peekHeight) * 0.7f
    }

    override fun b(
        offset: Float,
        extra: Float,
        range: Float,
        parent: BottomSheetLayout,
        actionView: View
    ) {
        // Capped at 1 so offsets past range don't overshoot; offset 50 of range 200 gives 0.25.
        val progress = Math.min(offset / range, 1.0f)

        // Shrinks linearly from 1 at progress 0 to startScale at 1; startScale 0.9 with progress
        // 0.5 gives 0.95.
        var scale = 1.0f - (1.0f - startScale) * progress
        // When offset and range are both 0, progress is NaN, and scale falls back to 1.
        if (scale.isNaN() || scale.isInfinite()) {
            scale = 1.0f
        }

        target.translationX = progress * maxTranslationX
        target.translationY = progress * maxTranslationY

        target.scaleX = scale
        target.scaleY = scale

        fadingViews.forEach { view ->
            view.alpha = 1f - progress
        }

        // ArgbEvaluator returns Object, hence the cast to Int.
        backgroundColor.color = evaluator.evaluate(progress, startColor, endColor) as Int
    }
}
