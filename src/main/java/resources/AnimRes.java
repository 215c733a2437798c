/*
 * Four slide animation ids in start and end pairs; the constant names add the word animation to
 * the slide_in_left and slide_out_right resources they point at.
 */
package resources;

/** Animation resource ids. */
public final class AnimRes {
    public static final int slide_in_animation_left_start = R.anim.slide_in_left_start;
    public static final int slide_in_animation_left_end = R.anim.slide_in_left_end;
    public static final int slide_out_animation_right_start = R.anim.slide_out_right_start;
    public static final int slide_out_animation_right_end = R.anim.slide_out_right_end;

    private AnimRes() {}
}
