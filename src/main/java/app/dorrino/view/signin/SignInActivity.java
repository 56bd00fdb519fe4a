/*
 * Sign-in screen that binds toolbar, text, sign-in and Facebook-login view models to one layout
 * and turns their one-shot events into dialogs and navigation. onCreate inflates and binds the
 * layout, sets up the toolbar and attaches observers. It then calls init on the Facebook view
 * model with the saved state. Activity lifecycle calls are forwarded to that view model:
 * onActivityResult passes results on, onSaveInstanceState stores its state, and onDestroy stops
 * its tracking. A login success from either view model clears the task and opens MainActivity.
 */
package app.dorrino.view.signin;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import app.dorrino.R;
import app.dorrino.binding.SignInBinding;
import app.dorrino.utils.ErrorDialog;
import app.dorrino.utils.SnackbarHelper;
import app.dorrino.utils.SingleEvent;
import app.dorrino.utils.event.NetworkState;
import app.dorrino.utils.general.LocaleHelper;
import app.dorrino.view.CustomAppEventBusActivity;
import app.dorrino.view.main.MainActivity;
import app.dorrino.view.signup.SignUpActivity;
import app.dorrino.viewmodel.FacebookLoginViewModel;
import app.dorrino.viewmodel.SignInViewModel;
import app.dorrino.viewmodel.text.TextFactories;
import app.dorrino.viewmodel.text.TextViewModel;
import app.dorrino.viewmodel.toolbar.ToolbarViewModel;
import app.dorrino.viewmodel.toolbar.ToolbarViewModelFactory;

import com.facebook.login.LoginManager;

import org.greenrobot.eventbus.Subscribe;

public class SignInActivity extends CustomAppEventBusActivity implements SignInView {

    private ToolbarViewModel toolbarViewModel;
    private FacebookLoginViewModel facebookLoginViewModel;
    private SignInViewModel signInViewModel;
    private TextViewModel textViewModel;
    private SignInBinding binding;

    private void observeSignIn(SignInViewModel viewModel) {

        Observer<SingleEvent<String>> error = singleEvent -> {

            if (singleEvent != null) {
                String eventContent = singleEvent.getContent();

                if (eventContent != null) {

                    // A non-null message is shown as the dialog body under an empty title.
                    ErrorDialog dialog = new ErrorDialog("", eventContent);
                    dialog.show(this);

                } else {

                    // Null content is handled as a cancelled social login, and the dialog shows
                    // the localized cancellation title and permission message.
                    ErrorDialog dialog = new ErrorDialog(LocaleHelper.getLocalizedString(R.string.social_cancelled), LocaleHelper.getLocalizedString(R.string.social_permission_not_granted));
                    dialog.show(this);
                }
            }
        };

        viewModel.getError().observe(this, error);
    }

    private void bindLayout() {

        binding = DataBindingUtil.setContentView(this, R.layout.activity_signin);

        toolbarViewModel = ViewModelProviders
                .of(this, ToolbarViewModelFactory.create(R.color.colorPrimaryDark))
                .get(ToolbarViewModel.class);
        textViewModel = ViewModelProviders.of(this, TextFactories.create("signIn")).get(TextViewModel.class);

        // These two need no factory, because the default provider creates them, and they are kept
        // across configuration changes.
        signInViewModel = ViewModelProviders.of(this).get(SignInViewModel.class);
        facebookLoginViewModel = ViewModelProviders.of(this).get(FacebookLoginViewModel.class);

        binding.setToolbarModel(toolbarViewModel);
        binding.setTextModel(textViewModel);
        binding.setSignInModel(signInViewModel);
        binding.setFacebookLoginModel(facebookLoginViewModel);

        binding.setLifecycleOwner(this);
    }

    private void setUpToolbar() {

        setSupportActionBar(binding.includedAppBar.mToolbar);

        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    }

    public void closeActivity() {
        finish();
    }

    public void openMain() {

        // finishAffinity closes this activity and those below it in the task with the same
        // affinity, so Back from the main screen does not return here. The intent is still started
        // from this finishing activity.
        finishAffinity();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    public void openSignUp() {

        Intent intent = new Intent(this, SignUpActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result is passed on, so the Facebook login started by logInWithReadPermissions can
        // complete in the view model.
        facebookLoginViewModel.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        bindLayout();
        setUpToolbar();

        observeSignIn(signInViewModel);
        observeFacebook(facebookLoginViewModel);
        observeToolbar(toolbarViewModel);
        observeNavigation(signInViewModel);

        // Runs after the observers are attached. savedInstanceState is null on a first launch and
        // otherwise holds what saveState wrote.
        facebookLoginViewModel.init(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the init call made in onCreate.
        facebookLoginViewModel.stopTracking();
    }

    @Subscribe
    public void onEventMainThread(NetworkState networkState) {
        // A disconnect shows a new snackbar in the inherited field, and a reconnect dismisses the
        // last one stored, if any.
        if (!networkState.isConnected()) {
            snackbar = SnackbarHelper.showSnackbar(this, R.color.black_pearl, binding.coordinatorLayout, LocaleHelper.getLocalizedString(R.string.no_connection));
        } else {
            if (snackbar != null)
                snackbar.dismiss();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Stores the view model's state so init can restore it when the activity is recreated.
        facebookLoginViewModel.saveState(outState);
    }

    private void observeNavigation(SignInViewModel viewModel) {

        viewModel.getLoginSuccess().observe(this, booleanSingleEvent -> {

            if (booleanSingleEvent != null) {
                Boolean eventContent = booleanSingleEvent.getContent();

                // Any non-null content opens the main screen, whether it is true or false.
                if (eventContent != null)
                    openMain();
            }
        });

        viewModel.getNavigateHome().observe(this, booleanSingleEvent -> {

            if (booleanSingleEvent != null) {
                Boolean eventContent = booleanSingleEvent.getContent();

                // Same rule as above: any non-null content opens SignUpActivity.
                if (eventContent != null)
                    openSignUp();
            }
        });
    }

    private void observeFacebook(FacebookLoginViewModel viewModel) {

        Observer<SingleEvent<String>> messageObserver = singleEvent -> {

            if (singleEvent != null) {
                String content = singleEvent.getContent();
                if (content != null) {

                    ErrorDialog dialog = new ErrorDialog("", content);
                    dialog.show(this);
                }
            }
        };

        Observer<SingleEvent<Boolean>> loginPermissionsObserver = singleEvent -> {

            if (singleEvent != null) {
                Boolean content = singleEvent.getContent();

                // True content starts the Facebook login with the view model's read permissions,
                // and its result comes back through onActivityResult.
                if (content != null && content)
                    LoginManager.getInstance()
                            .logInWithReadPermissions(
                                    this,
                                    FacebookLoginViewModel.READ_PERMISSIONS);
            }
        };

        Observer<SingleEvent<Boolean>> loggedInObserver = singleEvent -> {

            if (singleEvent != null) {

                Boolean isLoggedIn = singleEvent.getContent();

                // Only true content counts as logged in.
                if (isLoggedIn != null && isLoggedIn) {
                    finishAffinity();
                    startActivity(new Intent(SignInActivity.this, MainActivity.class));
                }
            }
        };

        viewModel.getMessages().observe(this, messageObserver);
        viewModel.getLoginFinished().observe(this, loginPermissionsObserver);
        viewModel.getLoginSuccess().observe(this, loggedInObserver);
    }

    private void observeToolbar(ToolbarViewModel viewModel) {

        viewModel.getCloseEvent().observe(this, booleanSingleEvent -> {
            if (booleanSingleEvent != null) {
                Boolean eventContent = booleanSingleEvent.getContent();

                if (eventContent != null && eventContent)
                    closeActivity();
            }
        });
    }
}
