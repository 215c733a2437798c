package flipboard.activities;

/**
 * Holds the fully qualified class name used as the view-model key.
 */
public final class FirstLaunchCoverViewModelName {
  public static String viewModelName() {
    return "flipboard.activities.FirstLaunchCoverViewModel";
  }
}
