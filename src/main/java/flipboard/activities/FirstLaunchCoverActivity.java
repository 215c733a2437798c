/*
 * A Hilt-injected first-launch screen that gets its FirstLaunchCoverViewModel in onCreate and then
 * shows an empty frame.
 */
package flipboard.activities;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelProvider;

/** A screen of the first launch; its view model comes from Hilt's factory. */
public class FirstLaunchCoverActivity extends HiltInjectedFirstLaunchActivity {
    private FirstLaunchCoverViewModel viewModel;

    public FirstLaunchCoverViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ViewModelProvider returns the same instance after a configuration change, so its state
        // survives rotation. getViewModel returns null before onCreate.
        viewModel = new ViewModelProvider(this).get(FirstLaunchCoverViewModel.class);
        setContentView(new FrameLayout(this));
    }
}
