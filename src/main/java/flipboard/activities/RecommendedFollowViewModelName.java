package flipboard.activities;

/**
 * Holds the fully qualified class name used as the view-model key.
 */
public final class RecommendedFollowViewModelName {
  public static String viewModelName() {
    return "flipboard.activities.RecommendedFollowViewModel";
  }
}
