package flipboard.activities;

import com.flipboard.branch.BranchSession;

import jl.a_2;

public final class TopicPickerViewModelFactory implements a_2 {
  /**
   * Builds a TopicPickerViewModel directly from the given branch session.
   */
  public static TopicPickerActivity.TopicPickerViewModel create(BranchSession branchSession) {
    return new TopicPickerActivity.TopicPickerViewModel(branchSession);
  }
}
