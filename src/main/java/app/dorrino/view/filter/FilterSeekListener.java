package app.dorrino.view.filter;

import android.widget.SeekBar;

/**
 * Forwards seek bar progress to the filter model as the distance
 */
class FilterSeekListener implements SeekBar.OnSeekBarChangeListener
{
    // region Private Properties
    final FilterFragment owner;
    //endregion

    FilterSeekListener(FilterFragment view)
    {
        this.owner = view;
    }

    /**
     * Every progress change is forwarded as the distance, including changes made from code,
     * because fromUser is not checked.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
    {
        // filterModel is assigned in createView, which runs before setupSeekBar attaches this
        // listener.
        this.owner.filterModel.setDistance(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar)
    {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar)
    {
    }
}
