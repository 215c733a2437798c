/*
 * Shows an empty frame and, in onCreate, takes its RecommendedFollowViewModel from the activity's
 * ViewModelProvider. inject runs the members injector after the base class's own injection.
 * getViewModel returns null until onCreate has run.
 */
package flipboard.activities;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelProvider;

/** A screen of the first launch; its view model comes from Hilt's factory. */
public class RecommendedFollowActivity extends BaseActivity {
    private RecommendedFollowViewModel viewModel;

    @Override
    protected void inject() {
        super.inject();
        ((RecommendedFollowActivityMembersInjector) generatedComponent()).inject(this);
    }

    public RecommendedFollowViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(RecommendedFollowViewModel.class);
        setContentView(new FrameLayout(this));
    }
}
