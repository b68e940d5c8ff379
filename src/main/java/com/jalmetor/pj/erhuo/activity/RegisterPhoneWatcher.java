/*
 * Tracks the phone field on every change. It stores the text in activity.phone, switches the icon
 * and hint colour, enables or disables the get-code button by whether the field is empty, and sets
 * phoneValid. It then asks the activity to refresh its next button.
 */
package com.jalmetor.pj.erhuo.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.jalmetor.pj.erhuo.R;

class RegisterPhoneWatcher implements TextWatcher {
    final RegisterActivity activity;

    RegisterPhoneWatcher(RegisterActivity activity) {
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
        activity.phone = activity.phoneEdit.getEditableText().toString();
        if (activity.phone.length() > 0) {
            activity.phoneClearView.setImageResource(R.drawable.register_phone_icon_active);
            activity.phoneEdit.setHintTextColor(activity.getResources().getColor(
                    R.color.text_black));
            // The button is changed only while canSendCode is true, so typing during a countdown
            // leaves the timer in control of it.
            if (activity.canSendCode) {
                activity.getCodeButton.setBackgroundResource(R.anim.btn_code_enabled);
                activity.getCodeButton.setEnabled(true);
            }
        } else {
            activity.phoneClearView.setImageResource(R.drawable.register_phone_icon_normal);
            activity.phoneEdit.setHintTextColor(activity.getResources().getColor(
                    R.color.hint_gray));
            if (activity.canSendCode) {
                activity.getCodeButton.setBackgroundResource(R.anim.btn_code_disabled);
                activity.getCodeButton.setEnabled(false);
            }
        }
        // Only the length is checked: exactly 11 characters of any kind set phoneValid, while 10
        // or 12 do not.
        if (activity.phone != null && activity.phone.length() == 11) {
            activity.phoneValid = true;
        } else {
            activity.phoneValid = false;
        }
        activity.updateNextButtonState();
    }
}
