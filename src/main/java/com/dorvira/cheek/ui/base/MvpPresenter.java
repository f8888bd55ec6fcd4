/*
 * Holds one attached view; getView() returns null before attachView and after detachView.
 */
package com.dorvira.cheek.ui.base;

public abstract class MvpPresenter<V extends MvpView> {

    private V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    public V getView() {
        return view;
    }
}
