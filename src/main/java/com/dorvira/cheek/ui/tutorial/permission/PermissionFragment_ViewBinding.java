/*
 * Binds PermissionFragment's list view, agree control, colour, icons and strings using the
 * inflated view's context, after passing the target and context to BaseFragment_ViewBinding. The
 * agree control forwards debounced clicks to onClick. unbind clears the list, removes the
 * listener, then runs the parent unbind. A second unbind throws before touching anything.
 */
package com.dorvira.cheek.ui.tutorial.permission;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ListView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.domino.cheek.camera.R;
import com.dorvira.cheek.ui.base.BaseFragment_ViewBinding;

public class PermissionFragment_ViewBinding extends BaseFragment_ViewBinding {

  private PermissionFragment target;

  private View agreeButton;

  public PermissionFragment_ViewBinding(final PermissionFragment target, View source) {
    super(target, source.getContext());
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.tutorial_permission_elv_contents, "field 'listView'", ListView.class);

    View view;
    view = Utils.findRequiredView(source, R.id.tutorial_permission_btn_agree, "method 'onClick'");
    agreeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();

    // ContextCompat resolves the colour and drawables the same way on every API level.
    target.btnColor = ContextCompat.getColor(context, R.color.authPopupButton);

    target.iconCamera = ContextCompat.getDrawable(context, R.drawable.ic_permission_camera);
    target.iconStorage = ContextCompat.getDrawable(context, R.drawable.ic_permission_storage);

    target.strCamera = res.getString(R.string.camera);
    target.strSave = res.getString(R.string.save);

    target.strCameraDesc  = res.getString(R.string.permission_rational_camera);
    target.strSaveDesc = res.getString(R.string.permission_rational_storage);

    target.settingBtnStr = res.getString(R.string.setting);
    target.negativeBtnStr = res.getString(R.string.negative);
  }

  @Override
  public void unbind() {
    PermissionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    agreeButton.setOnClickListener(null);
    agreeButton = null;

    // The parent unbind runs last, after this class has cleared its own bindings.
    super.unbind();
  }
}
