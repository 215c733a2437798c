package flipboard.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import flipboard.gui.FLStaticTextView;
import flipboard.model.SectionPageTemplate;

import res.ResIds;

import util.PageTemplateFormatter;

/**
 * The template comes through the constructor, not an arguments bundle, which the ValidFragment
 * lint check flags; hence the suppression.
 */
@SuppressLint("ValidFragment")
public final class PageTemplateFragment extends BaseFragment {
	final SectionPageTemplate template;

	PageTemplateFragment(SectionPageTemplate template) {
		this.template = template;
	}

	/**
	 * The whole view is one text view showing the formatted template over the background resource.
	 */
	@Override
	public FLStaticTextView onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		FLStaticTextView textView = new FLStaticTextView(inflater.getContext());
		SectionPageTemplate item = template;
		textView.setBackgroundResource(ResIds.background);
		textView.setText(PageTemplateFormatter.format(item));
		return textView;
	}
}
