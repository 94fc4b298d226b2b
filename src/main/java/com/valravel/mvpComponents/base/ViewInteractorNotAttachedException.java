/*
 * Unchecked exception carrying one fixed message: attach the view interactor before calling
 * presenter methods that need it.
 */
package com.valravel.mvpComponents.base;

public class ViewInteractorNotAttachedException extends RuntimeException {

    public ViewInteractorNotAttachedException() {
        super("Presenter.attachViewViewInteractor(viewInteractor) should be called before accessing presenter methods which uses view interactor object");
    }
}
