/*
 * Tracks the password field on every change. It stores the text in activity.password, switches the
 * icon and hint colour by whether the field is empty, and sets passwordValid before asking the
 * activity to update its next button.
 */
package com.jalmetor.pj.erhuo.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.jalmetor.pj.erhuo.R;

class RegisterPasswordWatcher implements TextWatcher {
    final RegisterActivity activity;

    RegisterPasswordWatcher(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.password = activity.passwordEdit.getEditableText().toString();
        // An empty field restores the normal icon and gray hint; any text switches to the active
        // icon and black hint colour.
        if (activity.password.length() > 0) {
            activity.passwordClearView
                    .setImageResource(R.drawable.register_psd_icon_active);
            activity.passwordEdit.setHintTextColor(activity.getResources().getColor(
                    R.color.text_black));
        } else {
            activity.passwordClearView.setImageResource(R.drawable.register_psd_icon_normal);
            activity.passwordEdit.setHintTextColor(activity.getResources().getColor(
                    R.color.hint_gray));
        }
        // Lengths from 6 to 18 inclusive are valid: 5 or 19 characters give false, while 6 and 18
        // give true.
        if (activity.password != null && activity.password.length() >= 6
                && activity.password.length() <= 18) {
            activity.passwordValid = true;
        } else {
            activity.passwordValid = false;
        }
        activity.updateNextButtonState();
    }
}
