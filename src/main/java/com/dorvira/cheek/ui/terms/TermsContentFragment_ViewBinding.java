/*
 * Copies the WebView with id terms_webview into TermsContentFragment.termsWebView and clears it on
 * unbind. The target is nulled first, so a second unbind throws.
 */
package com.dorvira.cheek.ui.terms;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.domino.cheek.camera.R;

public class TermsContentFragment_ViewBinding implements Unbinder {

    private TermsContentFragment target;

    public TermsContentFragment_ViewBinding(TermsContentFragment target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is not a WebView, and the message names the
        // field.
        target.termsWebView = Utils.findRequiredViewAsType(source, R.id.terms_webview, "field 'termsWebView'", WebView.class);
    }

    @Override
    public void unbind() {
        TermsContentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.termsWebView = null;
    }
}
