/*
 * Presenter contract typed to one BaseView subtype, attached and detached explicitly.
 */
package com.valravel.mvpComponents.base;

public interface Presenter<T extends BaseView> {

    void attachView(T t);

    void detachView();
}
