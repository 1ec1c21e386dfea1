/*
 * Its onCreate only calls the parent, so it creates and attaches the presenter exactly like
 * BaseMvpActivity.
 */
package com.cybevex.biology.mvp;

import android.os.Bundle;

public abstract class SimpleMvpActivity<P extends BasePresenter> extends BaseMvpActivity<P> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
