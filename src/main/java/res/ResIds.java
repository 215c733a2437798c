package res;

import resources.R;

/** Drawable resource ids. */
public final class ResIds {
    public static final int background = R.drawable.background;

    private ResIds() {}
}
