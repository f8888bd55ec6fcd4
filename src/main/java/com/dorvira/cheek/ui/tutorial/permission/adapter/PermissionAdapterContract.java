/*
 * Holds the interface through which rows are handed to the permission list adapter.
 */
package com.dorvira.cheek.ui.tutorial.permission.adapter;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;

public interface PermissionAdapterContract {

    /**
     * Implemented by PermissionAdapter; each call replaces every row.
     */
    interface PermissionAdapterListener {
        /**
         * Parallel lists, one row per index.
         */
        void setItems(ArrayList<Drawable> icons, ArrayList<String> titles, ArrayList<String> contents);
    }
}
