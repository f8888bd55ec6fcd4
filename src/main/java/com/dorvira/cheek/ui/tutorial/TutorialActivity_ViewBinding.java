/*
 * Copies the terms and permission container views, found by id, into TutorialActivity's fields and
 * nulls them on unbind. findRequiredView throws if either id is absent from the layout.
 */
package com.dorvira.cheek.ui.tutorial;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.domino.cheek.camera.R;

public class TutorialActivity_ViewBinding implements Unbinder {

  private TutorialActivity target;

  public TutorialActivity_ViewBinding(TutorialActivity target, View source) {
    this.target = target;

    target.termsContainer = Utils.findRequiredView(source, R.id.tutorial_container_terms, "field 'termsContainer'");
    target.permissionContainer = Utils.findRequiredView(source, R.id.tutorial_container_permission, "field 'permissionContainer'");
  }

  @Override
  public void unbind() {
    TutorialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing fields is what makes a repeat unbind throw.
    this.target = null;

    target.termsContainer = null;
    target.permissionContainer = null;
  }
}
