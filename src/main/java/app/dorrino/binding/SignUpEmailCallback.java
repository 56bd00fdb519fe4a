/*
 * Copies the email field's text into the sign-up model's email LiveData each time an edit is
 * reported, reading both through the AuthBinding it was given.
 */
package app.dorrino.binding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.InverseBindingListener;
import android.databinding.adapters.TextViewBindingAdapter;

import app.dorrino.viewmodel.SignUpViewModel;

class SignUpEmailCallback implements InverseBindingListener {
    final AuthBinding binding;

    SignUpEmailCallback(AuthBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        String text = TextViewBindingAdapter.getTextString(binding.emailField);
        SignUpViewModel signUpViewModel = binding.signUpViewModel;
        // If no sign-up model or no email LiveData is set, the text is not stored anywhere.
        if (signUpViewModel != null) {
            MutableLiveData<String> emailData = signUpViewModel.email;
            if (emailData != null) {
                emailData.setValue(text);
            }
        }
    }
}
