/*
 * Opens the terms screen with the licence_path string as its page path; createIntent builds the
 * explicit intent that starts it.
 */
package com.dorvira.cheek.ui.licence;

import android.content.Context;
import android.content.Intent;

import com.domino.cheek.camera.R;
import com.dorvira.cheek.ui.terms.TermsActivity;

/**
 * The terms screen's page, at its own path.
 */
public class LicenceActivity extends TermsActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, LicenceActivity.class);
    }

    @Override
    protected int getPagePath() {
        return R.string.licence_path;
    }
}
