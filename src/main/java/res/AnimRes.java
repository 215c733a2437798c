/*
 * Gives two animation ids from the resources R class shorter local names.
 */
package res;

import resources.R;

/** Animation resource ids. */
public final class AnimRes {
    public static final int openEnter = R.anim.open_enter;
    public static final int openExit = R.anim.open_exit;

    private AnimRes() {}
}
