/*
 * Lets a view receive the presenter of type T driving it.
 */
package com.dorvira.cheek.ui.base;

public interface BaseView<T> {

    void setPresenter(T presenter);
}
