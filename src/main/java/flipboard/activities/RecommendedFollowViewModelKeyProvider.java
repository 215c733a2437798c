package flipboard.activities;

import jl.a_2;

import th.b_2;

public final class RecommendedFollowViewModelKeyProvider implements a_2 {
  public static String getKey() {
    // The result depends only on the name string, so changing that string changes the key.
    return b_2.c(RecommendedFollowViewModelName.viewModelName());
  }
}
