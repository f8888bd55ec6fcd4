/*
 * Shows the terms header and binds a back control whose click calls the host activity's
 * onBackPressed. The untyped setPresenter casts its argument and passes it to the typed overload.
 * That overload only checks for null and stores nothing, so the header keeps no presenter.
 */
package com.dorvira.cheek.ui.terms;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.domino.cheek.camera.R;

import lombok.NonNull;

public class TermsHeaderFragment extends Fragment implements TermsContract.HeaderView {

    private static final String TAG = TermsHeaderFragment.class.getSimpleName();

    @Override
    public void setPresenter(Object presenter) {
        // A value that is not a TermsContract.Presenter throws ClassCastException. A null passes
        // the cast and then hits the NullPointerException in the typed overload.
        setPresenter((TermsContract.Presenter) presenter);
    }

    public static TermsHeaderFragment newInstance() {
        TermsHeaderFragment fragment = new TermsHeaderFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.terms_header, container, false);
        // Binding attaches the back control's click listener through
        // TermsHeaderFragment_ViewBinding.
        ButterKnife.bind(this, view);

        return view;
    }

    public void setPresenter(@NonNull TermsContract.Presenter newPresenter) {
        if(newPresenter == null)
            throw new NullPointerException("newPresenter");
    }

    @OnClick public void onMoveBackClick() {
        // In TermsActivity this finishes the screen with a fade. getActivity() is null while the
        // fragment is detached.
        getActivity().onBackPressed();
    }
}
