/*
 * Builds the terms address from two string resources, web_domain followed by the path for pathId,
 * and hands it to the view. The constructor registers the presenter on the view.
 */
package com.dorvira.cheek.ui.terms;

import com.domino.cheek.camera.R;
import com.dorvira.cheek.App;

import lombok.NonNull;

class TermsPresenter implements TermsContract.Presenter {

    private final TermsContract.View view;
    private final int pathId;

    TermsPresenter(@NonNull TermsContract.View view, int pathId) {
        if(view == null)
            throw new NullPointerException("view");

        this.view = view;
        this.pathId = pathId;

        view.setPresenter(this);
    }

    @Override
    public void start() {
        loadTermsPage();
    }

    public void loadTermsPage() {
        // The strings are joined with no separator: domain "X" and path "Y" give "XY". Any slash
        // must come from the resources themselves.
        final String url = App.getResourceString(R.string.web_domain) + App.getResourceString(pathId);

        view.loadUrl(url);
    }
}
