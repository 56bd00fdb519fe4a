/*
 * Holds a toolbar's resolved colour and one click event stream. The constructor turns the colour
 * resource into a colour value through the App instance. Every click handler sets a fresh
 * SingleEvent on the same holder that all four getters return, so an observer of any getter sees
 * clicks from every handler.
 */
package app.dorrino.viewmodel.toolbar;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.support.v4.content.ContextCompat;

import app.dorrino.App;
import app.dorrino.utils.SingleEvent;

/**
 * The toolbar of every screen: its background colour and its clicks. Each screen observes the one
 * click getter that fits its toolbar, so all clicks publish the same event.
 */
public class ToolbarViewModel extends ViewModel {

    public final MutableLiveData<Integer> toolbarColor = new MutableLiveData<>();
    /**
     * icon is the same LiveData object as toolbarColor, so both always hold the same value.
     */
    public final MutableLiveData<Integer> icon = toolbarColor;
    private final MutableLiveData<SingleEvent<Boolean>> click = new MutableLiveData<>();

    public ToolbarViewModel(Integer colorRes) {
        // App.getInstance() must be available when this runs, and colorRes must be a colour
        // resource id.
        toolbarColor.setValue(ContextCompat.getColor(App.getInstance(), colorRes));
    }

    public void onImageClick() {
        // A new SingleEvent on each click lets observers tell a fresh click from one already
        // handled.
        click.setValue(new SingleEvent<>(true));
    }

    public void onBackClick() {
        click.setValue(new SingleEvent<>(true));
    }

    public void onIconLeftClick() {
        click.setValue(new SingleEvent<>(true));
    }

    public MutableLiveData<SingleEvent<Boolean>> getCloseEvent() {
        return click;
    }

    public MutableLiveData<SingleEvent<Boolean>> getCloseClicked() {
        return click;
    }

    public MutableLiveData<SingleEvent<Boolean>> getActionClick() {
        return click;
    }

    public MutableLiveData<SingleEvent<Boolean>> getDrawerToggleLiveData() {
        return click;
    }
}
