/*
 * Runnable that empties the contact-us fragment's message field and then sets it to three spaces,
 * replacing any typed text.
 */
package com.cybevex.biology.ui.menu.views;

class ClearMessageTask implements Runnable {
    final ContactUsFragment fragment;

    ClearMessageTask(ContactUsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.messageEt.getText().clear();
        fragment.messageEt.setText("   ");
    }
}
