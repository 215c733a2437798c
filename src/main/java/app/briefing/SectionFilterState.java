/*
 * A read-write holder for a section list's filter, search query and sort order, using the types
 * defined by SectionListPresenter.
 */
package app.briefing;

import ti.SectionListPresenter;

/** The filter, search and sort order of a section list. */
public interface SectionFilterState {
    SectionListPresenter.Filter getFilter();

    void setFilter(SectionListPresenter.Filter filter);

    CharSequence getSearchQuery();

    void setSearchQuery(CharSequence query);

    SectionListPresenter.SortOrder getSortOrder();

    void setSortOrder(SectionListPresenter.SortOrder sortOrder);
}
