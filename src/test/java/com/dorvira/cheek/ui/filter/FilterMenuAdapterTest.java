/*
 * Checks FilterMenuAdapter under Robolectric through the callbacks it is built with. Each setup
 * loads the primary filter list, and the two method references record every reported selection and
 * direction in order. tap creates and binds a holder for a position and clicks its icon, so the
 * adapter's own click path decides the direction. The other tests call selectItem,
 * refreshFilterValues, addFilters and clearFilters directly, then read the results from the
 * recorded lists or from a registered data observer.
 */
package com.dorvira.cheek.ui.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.dorvira.cheek.App;
import com.dorvira.cheek.data.filter.FilterRepository;
import com.dorvira.cheek.model.FilterItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FilterMenuAdapterTest {

    /**
     * Each direction the adapter reports is appended here, so the latest tap's answer is the last
     * element.
     */
    private final List<FilterSwitcher.FilterDirection> directions = new ArrayList<>();
    private final List<FilterItem> selected = new ArrayList<>();
    private FilterMenuAdapter adapter;

    @Before
    public void setUp() {
        // selected::add and directions::add make the adapter's selection and direction callbacks
        // record into the two lists above.
        adapter = new FilterMenuAdapter(App.getContext(), Glide.with(App.getContext()),
                selected::add, directions::add, 2, true);
        adapter.addFilters(FilterRepository.getPrimary().getFilters());
    }

    /**
     * A fresh holder is bound to the position on every call, so the click runs the same code a
     * user tap would. The returned value is the newest recorded direction, which can be null.
     */
    private FilterSwitcher.FilterDirection tap(int position) {
        final FilterMenuAdapter.FilterHolder holder = adapter.onCreateViewHolder(new FrameLayout(App.getContext()), 0);
        adapter.onBindViewHolder(holder, position);
        holder.filterIcon.performClick();
        return directions.get(directions.size() - 1);
    }

    @Test
    public void directionFollowsTheTappedPosition() {
        // From the starting selection, 3 lies ahead and gives NEXT. Then 2 and 0 each lie behind
        // the last pick, and 4 lies ahead again. A second tap on 4 reports null because 4 is
        // already selected.
        assertEquals(FilterSwitcher.FilterDirection.NEXT_FILTER, tap(3));
        assertEquals(FilterSwitcher.FilterDirection.PREVIOUS_FILTER, tap(2));
        assertEquals(FilterSwitcher.FilterDirection.PREVIOUS_FILTER, tap(0));
        assertEquals(FilterSwitcher.FilterDirection.NEXT_FILTER, tap(4));
        assertNull(tap(4));
        assertEquals(4, adapter.getSelectedIndex());
    }

    @Test
    public void refreshFilterValuesCopiesTheChosenRepository() {
        final ArrayList<FilterItem> primary = FilterRepository.getPrimary().getFilters();
        final ArrayList<FilterItem> secondary = FilterRepository.getSecondary().getFilters();
        // The two repositories must differ at index 1, otherwise the checks below could not tell
        // which one was copied.
        assertNotEquals(primary.get(1).getValue(), secondary.get(1).getValue(), 0f);

        // false takes the values from the secondary repository, and the next selectItem reports
        // the item carrying that value; true switches back to the primary values.
        adapter.refreshFilterValues(false);
        adapter.selectItem(1);
        assertEquals(secondary.get(1).getValue(), selected.get(0).getValue(), 0f);

        adapter.refreshFilterValues(true);
        adapter.selectItem(1);
        assertEquals(primary.get(1).getValue(), selected.get(1).getValue(), 0f);
    }

    @Test
    public void addedFiltersAreReportedAsInsertedAtTheTail() {
        final List<Integer> inserted = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                for (int i = 0; i < itemCount; i++) {
                    inserted.add(positionStart + i);
                }
            }
        });
        final int oldSize = adapter.getItemCount();

        adapter.addFilters(FilterRepository.getSecondary().getFilters());
        // Doubling assumes the secondary list is as long as the primary one. The new items are
        // reported as one range starting at the old size.
        assertEquals(oldSize * 2, adapter.getItemCount());
        assertEquals(oldSize, inserted.size());
        assertEquals(oldSize, (int) inserted.get(0));

        adapter.clearFilters();
        inserted.clear();
        // After clearFilters the list is empty, so the same addition is now reported starting at
        // position 0.
        adapter.addFilters(FilterRepository.getPrimary().getFilters());
        assertEquals(oldSize, inserted.size());
        assertEquals(0, (int) inserted.get(0));
    }
}
