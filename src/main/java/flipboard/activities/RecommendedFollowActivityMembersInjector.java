package flipboard.activities;

public interface RecommendedFollowActivityMembersInjector {
  /**
   * One method that receives the RecommendedFollowActivity instance to act on.
   */
  void inject(RecommendedFollowActivity instance);
}
