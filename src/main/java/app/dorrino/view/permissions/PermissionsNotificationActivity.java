package app.dorrino.view.permissions;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;

import app.dorrino.R;
import app.dorrino.binding.AbstractToolbarTextBinding;
import app.dorrino.view.CustomAppBaseActivity;
import app.dorrino.view.login.LoginActivity;
import app.dorrino.viewmodel.text.TextFactories;
import app.dorrino.viewmodel.text.TextViewModel;
import app.dorrino.viewmodel.toolbar.ToolbarViewModel;
import app.dorrino.viewmodel.toolbar.ToolbarViewModelFactory;

/**
 * Last onboarding step. It asks the user to enable notifications, or goes straight to login when
 * they are already on.
 */
public class PermissionsNotificationActivity extends CustomAppBaseActivity implements PermissionsContract {

    private AbstractToolbarTextBinding binding;
    private ToolbarViewModel toolbarViewModel;
    private TextViewModel textViewModel;

    /**
     * Observe toolbar live data
     *
     * @param model toolbar live data
     */
    private void observeToolbar(ToolbarViewModel model) {
        model.getCloseEvent().observe(this, event -> {
            if (event != null) {
                Boolean close = event.getContent();

                if (close != null && close) {
                    closeScreen();
                }
            }
        });
    }

    /**
     * Skip this activity if notifications are enabled
     * Check if user enabled notifications in settings
     */
    private void skipIfNotificationsEnabled() {
        if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            openLogin();
        }
    }

    /**
     * Initialize data binding
     */
    private void initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_permissions_notification);

        toolbarViewModel = ViewModelProviders.of(this, ToolbarViewModelFactory.create(android.R.color.transparent))
                .get(ToolbarViewModel.class);

        textViewModel = ViewModelProviders.of(this, TextFactories.create("permissions_notification"))
                .get(TextViewModel.class);

        binding.setTextViewModel(textViewModel);
        binding.setToolbarViewModel(toolbarViewModel);

        binding.setLifecycleOwner(this);
    }

    /**
     * Open login activity
     */
    private void openLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        // Clears the onboarding screens below, so back from login doesn't return to them.
        finishAffinity();
    }

    /**
     * Redirect user to settings to enable notifications
     */
    private void setupSettingsButton() {
        binding.actionButton.setOnClickListener(v -> {
            Intent intent = new Intent();
            // This is the platform's per-app notification settings page. Android 8.0 and later
            // read the EXTRA_APP_PACKAGE key, while older releases read "app_package" and
            // "app_uid", so all three are sent.
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra("app_package", getPackageName());
            intent.putExtra("app_uid", getApplicationInfo().uid);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
            startActivity(intent);
        });
    }

    /**
     * Called by toolbar observer to close screen
     */
    public void closeScreen() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initBinding();
        observeToolbar(toolbarViewModel);
        setupSettingsButton();
        // Runs last so binding and observers are set up even when the screen is skipped. The check
        // is made again in onRestart, when the user comes back from the settings.
        skipIfNotificationsEnabled();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        skipIfNotificationsEnabled();
    }

}
