/*
 * Shows the terms page in a WebView. onCreateView binds termsWebView, setPresenter injects the
 * presenter, and each onResume calls presenter.start(), which calls back into loadUrl with the
 * full address. setPresenter must run before the fragment resumes, or onResume fails on a null
 * presenter.
 */
package com.dorvira.cheek.ui.terms;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.domino.cheek.camera.R;

import lombok.NonNull;

public class TermsContentFragment extends Fragment implements TermsContract.View {

    private static final String TAG = TermsContentFragment.class.getSimpleName();

    @BindView(R.id.terms_webview) public WebView termsWebView;

    private TermsContract.Presenter presenter;

    public static TermsContentFragment newInstance() {
        TermsContentFragment fragment = new TermsContentFragment();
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

        // Runs on every resume, so returning to this fragment reloads the page through
        // TermsPresenter.loadTermsPage.
        presenter.start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.terms_content, container, false);
        // Fills termsWebView through TermsContentFragment_ViewBinding. loadUrl depends on that
        // field, so binding must happen before the first resume.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void setPresenter(@NonNull TermsContract.Presenter newPresenter) {
        // A null presenter is rejected with a NullPointerException naming the parameter.
        if(newPresenter == null)
            throw new NullPointerException("newPresenter");

        this.presenter = newPresenter;
    }

    @Override
    public void loadUrl(String url) {
        final WebSettings settings = termsWebView.getSettings();

        // JavaScript is switched on for the page's scripts before each load.
        settings.setJavaScriptEnabled(true);

        termsWebView.loadUrl(url);
    }
}
