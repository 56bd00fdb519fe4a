/*
 * Runs the location step of first-run setup. onCreate builds the view models, attaches observers
 * and at once asks for location access through LocationPermissionHelper; the action button repeats
 * that request. A granted permission starts location updates and a non-null fix opens the
 * notification permission screen, while a denial shows a toast and opens that screen anyway.
 * Resolvable location settings errors launch a system resolution with request code 1, whose OK
 * result goes back to the location view model; updates stop in onStop and the view model writes
 * its state in onSaveInstanceState.
 */
package app.dorrino.view.permissions;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.content.IntentSender;
import android.databinding.DataBindingUtil;
import android.location.Location;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import app.dorrino.R;
import app.dorrino.binding.AbstractTutorialBinding;
import app.dorrino.utils.ErrorDialog;
import app.dorrino.utils.general.LocaleHelper;
import app.dorrino.view.CustomAppBaseActivity;
import app.dorrino.viewmodel.location.LocationViewModel;
import app.dorrino.viewmodel.location.LocationViewModelFactories;
import app.dorrino.viewmodel.text.TextFactories;
import app.dorrino.viewmodel.text.TextViewModel;
import app.dorrino.viewmodel.toolbar.ToolbarViewModel;
import app.dorrino.viewmodel.toolbar.ToolbarViewModelFactory;

import com.google.android.gms.common.api.ResolvableApiException;

import permissions.dispatcher.PermissionRequest;

public class PermissionsLocationActivity extends CustomAppBaseActivity implements PermissionsContract {

    private AbstractTutorialBinding binding;
    private ToolbarViewModel toolbarViewModel;
    private TextViewModel textViewModel;
    private LocationViewModel locationViewModel;

    /**
     * Initialize data binding
     */
    private void initBinding(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_permissions_location);

        // Transparent toolbar; the text view model below is keyed by permissions_location.
        toolbarViewModel = ViewModelProviders.of(this, ToolbarViewModelFactory.create(android.R.color.transparent))
                .get(ToolbarViewModel.class);

        textViewModel = ViewModelProviders.of(this, TextFactories.create("permissions_location"))
                .get(TextViewModel.class);

        // Receives the saved state so the location view model can pick up what it stored in
        // onSaveInstanceState; ViewModelProviders only uses the factory when no instance exists
        // yet for this activity.
        locationViewModel = ViewModelProviders.of(this, LocationViewModelFactories.create(savedInstanceState))
                .get(LocationViewModel.class);

        binding.setTextViewModel(textViewModel);
        binding.setToolbarViewModel(toolbarViewModel);

        // Needed so LiveData bound in the layout updates the views.
        binding.setLifecycleOwner(this);
    }

    /**
     * Open notification permission activity
     */
    private void openNotificationPermission() {
        // This activity is not finished, so going back from the notification screen returns here.
        startActivity(new Intent(this, PermissionsNotificationActivity.class));
    }

    /**
     * Setup click listener to request permission
     */
    private void setupPermissionButton() {
        // Repeats the full check, so after an earlier denial the user can be asked again, and with
        // access already granted it goes straight to fetchLocation.
        binding.actionButton.setOnClickListener(v -> LocationPermissionHelper.requestLocationPermission(this));
    }

    /**
     * Observe location live data
     *
     * @param model location live data
     */
    private void observeLocation(LocationViewModel model) {
        // Null values are skipped; each non-null fix calls openNotificationPermission.
        Observer<Location> locationObserver = location -> {
            if (location != null) {
                openNotificationPermission();
            }
        };

        // Settings resolution observer
        Observer<Exception> exceptionObserver = exception -> {
            if (exception != null) {
                try {
                    ResolvableApiException apiException = (ResolvableApiException) exception;
                    // Code 1 routes the settings dialog result to onActivityResult, which forwards
                    // it only on RESULT_OK.
                    apiException.startResolutionForResult(this, 1);
                } catch (IntentSender.SendIntentException e) {
                    // Ignore the error.
                }
            }
        };

        // Show message on dialog
        Observer<String> messageObserver = message -> new ErrorDialog(LocaleHelper.getLocalizedString(R.string.dialog_warning), message).show(this);

        // The settings resolution event needs no action on this screen, so its observer does
        // nothing.
        Observer<Void> voidObserver = aVoid -> {

        };

        model.getLocationLiveData().observe(this, locationObserver);
        model.getErrorLiveData().observe(this, exceptionObserver);
        model.getMessageLiveData().observe(this, messageObserver);
        model.getSettingsResolutionLiveData().observe(this, voidObserver);
    }

    /**
     * Observe toolbar live data
     *
     * @param model toolbar live data
     */
    private void observeToolbar(ToolbarViewModel model) {
        // Only content equal to true closes the screen; a null event, null content or false is
        // ignored.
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
     * Called by toolbar observer to close screen
     */
    public void closeScreen() {
        finish();
    }

    /**
     * Called when user denies location permissions
     */
    void onLocationDenied() {
        // A denial does not stop setup: after the toast the flow continues to notifications.
        Toast.makeText(this, R.string.permission_location_denied, Toast.LENGTH_SHORT).show();
        openNotificationPermission();
    }

    /**
     * Called when location permission is granted
     */
    void fetchLocation() {
        // Fixes then arrive through the location observer set up in observeLocation.
        locationViewModel.startLocationUpdates();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 1:
                // A cancelled resolution is not forwarded, so nothing more happens until the
                // button is pressed again.
                if (resultCode == Activity.RESULT_OK) {
                    locationViewModel.onActivityResult(requestCode, resultCode, data);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initBinding(savedInstanceState);
        observeLocation(locationViewModel);
        observeToolbar(toolbarViewModel);
        setupPermissionButton();

        // Runs after the observers are attached, since with access already granted fetchLocation
        // is called inside this request.
        LocationPermissionHelper.requestLocationPermission(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LocationPermissionHelper.handlePermissionResult(this, requestCode, grantResults);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // The view model writes into the bundle before super saves it.
        locationViewModel.onSaveInstanceState(savedInstanceState);

        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onStop() {
        super.onStop();

        // Updates restart only through fetchLocation, that is through the permission check in
        // onCreate or the button.
        locationViewModel.stopLocationUpdates();
    }

    /**
     * Allow calls request.proceed() and deny calls request.cancel(). With LocationRationaleCallback
     * those either request the permission or report a denial.
     */
    void showLocationRationale(PermissionRequest request) {
        new AlertDialog.Builder(this)
                .setMessage(R.string.permission_location_rationale)
                .setPositiveButton(R.string.button_allow, (dialog, button) -> request.proceed())
                .setNegativeButton(R.string.button_deny, (dialog, button) -> request.cancel())
                .show();
    }

}
