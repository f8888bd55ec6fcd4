/*
 * Connects the header's back control, found by id, to onMoveBackClick. It keeps that view so
 * unbind can remove the listener. A second unbind throws, because target is nulled first.
 */
package com.dorvira.cheek.ui.terms;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.domino.cheek.camera.R;

public class TermsHeaderFragment_ViewBinding implements Unbinder {

    private TermsHeaderFragment target;

    private View moveBackView;

    public TermsHeaderFragment_ViewBinding(final TermsHeaderFragment target, View source) {
        this.target = target;

        // @OnClick public void onMoveBackClick()
        View view;
        view = Utils.findRequiredView(source, R.id.terms_header_move_back, "method 'onMoveBackClick'");
        moveBackView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not send
        // back twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMoveBackClick();

            }
        });
    }

    @Override
    public void unbind() {
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing the listener drops the anonymous class's hidden reference to the fragment.
        moveBackView.setOnClickListener(null);
        moveBackView = null;
    }
}
