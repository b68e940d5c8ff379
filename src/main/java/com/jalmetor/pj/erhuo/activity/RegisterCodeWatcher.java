/*
 * Tracks the verification-code field on every text change. It copies the field into activity.code,
 * switches the icon and hint colour by whether the field is empty, and sets codeValid.
 */
package com.jalmetor.pj.erhuo.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.jalmetor.pj.erhuo.R;

class RegisterCodeWatcher implements TextWatcher {
    final RegisterActivity activity;

    RegisterCodeWatcher(RegisterActivity activity) {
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
        activity.code = activity.codeEdit.getEditableText().toString();
        if (activity.code.length() > 0) {
            activity.codeClearView.setImageResource(R.drawable.register_code_icon_active);
            activity.codeEdit.setHintTextColor(activity.getResources().getColor(
                    R.color.text_black));
        } else {
            activity.codeClearView.setImageResource(R.drawable.register_code_icon_normal);
            activity.codeEdit.setHintTextColor(activity.getResources().getColor(
                    R.color.hint_gray));
        }
        // Only exactly 4 characters count as valid; 3 or 5 characters leave codeValid false.
        if (activity.code != null && activity.code.length() == 4) {
            activity.codeValid = true;
        } else {
            activity.codeValid = false;
        }
        // This is called after every edit, so the next button reflects the new flag at once.
        activity.updateNextButtonState();
    }
}
