/*
 * Hosts the home carousel screen and the state and entry points around it. Launcher turns a
 * NavTarget into an Intent whose extras carry the target kind, an optional section id or content
 * guide group id, and a page index. HomeCarouselActivity$c later reads those extras back into
 * HomeViewModel through its run-once initialize. HomeViewModel, created lazily through
 * HomeCarouselActivity$f, also keeps the section list's filter, search query, sort order and
 * per-section maps. Lifecycle callbacks and view model getters are declared native, and static
 * accessors let the nested helper classes reach private members.
 */
package flipboard.gui.board;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.briefing.SectionFilterState;

import com.flipboard.branch.BranchProvider;
import com.flipboard.data.models.BranchProperties;

import flipboard.activities.ActivityStateViewModel;
import flipboard.gui.BottomNavUiPresenter;
import flipboard.gui.HeaderPresenter;
import flipboard.gui.section.MetricsTracker;
import flipboard.service.Section;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import np.dcc.protect.EntryPoint;

import ti.SectionListPresenter;

public final class HomeCarouselActivity extends BaseHomeActivity {
    /**
     * Created in the static initializer through Launcher's marker constructor, since its
     * no-argument constructor is private.
     */
    public static final Launcher Companion;
    public static final int $stable;
    private HeaderPresenter headerPresenter;
    /**
     * Read by HomeCarouselActivity$e through getBottomNavUiPresenter; while unassigned it stays
     * null, which that reader treats as an uninitialized property.
     */
    private BottomNavUiPresenter bottomNavUiPresenter;
    private boolean hasLoaded;
    private boolean pendingTabTip;
    /**
     * Resolved on first access through HomeCarouselActivity$f rather than when the activity is
     * constructed.
     */
    private final Lazy viewModel = LazyKt.lazy(new HomeCarouselActivity$f(this));

    static {
        // Registers the natively implemented methods of this class.
        EntryPoint.stub(20);
        Companion = new Launcher(null);
        $stable = 8;
    }

    /**
     * Static bridges that let other classes in the package call the private native checkHomeState
     * and updateHomeState.
     */
    public static boolean access$checkHomeState(HomeCarouselActivity activity) {
        return checkHomeState(activity);
    }

    public static void access$updateHomeState(HomeCarouselActivity activity) {
        updateHomeState(activity);
    }

    /**
     * Returns the field as is, possibly null, so callers must check before use.
     */
    public static final BottomNavUiPresenter getBottomNavUiPresenter(HomeCarouselActivity activity) {
        return activity.bottomNavUiPresenter;
    }

    /**
     * Holds the carousel's launch target and, as SectionListPresenter.State and
     * SectionFilterState, the section list's filter, search query, sort order, visibility flags
     * and per-section maps.
     */
    public static final class HomeViewModel extends ActivityStateViewModel implements SectionFilterState, SectionListPresenter.State {
        private final BranchProvider branchProvider;
        private SectionListPresenter.Filter filter;
        private CharSequence searchQuery;
        private SectionListPresenter.SortOrder sortOrder;
        private String sourceName;
        /**
         * Page to open, from the launcher's index: 1 home, 2 content guide, 3 discover, 4 profile,
         * 0 for everything else.
         */
        private int pageIndex;
        /**
         * Target kind from the launch intent: "create_board", "section" or null.
         */
        private String navFrom;
        private String targetSectionId;
        private boolean enabled;
        private boolean visible;
        /**
         * Insertion-ordered, as are sectionNames and sectionFlags, so iteration follows the order
         * in which entries were added.
         */
        private final Map<Section, MetricsTracker> sectionMap;
        private Map<Section, String> sectionNames;
        private Map<Section, Boolean> sectionFlags;
        /**
         * Set by initialize so that its callback runs once per view model instance.
         */
        private boolean initialized;

        /**
         * Starts with filter ALL, an empty query, the user-defined sort order and source name
         * "home_carousel"; pageIndex stays 0 and navFrom and targetSectionId stay null until
         * initialize fills them.
         */
        public HomeViewModel(BranchProvider branchProvider) {
            super();
            Intrinsics.checkNotNullParameter(branchProvider, "branchProvider");
            this.branchProvider = branchProvider;
            this.sectionMap = new LinkedHashMap<>();
            this.sourceName = "home_carousel";
            this.sectionFlags = new LinkedHashMap<>();
            this.sectionNames = new LinkedHashMap<>();
            this.filter = SectionListPresenter.Filter.ALL;
            this.searchQuery = "";
            this.sortOrder = SectionListPresenter.SortOrder.USER_DEFINED;
        }

        /**
         * Delegates to the injected BranchProvider and passes the context through; nothing is
         * cached here.
         */
        public final BranchProperties getBranchProperties(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return this.branchProvider.getBranchProperties(context);
        }

        public final String getNavFrom() {
            return this.navFrom;
        }

        public final String getTargetSectionId() {
            return this.targetSectionId;
        }
        public final int getPageIndex() {
            return this.pageIndex;
        }

        /** Runs the given initialization only once for this view model. */
        public final void initialize(Function1<? super HomeViewModel, Unit> initialization) {
            Intrinsics.checkNotNullParameter(initialization, "initialization");
            if (!this.initialized) {
                // The flag is set before the callback runs, so a callback that throws, or that
                // calls initialize again, is not run a second time.
                this.initialized = true;
                initialization.invoke(this);
            }
        }

        /**
         * Accepts null, since the launcher may write a null target kind.
         */
        public final void setNavFrom(String navFrom) {
            this.navFrom = navFrom;
        }

        public final void setTargetSectionId(String targetSectionId) {
            this.targetSectionId = targetSectionId;
        }

        public final void setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        @Override
        public boolean isEnabled() {
            return this.enabled;
        }

        @Override
        public boolean isVisible() {
            return this.visible;
        }

        @Override
        public Map<Section, String> getSectionNames() {
            return this.sectionNames;
        }

        @Override
        public Map<Section, Boolean> getSectionFlags() {
            return this.sectionFlags;
        }

        @Override
        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        @Override
        public Map<Section, MetricsTracker> getSectionMap() {
            return this.sectionMap;
        }

        @Override
        public CharSequence getSearchQuery() {
            return this.searchQuery;
        }

        @Override
        public SectionListPresenter.SortOrder getSortOrder() {
            return this.sortOrder;
        }

        @Override
        public String getSourceName() {
            return this.sourceName;
        }

        @Override
        public void setSearchQuery(CharSequence charSequence) {
            // Unlike the nullable navigation fields, searchQuery, filter and sortOrder reject null
            // and throw at once.
            Intrinsics.checkNotNullParameter(charSequence, "<set-?>");
            this.searchQuery = charSequence;
        }

        @Override
        public SectionListPresenter.Filter getFilter() {
            return this.filter;
        }

        @Override
        public void setFilter(SectionListPresenter.Filter filter) {
            Intrinsics.checkNotNullParameter(filter, "<set-?>");
            this.filter = filter;
        }

        @Override
        public void setSortOrder(SectionListPresenter.SortOrder sortOrder) {
            Intrinsics.checkNotNullParameter(sortOrder, "<set-?>");
            this.sortOrder = sortOrder;
        }

        @Override
        public void setVisible(boolean visible) {
            this.visible = visible;
        }
    }

    /**
     * Closed set of destinations for Launcher: the private constructor keeps subclasses inside
     * this class, and they reach it through the marker constructor.
     */
    public abstract static class NavTarget {
        private NavTarget() {}

        public NavTarget(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * A SectionTarget with a fixed section id, so the launcher writes target "section" with
         * that id and page index 0.
         */
        public static final class CoverStoriesTarget extends SectionTarget {
            public CoverStoriesTarget() {
                super("auth/flipboard/coverstories");
            }
        }

        /**
         * Left open for extension, so the launcher's instanceof SectionTarget check also matches
         * CoverStoriesTarget.
         */
        public static class SectionTarget extends NavTarget {
            private final String sectionId;

            /**
             * Throws on a null sectionId, so for this target the launcher never writes a null
             * section id extra.
             */
            public SectionTarget(String sectionId) {
                super(null);
                Intrinsics.checkNotNullParameter(sectionId, "sectionId");
                this.sectionId = sectionId;
            }

            public final String getSectionId() {
                return this.sectionId;
            }
        }

        public static final class ContentGuideTarget extends NavTarget {
            /**
             * May be null, in which case the launcher writes a null group id extra.
             */
            private final String groupId;

            public ContentGuideTarget() {
                this(null, 1, null);
            }

            public ContentGuideTarget(String groupId) {
                super(null);
                this.groupId = groupId;
            }

            /**
             * Bit 1 of mask discards groupId and leaves it null. The no-argument constructor
             * passes 1 for this reason.
             */
            public ContentGuideTarget(String groupId, int mask, DefaultConstructorMarker marker) {
                this((mask & 1) != 0 ? null : groupId);
            }

            public final String getGroupId() {
                return this.groupId;
            }
        }

        public static final class DiscoverTarget extends NavTarget {
            public DiscoverTarget() {
                super(null);
            }
        }

        public static final class ProfileTarget extends NavTarget {
            public ProfileTarget() {
                super(null);
            }
        }

        /**
         * Sets target kind "create_board" and leaves the page index at 0.
         */
        public static final class CreateBoardTarget extends NavTarget {
            public CreateBoardTarget() {
                super(null);
            }
        }

        /**
         * Maps to page index 1 in the launcher and sets no target kind.
         */
        public static final class HomeTarget extends NavTarget {
            public HomeTarget() {
                super(null);
            }
        }
    }

    public static final class Launcher {
        /**
         * Kotlin default-argument bridge: bit 4 of mask, which stands for the third parameter,
         * drops the given navTarget and uses null.
         */
        public static Intent createIntent$default(Launcher launcher, Context context, String string, NavTarget navTarget, int mask, Object unused) {
            if ((mask & 4) != 0) navTarget = null;
            return launcher.createIntentWithTarget(context, string, navTarget);
        }

        /**
         * Always yields a plain home intent: with a null target, the target extra is null and the
         * page index is 0.
         */
        public final Intent createIntent(Context context, String string) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(string, "navFrom");
            return createIntent$default(this, context, string, null, 4, null);
        }

        public final Intent createIntentWithTarget(Context context, String string, NavTarget navTarget) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(string, "navFrom");
            Intent intent = new Intent(context, HomeCarouselActivity.class);
            intent.putExtra("flipboard_nav_from", string);
            // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
            intent.setFlags(268468224);
            // Target kind: "create_board" for CreateBoardTarget; "section" plus the section id
            // extra for any SectionTarget, including CoverStoriesTarget; null for every other or
            // absent target.
            String string2 = null;
            if (navTarget instanceof NavTarget.CreateBoardTarget) {
                string2 = "create_board";
            } else {
                if (navTarget instanceof NavTarget.SectionTarget) {
                    intent.putExtra("extra_home_carousel_target_section_id", ((NavTarget.SectionTarget) navTarget).getSectionId());
                    string2 = "section";
                }
            }
            // Written even when null, so the key is always present in the extras.
            intent.putExtra("extra_home_carousel_target", string2);
            // Page index: DiscoverTarget gives 3, and ContentGuideTarget gives 2 along with its
            // group id extra; section, create-board and null targets fall through to 0.
            int pageIndex = 0;
            if (navTarget instanceof NavTarget.HomeTarget) {
                pageIndex = 1;
            } else if (navTarget instanceof NavTarget.DiscoverTarget) {
                pageIndex = 3;
            } else if (navTarget instanceof NavTarget.ProfileTarget) {
                pageIndex = 4;
            } else if (navTarget instanceof NavTarget.ContentGuideTarget) {
                intent.putExtra("extra_content_guide_target_group_id", ((NavTarget.ContentGuideTarget) navTarget).getGroupId());
                pageIndex = 2;
            }
            // Always written, so readers get an explicit 0 rather than an absent extra.
            intent.putExtra("extra_target_page_index", pageIndex);
            return intent;
        }

        private Launcher() {}

        /**
         * Public only for the static initializer; the marker argument is ignored.
         */
        public Launcher(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Native accessors for the view model and native home intent factories; the two static
     * factories take the same arguments as Launcher's two methods.
     */
    private final native HomeViewModel getHomeViewModel();

    public static final native Intent createHomeIntent(Context context, String navFrom);

    public static final native Intent createHomeIntentWithTarget(Context context, String navFrom, NavTarget navTarget);

    private static final native boolean checkHomeState(HomeCarouselActivity activity);

    private static final native void updateHomeState(HomeCarouselActivity activity);

    private final native boolean isTargetPending();

    /**
     * Every override from here to the end is native: the view model, item list, screen name and
     * current section getters and all the lifecycle callbacks.
     */
    @Override
    protected native HomeViewModel getViewModel();

    @Override
    public native List getItemList();

    @Override
    public native String getScreenName();

    @Override
    public native Section getCurrentSection();

    @Override
    protected native void onActivityResult(int requestCode, int resultCode, Intent data);

    @Override
    protected native void onCreate(Bundle savedInstanceState);

    @Override
    protected native void onDestroy();

    @Override
    protected native void onNewIntent(Intent intent);

    @Override
    protected native void onPause();

    @Override
    protected native void onResume();

    @Override
    protected native void onResumeFragments();

    @Override
    protected native void onSaveInstanceState(Bundle outState);
}
