/*
 * Wires TopMenuFragment's annotated fields: the constructor finds each of the eight views by ID in
 * the source view, cast to the field's type, then reads the panel width and the two integers from
 * resources. unbind clears only the view fields and the stored fragment, leaving the resource
 * values in place, and a second unbind throws because the stored fragment is already null.
 */
package com.dorvira.cheek.ui.home.top;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.domino.cheek.camera.R;
import com.dorvira.cheek.ui.base.BaseFragment_ViewBinding;
import com.ssomai.android.scalablelayout.ScalableLayout;

public class TopMenuFragment_ViewBinding extends BaseFragment_ViewBinding {

  private TopMenuFragment fragment;

  public TopMenuFragment_ViewBinding(TopMenuFragment target, View source) {
    super(target, source.getContext());

    this.fragment = target;

    // Each lookup throws if the ID is missing or the view has a different type, so a layout
    // without these views fails here rather than on first use.
    target.moreMenuContainer = Utils.findRequiredViewAsType(source, R.id.top_more_menu_container, "field 'moreMenuContainer'", ScalableLayout.class);
    target.aspectRatio = Utils.findRequiredViewAsType(source, R.id.more_menu_image_aspect_ratio, "field 'aspectRatio'", ImageView.class);
    target.timer = Utils.findRequiredViewAsType(source, R.id.more_menu_image_timer, "field 'timer'", ImageView.class);
    target.brightness = Utils.findRequiredViewAsType(source, R.id.more_menu_image_brightness, "field 'brightness'", ImageView.class);
    target.touchshot = Utils.findRequiredViewAsType(source, R.id.more_menu_image_touchshot, "field 'touchshot'", ImageView.class);
    target.settings = Utils.findRequiredViewAsType(source, R.id.more_menu_image_settings, "field 'settings'", ImageView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.home_image_more, "field 'more'", ImageView.class);
    target.rotate = Utils.findRequiredViewAsType(source, R.id.home_image_rotate, "field 'rotate'", ImageView.class);

    Context context = source.getContext();
    Resources res = context.getResources();

    // Reads a float resource for the opening width; the two integers come from the same context's
    // Resources.
    target.moreMenuContainerOriginWidth = Utils.getFloat(context, R.dimen.menu_more_width);
    target.moreMenuContainerResizeDuration = res.getInteger(R.integer.base_resize_anim_duration);
    target.enableDelay = res.getInteger(R.integer.base_btn_enable_delay);
  }

  @Override public void unbind() {
    TopMenuFragment target = this.fragment;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    // After these fields are nulled, a later setAllIconsEnabled call reaches its
    // NullPointerException handler.
    target.moreMenuContainer = null;
    target.aspectRatio = null;
    target.timer = null;
    target.brightness = null;
    target.touchshot = null;
    target.settings = null;
    target.more = null;
    target.rotate = null;

    super.unbind();
  }
}
