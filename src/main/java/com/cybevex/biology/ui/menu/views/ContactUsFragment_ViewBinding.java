package com.cybevex.biology.ui.menu.views;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybevex.biology.R;
import com.pnikosis.materialishprogress.ProgressWheel;

/**
 * Binds the form fields and routes back_iv and submit_btn clicks to onClickBackIv and
 * onClickSubmitBtn.
 */
public class ContactUsFragment_ViewBinding implements Unbinder {

    private ContactUsFragment target;

    private View backView;
    private View submitView;

    public ContactUsFragment_ViewBinding(final ContactUsFragment target, View source) {
        this.target = target;

        target.nameEt = Utils.b(source, R.id.name_et, "field 'nameEt'", AppCompatEditText.class);
        target.messageEt = Utils.b(source, R.id.message_et, "field 'messageEt'", AppCompatEditText.class);
        target.progressWheel = Utils.b(source, R.id.progress_wheel, "field 'progressWheel'", ProgressWheel.class);

        // The error text names the handler method, because this view is looked up only for its
        // click.
        backView = Utils.findRequiredView(source, R.id.back_iv, "method 'onClickBackIv'");
        backView.setOnClickListener(new ContactUsBackListener(this, target));

        submitView = Utils.findRequiredView(source, R.id.submit_btn, "method 'onClickSubmitBtn'");
        submitView.setOnClickListener(new ContactUsSubmitListener(this, target));
    }
}
