package app.dorrino.binding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.InverseBindingListener;
import android.databinding.adapters.TextViewBindingAdapter;

import app.dorrino.viewmodel.SignUpViewModel;

/**
 * Inverse listener on AuthBinding's passwordField, the name field. Edits are copied into a holder on the bound
 * sign-up model.
 */
class SignUpEmailCallback implements InverseBindingListener {
    final AuthBinding binding;

    SignUpEmailCallback(AuthBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        String text = TextViewBindingAdapter.getTextString(binding.passwordField);
        SignUpViewModel signUpViewModel = binding.signUpViewModel;
        boolean viewModel = signUpViewModel != null;
        boolean name = false;
        // Nothing is written back when no sign-up model is bound or its target holder is null.
        if (viewModel) {
            MutableLiveData<String> nameData = signUpViewModel.name;
            if (nameData != null) {
                name = true;
            }
            if (name) {
                nameData.setValue(text);
            }
        }
    }
}
