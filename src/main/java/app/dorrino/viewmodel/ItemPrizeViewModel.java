package app.dorrino.viewmodel;

import android.arch.lifecycle.ViewModel;

import app.dorrino.data.model.CompetitionStrings;
import app.dorrino.data.model.Prize;
import app.dorrino.data.model.User;
import app.dorrino.utils.SingleEvent;
import app.dorrino.utils.binding.ViewMarker;

/**
 * Row model for one prize. The prize counts as available when the user's points reach
 * prize.points.
 */
public class ItemPrizeViewModel extends ViewModel implements ViewMarker {

    public final android.arch.lifecycle.MutableLiveData<String> description;

    public final android.arch.lifecycle.MutableLiveData<String> title;

    public final android.arch.lifecycle.MutableLiveData<String> points;

    public final android.arch.lifecycle.MutableLiveData<String> image;

    public final android.arch.lifecycle.MutableLiveData<Boolean> available;

    public final android.arch.lifecycle.MutableLiveData<SingleEvent<String>> clicked;

    private final CompetitionStrings strings;

    private final Prize prize;

    private final User user;

    public ItemPrizeViewModel(CompetitionStrings strings, Prize prize, User user) {

        this.description = new android.arch.lifecycle.MutableLiveData<>();
        this.title = new android.arch.lifecycle.MutableLiveData<>();
        this.points = new android.arch.lifecycle.MutableLiveData<>();
        this.image = new android.arch.lifecycle.MutableLiveData<>();
        this.available = new android.arch.lifecycle.MutableLiveData<>();
        this.clicked = new android.arch.lifecycle.MutableLiveData<>();

        this.strings = strings;
        this.prize = prize;
        this.user = user;

        setPrize(strings, prize);

        // Availability is computed once, at construction. A points change afterwards needs a new
        // instance. user and prize must be non-null, and a null prize.points throws on
        // unboxing.
        if (user.points >= prize.points) {
            available.setValue(true);
        } else {
            available.setValue(false);
        }
    }
    
    public void setPrize(CompetitionStrings strings, Prize prize) {
        this.title.setValue(prize.title);
        this.description.setValue(strings.collectButtonText);
        // The result is the strings.points text, a space, then prize.points. For example,
        // "Points" and 50 give "Points 50".
        this.points.setValue(formatPoints(strings.points, prize.points));
        this.image.setValue(prize.photo);
    }

    public android.arch.lifecycle.MutableLiveData<SingleEvent<String>> getClicked() {
        return clicked;
    }

    private String formatPoints(String points, Integer prizePoints) {
        return points + " " + prizePoints;
    }

    public void onClick() {
        // The same points check is repeated on click, so an unavailable prize publishes nothing.
        if (user.points >= prize.points) {
            clicked.setValue(new SingleEvent<>(strings.collectMessage));
        }
    }

}
