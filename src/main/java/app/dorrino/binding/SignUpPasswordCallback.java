/*
 * Copies the password field's text into the sign-up model's password LiveData on each reported
 * edit, using the AuthBinding passed at construction.
 */
package app.dorrino.binding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.InverseBindingListener;
import android.databinding.adapters.TextViewBindingAdapter;

import app.dorrino.viewmodel.SignUpViewModel;

class SignUpPasswordCallback implements InverseBindingListener {
    final AuthBinding binding;

    SignUpPasswordCallback(AuthBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        String text = TextViewBindingAdapter.getTextString(binding.passwordField);
        SignUpViewModel signUpViewModel = binding.signUpViewModel;
        // The model is read at call time, so the one most recently set on the binding receives the
        // text; a null model or LiveData drops it.
        if (signUpViewModel != null) {
            MutableLiveData<String> passwordData = signUpViewModel.password;
            if (passwordData != null) {
                passwordData.setValue(text);
            }
        }
    }
}
