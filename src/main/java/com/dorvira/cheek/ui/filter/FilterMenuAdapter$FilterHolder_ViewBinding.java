/*
 * Connects the seven view fields of a FilterHolder to the child views of its inflated row, and
 * releases them again. The constructor finds each id under source and casts the view to the
 * field's type. unbind drops the target and nulls every field, and it may run only once for each
 * binding.
 */
package com.dorvira.cheek.ui.filter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.domino.cheek.camera.R;

public class FilterMenuAdapter$FilterHolder_ViewBinding implements Unbinder {
  private FilterMenuAdapter.FilterHolder target;

  public FilterMenuAdapter$FilterHolder_ViewBinding(FilterMenuAdapter.FilterHolder target, View source) {
    this.target = target;

    // This is a required lookup: if the id is missing, or the view has another type, construction
    // fails with a message built from the quoted field text.
    target.filterIcon = Utils.findRequiredViewAsType(source, R.id.filter_item_icon, "field 'filterIcon'", ImageView.class);
    target.originMark = Utils.findRequiredViewAsType(source, R.id.filter_origin_mark, "field 'originMark'", ImageView.class);
    target.filterNamePink = Utils.findRequiredViewAsType(source, R.id.filter_item_name_pink, "field 'filterNamePink'", TextView.class);
    target.filterNameGray = Utils.findRequiredViewAsType(source, R.id.filter_item_name_gray, "field 'filterNameGray'", TextView.class);
    target.selectMarkBackground = Utils.findRequiredViewAsType(source, R.id.filter_item_select_mark_container, "field 'selectMarkBackground'", FrameLayout.class);
    target.selectMark = Utils.findRequiredViewAsType(source, R.id.filter_item_select_mark, "field 'selectMark'", ImageView.class);
    target.defaultSelectMark = Utils.findRequiredViewAsType(source, R.id.filter_item_default_select_mark, "field 'defaultSelectMark'", ImageView.class);
  }

  @Override
  public void unbind() {
    FilterMenuAdapter.FilterHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound at
    // most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterIcon = null;
    target.originMark = null;
    target.filterNamePink = null;
    target.filterNameGray = null;
    target.selectMarkBackground = null;
    target.selectMark = null;
    target.defaultSelectMark = null;
  }
}
