/*
 * Keeps the create-playlist OK button in step with the name field. Any non-empty text enables it
 * in the primary colour; empty text disables it and greys it out.
 */
package com.cybevex.biology.ui.videoPlaying.views;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;

import com.cybevex.biology.R;

class OkButtonTextWatcher implements TextWatcher {
    final CreateNewPlaylistDialogFragment fragment;

    OkButtonTextWatcher(CreateNewPlaylistDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only the length is checked, so a single space (length 1) enables OK, while clearing the
        // field (length 0) disables it again.
        if (s.toString().length() > 0) {
            this.fragment.okBtn.setTextColor(ContextCompat.getColor(
                    this.fragment.getContext(), R.color.colorPrimary));
            this.fragment.okBtn.setEnabled(true);
        } else {
            this.fragment.okBtn.setTextColor(ContextCompat.getColor(
                    this.fragment.getContext(), R.color.grey_50));
            this.fragment.okBtn.setEnabled(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
