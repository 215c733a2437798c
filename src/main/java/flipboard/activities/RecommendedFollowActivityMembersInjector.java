/*
 * Hilt entry point in the activity component for injecting RecommendedFollowActivity's members.
 */
package flipboard.activities;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@EntryPoint
@InstallIn(ActivityComponent.class)
public interface RecommendedFollowActivityMembersInjector {
  void inject(RecommendedFollowActivity instance);
}
