package app.briefing;

/** The row of an action sheet that was tapped: its position and title. */
public final class ActionItemViewHolder {
    public final int position;
    public final CharSequence title;

    public ActionItemViewHolder(int position, CharSequence title) {
        this.position = position;
        this.title = title;
    }
}
