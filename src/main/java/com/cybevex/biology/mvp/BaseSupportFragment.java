/*
 * Adds nothing to MvpSupportFragment; presenter creation and attachment come from that class.
 */
package com.cybevex.biology.mvp;

public abstract class BaseSupportFragment<P extends BasePresenter> extends MvpSupportFragment<P> {

}
