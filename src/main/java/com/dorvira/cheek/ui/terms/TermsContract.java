/*
 * Groups the terms screen's interfaces: the content view takes a presenter and a URL, and the rest
 * add nothing.
 */
package com.dorvira.cheek.ui.terms;

import com.dorvira.cheek.ui.base.BasePresenter;
import com.dorvira.cheek.ui.base.BaseView;

public interface TermsContract {

    interface View extends BaseView<Presenter> {

        void loadUrl(String url);
    }

    interface HeaderView extends BaseView {

    }

    interface Presenter extends BasePresenter {

    }
}
