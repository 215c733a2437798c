/*
 * Keeps an activity's restored, started and finishing flags and a map of result callbacks keyed by
 * integer in a ViewModel, so they survive configuration changes that recreate the activity. Each
 * field is read and written through plain accessors that do no checking.
 */
package flipboard.activities;

import androidx.lifecycle.ViewModel;

import java.util.Map;

public class ActivityStateViewModel extends ViewModel {
    private boolean restored;
    private boolean started;
    /**
     * Null until setStates is called; getStates then returns the same map that was passed in, not
     * a copy.
     */
    private Map<Integer, BaseActivity.ResultCallback> states;
    private boolean finishing;

    public final void setStarted(boolean isStarted) {
        this.started = isStarted;
    }

    public final void setStates(Map<Integer, BaseActivity.ResultCallback> data) {
        this.states = data;
    }

    public final boolean isRestored() {
        return this.restored;
    }

    public final boolean isStarted() {
        return this.started;
    }

    public final Map<Integer, BaseActivity.ResultCallback> getStates() {
        return this.states;
    }

    public final boolean isFinishing() {
        return this.finishing;
    }

    public final void setFinishing(boolean isFinishing) {
        this.finishing = isFinishing;
    }

    public final void setRestored(boolean isRestored) {
        this.restored = isRestored;
    }
}
