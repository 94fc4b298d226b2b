package com.valravel.mvpComponents.base;

/**
 * Holds the attached view for a presenter. getView throws until attachView has been called and
 * again after detachView.
 */
public class BasePresenter<V extends BaseView> implements Presenter<V> {

    private V view;

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    public V getView() {
        if (view == null) {
            throw new ViewInteractorNotAttachedException();
        }
        return view;
    }
}
