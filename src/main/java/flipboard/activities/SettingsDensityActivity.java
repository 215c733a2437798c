/*
 * Shows a settings list for feed density overrides, and writes the choice back to the user or to
 * one section. loadItems builds DensitySection lists of DensityItem rows in the shared sections
 * field. DensityAdapter flattens those lists into list positions. A click calls the row's
 * onSelected, which opens a single-choice dialog. Picking an option stores the override, rebuilds
 * sections and notifies the adapter. sections must exist before the adapter is built, so onCreate
 * runs loadItems first.
 */
package flipboard.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import common.StringUtils;

import dialogs.DialogListener;
import dialogs.FailureDialog;

import flipboard.gui.FLMediaView;
import flipboard.gui.FLStaticTextView;
import flipboard.gui.FLTextView;
import flipboard.service.FlipboardManager;
import flipboard.service.Section;
import flipboard.util.ImageLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import resources.R;

public class SettingsDensityActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Opened in onCreate. Read and written only by checkbox rows, under each row's prefKey.
     */
    SharedPreferences prefs;
    /**
     * Replaced as a whole by every loadItems call. The adapter reads this field on each call, so
     * calling notifyDataSetChanged after a reload is enough to show the new rows.
     */
    ArrayList<DensitySection> sections;
    DensityAdapter adapter;

    class DensityAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Counts every item, header rows included. One section holding a header and two rows
            // gives 3.
            int count = 0;
            for (DensitySection section : sections) {
                count += section.items.size();
            }
            return count;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return true;
        }

        // Maps a flat list position to the item inside its section.
        @Override
        public DensityItem getItem(int i) {
            DensityItem result = null;
            boolean stop = false;

            // Walks the sections and subtracts each section's size until the position falls inside
            // one. With sizes [3, 2] and i = 4: 3 > 4 fails, so i becomes 1; then 2 > 1 holds, so
            // the item at index 1 of the second section is returned. A position past the end
            // returns null.
            for (int sectionIndex = 0; sectionIndex < sections.size() && !stop; sectionIndex++) {
                DensitySection section = sections.get(sectionIndex);

                if (section.items.size() > i) {
                    result = section.items.get(i);
                    stop = true;
                } else {
                    i -= section.items.size();
                }
            }
            return result;
        }

        @Override
        public int getViewTypeCount() {
            // Headers are type 0 and other rows type 1, so a recycled view passed to getView
            // always has the layout of the row being bound.
            return 2;
        }

        @Override
        public int getItemViewType(int i) {
            return getItem(i).isHeader ? 0 : 1;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            final DensityItem item = getItem(i);
            if (item.isHeader) {
                // A non-null view here is a recycled section_header, because the view types keep
                // headers and rows apart.
                if (view == null) {
                    view = getLayoutInflater().inflate(R.layout.section_header, null);
                }

                FLStaticTextView headerTextView = view.findViewById(R.id.section_header_title);
                // If the layout has no title view, the view is returned as it is, without a title.
                if (headerTextView == null) {
                    return view;
                }
                headerTextView.setText(item.title.toUpperCase());

            } else {
                if (view == null) {
                    view = getLayoutInflater().inflate(R.layout.settings_item, null);
                }

                FLTextView itemTitle = view.findViewById(R.id.settings_item_title);
                if (itemTitle == null) {
                    return view;
                }
                itemTitle.setText(item.getTitle());

                FLTextView itemSubTitle = view.findViewById(R.id.settings_item_subtitle);
                if (itemSubTitle != null) {
                    // The subtitle is fetched on every bind. Density rows compute it through
                    // getDensityLabel, so it shows the override captured at the last loadItems.
                    String subTitle = item.getSubtitle();
                    if (subTitle != null) {
                        itemSubTitle.setText(subTitle);
                        itemSubTitle.setVisibility(View.VISIBLE);
                    } else {
                        itemSubTitle.setVisibility(View.GONE);
                    }
                }

                final CheckBox checkBox = view.findViewById(R.id.settings_item_checkbox);
                // Recycled rows may carry another item's listener and visibility, so both branches
                // reset them. The click stores the checkbox state under prefKey with apply(), but
                // does nothing while the manager is read-only.
                if (item.hasCheckbox) {
                    checkBox.setVisibility(View.VISIBLE);
                    checkBox.setChecked(prefs.getBoolean(item.prefKey, item.defaultValue));
                    checkBox.setOnClickListener(v -> {
                        if (flipboardManager.isReadOnly()) {
                            return;
                        }
                        prefs.edit()
                                .putBoolean(item.prefKey, checkBox.isChecked())
                                .apply();
                    });
                } else {
                    checkBox.setOnClickListener(null);
                    checkBox.setVisibility(View.INVISIBLE);
                }

                FLMediaView imageView = view.findViewById(R.id.settings_item_image);
                // The image is loaded only when a URL is set. Otherwise the view is GONE so the
                // row collapses.
                if (item.imageUrl != null) {
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    ImageLoader.with(SettingsDensityActivity.this).load(item.imageUrl).into(imageView);
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    imageView.setVisibility(View.GONE);
                }
            }

            return view;
        }
    }

    @Override
    public String getPageName() {
        return "settings_density";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stops setup when the base class has already decided to finish this activity.
        if (isFinishing()) {
            return;
        }

        setContentView(R.layout.fragment_holder);
        getToolbar()
                .setTitle(getText(R.string.menu_density));
        final ListView list = findViewById(R.id.fragment_holder_list_view);
        // Mode 0 is Context.MODE_PRIVATE.
        prefs = getSharedPreferences("flipboard_settings", 0);
        // Must run before the adapter is created, because every adapter call reads sections.
        loadItems();
        list.setAdapter(adapter = new DensityAdapter());
        list.setOnItemClickListener(this);
    }

    /**
     * The constructor puts a header item first, so each section's index 0 is always its header
     * row.
     */
    private static class DensitySection {
        ArrayList<DensityItem> items;

        public DensitySection(String headerTitle) {
            items = new ArrayList<>();
            items.add(new DensityItem(headerTitle, true));
        }
    }

    private static class DensityItem {
        String title;
        String subtitle;
        String imageUrl = null;
        String prefKey;
        boolean hasCheckbox;
        boolean defaultValue;
        boolean isHeader;

        /**
         * Makes a plain row that is not a header, with no subtitle, no prefKey and no checkbox.
         */
        DensityItem(String title) {
            this(title, null, null, false, false);
        }

        /**
         * Header rows leave prefKey null and defaultValue false; the adapter never reads these
         * fields for headers.
         */
        DensityItem(String title, boolean isHeader) {
            this.title = title;
            this.hasCheckbox = false;
            this.isHeader = isHeader;
        }

        DensityItem(String title, String subtitle, String prefKey, boolean hasCheckbox, boolean defaultValue) {
            this.title = title;
            this.subtitle = subtitle;
            this.prefKey = prefKey;
            this.hasCheckbox = hasCheckbox;
            this.defaultValue = defaultValue;
        }

        /**
         * Does nothing by default, so tapping a header or a plain row has no effect. The density
         * rows override it.
         */
        void onSelected() {
        }

        String getTitle() {
            return this.title;
        }

        String getSubtitle() {
            return this.subtitle;
        }
    }

    /**
     * Rebuilds every row from current state. The anonymous items capture override values at this
     * moment, so any change needs another call.
     */
    void loadItems() {
        sections = new ArrayList<>();

        DensitySection globalSection = new DensitySection(getString(R.string.settings_density_global_header));
        sections.add(globalSection);

        // Captured once here and shown in this row's subtitle; the dialog also uses it to
        // preselect an option.
        final String overrideType = FlipboardManager.getInstance().getUser().getUserState().state.data.prominenceOverrideType;

        DensityItem defaultItem = new DensityItem(FlipboardManager.getInstance().getAppContext().getString(R.string.global_density_setting)) {
            @Override
            String getSubtitle() {
                return getDensityLabel(overrideType, true);
            }

            @Override
            void onSelected() {
                showDensityDialog(null, overrideType);
            }
        };
        globalSection.items.add(defaultItem);

        String sid = getIntent().getStringExtra("extra_section_id");
        // Used when the launching intent gives no section id.
        if (sid == null) sid = "auth/flipboard/coverstories";

        final Section section = FlipboardManager.getInstance().getUser().getSection(sid);
        // When the user has no such section, only the global row is listed.
        if (section != null) {
            final String sectionOverrideType = section.getSectionInfo().getProminenceOverrideType();
            DensityItem forThisSection = new DensityItem(StringUtils.format(FlipboardManager.getInstance().getAppContext().getString(R.string.density_for_this_section), section.getTitle())) {
                @Override
                String getSubtitle() {
                    return getDensityLabel(sectionOverrideType, false);
                }

                @Override
                void onSelected() {
                    showDensityDialog(section, sectionOverrideType);
                }
            };
            globalSection.items.add(forThisSection);
        }
    }

    /**
     * Maps a stored override to its label. "highDensity" gives high, "lowDensity" gives low, and
     * anything else gives smart, including "smartDensity". A null value means no override: for the
     * global row that is smart, and for a section row it means the section follows the global
     * setting.
     */
    public static String getDensityLabel(String prominence, boolean useGlobalValue) {
        String low = FlipboardManager.getInstance().getAppContext().getString(R.string.density_low);
        String high = FlipboardManager.getInstance().getAppContext().getString(R.string.density_high);
        String smart = FlipboardManager.getInstance().getAppContext().getString(R.string.density_smart);
        String global = FlipboardManager.getInstance().getAppContext().getString(R.string.global_density);

        if (prominence == null) return (useGlobalValue) ? smart : global;
        if (prominence.equals("highDensity")) return high;
        if (prominence.equals("lowDensity")) return low;
        return smart;
    }

    void showDensityDialog(final Section section, String prominence) {
        FailureDialog failureDialog = new FailureDialog();

        String low = FlipboardManager.getInstance().getAppContext().getString(R.string.density_low);
        String high = FlipboardManager.getInstance().getAppContext().getString(R.string.density_high);
        String smart = FlipboardManager.getInstance().getAppContext().getString(R.string.density_smart);
        String global = FlipboardManager.getInstance().getAppContext().getString(R.string.global_density);

        String[] itemLabels;
        final List<String> options;
        // Labels and options are parallel lists, so a dialog index picks the matching value. Only
        // section dialogs offer the global choice, mapped to null. In the global dialog, null
        // stands for smart.
        if (section != null) {
            itemLabels = new String[]{global, smart, high, low};
            options = Arrays.asList(null, "smartDensity", "highDensity", "lowDensity");
        } else {
            itemLabels = new String[]{smart, high, low};
            options = Arrays.asList(null, "highDensity", "lowDensity");
        }

        // Arrays.asList accepts nulls, so a null prominence matches index 0. With a section set to
        // "highDensity", checked is 2. A value not in the list, such as "smartDensity" in the
        // global dialog, gives -1.
        final int checked = options.indexOf(prominence);
        failureDialog.setSingleChoiceItems(itemLabels, checked);
        failureDialog.setTitle(FlipboardManager.getInstance().getAppResources().getString(R.string.settings_density_global_header));
        failureDialog.setDialogListener(new DialogListener() {
            @Override
            public void onItemSelected(DialogFragment dialog, int item) {
                super.onItemSelected(dialog, item);
                // Stores the choice only when it differs from the preselected index. A section
                // change is written through section.persist(), and a global change through the
                // user.
                if (item != checked) {
                    if (section != null) {
                        section.getSectionInfo().setProminenceOverrideType(options.get(item));
                        section.persist();

                    } else {
                        FlipboardManager.getInstance().getUser().setProminenceOverrideType(options.get(item));
                    }
                }
                // Runs even when nothing changed, so the rows and their captured override values
                // are rebuilt every time.
                loadItems();
                adapter.notifyDataSetChanged();
            }
        });
        failureDialog.show(this, "display_options");
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The position resolves through getItem, so headers and plain rows reach the empty default
        // onSelected.
        adapter.getItem(i).onSelected();
    }
}
