/*
 * colorPrimaryDark comes from the AppCompat library's R, the others from this package;
 * selectedTextColor reads textColorAction.
 */
package resources;

/** Theme attribute ids. */
public final class ThemeAttrs {
    public static final int colorPrimaryDark = androidx.appcompat.R.attr.colorPrimaryDark;
    public static final int sectionHeaderBackground = R.attr.sectionHeaderBackground;
    public static final int selectedTextColor = R.attr.textColorAction;

    private ThemeAttrs() {}
}
