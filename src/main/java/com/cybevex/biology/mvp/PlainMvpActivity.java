/*
 * Adds nothing to BaseMvpActivity; it has the same presenter lifecycle.
 */
package com.cybevex.biology.mvp;

public abstract class PlainMvpActivity<P extends BasePresenter> extends BaseMvpActivity<P> {

}
