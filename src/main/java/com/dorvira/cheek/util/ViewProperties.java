/*
 * Offers ButterKnife an ENABLED setter that passes a Boolean to View.setEnabled, so one apply call
 * can switch a list of bound views on or off.
 */
package com.dorvira.cheek.util;

import android.view.View;

import butterknife.ButterKnife;

public final class ViewProperties {

    public static final ButterKnife.Setter<View, Boolean> ENABLED = new ButterKnife.Setter<View, Boolean>() {
        @Override
        public void set(View view, Boolean value, int index) {
            view.setEnabled(value);
        }
    };

    private ViewProperties() {
    }
}
