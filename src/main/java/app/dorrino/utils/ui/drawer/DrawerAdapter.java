/*
 * Builds the rows of a navigation drawer list from DrawerItem objects, using three row layouts: a
 * header with name and email, menu rows with a title and optional count, and a footer button.
 * getItemViewType picks each row's layout from its position and the list size, and stores that
 * size in itemTotal, which getView later reads to choose the footer's login or logout text.
 * getView inflates a layout only when no recycled view is offered, and caches the looked-up child
 * views in an ItemViewHolder tag. setSelectedPosition and setListener are called from outside to
 * mark the highlighted row and to receive footer clicks.
 */
package app.dorrino.utils.ui.drawer;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dorrino.R;
import app.dorrino.data.model.AppStrings;

import java.util.List;

public class DrawerAdapter extends ArrayAdapter<DrawerItem>
{
    /**
     * Footer callback; signedIn is true only when the drawer holds exactly nine items.
     */
    public interface ButtonClickListener
    {
        void onButtonClick(Boolean signedIn);
    }

    /**
     * Boxed constants; the ternary in getView unboxes them into a primitive boolean.
     */
    private static final Boolean FLAG_ON = true;
    private static final Boolean FLAG_OFF = false;

    /**
     * List size cached by getItemViewType; getView's footer branch reads it only after its own
     * getItemViewType call has refreshed it.
     */
    private int itemTotal;
    private Context context;
    private List<DrawerItem> items; //array of menu options
    /**
     * Starts at -1, which matches no position, so no row is drawn as selected until
     * setSelectedPosition is called.
     */
    private int selectedPosition = -1; //currently selected position so we can highlight it
    private int layoutResId;
    public DrawerAdapter.ButtonClickListener listener;
    private AppStrings profile;


    /**
     * Must equal the number of distinct values getItemViewType returns (0, 1 and 2), because the
     * list recycles views per type.
     */
    @Override
    public int getViewTypeCount()
    {
        return 3;
    }

    @Override
    public int getItemViewType(int position)
    {
        // Nine items give a header at 0, menu rows at 1 to 7 and a footer at 8. Any other size
        // gives a header at 0, menu rows only at 1 to 3 and footers from 4 on; for example, five
        // items yield a header, three rows and a footer at 4.
        this.itemTotal = this.items.size();

        if (this.itemTotal == 9)
        {
            switch (position)
            {
                case 0:
                    return 0;
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                    return 1;
                default:
                    return 2;
            }
        }
        else if (position == 0)
        {
            return 0;
        }
        else if (position == 1 || position == 2 || position == 3)
        {
            return 1;
        }
        else
        {
            return 2;
        }
    }

    public DrawerAdapter(Context context, int layoutResourceId, List<DrawerItem> _items, AppStrings profile)
    {
        super(context, layoutResourceId, _items);
        this.context = context;
        this.items = _items;
        this.layoutResId = layoutResourceId;
        this.profile = profile;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        View v = convertView;
        ItemViewHolder holder = null;
        int type = getItemViewType(position);

        // A recycled convertView comes from a row of the same type, so its tagged holder has the
        // fields this type needs; only the fields for the inflated layout are set, and the rest
        // stay null.
        if (convertView == null)
        {
            // The context given to the constructor must be an Activity, or this cast throws
            // ClassCastException.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            holder = new ItemViewHolder();

            switch (type)
            {
                case 0:
                    v = inflater.inflate(R.layout.nav_drawer_header, parent, false);
                    holder.headerName = v.findViewById(R.id.main_tv_fullname);
                    holder.headerEmail = v.findViewById(R.id.main_tv_email);
                    break;
                case 1:
                    v = inflater.inflate(this.layoutResId, parent, false);
                    holder.itemLayout = v.findViewById(R.id.itemLayout);
                    holder.itemName = v.findViewById(R.id.drawer_itemName);
                    holder.itemCount = v.findViewById(R.id.drawer_itemCount);
                    break;
                case 2:
                    v = inflater.inflate(R.layout.nav_drawer_footer, parent, false);
                    holder.footerButton = v.findViewById(R.id.button);
                    break;
                default:
                    v = inflater.inflate(this.layoutResId, parent, false);
                    break;
            }

            v.setTag(holder);
        }
        else
        {
            holder = (ItemViewHolder) v.getTag();
        }


        if (type == 0)
        {
            DrawerItem item = items.get(position);

            // A null name or email leaves the header's existing text as it is.
            if (item.getFullName() != null)
            {
                holder.headerName.setText(item.getFullName());
            }

            if (item.getEmail() != null)
            {
                holder.headerEmail.setText(item.getEmail());
            }
        }
        else if (type == 1)
        {
            DrawerItem item = items.get(position);

            TextView name = holder.itemName;
            TextView counter = holder.itemCount;

            if (name != null)
            {
                name.setText(item.getTitle());
                // Runs on every bind, so a recycled row that was selected before gets its normal
                // style back.
                applyFontStyle(position, holder);
            }

            if (counter != null)
            {
                // A zero count hides the badge with INVISIBLE, which keeps the badge's space in
                // the layout.
                if (item.getCount() != 0)
                {
                    // Concatenating with an empty string passes a String; setText(int) would treat
                    // the number as a resource id.
                    counter.setText(item.getCount() + "");
                    counter.setVisibility(View.VISIBLE);
                }
                else
                {
                    counter.setText("");
                    counter.setVisibility(View.INVISIBLE);
                }
            }
        }
        else if (type == 2)
        {
            // Fixed at bind time: a tap passes this value until the row is bound again, even if
            // the list size changes in between.
            boolean signedIn = this.itemTotal == 9 ? FLAG_ON : FLAG_OFF;

            holder.footerButton.setText(signedIn ? profile.menu.logout : profile.menu.login);

            // The listener field is read when the button is tapped, so a listener set after
            // binding still receives the click.
            holder.footerButton.setOnClickListener(v1 -> {
                if (listener != null)
                {
                    listener.onButtonClick(signedIn);
                }
            });
        }

        return v;
    }

    /**
     * Holds the child views looked up once at inflation, so later binds skip findViewById.
     */
    private static class ItemViewHolder
    {
        LinearLayout itemLayout;
        ImageView icon;
        TextView itemName;
        TextView itemCount;
        TextView headerName;
        TextView headerEmail;
        AppCompatButton footerButton;
    }

    //region Styling
    private void applyFontStyle(int position, ItemViewHolder holder)
    {
        // The selected row gets the bold font in white and every other row the regular font in
        // echo_blue; the font is loaded from assets on each call.
        if (position == selectedPosition)
        {
            Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "fonts/OpenSans-Bold.ttf");

            holder.itemName.setTypeface(tf);
            holder.itemName.setTextColor(ContextCompat.getColor(getContext(), R.color.white));

        }
        else
        {
            Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "fonts/OpenSans-Regular.ttf");

            holder.itemName.setTypeface(tf);
            holder.itemName.setTextColor(ContextCompat.getColor(getContext(), R.color.echo_blue));
        }
    }

    /**
     * Only stores the index; rows restyle when they are next bound, for example after
     * notifyDataSetChanged.
     */
    public void setSelectedPosition(int position)
    {
        this.selectedPosition = position;
    }
    //endregion

    //region Event Binding
    public void setListener(ButtonClickListener listener)
    {
        this.listener = listener;
    }
    //endregion
}
