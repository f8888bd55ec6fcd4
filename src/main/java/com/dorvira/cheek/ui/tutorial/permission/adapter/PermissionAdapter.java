/*
 * ListView adapter over three parallel lists of icons, titles and texts. setItems replaces all
 * three lists and notifies the list. The row count comes from titles, so icons and contents need
 * at least as many entries as titles. getView reuses a recycled row when it is given one.
 */
package com.dorvira.cheek.ui.tutorial.permission.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.domino.cheek.camera.R;

import java.util.ArrayList;

/**
 * The permission step's list: a row per permission with its icon, title and text.
 */
public class PermissionAdapter extends BaseAdapter implements PermissionAdapterContract.PermissionAdapterListener {

    private final Context context;
    /**
     * The lists start empty, so getCount is 0 until setItems runs.
     */
    private ArrayList<Drawable> icons = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<String> contents = new ArrayList<>();

    public PermissionAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void setItems(ArrayList<Drawable> icons, ArrayList<String> titles, ArrayList<String> contents) {
        // The lists are stored as given, without copying.
        this.icons = icons;
        this.titles = titles;
        this.contents = contents;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public Object getItem(int position) {
        // A row's item is its title.
        return titles.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift when the lists change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row keeps its layout; all three child views are set again so no old content
        // remains.
        final View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_permission, parent, false);
        ((ImageView) view.findViewById(R.id.item_permission_icon)).setImageDrawable(icons.get(position));
        ((TextView) view.findViewById(R.id.item_permission_title)).setText(titles.get(position));
        ((TextView) view.findViewById(R.id.item_permission_text)).setText(contents.get(position));
        return view;
    }
}
