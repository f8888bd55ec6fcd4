/*
 * Hosts the terms screen. It inflates its layout, puts a header fragment and a content fragment
 * into their containers, and links a presenter to the content fragment using the terms path
 * resource. The presenter registers itself on the content fragment, which asks it to load the page
 * when the fragment resumes. Back finishes the activity with a fade.
 */
package com.dorvira.cheek.ui.terms;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.domino.cheek.camera.R;

import com.dorvira.cheek.ui.base.BaseActivity;

public class TermsActivity extends BaseActivity {

    private static final String TAG = TermsActivity.class.getSimpleName();

    private TermsPresenter presenter;

    public static Intent createIntent(Context context) {

        return new Intent(context, TermsActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_terms;
    }

    /**
     * The page's path, after web_domain.
     */
    protected int getPagePath() {
        return R.string.terms_path;
    }

    @Override
    protected int getThemeColor() {
        return R.color.bright_foreground_inverse_material_light;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        {
            final TermsContentFragment contentFragment = TermsContentFragment.newInstance();

            addFragment(R.id.terms_header, TermsHeaderFragment.newInstance(), false);
            addFragment(R.id.terms_content, contentFragment, false);

            // The presenter's constructor calls setPresenter on the content fragment. The
            // fragment's onResume runs only after this onCreate, so its presenter.start() call
            // finds a presenter already set.
            presenter = new TermsPresenter(contentFragment, getPagePath());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // overridePendingTransition takes effect only when called right after finish(), so these
        // two lines must stay in this order.
        finish();

        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
