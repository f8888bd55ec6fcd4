/*
 * Shows the permission step of the tutorial. onCreateView creates a PermissionPresenter, attaches
 * this fragment, and fills a list adapter with camera and storage entries from bound resources.
 * Tapping the agree control starts a permission request. A grant stores the permission flag and
 * asks TutorialActivity to recheck. A denial shows a dialog whose positive button opens app
 * settings from the activity under code 3000. The presenter is detached in onDestroy.
 */
package com.dorvira.cheek.ui.tutorial.permission;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.dorvira.camera_common.util.SettingsIntents;
import com.dorvira.cheek.App;
import com.dorvira.cheek.util.Permissions;
import com.dorvira.cheek.model.Settings;
import com.dorvira.cheek.ui.base.BaseFragment;
import com.dorvira.cheek.ui.tutorial.TutorialActivity;
import com.dorvira.cheek.ui.tutorial.permission.adapter.PermissionAdapter;
import com.domino.cheek.camera.R;

import java.util.ArrayList;

public class PermissionFragment extends BaseFragment implements PermissionContract {

    private static final String TAG = PermissionFragment.class.getSimpleName();

    @BindView(R.id.tutorial_permission_elv_contents) public ListView listView;

    @BindString(R.string.camera) public String strCamera;
    @BindString(R.string.save) public String strSave;
    @BindString(R.string.permission_rational_camera) public String strCameraDesc;
    @BindString(R.string.permission_rational_storage) public String strSaveDesc;
    @BindDrawable(R.drawable.ic_permission_camera) public Drawable iconCamera;
    @BindDrawable(R.drawable.ic_permission_storage) public Drawable iconStorage;
    @BindColor(R.color.authPopupButton) public int btnColor;
    @BindString(R.string.setting) public String settingBtnStr;
    @BindString(R.string.negative) public String negativeBtnStr;

    private PermissionPresenter presenter;
    private PermissionAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_permission;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // setupList reads listView and the bound icons and strings, so they must be set by the
        // time this returns.
        final View view = super.onCreateView(inflater, container, savedInstanceState);

        // The presenter must exist before setupList, which calls presenter.setItemListener.
        initPresenter();
        setupList();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter is set only once onCreateView has run.
        presenter.detachView();
    }

    @Override
    public void onPermissionGranted() {
        // Stores true under Settings.Key.permission before the recheck. The cast assumes the host
        // is TutorialActivity and throws ClassCastException otherwise.
        App.getSettings().putBoolean(Settings.Key.permission, true);
        ((TutorialActivity)getActivity()).checkPermissionState();
    }

    @Override
    public void onPermissionDenied(ArrayList<String> deniedPermissions) {
        // The message is built from the denied permission names plus the permission_denied string.
        showDialog(Permissions.buildDeniedMessage(deniedPermissions, App.getResourceString(R.string.permission_denied)));
    }

    private void initPresenter() {
        presenter = new PermissionPresenter();
        presenter.attachView(this);
    }

    private void setupList() {
        adapter = new PermissionAdapter(getHostContext());
        listView.setAdapter(adapter);
        // The adapter doubles as the presenter's item listener, so setupItems pushes the lists
        // straight into it.
        presenter.setItemListener(adapter);

        // The three arrays are parallel, with index 0 for camera and 1 for storage. The presenter
        // loops over icons.length, so the other two arrays must be at least as long.
        presenter.setupItems(new Drawable[]{iconCamera, iconStorage},
            new String[] {strCamera, strSave},
            new String[] {strCameraDesc, strSaveDesc});
    }

    private void showDialog(Spanned message) {
        AlertDialog dialog = new AlertDialog.Builder(getHostContext()).setMessage(message)
            .setNegativeButton(negativeBtnStr, null).setPositiveButton(settingBtnStr, PermissionClickListener.create(this)).show();
        // getButton returns the buttons only after show() has created the dialog, so colouring
        // comes afterwards. The negative button has no listener and just dismisses.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(btnColor);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(btnColor);
    }

    /**
     * Package-private so PermissionClickListener can call it.
     */
    final void openSettings() {
        // TutorialActivity.onActivityResult checks for 3000 and re-runs its state check.
        // Started from the activity, so the result reaches it under 3000 rather than this fragment.
        getActivity().startActivityForResult(SettingsIntents.createAppSettingsIntent(getHostContext()), 3000);
    }

    @OnClick public void onClick(View view) {
        // Each tap runs a fresh request, because the presenter discards its builder after check().
        presenter.requestPermissions();
    }
}
