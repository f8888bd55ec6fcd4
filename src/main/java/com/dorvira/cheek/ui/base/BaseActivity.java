package com.dorvira.cheek.ui.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gun0912.tedpermission.PermissionListener;

import java.util.ArrayList;

/**
 * Sets getLayoutId() as the content, binds it and colours the status bar with getThemeColor().
 * Permission requests made for the activity answer here.
 */
public abstract class BaseActivity extends FragmentActivity implements PermissionListener {

    private Unbinder unbinder;

    protected abstract int getLayoutId();

    /**
     * A colour resource for the status bar.
     */
    protected abstract int getThemeColor();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, getThemeColor()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    protected void addFragment(int containerId, Fragment fragment, boolean addToBackStack) {
        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .add(containerId, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    @Override
    public void onPermissionGranted() {
        refreshSaveLocation();
    }

    @Override
    public void onPermissionDenied(ArrayList<String> deniedPermissions) {
        handlePermissions(deniedPermissions);
    }

    /**
     * Called once a permission asked for through this activity is granted.
     */
    public void refreshSaveLocation() {
    }

    /**
     * Called with the permissions that a request through this activity found denied.
     */
    public void handlePermissions(ArrayList<String> deniedPermissions) {
    }
}
