/*
 * Binds ContactUsFragment to its layout. It fills the name, message and progress fields by id and
 * makes the back icon and the submit button call into the fragment through listener objects.
 * unbind nulls the fields and removes both listeners, and it throws if called twice.
 */
package com.cybevex.biology.ui.menu.views;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybevex.biology.R;
import com.pnikosis.materialishprogress.ProgressWheel;

public class ContactUsFragment_ViewBinding implements Unbinder {

    private ContactUsFragment target;

    /**
     * Kept so unbind can detach the click listeners, because the fragment holds no reference to
     * these two views.
     */
    private View backView;
    private View submitView;

    public ContactUsFragment_ViewBinding(final ContactUsFragment target, View source) {
        this.target = target;

        target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", AppCompatEditText.class);
        target.messageEt = Utils.findRequiredViewAsType(source, R.id.message_et, "field 'messageEt'", AppCompatEditText.class);
        target.progressWheel = Utils.findRequiredViewAsType(source, R.id.progress_wheel, "field 'progressWheel'", ProgressWheel.class);

        // The string only names the target method in the error raised when the id is absent from
        // the layout.
        backView = Utils.findRequiredView(source, R.id.back_iv, "method 'onClickBackIv'");
        backView.setOnClickListener(new ContactUsBackListener(this, target));

        submitView = Utils.findRequiredView(source, R.id.submit_btn, "method 'onClickSubmitBtn'");
        submitView.setOnClickListener(new ContactUsSubmitListener(this, target));
    }

    @Override
    public void unbind() {
        ContactUsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameEt = null;
        target.messageEt = null;
        target.progressWheel = null;

        backView.setOnClickListener(null);
        backView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
