/*
 * Two-way binding listener for the sign-up form's name field. When the field changes, it reads the
 * current text from binding.nameField and pushes it into the bound SignUpViewModel's name
 * LiveData, so the model follows what the user types.
 */
package app.dorrino.binding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.InverseBindingListener;
import android.databinding.adapters.TextViewBindingAdapter;

import app.dorrino.viewmodel.SignUpViewModel;

/**
 * Inverse listener on AuthBinding's nameField. Edits are copied into a holder on the bound sign-up
 * model.
 */
class SignUpNameCallback implements InverseBindingListener {
    final AuthBinding binding;

    SignUpNameCallback(AuthBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        // getTextString gives the field's content as a String, the type the name holder stores.
        String text = TextViewBindingAdapter.getTextString(binding.nameField);
        SignUpViewModel signUpViewModel = binding.signUpViewModel;
        // Nothing is written back when no sign-up model is bound or its target holder is null.
        if (signUpViewModel != null) {
            MutableLiveData<String> nameData = signUpViewModel.name;
            if (nameData != null) {
                nameData.setValue(text);
            }
        }
    }
}
