/*
 * Lists every section page template with its name, description and preview buttons, and marks the
 * templates that don't fit the current screen. Fit is judged against the templates returned for
 * the content root's size in dp. That list is computed lazily and cached once the root has a
 * width. Tapping a row adds a PageTemplateFragment for that template over the activity's content
 * and pushes it on the back stack, so Back removes it.
 */
package flipboard.activities;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import flipboard.gui.FLStaticTextView;
import flipboard.gui.section.SectionPageTemplates;
import flipboard.model.SectionPageTemplate;
import flipboard.service.FlipboardManager;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import res.DimenIds;

public final class SectionPageTemplateAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

	private final BaseActivity activity;
	/**
	 * All templates in SectionPageTemplates' order. Positions, counts and items all come from this
	 * list, not from the fitting subset.
	 */
	private final List<SectionPageTemplate> templates;
	/**
	 * Holds the templates that fit the content root's size in dp. Computed on first use once the
	 * content root has its size, and cached, so later size changes are not picked up.
	 */
	private final Lazy lazyTemplates;
	/**
	 * Converts the content root's pixel size to dp with the display density, truncating. For
	 * example, 1080×1920 px at density 2.75 gives 392×698 dp.
	 */
	private final Function0<List<SectionPageTemplate>> templatesForSize;
	/**
	 * Left margin, in pixels, placed before the second preview button.
	 */
	private final int itemSpacing;

	public SectionPageTemplateAdapter(BaseActivity activity) {
		this.activity = activity;
		this.templates = SectionPageTemplates.allTemplates;
		// Templates that fit the current screen size in dp
		this.templatesForSize = new Function0<List<SectionPageTemplate>>() {
			@Override
			public List<SectionPageTemplate> invoke() {
				float density = getActivity().getResources().getDisplayMetrics().density;
				int screenWidth = (int) (getActivity().getContentRoot().getWidth() / density);
				int screenHeight = (int) (getActivity().getContentRoot().getHeight() / density);
				return SectionPageTemplates.getTemplatesForSize(screenWidth, screenHeight);
			}
		};
		this.lazyTemplates = LazyKt.lazy(templatesForSize);
		this.itemSpacing = activity.getResources().getDimensionPixelSize(DimenIds.item_spacing);
	}

	private List<SectionPageTemplate> getAvailableTemplates() {
		// A grid measures a row before the content root is laid out (still 0×0): that row is
		// measured with the templates of that size, and nothing is cached yet.
		if (getActivity().getContentRoot().getWidth() == 0) {
			return templatesForSize.invoke();
		}
		// After the first call with a non-zero width, this returns the cached list and ignores
		// later size changes.
		return (List<SectionPageTemplate>) lazyTemplates.getValue();
	}

	public final BaseActivity getActivity() {
		return activity;
	}

	@Override
	public SectionPageTemplate getItem(int index) {
		return templates.get(index);
	}

	@Override
	public int getCount() {
		return templates.size();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// A fresh row is built on each call; the view passed in is not reused.
		SectionPageTemplate item = getItem(position);

		LinearLayout layout = new LinearLayout(getActivity());
		layout.setOrientation(LinearLayout.VERTICAL);
		int padding = layout.getResources().getDimensionPixelSize(DimenIds.item_padding);
		layout.setPadding(padding, padding, padding, padding);

		FLStaticTextView titleTextView = new FLStaticTextView(getActivity());
		titleTextView.setText("Name: " + item.getName());
		layout.addView(titleTextView);

		FLStaticTextView descriptionTextView = new FLStaticTextView(getActivity());
		descriptionTextView.setText("Description: " + item.getDescription());
		layout.addView(descriptionTextView);

		// A template missing from the fitting list gets a warning line, and both buttons receive
		// false as their last argument.
		if (!getAvailableTemplates().contains(item)) {
			FLStaticTextView warningTextView = new FLStaticTextView(getActivity());
			warningTextView.setText("Unavailable for pagination on this device");
			layout.addView(warningTextView);
		}

		LinearLayout buttonRow = new LinearLayout(getActivity());
		buttonRow.setOrientation(LinearLayout.HORIZONTAL);
		buttonRow.setGravity(Gravity.CENTER_VERTICAL);

		// A width of 0 with weights lets the buttons share the row. With both present, the weights
		// 10 and 15 split the space 10/25 = 40% and 60%, less the margin. When the first button is
		// alone, it takes the whole row.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 10f);
		TemplateButtonView button1 = new TemplateButtonView(getActivity(), item, true, getAvailableTemplates().contains(item));
		buttonRow.addView(button1, layoutParams);

		// The second preview button is added only when the manager's shouldShowSecondPreview
		// returns true.
		if (FlipboardManager.Companion.getInstance().shouldShowSecondPreview()) {
			LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 15f);
			layoutParams2.leftMargin = itemSpacing;
			TemplateButtonView button2 = new TemplateButtonView(getActivity(), item, false, getAvailableTemplates().contains(item));
			buttonRow.addView(button2, layoutParams2);
		}

		layout.addView(buttonRow);
		return layout;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		SectionPageTemplate item = getItem(position);
		// The fragment stores the template in its arguments, so it can be rebuilt after the
		// activity is recreated.
		PageTemplateFragment fragment = new PageTemplateFragment(item);
		// The fragment is added rather than replacing anything, so the list stays underneath. The
		// back-stack entry lets Back pop the detail off.
		getActivity().getSupportFragmentManager()
				.beginTransaction()
				.add(android.R.id.content, fragment)
				.addToBackStack(null)
				.commit();
	}
}
