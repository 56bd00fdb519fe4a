/*
 * Shows the login screen and turns one-shot events from its view models into navigation, dialogs
 * and the Facebook login flow. onCreate must call initBinding first, because it assigns the
 * binding and all four view model fields that the observe methods and the Facebook calls use. The
 * Facebook flow starts when a loginFinished event holds true: LoginManager opens the
 * read-permission login. Its result comes back through onActivityResult to FacebookLoginViewModel,
 * and a true loginSuccess event then opens MainActivity. The Facebook view model also receives the
 * saved instance state in onCreate and onSaveInstanceState, and is told to stop tracking in
 * onDestroy.
 */
package app.dorrino.view.login;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import app.dorrino.R;
import app.dorrino.binding.LoginBindingBase;
import app.dorrino.utils.ErrorDialog;
import app.dorrino.utils.SingleEvent;
import app.dorrino.utils.SnackbarHelper;
import app.dorrino.utils.event.NetworkState;
import app.dorrino.utils.general.LocaleHelper;
import app.dorrino.view.CustomAppEventBusActivity;
import app.dorrino.view.main.MainActivity;
import app.dorrino.view.permissions.LanguageActivity;
import app.dorrino.view.signin.SignInActivity;
import app.dorrino.view.signup.SignUpActivity;
import app.dorrino.viewmodel.FacebookLoginViewModel;
import app.dorrino.viewmodel.LoginViewModel;
import app.dorrino.viewmodel.text.TextFactories;
import app.dorrino.viewmodel.text.TextViewModel;
import app.dorrino.viewmodel.toolbar.ToolbarViewModel;
import app.dorrino.viewmodel.toolbar.ToolbarViewModelFactory;

import com.facebook.login.LoginManager;

import org.greenrobot.eventbus.Subscribe;

public class LoginActivity extends CustomAppEventBusActivity implements LoginNavigator {
    /**
     * Assigned in initBinding; onEventMainThread anchors its snackbar to binding.mRoot, so network
     * events are only handled safely after onCreate.
     */
    private LoginBindingBase binding;
    private ToolbarViewModel toolbarViewModel;
    private TextViewModel textViewModel;
    private LoginViewModel loginViewModel;
    private FacebookLoginViewModel facebookLoginViewModel;

    /**
     * Each observer below checks both the SingleEvent and its getContent() result for null, and
     * does nothing when either is null.
     */
    @SuppressWarnings("unchecked")
    private void observeFacebookLogin(FacebookLoginViewModel viewModel) {
        final Observer<SingleEvent<String>> messageObserver =
                messageEvent -> {
                    String message;
                    if (messageEvent != null) {
                        message = messageEvent.getContent();
                        if (message != null) {
                            // A non-null message is shown in an ErrorDialog on this activity;
                            // there is no other handling of Facebook messages here.
                            new ErrorDialog("", message).show(this);

                        }
                    }
                };
        final Observer<SingleEvent<Boolean>> loginFinishedObserver = loginFinishedEvent -> {
            if (loginFinishedEvent != null) {
                Boolean isFinished = loginFinishedEvent.getContent();
                // The null check comes before unboxing, because unboxing a null Boolean throws a
                // NullPointerException; only a true value starts the Facebook login.
                if (isFinished != null && isFinished)
                    LoginManager.getInstance().logInWithReadPermissions(this, FacebookLoginViewModel.READ_PERMISSIONS);
            }
        };
        final Observer<SingleEvent<Boolean>> loginSuccessObserver = loginSuccess -> {
            if (loginSuccess!=null) {
                Boolean isSuccess = loginSuccess.getContent();
                if (isSuccess!=null && isSuccess) {
                    // finishAffinity closes this activity and those below it in the task with the
                    // same affinity, so Back from MainActivity does not return to login.
                    finishAffinity();
                    startActivity(new Intent(this, MainActivity.class));
                }


            }
        };

        // All three observers are bound to this activity's lifecycle, so LiveData stops delivering
        // to them once it is destroyed.
        viewModel.getMessages().observe(this, messageObserver);
        viewModel.getLoginFinished().observe(this, loginFinishedObserver);
        viewModel.getLoginSuccess().observe(this, loginSuccessObserver);
    }

    private void initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);

        // ViewModelProviders.of(this) scopes these view models to the activity, so they survive
        // configuration changes. The toolbar model is built with a transparent colour and the text
        // model with the key "logIn".
        toolbarViewModel = ViewModelProviders.of(this,
                ToolbarViewModelFactory.create(
                        android.R.color.transparent
                )).get(ToolbarViewModel.class);
        textViewModel = ViewModelProviders.of(this,
                TextFactories.create("logIn")
        ).get(TextViewModel.class);

        loginViewModel = ViewModelProviders.of(this).get(LoginViewModel.class);
        facebookLoginViewModel = ViewModelProviders.of(this).get(FacebookLoginViewModel.class);

        binding.setToolbarViewModel(toolbarViewModel);
        binding.setTextViewModel(textViewModel);
        binding.setLoginViewModel(loginViewModel);
        binding.setFacebookLoginViewModel(facebookLoginViewModel);
        // Lets the layout's binding expressions observe LiveData exposed by the bound view models.
        binding.setLifecycleOwner(this);
    }

    /**
     * Unlike the other open methods, this one finishes LoginActivity, so it is not left on the
     * back stack behind LanguageActivity.
     */
    public void openLanguageScreen() {
        startActivity(new Intent(this, LanguageActivity.class));
        finish();
    }

    public void openSignIn() {
        startActivity(new Intent(this, SignInActivity.class));
    }

    public void openSignUp() {
        startActivity(new Intent(this, SignUpActivity.class));
    }

    /**
     * Reached from the skip event; it keeps LoginActivity in the stack, unlike the Facebook
     * success path, which calls finishAffinity.
     */
    public void openMain() {
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is forwarded so the Facebook view model can complete a login started by
        // loginFinishedObserver.
        facebookLoginViewModel.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initBinding();
        observeFacebookLogin(facebookLoginViewModel);
        observeToolbar(toolbarViewModel);
        observeLogin(loginViewModel);

        // savedInstanceState is null on first creation and holds what saveState wrote when the
        // activity is recreated.
        facebookLoginViewModel.init(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        facebookLoginViewModel.stopTracking();
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onEventMainThread(NetworkState event) {
        // A disconnected event shows a no-connection snackbar in black_pearl and keeps it in the
        // snackbar field. A connected event dismisses that snackbar if one was stored.
        if (!event.isConnected()) {
            snackbar =
                    SnackbarHelper.showSnackbar(this, R.color.black_pearl, binding.mRoot,
                            LocaleHelper.getLocalizedString(R.string.no_connection));
        } else {
            if (snackbar != null) snackbar.dismiss();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes Facebook login state into the same Bundle that Android later passes to onCreate
        // and then to init.
        facebookLoginViewModel.saveState(outState);
    }

    /**
     * Opens the language screen when the toolbar action-click event holds true; false or null
     * content is ignored.
     */
    @SuppressWarnings("unchecked")
    private void observeToolbar(ToolbarViewModel viewModel) {
        final Observer<SingleEvent<Boolean>> openLanguageObserver =
                launchEvent -> {
                    Boolean launch;
                    if (launchEvent != null) {
                        launch = launchEvent.getContent();
                        if (launch != null && launch) {
                            openLanguageScreen();
                        }
                    }
                };
        viewModel.getActionClick().observe(this, openLanguageObserver);
    }

    @SuppressWarnings("unchecked")
    private void observeLogin(LoginViewModel viewModel) {
        // Any non-null content triggers navigation, false as well as true. The sign-in event opens
        // SignInActivity.
        final Observer<SingleEvent<Boolean>> signInObserver =
                eventClick -> {
                    if (eventClick != null && eventClick.getContent() != null)
                        openSignIn();
                };
        // The sign-up event opens SignUpActivity.
        final Observer<SingleEvent<Boolean>> signUpObserver =
                eventClick -> {
                    if (eventClick != null && eventClick.getContent() != null)
                        openSignUp();
                };
        // The skip event opens MainActivity.
        final Observer<SingleEvent<Boolean>> skipObserver =
                eventClick -> {
                    if (eventClick != null && eventClick.getContent() != null)
                        openMain();
                };

        // These observers are tied to the activity lifecycle like the Facebook ones.
        viewModel.getSignIn().observe(this, signInObserver);
        viewModel.getSignUp().observe(this, signUpObserver);
        viewModel.getSkip().observe(this, skipObserver);
    }
}
