/*
 * Callback with no arguments, called to trigger a redirect; it carries no data.
 */
package com.valravel.common.callBacks;

public interface RedirectToHomePage {
    void redirect();
}
