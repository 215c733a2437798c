/*
 * Returns the view-model name as its key, run through Dagger's not-null check for provided values.
 */
package flipboard.activities;

import dagger.internal.Preconditions;

import jl.a_2;

public final class RecommendedFollowViewModelKeyProvider implements a_2 {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(RecommendedFollowViewModelName.viewModelName());
  }
}
