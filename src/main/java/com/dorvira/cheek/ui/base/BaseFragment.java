package com.dorvira.cheek.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorvira.cheek.util.EventBus;

/**
 * Inflates getLayoutId(), binds it, and is registered on the EventBus while resumed.
 */
public abstract class BaseFragment extends Fragment {

    private Unbinder unbinder;

    protected abstract int getLayoutId();

    /**
     * A colour resource for the view's background, or 0 to keep the layout's.
     */
    protected int getBackgroundColor() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(getLayoutId(), container, false);
        if (getBackgroundColor() != 0) {
            view.setBackgroundColor(ContextCompat.getColor(inflater.getContext(), getBackgroundColor()));
        }
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getInstance().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getInstance().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public Context getHostContext() {
        return getActivity();
    }

    /**
     * Turns the fragment's icons to degree; nothing to turn here.
     */
    public void rotateIcons(float degree, int anim_duration) {
    }
}
