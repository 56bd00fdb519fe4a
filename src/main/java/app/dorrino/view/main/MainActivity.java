/*
 * Runs the main screen. It binds the layout to the toolbar, text, user and location view models,
 * sets up a drawer on each side, shows the place list and asks for location permission. Menu texts
 * come from the text view model. With a stored access token they trigger a user load, and the
 * user's name and email then build the full drawer list; without a token a short guest list is
 * built at once. Drawer clicks go through selectDrawerItem, which swaps fragments in the main
 * frame. Location fixes and a refused permission go out as LocationEvents on the EventBus, and
 * network, place and refresh events come back in through subscriber methods.
 */
package app.dorrino.view.main;

import android.Manifest;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.databinding.DataBindingUtil;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import app.dorrino.App;
import app.dorrino.R;
import app.dorrino.binding.MainBindingBase;
import app.dorrino.data.model.AppStrings;
import app.dorrino.data.model.User;
import app.dorrino.data.repository.Logout;
import app.dorrino.utils.ErrorDialog;
import app.dorrino.utils.PrefsProvider;
import app.dorrino.utils.SingleEvent;
import app.dorrino.utils.SnackbarHelper;
import app.dorrino.utils.event.LocationEvent;
import app.dorrino.utils.event.NetworkState;
import app.dorrino.utils.event.PlaceEvent;
import app.dorrino.utils.event.RefreshEvent;
import app.dorrino.utils.general.LocaleHelper;
import app.dorrino.utils.ui.drawer.DrawerAdapter;
import app.dorrino.utils.ui.drawer.DrawerItem;
import app.dorrino.view.CustomAppEventBusActivity;
import app.dorrino.view.about.AboutFragment;
import app.dorrino.view.filter.FilterFragment;
import app.dorrino.view.places.PlaceListFragment;
import app.dorrino.view.prizes.PrizeListFragment;
import app.dorrino.view.place.PlacesHostFragment;
import app.dorrino.view.settings.SettingsFragment;
import app.dorrino.view.topplayers.TopPlayersFragment;
import app.dorrino.view.visited.VisitedPlacesFragment;
import app.dorrino.view.login.LoginActivity;
import app.dorrino.viewmodel.MainViewModel;
import app.dorrino.viewmodel.location.LocationViewModel;
import app.dorrino.viewmodel.location.LocationViewModelFactories;
import app.dorrino.viewmodel.text.TextFactories;
import app.dorrino.viewmodel.text.TextViewModel;
import app.dorrino.viewmodel.toolbar.ToolbarViewModel;
import app.dorrino.viewmodel.toolbar.ToolbarViewModelFactory;

import com.google.android.gms.common.api.ResolvableApiException;

import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.PermissionUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends CustomAppEventBusActivity {

    private MainBindingBase binding;
    private TextViewModel textViewModel;
    private MainViewModel mainViewModel;

    private DrawerAdapter drawerAdapter;

    /**
     * Rebuilt by populateDrawer. Its indices are the positions selectDrawerItem switches on, so
     * the order of rows here and the cases there must agree.
     */
    private List<DrawerItem> drawerItems;
    /**
     * Stays -1 until a drawer item navigates. populateDrawer then highlights row 1 instead.
     */
    private int selectedPosition = -1;
    /**
     * Menu texts kept between observeProfile and observeUser. They are set only when a token
     * exists, so a user arriving while this is null builds nothing.
     */
    private AppStrings profile = null;

    private ToolbarViewModel toolbarViewModel;
    private LocationViewModel locationViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run first: it sets the content view and creates the binding and view models that
        // every later step uses.
        setupViewModels(savedInstanceState);

        setupDrawerToggle();

        setupActionBar();

        showFragment(R.id.frame, PlaceListFragment.newInstance());

        // Creates drawerItems, which populateDrawer clears and fills once the observers below
        // deliver data.
        setupNavigationListeners();

        observeProfile(textViewModel);
        observeUser(mainViewModel);
        observeLocation(locationViewModel);
        observeToolbar(toolbarViewModel);

        // Runs after setupViewModels because the granted path calls startLocationUpdates on
        // locationViewModel.
        LocationPermissions.requestLocationPermission(this);
    }

    private void setupViewModels(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        // ViewModelProviders scopes each model to this activity, so the same instances come back
        // after a configuration change.
        toolbarViewModel = ViewModelProviders.of(
                this,
                ToolbarViewModelFactory.create(R.color.colorPrimaryDark)
        ).get(ToolbarViewModel.class);

        textViewModel = ViewModelProviders.of(
                this,
                TextFactories.create("menu")
        ).get(TextViewModel.class);

        mainViewModel = ViewModelProviders.of(this)
                .get(MainViewModel.class);

        // The saved bundle goes into the factory, and onSaveInstanceState writes the location
        // state back into it.
        locationViewModel = ViewModelProviders.of(
                this,
                LocationViewModelFactories.create(savedInstanceState)
        ).get(LocationViewModel.class);

        binding.setTextViewModel(textViewModel);
        binding.setToolbarViewModel(toolbarViewModel);
        binding.setMainViewModel(mainViewModel);
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // update the views.
        binding.setLifecycleOwner(this);
    }

    private void observeToolbar(ToolbarViewModel viewModel) {
        viewModel.getDrawerToggleLiveData().observe(this, event -> {
            if (event != null) {
                Boolean data = event.getContent();
                // Only a present, true content toggles the right-hand drawer; false or null is
                // ignored.
                if (data != null && data) {
                    if (binding.drawerLayout.isDrawerOpen(Gravity.END)) {
                        binding.drawerLayout.closeDrawers();
                    } else {
                        binding.drawerLayout.openDrawer(Gravity.END);
                    }
                }
            }
        });
    }

    /**
     * Forwards the clicked row index, which is an index into drawerItems, to selectDrawerItem.
     */
    private class DrawerItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            selectDrawerItem(position);
        }
    }

    private void observeLocation(LocationViewModel viewModel) {
        Observer<Location> locationObserver = location -> {
            if (location != null) {
                // Each non-null fix is broadcast so subscribers elsewhere receive it without
                // holding the view model.
                EventBus.getDefault().post(new LocationEvent(location));
            }
        };

        Observer<Exception> errorObserver = error -> {
            if (error != null) {
                try {
                    ResolvableApiException resolvable = (ResolvableApiException) error;
                    // Shows the system's resolution dialog; its result returns to onActivityResult
                    // with request code 1.
                    resolvable.startResolutionForResult(this, 1);
                } catch (IntentSender.SendIntentException ignored) {
                }
            }
        };

        Observer<String> messageObserver = message -> {
            // Each message is shown in a dialog with the localized warning title.
            ErrorDialog dialog = new ErrorDialog(
                    LocaleHelper.getLocalizedString(R.string.dialog_warning),
                    message
            );
            dialog.show(this);
        };

        Observer<Void> settingsObserver = settingsResolution -> {

        };

        viewModel.getLocationLiveData().observe(this, locationObserver);
        viewModel.getErrorLiveData().observe(this, errorObserver);
        viewModel.getMessageLiveData().observe(this, messageObserver);
        viewModel.getSettingsResolutionLiveData().observe(this, settingsObserver);
    }

    private void setupActionBar() {
        setSupportActionBar(binding.appBarBinding.mToolbar);
        // Hides the toolbar title and the up arrow; the menu texts and drawers take their place.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    }

    private void setupNavigationListeners() {
        drawerItems = new ArrayList<>();

        // Both side drawers close on any menu selection and report it as handled.
        binding.navigationViewLeft.setNavigationItemSelectedListener(menuItem -> {
            binding.drawerLayout.closeDrawers();
            return true;
        });
        binding.navigationViewRight.setNavigationItemSelectedListener(menuItem -> {
            binding.drawerLayout.closeDrawers();
            return true;
        });
    }

    private void showLogoutDialog() {
       AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle);

       builder.setMessage(LocaleHelper.getLocalizedString(R.string.dialog_logout));
       // The dialog is dismissed before logout starts, since a successful logout finishes this
       // activity.
       builder.setPositiveButton(R.string.dialog_yes, (dialog, which) -> {
           dialog.dismiss();
           logout();
       });
       builder.setNegativeButton(R.string.dialog_no, (dialog, which) -> dialog.dismiss());

       builder.create().show();
    }

    private void logout() {
        // observeForever gets the response regardless of this activity's lifecycle state. A null
        // response or one with a message stops here, and only a response with data logs the user
        // out.
        new Logout().asLiveData().observeForever(response -> {
            if (response == null || response.getMessage() != null) {
                return;
            }

            if (response.getData() != null) {
                clearStoredCredentials();

                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                // Posted notifications are cleared so none outlive the logged-out session.
                notificationManager.cancelAll();

                startActivity(new Intent(MainActivity.this, LoginActivity.class));
                // Finishing means back from the login screen does not return here.
                finish();
            }
        });
    }

    /**
     * Removing the token changes how observeProfile and selectDrawerItem decide whether a user is
     * logged in.
     */
    private void clearStoredCredentials() {
        PrefsProvider.getPreferences(App.getInstance()).remove("user_access_token");
        PrefsProvider.getPreferences(App.getInstance()).remove("user_device_id");
    }

    private void setupDrawerToggle() {
        DrawerToggle drawerToggle = new DrawerToggle(
                this,
                this,
                binding.drawerLayout,
                binding.appBarBinding.mToolbar,
                R.string.open_drawer,
                R.string.close_drawer
        );

        // Drawer locked closed: users cannot swipe either drawer open. They open only through the
        // openDrawer calls in this class.
        binding.drawerLayout.addDrawerListener(drawerToggle);
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    void onLocationPermissionDenied() {
        Toast.makeText(
                this,
                R.string.permission_location_denied,
                Toast.LENGTH_SHORT
        ).show();

        // A LocationEvent with no location tells subscribers that no position will arrive.
        EventBus.getDefault().post(new LocationEvent(null));
    }

    void startLocationUpdates() {
        locationViewModel.startLocationUpdates();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for code 1, the location resolution request, reaches the view
        // model.
        if (requestCode == 1 && resultCode == RESULT_OK) {
           locationViewModel.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Subscribe
    public void onEventMainThread (NetworkState event) {
        final int color;
        // Losing the connection shows a no-connection snackbar. A later connected event dismisses
        // the kept snackbar if one exists.
        if (!event.isConnected()) {
            color = R.color.black_pearl;

            snackbar = SnackbarHelper.showSnackbar(
                    this,
                    color,
                    binding.coordinatorLayout,
                    LocaleHelper.getLocalizedString(R.string.no_connection)
            );
        } else {
            if (snackbar != null) {
                snackbar.dismiss();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilterEvent (PlaceEvent placeEvent) {
        // Only a PlaceEvent without a place loads the filter screen into the filter frame.
        if (placeEvent != null && placeEvent.place == null) {
            showFragment(R.id.frame_filter, FilterFragment.newInstance());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilterMenuEvent (RefreshEvent refreshEvent) {
        // Any refresh event toggles the left-hand drawer.
        if (refreshEvent != null) {
            if (binding.drawerLayout.isDrawerOpen(Gravity.START)) {
                binding.drawerLayout.closeDrawers();
            } else {
                binding.drawerLayout.openDrawer(Gravity.START);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The home button builds and attaches a fresh toggle, then opens the right-hand
                // drawer.
                setupDrawerToggle();
                binding.drawerLayout.openDrawer(Gravity.END);
                return true;

            default:
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request code 0 is acted on there, so other permission results pass through
        // untouched.
        LocationPermissions.handlePermissionResult(this, requestCode, grantResults);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Location state is written before the base class saves. The drawer position is stored
        // under "drawer_position".
        locationViewModel.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
        outState.putInt("drawer_position", selectedPosition);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Updates stopped in onStop start again when the screen shows again. Without the
        // permission, onCreate's request covers it; a start already pending ignores this call.
        if (PermissionUtils.hasSelfPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            startLocationUpdates();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Updates start again in onStart, and through requestLocationPermission, which onCreate
        // and drawer positions 1 to 3 call.
        locationViewModel.stopLocationUpdates();
    }

    /**
     * Positions follow the logged-in list from populateDrawer: 0 header, 1 home, 2 all places, 3
     * visited, 4 prizes, 5 top players, 6 settings, 7 about, 8 trailing blank row. In the guest
     * list row 3 is About, which matches case 3's branch without a token.
     */
    public void selectDrawerItem(int position) {
        Fragment fragment = null;

        // whether the selection replaces the main content
        boolean navigate = false;
        switch (position) {
            // The header row changes no fragment, and selectedPosition stays as it was.
            case 0:
                //place holder
                break;
            case 1:
                LocationPermissions.requestLocationPermission(this);
                fragment = PlaceListFragment.newInstance();
                navigate = true;
                break;
            case 2:
                LocationPermissions.requestLocationPermission(this);
                fragment = PlacesHostFragment.newInstance();
                // All places also loads the filter screen into the filter frame, next to the
                // places host in the main frame.
                showFragment(R.id.frame_filter, FilterFragment.newInstance());
                navigate = true;
                break;
            case 3:
                // A stored token marks a logged-in user. Without it this position is the guest
                // list's About row.
                if (PrefsProvider.getPreferences(App.getInstance().getContext()).contains("user_access_token")) {
                    LocationPermissions.requestLocationPermission(this);
                    fragment = VisitedPlacesFragment.newInstance();
                } else {
                    fragment = AboutFragment.newInstance();
                }
                navigate = true;
                break;
            case 4:
                if (PrefsProvider.getPreferences(App.getInstance().getContext()).contains("user_access_token")) {
                    fragment = PrizeListFragment.newInstance();
                    navigate = true;
                } else {
                    // A guest picking prizes gets a login-needed dialog and stays on the current
                    // screen.
                    ErrorDialog dialog = new ErrorDialog(
                            LocaleHelper.getLocalizedString(R.string.dialog_warning),
                            LocaleHelper.getLocalizedString(R.string.dialog_login_needed)
                    );
                    dialog.show(this);
                }
                break;
            case 5:
                if (PrefsProvider.getPreferences(App.getInstance().getContext()).contains("user_access_token")) {
                    fragment = TopPlayersFragment.newInstance();
                    navigate = true;
                } else {
                    ErrorDialog dialog = new ErrorDialog(
                            LocaleHelper.getLocalizedString(R.string.dialog_warning),
                            LocaleHelper.getLocalizedString(R.string.dialog_login_needed)
                    );
                    dialog.show(this);
                }
                break;
            case 6:
                fragment = SettingsFragment.newInstance();
                navigate = true;
                break;
            case 7:
                fragment = AboutFragment.newInstance();
                navigate = true;
                break;
            case 8:
                // The blank row sets a fragment but leaves navigate false, so nothing is shown.
                fragment = PlaceListFragment.newInstance();
                break;
            default:
                navigate = true;
                break;
        }

        // Navigation with a fragment records the position, highlights it and replaces the main
        // frame.
        if (navigate && fragment != null) {
            selectedPosition = position;

            drawerAdapter.setSelectedPosition(position);
            drawerAdapter.notifyDataSetChanged();

            showFragment(R.id.frame, fragment);
        } else if (navigate) {
            selectedPosition = position;

            showFragment(R.id.frame, PlaceListFragment.newInstance());
            drawerAdapter.setSelectedPosition(1);
            drawerAdapter.notifyDataSetChanged();
        }

        // Runs for every position, even those that did not navigate. The title comes from the row
        // at that position, so it must be within drawerItems.
        binding.drawerListView.setItemChecked(position, true);
        setTitle(drawerItems.get(position).getTitle());

        binding.drawerLayout.closeDrawers();
    }

    private void observeProfile(TextViewModel viewModel) {
        Observer<SingleEvent<AppStrings>> observer = event -> {
            if (event != null) {
                AppStrings data = event.getContent();
                if (data != null) {
                    // With a token the drawer waits for the user load. Without one, the guest
                    // drawer is built now with no name or email.
                    if (PrefsProvider.getPreferences(App.getInstance()).contains("user_access_token")) {
                        profile = data;
                        mainViewModel.loadUser();
                    } else {
                        populateDrawer(data, null, null);
                    }
                }
            }
        };

        viewModel.getTexts().observe(this, observer);
    }


    private void observeUser(MainViewModel viewModel) {
        Observer<SingleEvent<User>> observer = event -> {
            if (event != null) {
                User data = event.getContent();
                // Both the user and the stored texts are needed. A user that arrives before the
                // texts is dropped.
                if (data != null && profile != null) {
                    populateDrawer(profile, data.name, data.email);
                }
            }
        };

        viewModel.getUser().observe(this, observer);
    }

    private void showFragment(int containerId, Fragment fragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // replace removes whatever fragment the container held. With no back stack entry, back
        // does not bring it back.
        ft.replace(containerId, fragment);
        ft.commit();
    }

    private void populateDrawer(AppStrings profile, String userName, String userEmail) {
        // Row 0 is always a header carrying the name and email, both null for a guest.
        drawerItems.clear();
        drawerItems.add(new DrawerItem(userName, userEmail, "", 0, -1));
        // Guest example: header, home, all places, about and a blank row give 5 rows (indices 0 to
        // 4). A user with a name or email gets header, seven entries and a blank row, 9 rows (0 to
        // 8), matching selectDrawerItem's cases.
        if (TextUtils.isEmpty(userName) && TextUtils.isEmpty(userEmail)) {
            drawerItems.add(new DrawerItem(
                    profile.menu.home,
                    0,
                    R.drawable.ic_user
            ));
            drawerItems.add(new DrawerItem(
                    profile.menu.allPlaces,
                    0,
                    R.drawable.ic_user
            ));
            drawerItems.add(new DrawerItem(
                    profile.menu.about,
                    0,
                    R.drawable.ic_user
            ));
            drawerItems.add(new DrawerItem("", "", "", 0, -1));
        } else {
            drawerItems.add(new DrawerItem(
                    profile.menu.home,
                    0,
                    R.drawable.ic_user
            ));
            drawerItems.add(new DrawerItem(
                    profile.menu.allPlaces,
                    0,
                    R.drawable.ic_user
            ));
            drawerItems.add(new DrawerItem(
                    profile.menu.visitedPlaces,
                    0,
                    R.drawable.ic_user
            ));
            drawerItems.add(new DrawerItem(
                    profile.menu.prizes,
                    0,
                    R.drawable.ic_user
            ));
            drawerItems.add(new DrawerItem(
                    profile.menu.topPlayers,
                    0,
                    R.drawable.ic_user
            ));
            drawerItems.add(new DrawerItem(
                    profile.menu.settingsProfile,
                    0,
                    R.drawable.ic_user
            ));
            drawerItems.add(new DrawerItem(
                    profile.menu.about,
                    0,
                    R.drawable.ic_user
            ));
            drawerItems.add(new DrawerItem("", "", "", 0, -1));
        }
        // A new adapter is made on each rebuild and is given the menu texts.
        drawerAdapter = new DrawerAdapter(
                this,
                R.layout.nav_drawer_row,
                drawerItems,
                profile
        );

        if (selectedPosition != -1) {
            drawerAdapter.setSelectedPosition(selectedPosition);
        } else {
            // Row 1 is home, which matches the place list onCreate shows first.
            drawerAdapter.setSelectedPosition(1);
        }
        drawerAdapter.setListener(logged -> {
            // The adapter reports whether the user is logged in: logged in asks to confirm logout,
            // otherwise the login screen opens.
            if (logged) {
                showLogoutDialog();
            } else {
                startActivity(new Intent(this, LoginActivity.class));
            }
        });
        drawerAdapter.notifyDataSetChanged();

        // A transparent scrim leaves the content undimmed while a drawer is open.
        binding.drawerLayout.setScrimColor(ContextCompat.getColor(this, android.R.color.transparent));
        binding.drawerListView.setAdapter(drawerAdapter);
        binding.drawerListView.setOnItemClickListener(new DrawerItemClickListener());
    }

    void showRationale(permissions.dispatcher.PermissionRequest callback) {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setMessage(R.string.permission_location_rationale);
        // Allow leads to the permission request through proceed. Deny leads through cancel to the
        // toast and the empty LocationEvent.
        builder.setPositiveButton(R.string.button_allow, (dialog, whichButton) -> callback.proceed());
        builder.setNegativeButton(R.string.button_deny, (dialog, whichButton) -> callback.cancel());
        builder.show();
    }
}
