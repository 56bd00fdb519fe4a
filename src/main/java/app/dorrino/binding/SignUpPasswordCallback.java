package app.dorrino.binding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.InverseBindingListener;
import android.databinding.adapters.TextViewBindingAdapter;

import app.dorrino.viewmodel.SignUpViewModel;

/**
 * Inverse listener on AuthBinding's emailField, the password field. Edits go to the sign-up model's password
 * holder.
 */
class SignUpPasswordCallback implements InverseBindingListener {
    final AuthBinding binding;

    SignUpPasswordCallback(AuthBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        String text = TextViewBindingAdapter.getTextString(binding.emailField);
        SignUpViewModel signUpViewModel = binding.signUpViewModel;
        boolean viewModel = signUpViewModel != null;
        boolean password = false;
        // If the model or its password holder is null, the typed text is not stored.
        if (viewModel) {
            MutableLiveData<String> passwordData = signUpViewModel.password;
            if (passwordData != null) {
                password = true;
            }
            if (password) {
                passwordData.setValue(text);
            }
        }
    }
}
