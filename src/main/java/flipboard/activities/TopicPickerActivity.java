/*
 * Shows an empty frame and, in onCreate, asks the activity's ViewModelProvider for a
 * TopicPickerViewModel, which holds the BranchSession passed to its constructor. Because that
 * constructor takes an argument, the default provider factory cannot build it, and the activity's
 * factory must supply it. getViewModel is null before onCreate.
 */
package flipboard.activities;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.flipboard.branch.BranchSession;

/** Picks the topics a new user follows; the deep link that brought them may suggest some. */
public class TopicPickerActivity extends BaseActivity {
    private TopicPickerViewModel viewModel;

    /** Made by Hilt's factory through TopicPickerViewModelFactory. */
    public static class TopicPickerViewModel extends ViewModel {
        private final BranchSession branchSession;

        public TopicPickerViewModel(BranchSession branchSession) {
            this.branchSession = branchSession;
        }

        public BranchSession getBranchSession() {
            return branchSession;
        }
    }

    public TopicPickerViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(TopicPickerViewModel.class);
        setContentView(new FrameLayout(this));
    }
}
