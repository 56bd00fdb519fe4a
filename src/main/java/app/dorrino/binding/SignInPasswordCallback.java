/*
 * Copies the text of the sign-in screen's password field into the sign-in model's password
 * LiveData whenever the binding reports an edit.
 */
package app.dorrino.binding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.InverseBindingListener;
import android.databinding.adapters.TextViewBindingAdapter;

import app.dorrino.viewmodel.SignInViewModel;

class SignInPasswordCallback implements InverseBindingListener {
    final SignInBindingImpl binding;

    SignInPasswordCallback(SignInBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        String text = TextViewBindingAdapter.getTextString(binding.passwordField);
        SignInViewModel signInModel = binding.signInModel;
        // With no sign-in model or no password LiveData the edit is dropped; otherwise setValue
        // notifies observers, including the binding's slot 8.
        if (signInModel != null) {
            MutableLiveData<String> passwordData = signInModel.password;
            if (passwordData != null) {
                passwordData.setValue(text);
            }
        }
    }
}
