/*
 * Shows filter items as RecyclerView rows, each with a Glide-loaded icon, a name in two colour
 * variants and selection marks. While clicks are enabled, tapping an icon first reports a
 * direction worked out from the distance to the selected position, then selects that position.
 * Selecting tells the selection listener which item was chosen and redraws the old and new rows. A
 * row counts as selected when its item's own index, not its position, equals selectedIndex. Items
 * are appended with addFilters or dropped with clearFilters, and refreshFilterValues copies values
 * into them position by position.
 */
package com.dorvira.cheek.ui.filter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.RequestManager;
import com.domino.cheek.camera.R;
import com.dorvira.cheek.App;
import com.dorvira.cheek.data.filter.FilterRepository;
import com.dorvira.cheek.util.DimensionUtils;
import com.dorvira.cheek.model.FilterItem;

import java.util.ArrayList;

public class FilterMenuAdapter extends RecyclerView.Adapter {
    private static final String TAG = FilterMenuAdapter.class.getSimpleName();

    private Context context;
    private RequestManager requestManager;
    private ArrayList<FilterItem> filters;
    /**
     * This value is passed to Glide's override as both width and height, so icons are sized to a
     * square of this edge.
     */
    private int iconHeight = App.getInteger(R.integer.filter_menu_icon_resize_height);
    private int iconRadius = DimensionUtils.dpToPx(App.getContext(), App.getInteger(R.integer.filter_menu_icon_radius));
    /**
     * Starts at defaultIndex and is compared with FilterItem.getIndex() whenever a row binds.
     */
    private int selectedIndex;
    private boolean originEnabled;
    FilterNavigationListener navigationListener;
    private FilterSelectionListener selectionListener;
    /**
     * While false, icon taps are ignored: neither navigation nor selection happens.
     */
    boolean clickable = true;

    interface FilterSelectionListener {
        void onFilterSelected(FilterItem filterItem);
    }

    interface FilterNavigationListener {
        void onNavigate(FilterSwitcher.FilterDirection direction);
    }

    public FilterMenuAdapter(Context context, RequestManager requestManager, FilterSelectionListener selectionListener,
                             FilterNavigationListener navigationListener, int defaultIndex, boolean originEnabled) {
        this.context = context;
        this.requestManager = requestManager;
        this.filters = new ArrayList<>();
        this.selectionListener = selectionListener;
        this.navigationListener = navigationListener;
        this.selectedIndex = defaultIndex;
        this.originEnabled = originEnabled;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public FilterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View menuView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_filter_in_menu, parent, false);

        return new FilterHolder(menuView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final FilterHolder filterHolder = (FilterHolder) holder;

        filterHolder.bindItem(filters.get(position));
        // Navigation is reported before selectItem so that resolveDirection still compares against
        // the old selectedIndex; in the other order it would always see a movement of 0 and return
        // null.
        filterHolder.setIconClickListener(view -> {
            if (clickable) {
                // If the tapped row is already selected, onNavigate receives null, and selectItem
                // then reports the same item again.
                navigationListener.onNavigate(resolveDirection(position));
                selectItem(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return filters.size();
    }

    /**
     * The item is reported first. Then the row at the old index is redrawn, which clears its
     * highlight, and after the update the new row is redrawn. Example: with 2 selected,
     * selectItem(5) rebinds rows 2 and 5. An index outside the list throws from get before any
     * state changes.
     */
    public void selectItem(int selectedIndex) {
        selectionListener.onFilterSelected(filters.get(selectedIndex));
        notifyItemChanged(this.selectedIndex);
        this.selectedIndex = selectedIndex;
        notifyItemChanged(this.selectedIndex);
    }

    // Returns null when the position is already the selected one.
    private FilterSwitcher.FilterDirection resolveDirection(int position) {
        FilterSwitcher.FilterDirection direction = null;
        // Only the sign of movement decides the result, because the one-step and multi-step
        // branches give the same directions. Example: with 3 selected, tapping 1 gives -2 and
        // PREVIOUS_FILTER, and tapping 4 gives +1 and NEXT_FILTER.
        final int movement = position - selectedIndex;
        if (movement == 0) {
            //do nothing
            return direction;
        }

        if (Math.abs(movement) == 1) {
            if (position < selectedIndex) {
                direction = FilterSwitcher.FilterDirection.PREVIOUS_FILTER;
            } else if (position > selectedIndex) {
                direction = FilterSwitcher.FilterDirection.NEXT_FILTER;
            }
        } else {
            if (position < selectedIndex) {
                direction = FilterSwitcher.FilterDirection.PREVIOUS_FILTER;
            } else {
                direction = FilterSwitcher.FilterDirection.NEXT_FILTER;
            }
        }

        return direction;
    }

    public void clearFilters() {
        // selectedIndex is kept, so any later-added item whose index equals it will render as
        // selected.
        filters = new ArrayList<>();
        this.notifyDataSetChanged();
    }

    public void addFilters(final ArrayList<FilterItem> newFilters) {
        // max is the old size, so the notifications cover exactly the appended positions; with 4
        // existing items and 3 new ones, positions 4, 5 and 6 are notified.
        final int max = filters.size();
        filters.addAll(newFilters);
        for (int i = max; i < filters.size(); i++) {
            notifyItemInserted(i);
        }
    }

    public void refreshFilterValues(boolean freeze) {
        // freeze picks the primary repository's list, otherwise the secondary one. Values are
        // copied by position, so that list needs at least as many entries as filters. No rows are
        // notified, so visible rows change only when they are next rebound.
        final ArrayList<FilterItem> newFilters = freeze ? FilterRepository.getPrimary().getFilters()
                : FilterRepository.getSecondary().getFilters();
        for (int i = 0; i < filters.size(); i++) {
            filters.get(i).setValue(newFilters.get(i).getValue());
        }
    }

    class FilterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.filter_item_icon) public ImageView filterIcon;
        @BindView(R.id.filter_origin_mark) public ImageView originMark;
        @BindView(R.id.filter_item_name_pink) public TextView filterNamePink;
        @BindView(R.id.filter_item_name_gray) public TextView filterNameGray;
        @BindView(R.id.filter_item_select_mark_container) public FrameLayout selectMarkBackground;
        @BindView(R.id.filter_item_select_mark) public ImageView selectMark;
        @BindView(R.id.filter_item_default_select_mark) public ImageView defaultSelectMark;

        FilterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bindItem(FilterItem filterItem) {
            bindIcon(filterItem);
            bindName(filterItem);
            bindSelectMark(filterItem);
        }

        void setIconClickListener(View.OnClickListener clickListener) {
            filterIcon.setOnClickListener(clickListener);
        }

        void bindIcon(FilterItem item) {
            // INVISIBLE rather than GONE keeps the row's layout the same whether or not the mark
            // is shown.
            if (item.isOrigin()) {
                originMark.setVisibility(View.VISIBLE);
            } else {
                originMark.setVisibility(View.INVISIBLE);
            }

            requestManager
                    .load(Uri.parse(item.getIconUri()))
                    .override(iconHeight, iconHeight)
                    .into(filterIcon);

            filterIcon.setClipToOutline(true);
        }

        void bindName(FilterItem item) {
            filterNamePink.setText(item.getName());
            filterNameGray.setText(item.getName());

            // Both name views always hold the text, and only one is visible: pink for the selected
            // row, gray for the others.
            if (item.getIndex() == selectedIndex) {
                filterNameGray.setVisibility(View.INVISIBLE);
                filterNamePink.setVisibility(View.VISIBLE);
            } else {
                filterNamePink.setVisibility(View.INVISIBLE);
                filterNameGray.setVisibility(View.VISIBLE);
            }
        }

        void bindSelectMark(FilterItem item) {
            // A selected origin item shows defaultSelectMark instead of selectMark; unselected
            // rows hide the container and both marks.
            if (item.getIndex() == selectedIndex) {
                selectMarkBackground.setVisibility(View.VISIBLE);
                if (item.isOrigin()) {
                    selectMark.setVisibility(View.INVISIBLE);
                    defaultSelectMark.setVisibility(View.VISIBLE);
                } else {
                    defaultSelectMark.setVisibility(View.INVISIBLE);
                    selectMark.setVisibility(View.VISIBLE);
                }
            } else {
                selectMarkBackground.setVisibility(View.INVISIBLE);
                selectMark.setVisibility(View.INVISIBLE);
                defaultSelectMark.setVisibility(View.INVISIBLE);
            }
        }
    }
}
