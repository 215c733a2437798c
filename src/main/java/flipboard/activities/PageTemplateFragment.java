package flipboard.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import flipboard.gui.FLStaticTextView;
import flipboard.model.SectionPageTemplate;

import res.ResIds;

import util.PageTemplateFormatter;

/**
 * The template comes through the constructor, which keeps it in the arguments bundle, so the
 * fragment is made again with it after the activity is recreated.
 */
public final class PageTemplateFragment extends BaseFragment {
	public PageTemplateFragment() {
	}

	PageTemplateFragment(SectionPageTemplate template) {
		Bundle arguments = new Bundle();
		arguments.putSerializable("template", template);
		setArguments(arguments);
	}

	/**
	 * The whole view is one text view showing the formatted template over the background resource.
	 */
	@Override
	public FLStaticTextView onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		FLStaticTextView textView = new FLStaticTextView(inflater.getContext());
		SectionPageTemplate item = (SectionPageTemplate) requireArguments().getSerializable("template");
		textView.setBackgroundResource(ResIds.background);
		// The detail takes its own taps, so none reach the list under it.
		textView.setClickable(true);
		textView.setText(PageTemplateFormatter.format(item));
		return textView;
	}
}
