package com.dorvira.cheek.ui.base;

import android.content.Context;

import butterknife.Unbinder;

/**
 * BaseFragment binds nothing itself; the subclasses' bindings extend this one.
 */
public class BaseFragment_ViewBinding implements Unbinder {

  private BaseFragment target;

  public BaseFragment_ViewBinding(BaseFragment target, Context context) {
    this.target = target;
  }

  @Override
  public void unbind() {
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
