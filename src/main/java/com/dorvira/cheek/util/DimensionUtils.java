/*
 * Converts dp to whole pixels using the display density, rounding to the nearest; 10 dp at density
 * 2.0 gives 20 px.
 */
package com.dorvira.cheek.util;

import android.content.Context;
import android.util.TypedValue;

public final class DimensionUtils {

    private DimensionUtils() {
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }
}
