/*
 * Is the view type for PermissionPresenter and adds nothing to MvpView.
 */
package com.dorvira.cheek.ui.tutorial.permission;

import com.dorvira.cheek.ui.base.MvpView;

public interface PermissionContract extends MvpView {
}
