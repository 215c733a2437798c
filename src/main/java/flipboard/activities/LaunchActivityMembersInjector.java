package flipboard.activities;

public interface LaunchActivityMembersInjector {
  /**
   * One method that receives the LaunchActivity instance to act on.
   */
  void inject(LaunchActivity instance);
}
