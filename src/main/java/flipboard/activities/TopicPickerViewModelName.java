package flipboard.activities;

/**
 * Holds the binary class name, with the nested '$' form, used as the view-model key.
 */
public final class TopicPickerViewModelName {
  public static String viewModelName() {
    return "flipboard.activities.TopicPickerActivity$TopicPickerViewModel";
  }
}
