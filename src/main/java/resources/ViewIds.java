package resources;

/** View ids. */
public final class ViewIds {
    public static final int templatesList = R.id.templates_list;

    private ViewIds() {}
}
