/*
 * Carries edits from the sign-in e-mail field back into the model. When the text changes, onChange
 * reads the field's string and stores it into signInModel.username, provided both the model and
 * that LiveData exist.
 */
package app.dorrino.binding;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.InverseBindingListener;

import app.dorrino.viewmodel.SignInViewModel;

class SignInEditTextListener implements InverseBindingListener {
        /**
         * The binding whose emailField and signInModel are read on every change.
         */
        final SignInBindingImpl binding;
        SignInEditTextListener(SignInBindingImpl binding) {
            this.binding = binding;
        }
        @Override
        public void onChange() {
            // copies the e-mail field's text back into signInModel.username
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(this.binding.emailField);
            // binding.signInModel
            SignInViewModel signInModel = binding.signInModel;

            // binding.signInModel != null
            boolean signInModelJavaLangObjectNull = (signInModel) != (null);
            if (signInModelJavaLangObjectNull) {
                // binding.signInModel.username
                MutableLiveData<java.lang.String> signInModelUsername = signInModel.username;
                // binding.signInModel.username != null
                boolean signInModelUsernameJavaLangObjectNull = (signInModelUsername) != (null);
                if (signInModelUsernameJavaLangObjectNull) {
                    // setValue delivers the value synchronously and, by LiveData's rules, must be
                    // called on the main thread. A missing model or LiveData means the edit is
                    // dropped.
                    signInModelUsername.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    }
