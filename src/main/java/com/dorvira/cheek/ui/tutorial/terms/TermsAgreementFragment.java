package com.dorvira.cheek.ui.tutorial.terms;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.domino.cheek.camera.R;
import com.dorvira.cheek.App;
import com.dorvira.cheek.model.Settings;
import com.dorvira.cheek.ui.tutorial.TutorialActivity;

/**
 * Terms step of the tutorial: a line about the terms and an agree button.
 */
public class TermsAgreementFragment extends Fragment {

    private static final String TAG = TermsAgreementFragment.class.getSimpleName();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.tutorial_terms, container, false);
        view.findViewById(R.id.tutorial_terms_btn_agree).setOnClickListener(v -> onAgree());
        return view;
    }

    /**
     * Stored before the re-check, as PermissionFragment does for its flag, so the next step shows.
     */
    private void onAgree() {
        App.getSettings().putBoolean(Settings.Key.terms, true);
        ((TutorialActivity) getActivity()).checkPermissionState();
    }
}
