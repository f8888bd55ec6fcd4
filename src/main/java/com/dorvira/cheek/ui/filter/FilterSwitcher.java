/*
 * Connects a horizontal RecyclerView strip to a FilterMenuAdapter filled with the primary filters,
 * and acts as both of the adapter's listeners. A selection writes the filter's name into the
 * preview TextView; a navigation scrolls the strip by one item's width. In the constructor the
 * layout manager and adapter are set, the filters are added, and only then is the current index
 * selected.
 */
package com.dorvira.cheek.ui.filter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dorvira.cheek.data.filter.FilterRepository;
import com.dorvira.cheek.model.FilterItem;

/**
 * Hosts the filter strip. The chosen filter's name shows on the preview, where the renderer
 * would apply it.
 */
public class FilterSwitcher implements FilterMenuAdapter.FilterSelectionListener,
        FilterMenuAdapter.FilterNavigationListener {

    public enum FilterDirection {
        PREVIOUS_FILTER, NEXT_FILTER
    }

    private final RecyclerView strip;
    private final TextView preview;

    public FilterSwitcher(RecyclerView strip, TextView preview) {
        this.strip = strip;
        this.preview = preview;
        final FilterMenuAdapter adapter = new FilterMenuAdapter(strip.getContext(), Glide.with(strip.getContext()),
                this, this, 0, true);
        strip.setLayoutManager(new LinearLayoutManager(strip.getContext(), LinearLayoutManager.HORIZONTAL, false));
        strip.setAdapter(adapter);
        adapter.addFilters(FilterRepository.getPrimary().getFilters());
        // Runs after addFilters, so the selected index refers to an item that is already in the
        // list.
        adapter.selectItem(adapter.getSelectedIndex());
    }

    @Override
    public void onFilterSelected(FilterItem filterItem) {
        preview.setText(filterItem.getName());
    }

    /**
     * Scrolls the strip one item that way; no direction, no scroll.
     */
    @Override
    public void onNavigate(FilterDirection direction) {
        if (direction != null) {
            // Uses the first visible child's width as the width of every item; at 120 px
            // NEXT_FILTER scrolls by 120 and PREVIOUS_FILTER by -120.
            final int itemWidth = strip.getChildAt(0).getWidth();
            strip.scrollBy(direction == FilterDirection.NEXT_FILTER ? itemWidth : -itemWidth, 0);
        }
    }
}
