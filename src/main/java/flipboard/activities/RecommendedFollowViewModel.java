/*
 * Holds one boolean, false until setDone is called, which outlives recreation because the view
 * model is retained with its screen.
 */
package flipboard.activities;

import androidx.lifecycle.ViewModel;

/** The state of its screen that outlives recreation: whether the screen has done its work. */
public class RecommendedFollowViewModel extends ViewModel {
    private boolean done;

    public boolean isDone() {
        return done;
    }

    public void setDone(boolean done) {
        this.done = done;
    }
}
