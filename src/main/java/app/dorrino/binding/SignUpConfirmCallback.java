package app.dorrino.binding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.InverseBindingListener;
import android.databinding.adapters.TextViewBindingAdapter;

import app.dorrino.viewmodel.SignUpViewModel;

/**
 * Inverse listener on AuthBinding's confirmField. Edits are copied into a holder on the bound
 * sign-up model.
 */
class SignUpConfirmCallback implements InverseBindingListener {
    final AuthBinding binding;

    SignUpConfirmCallback(AuthBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        String text = TextViewBindingAdapter.getTextString(binding.confirmField);
        SignUpViewModel signUpViewModel = binding.signUpViewModel;
        boolean viewModel = signUpViewModel != null;
        boolean email = false;
        // When the sign-up model or that holder is null, the typed text is not written back.
        if (viewModel) {
            MutableLiveData<String> emailData = signUpViewModel.email;
            if (emailData != null) {
                email = true;
            }
            if (email) {
                emailData.setValue(text);
            }
        }
    }
}
