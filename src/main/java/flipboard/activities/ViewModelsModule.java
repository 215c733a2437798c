/*
 * Three Dagger modules feed Hilt's view model factory: Keys adds each view model's class name to
 * the key set, Makers maps the same names to code that builds each view model, and Sessions
 * supplies the BranchSession those builders need. A name in Keys and its map key in Makers must
 * spell the same class in Class.getName form, where a nested class is written with $, as in
 * HomeCarouselActivity$HomeViewModel.
 */
package flipboard.activities;

import androidx.lifecycle.ViewModel;

import com.flipboard.branch.BranchProvider;
import com.flipboard.branch.BranchSession;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

import flipboard.gui.board.HomeCarouselActivity;

/**
 * The Hilt glue for the app's view models: the keys of the view models Hilt's factory makes, from
 * their key providers, and how each is made.
 */
public final class ViewModelsModule {
    private ViewModelsModule() {}

    @Module
    @InstallIn(SingletonComponent.class)
    public static final class Sessions {
        /**
         * No scope annotation is present, so Dagger calls this for every request and each
         * dependent gets its own BranchSession.
         */
        @Provides
        static BranchSession branchSession() {
            return new BranchSession();
        }

        /**
         * Returns the very session it receives, so anything asking for a BranchProvider gets a
         * BranchSession.
         */
        @Provides
        static BranchProvider branchProvider(BranchSession session) {
            return session;
        }
    }

    /**
     * Installed in the activity-retained component, where Hilt reads the key set to decide which
     * view models its factory may create.
     */
    @Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class Keys {
        @Provides @IntoSet @HiltViewModelMap.KeySet
        static String launch() {
            return LaunchViewModelKeyProvider.getKey();
        }

        @Provides @IntoSet @HiltViewModelMap.KeySet
        static String firstLaunchCover() {
            return FirstLaunchCoverViewModelKeyProvider.getKey();
        }

        @Provides @IntoSet @HiltViewModelMap.KeySet
        static String recommendedFollow() {
            return RecommendedFollowViewModelKeyProvider.getKey();
        }

        @Provides @IntoSet @HiltViewModelMap.KeySet
        static String topicPicker() {
            return TopicPickerViewModelKeyProvider.getKey();
        }

        @Provides @IntoSet @HiltViewModelMap.KeySet
        static String home() {
            // Unlike the other keys, this one is taken from the class itself rather than from a
            // key provider.
            return HomeCarouselActivity.HomeViewModel.class.getName();
        }
    }

    /**
     * Installed in the view model component: each entry builds a new instance per request, and the
     * ViewModelProvider that asked keeps it for its owner.
     */
    @Module
    @InstallIn(ViewModelComponent.class)
    public static final class Makers {
        @Provides @IntoMap @StringKey("flipboard.activities.LaunchViewModel") @HiltViewModelMap
        static ViewModel launch() {
            return new LaunchViewModel();
        }

        @Provides @IntoMap @StringKey("flipboard.activities.FirstLaunchCoverViewModel") @HiltViewModelMap
        static ViewModel firstLaunchCover() {
            return new FirstLaunchCoverViewModel();
        }

        @Provides @IntoMap @StringKey("flipboard.activities.RecommendedFollowViewModel") @HiltViewModelMap
        static ViewModel recommendedFollow() {
            return new RecommendedFollowViewModel();
        }

        @Provides @IntoMap @StringKey("flipboard.activities.TopicPickerActivity$TopicPickerViewModel") @HiltViewModelMap
        static ViewModel topicPicker(BranchSession session) {
            return TopicPickerViewModelFactory.create(session);
        }

        @Provides @IntoMap @StringKey("flipboard.gui.board.HomeCarouselActivity$HomeViewModel") @HiltViewModelMap
        static ViewModel home(BranchProvider branchProvider) {
            return new HomeCarouselActivity.HomeViewModel(branchProvider);
        }
    }
}
