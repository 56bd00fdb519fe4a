/*
 * Shows the sign-up screen, binds four activity-scoped view models to the layout, and reacts to
 * their LiveData events. onCreate runs in a fixed order: it builds the binding and view models,
 * sets up the toolbar, attaches the observers, and then initializes Facebook login with the saved
 * state. Sign-up and Facebook errors appear in an ErrorDialog. A successful sign-up or login
 * clears the task's stack and opens MainActivity, and a toolbar close event finishes the screen.
 * Activity results and saved state are passed on to FacebookLoginViewModel, and NetworkState
 * events show or dismiss a no-connection snackbar.
 */
package app.dorrino.view.signup;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import app.dorrino.R;
import app.dorrino.binding.SignUpBinding;
import app.dorrino.utils.ErrorDialog;
import app.dorrino.utils.SingleEvent;
import app.dorrino.utils.SnackbarHelper;
import app.dorrino.utils.event.NetworkState;
import app.dorrino.utils.general.LocaleHelper;
import app.dorrino.view.CustomAppEventBusActivity;
import app.dorrino.view.main.MainActivity;
import app.dorrino.viewmodel.FacebookLoginViewModel;
import app.dorrino.viewmodel.SignUpViewModel;
import app.dorrino.viewmodel.text.TextFactories;
import app.dorrino.viewmodel.text.TextViewModel;
import app.dorrino.viewmodel.toolbar.ToolbarViewModel;
import app.dorrino.viewmodel.toolbar.ToolbarViewModelFactory;

import com.facebook.login.LoginManager;

import org.greenrobot.eventbus.Subscribe;

public class SignUpActivity extends CustomAppEventBusActivity implements SignUpCallback {

    private FacebookLoginViewModel facebookLoginViewModel;
    private SignUpViewModel signUpViewModel;
    private ToolbarViewModel toolbarViewModel;
    private TextViewModel textViewModel;
    private SignUpBinding binding;

    /**
     * Shows each sign-up error message in a dialog with an empty title and ignores events whose
     * content is null. The observer is bound to this activity's lifecycle, so it only receives
     * values while the activity is at least started.
     */
    private void observeSignUp(SignUpViewModel vm) {

        Observer<SingleEvent<String>> observer =
                new Observer<SingleEvent<String>>() {
                    @Override
                    public void onChanged(@Nullable SingleEvent<String> message) {
                        if (message != null) {
                            String content = message.getContent();
                            if (content != null) {

                                ErrorDialog dialog = new ErrorDialog("", content);
                                dialog.show(SignUpActivity.this);
                            }
                        }
                    }
                };

        vm.getError().observe(this, observer);
    }

    private void initBinding() {

        // DataBindingUtil.setContentView inflates activity_signup and also returns the generated
        // binding. Every later step, including setupToolbar, reads views through this field, so
        // this must run first.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_signup);

        // ViewModelProviders scopes each view model to this activity, so the same instances
        // survive a configuration change. The factories pass a color resource id and a text key
        // into the toolbar and text models.
        toolbarViewModel = ViewModelProviders.of(this, ToolbarViewModelFactory.create(Integer.valueOf(R.color.colorPrimaryDark))).get(ToolbarViewModel.class);
        textViewModel = ViewModelProviders.of(this, TextFactories.create("register")).get(TextViewModel.class);
        signUpViewModel = ViewModelProviders.of(this).get(SignUpViewModel.class);
        facebookLoginViewModel = ViewModelProviders.of(this).get(FacebookLoginViewModel.class);

        binding.setToolbarViewModel(toolbarViewModel);
        binding.setTextViewModel(textViewModel);
        binding.setSignUpViewModel(signUpViewModel);
        binding.setFacebookLoginViewModel(facebookLoginViewModel);
        // Lets LiveData in the layout update while this activity is alive.
        binding.setLifecycleOwner(this);
    }

    private void setupToolbar() {
        // getSupportActionBar returns the toolbar only after setSupportActionBar, so the order of
        // these calls matters.
        setSupportActionBar(binding.includedBinding.mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    }

    public void closeScreen() {
        finish();
    }

    public void openMain() {
        // finishAffinity closes this activity and those below it with the same affinity, so Back
        // from MainActivity does not return to sign-up.
        finishAffinity();
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every request code is passed on. The view model hands it to its CallbackManager, which
        // exists only after init has run.
        facebookLoginViewModel.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initBinding();

        setupToolbar();

        // All observers use this activity as lifecycle owner, so they are removed when it is
        // destroyed.
        observeSignUp(signUpViewModel);
        observeFacebookLogin(facebookLoginViewModel);
        observeToolbar(toolbarViewModel);
        observeSignUpResult(signUpViewModel);
        //set login methods
        facebookLoginViewModel.init(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // stopTracking uses the tracker that init created in onCreate.
        facebookLoginViewModel.stopTracking();
    }

    @Subscribe
    public void onEventMainThread(NetworkState state) {
        // Each disconnected event shows a new snackbar and keeps only the latest reference. A
        // connected event dismisses that snackbar if there is one.
        if (!state.isConnected()) {
            snackbar = SnackbarHelper.showSnackbar(this, R.color.black_pearl, binding.rootLayout, LocaleHelper.getLocalizedString(R.string.no_connection));
        } else {
            if (snackbar != null) {
                snackbar.dismiss();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the pending action name so that init can restore it from savedInstanceState when
        // the activity is recreated.
        facebookLoginViewModel.saveState(outState);
    }

    private void observeSignUpResult(SignUpViewModel vm) {
        // Any non-null content counts as success, whatever its value, and leads to openMain.
        vm.getSignUpSuccess().observe(this, signup -> {
            if (signup != null && signup.getContent() != null) {
                openMain();
            }
        });
    }

    private void observeFacebookLogin(FacebookLoginViewModel viewModel) {
        Observer<SingleEvent<String>> messageObserver =
                new Observer<SingleEvent<String>>() {
                    @Override
                    public void onChanged(@Nullable SingleEvent<String> message) {
                        if (message != null) {
                            String content = message.getContent();
                            if (content != null) {

                                ErrorDialog dialog = new ErrorDialog("", content);
                                dialog.show(SignUpActivity.this);
                            }
                        }
                    }
                };
        // When loginFinished carries true, this starts the Facebook login flow with
        // READ_PERMISSIONS. Its result comes back through onActivityResult.
        Observer<SingleEvent<Boolean>> loginFinishedObserver =
                new Observer<SingleEvent<Boolean>>() {
                    @Override
                    public void onChanged(@Nullable SingleEvent<Boolean> logged) {
                        if (logged != null) {
                            Boolean next = logged.getContent();
                            if (next != null && next) {
                                LoginManager.getInstance().logInWithReadPermissions(SignUpActivity.this, FacebookLoginViewModel.READ_PERMISSIONS);
                            }
                        }
                    }
                };

        // Does the same as openMain: clears the affinity stack and opens MainActivity.
        Observer<SingleEvent<Boolean>> successObserver =
                new Observer<SingleEvent<Boolean>>() {
                    @Override
                    public void onChanged(@Nullable SingleEvent<Boolean> message) {
                        if (message != null) {
                            Boolean next = message.getContent();
                            if (next != null && next) {
                                finishAffinity();
                                startActivity(new Intent(SignUpActivity.this, MainActivity.class));
                            }
                        }
                    }
                };
        viewModel.getMessages().observe(this, messageObserver);
        viewModel.getLoginFinished().observe(this, loginFinishedObserver);
        viewModel.getLoginSuccess().observe(this, successObserver);
    }

    private void observeToolbar(ToolbarViewModel vm) {
        // Only a true close event finishes the screen; false or null content is ignored.
        vm.getCloseClicked().observe(this, s -> {
            if (s != null) {
                Boolean close = s.getContent();
                if (close != null && close) {
                    closeScreen();
                }
            }
        });
    }

}
