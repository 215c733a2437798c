/*
 * Builds a 400 ms sideways shake whose swing shrinks from 16 to 6 pixels and ends at 0, so the
 * view settles where it started. The caller starts the animator.
 */
package utils;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

/** Small view animations. */
public final class Animations {
    private Animations() {}

    /** Shakes the view sideways, to say its content was refused. */
    public static Animator shake(View view) {
        return ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0, 16, -16, 12, -12, 6, -6, 0).setDuration(400);
    }
}
