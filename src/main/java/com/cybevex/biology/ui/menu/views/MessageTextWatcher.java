/*
 * Keeps the contact-us presenter's message in step with the field by passing the whole text after
 * each edit. Nothing is read before or during the change.
 */
package com.cybevex.biology.ui.menu.views;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Hands every change of the message field to the presenter.
 */
class MessageTextWatcher implements TextWatcher {
    final ContactUsFragment fragment;

    MessageTextWatcher(ContactUsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // An emptied field sends an empty string.
        fragment.getPresenter().setMessage(s.toString());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
