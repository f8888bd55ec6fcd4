/*
 * Builds lists of filter items from resource arrays: the names and icons arrays are shared, and
 * each of the two fixed repositories reads its own values array. getFilters walks the names array,
 * turns each icon's resource id into an android.resource URI, and marks index 0 as the origin
 * item. The count of items comes only from the names array.
 */
package com.dorvira.cheek.data.filter;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.TypedArray;

import com.domino.cheek.camera.R;
import com.dorvira.cheek.App;
import com.dorvira.cheek.model.FilterItem;

import java.util.ArrayList;

/**
 * The filters from the res arrays: one name and icon list, a values array per repository.
 */
public class FilterRepository {

    /**
     * The two instances differ only in which values array they read.
     */
    private static final FilterRepository PRIMARY = new FilterRepository(R.array.filter_values_primary);
    private static final FilterRepository SECONDARY = new FilterRepository(R.array.filter_values_secondary);

    private final int valuesId;

    private FilterRepository(int valuesId) {
        this.valuesId = valuesId;
    }

    public static FilterRepository getPrimary() {
        return PRIMARY;
    }

    public static FilterRepository getSecondary() {
        return SECONDARY;
    }

    /**
     * New items on every call. Item 0 is the origin.
     */
    public ArrayList<FilterItem> getFilters() {
        final Context context = App.getContext();
        final String[] names = context.getResources().getStringArray(R.array.filter_names);
        final TypedArray icons = context.getResources().obtainTypedArray(R.array.filter_icons);
        final TypedArray values = context.getResources().obtainTypedArray(valuesId);
        final ArrayList<FilterItem> filters = new ArrayList<>();
        // The loop runs once per name, so the icons and values arrays are read at the same
        // indexes.
        for (int i = 0; i < names.length; i++) {
            final String iconUri = ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName()
                    + "/" + icons.getResourceId(i, 0);
            filters.add(new FilterItem(i, names[i], iconUri, i == 0, values.getFloat(i, 0f)));
        }
        // Both TypedArrays are recycled only after the loop, since a recycled TypedArray must not
        // be read again.
        icons.recycle();
        values.recycle();
        return filters;
    }
}
