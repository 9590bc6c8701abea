/*
 * Checks the phone field as the user types. It sets the activity's phoneValid flag and swaps the
 * submit button's background between the enabled and disabled drawables. RegisterClickListener
 * checks phoneValid before it offers to submit.
 */
package com.misato.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.misato.R;

// 检查用户输入的电话号码是否合法
final class PhoneNumberTextWatcher implements TextWatcher
{
    final RegisterActivity activity;
    
    PhoneNumberTextWatcher(RegisterActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s)
    {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after)
    {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        // Any other length, e.g. 10 or 12, or a character that is not a digit disables the button.
        if (s.length() == 11 && s.toString().matches("[0-9]+"))
        {
            activity.phoneValid = true;
            activity.submitButton.setBackgroundResource(
                    R.drawable.btn_register_selector);
        }
        else
        {
            activity.phoneValid = false;
            activity.submitButton.setBackgroundResource(
                    R.drawable.btn_disabled);
        }
    }
}
