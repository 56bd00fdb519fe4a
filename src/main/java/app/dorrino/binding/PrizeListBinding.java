/*
 * Abstract base for a prize list binding: it exposes the title, subtitle, four prize texts,
 * header, footer and RecyclerView as public final fields and keeps the prize list and text view
 * models for a subclass to set and bind. It registers no contained binding.
 */
package app.dorrino.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.dorrino.viewmodel.PrizeListViewModel;
import app.dorrino.viewmodel.text.TextViewModel;

public abstract class PrizeListBinding extends ViewDataBinding
{
    public final LinearLayout footerLayout;
    public final RelativeLayout headerLayout;
    public final RecyclerView prizeRecyclerView;
    public final TextView prizeFourText;
    public final TextView prizeOneText;
    public final TextView prizeThreeText;
    public final TextView prizeTwoText;
    public final TextView subtitleText;
    public final TextView titleText;
    
    /**
     * Set through the abstract setters below; this class never reads them.
     */
    protected PrizeListViewModel prizeListViewModel;
    protected TextViewModel textViewModel;
    
    /**
     * The parameter order differs from the field order, so a subclass must pass the views in
     * exactly this sequence; each one is stored as given.
     */
    protected PrizeListBinding(final Object bindingComponent, final View root, final int localFieldCount, final TextView titleText, final RelativeLayout headerLayout, final TextView subtitleText, final RecyclerView prizeRecyclerView, final LinearLayout footerLayout, final TextView prizeOneText, final TextView prizeTwoText, final TextView prizeThreeText, final TextView prizeFourText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.headerLayout = headerLayout;
        this.subtitleText = subtitleText;
        this.prizeRecyclerView = prizeRecyclerView;
        this.footerLayout = footerLayout;
        this.prizeOneText = prizeOneText;
        this.prizeTwoText = prizeTwoText;
        this.prizeThreeText = prizeThreeText;
        this.prizeFourText = prizeFourText;
    }

    public abstract void setPrizeListViewModel(final PrizeListViewModel prizeListViewModel);

    public abstract void setTextViewModel(final TextViewModel textViewModel);
}
