package flipboard.activities;

/**
 * Holds the fully qualified class name used as the view-model key.
 */
public final class LaunchViewModelName {
  public static String viewModelName() {
    return "flipboard.activities.LaunchViewModel";
  }
}
