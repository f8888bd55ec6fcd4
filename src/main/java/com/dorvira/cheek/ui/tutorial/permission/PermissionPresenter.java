/*
 * Fills the permission list and runs permission requests. setupItems turns parallel icon, title
 * and content arrays into lists passed to the item listener. requestPermissions builds a
 * TedPermission request for PermissionConstants.PERMISSIONS, with the attached view, runs it and
 * drops it. setItemListener must come before setupItems, and a view must be attached before
 * requestPermissions.
 */
package com.dorvira.cheek.ui.tutorial.permission;

import android.graphics.drawable.Drawable;

import com.dorvira.cheek.constants.PermissionConstants;
import com.dorvira.cheek.util.Permissions;
import com.dorvira.cheek.ui.base.MvpPresenter;
import com.dorvira.cheek.ui.tutorial.permission.adapter.PermissionAdapterContract;
import com.gun0912.tedpermission.TedPermission;

import java.util.ArrayList;

public class PermissionPresenter extends MvpPresenter<PermissionContract> {

  private static final String TAG = PermissionPresenter.class.getSimpleName();

  private PermissionAdapterContract.PermissionAdapterListener itemListener;
  private TedPermission.Builder permissionRequest;

  public void setItemListener(PermissionAdapterContract.PermissionAdapterListener itemListener) {
    this.itemListener = itemListener;
  }

  public void setupItems(Drawable[] icons, String[] titles, String[] contents) {
    ArrayList<Drawable> iconItems = new ArrayList<>();
    ArrayList<String> titleItems = new ArrayList<>();
    ArrayList<String> contentItems = new ArrayList<>();

    // The loop is bounded by icons.length. Two icons give three two-element lists. A shorter
    // titles or contents array throws ArrayIndexOutOfBoundsException, and extra entries are
    // ignored.
    for (int i = 0; i < icons.length; i++) {
      iconItems.add(icons[i]);
      titleItems.add(titles[i]);
      contentItems.add(contents[i]);
    }

    itemListener.setItems(iconItems, titleItems, contentItems);
  }

  public void requestPermissions() {
    if(permissionRequest == null) {
      createPermissionRequest();
    }
    permissionRequest.check();
    // Nulled after check() so the next call builds a new request around the currently attached
    // view.
    permissionRequest = null;
  }

  private void createPermissionRequest() {
    permissionRequest = Permissions.buildPermissionRequest(getView(),
                                             PermissionConstants.PERMISSIONS);
  }
}
