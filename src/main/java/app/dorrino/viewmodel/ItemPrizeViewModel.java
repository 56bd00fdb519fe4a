package app.dorrino.viewmodel;

import android.arch.lifecycle.ViewModel;

import app.dorrino.data.model.CompetitionStrings;
import app.dorrino.data.model.Prize;
import app.dorrino.data.model.User;
import app.dorrino.utils.SingleEvent;
import app.dorrino.utils.binding.ViewMarker;

/**
 * Row model for one prize. The prize counts as available when the user's points reach
 * pointsInfo.points.
 */
public class ItemPrizeViewModel extends ViewModel implements ViewMarker {

    public final android.arch.lifecycle.MutableLiveData<String> description;

    public final android.arch.lifecycle.MutableLiveData<String> title;

    public final android.arch.lifecycle.MutableLiveData<String> points;

    public final android.arch.lifecycle.MutableLiveData<String> image;

    public final android.arch.lifecycle.MutableLiveData<Boolean> available;

    public final android.arch.lifecycle.MutableLiveData<SingleEvent<String>> clicked;

    private final CompetitionStrings prize;

    private final Prize pointsInfo;

    private final User user;

    public ItemPrizeViewModel(CompetitionStrings prize, Prize pointsInfo, User user) {

        this.description = new android.arch.lifecycle.MutableLiveData<>();
        this.title = new android.arch.lifecycle.MutableLiveData<>();
        this.points = new android.arch.lifecycle.MutableLiveData<>();
        this.image = new android.arch.lifecycle.MutableLiveData<>();
        this.available = new android.arch.lifecycle.MutableLiveData<>();
        this.clicked = new android.arch.lifecycle.MutableLiveData<>();

        this.prize = prize;
        this.pointsInfo = pointsInfo;
        this.user = user;

        setPrize(prize, pointsInfo);

        // Availability is computed once, at construction. A points change afterwards needs a new
        // instance. user and pointsInfo must be non-null, and a null pointsInfo.points throws on
        // unboxing.
        if (user.points >= pointsInfo.points) {
            available.setValue(true);
        } else {
            available.setValue(false);
        }
    }
    
    public void setPrize(CompetitionStrings prize, Prize pointsInfo) {
        this.title.setValue(pointsInfo.title);
        this.description.setValue(prize.collectButtonText);
        // The result is the prize.points text, a space, then pointsInfo.points. For example,
        // "Points" and 50 give "Points 50".
        this.points.setValue(formatPoints(prize.points, pointsInfo.points));
        this.image.setValue(pointsInfo.photo);
    }

    public android.arch.lifecycle.MutableLiveData<SingleEvent<String>> getClicked() {
        return clicked;
    }

    private String formatPoints(String points, Integer userPoints) {
        return points + " " + userPoints;
    }

    public void onClick() {
        // The same points check is repeated on click, so an unavailable prize publishes nothing.
        if (user.points >= pointsInfo.points) {
            clicked.setValue(new SingleEvent<>(prize.collectMessage));
        }
    }

}
