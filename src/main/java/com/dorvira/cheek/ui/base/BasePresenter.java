/*
 * Presenter contract with a single start() entry point.
 */
package com.dorvira.cheek.ui.base;

public interface BasePresenter {

    void start();
}
