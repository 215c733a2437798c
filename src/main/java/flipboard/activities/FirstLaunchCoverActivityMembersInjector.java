package flipboard.activities;

public interface FirstLaunchCoverActivityMembersInjector {
  /**
   * One method that receives the FirstLaunchCoverActivity instance to act on.
   */
  void inject(FirstLaunchCoverActivity instance);
}
