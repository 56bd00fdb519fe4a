/*
 * Resolves an inflated layout to its binding object. A layout resource id becomes a small index
 * through a static table. The root view's tag is then checked against the one tag string that
 * layout expects, and only then is that layout's binding class constructed. The single-view
 * getDataBinder does the real work; the view-array overload only checks the tag, and the tag and
 * variable-name lookups give empty answers. The table is filled once when the class loads and is
 * only read afterwards. collectDependencies hands back one further mapper, from the data binding
 * base adapters library.
 */
package app.dorrino;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import app.dorrino.binding.AboutBinding2;
import app.dorrino.binding.AuthBinding;
import app.dorrino.binding.FilterBindingImpl;
import app.dorrino.binding.ItemFilterObjectBindingImpl;
import app.dorrino.binding.ItemFilterObjectBindingImpl2;
import app.dorrino.binding.ItemFilterTagBindingImpl;
import app.dorrino.binding.ItemPhotoHeaderBindingImpl;
import app.dorrino.binding.ItemPhotoItemBindingImpl;
import app.dorrino.binding.ItemPlaceBindingImpl;
import app.dorrino.binding.ItemPlaceBindingImpl2;
import app.dorrino.binding.ItemRatingBindingImpl;
import app.dorrino.binding.ItemUserBinding2;
import app.dorrino.binding.ItemUserFirstBindingImpl;
import app.dorrino.binding.LanguageBinding;
import app.dorrino.binding.MainBinding;
import app.dorrino.binding.PhotoBindingImpl;
import app.dorrino.binding.PhotoItemBindingImpl;
import app.dorrino.binding.PlaceAllBinding;
import app.dorrino.binding.PlaceAllFragmentBinding;
import app.dorrino.binding.PlaceAllScreenBinding;
import app.dorrino.binding.PlaceDetailBinding;
import app.dorrino.binding.PlaceDetailBindingImpl;
import app.dorrino.binding.PlaceDetailOverviewBindingImpl;
import app.dorrino.binding.PlaceDetailRatingBindingImpl;
import app.dorrino.binding.PlaceItemBindingImpl;
import app.dorrino.binding.PlaceListBindingImpl;
import app.dorrino.binding.PlaceSearchBinding;
import app.dorrino.binding.PrizeDetailBinding;
import app.dorrino.binding.PrizeItemBindingImpl;
import app.dorrino.binding.SettingsBinding2;
import app.dorrino.binding.SettingsBinding3;
import app.dorrino.binding.SignInBindingImpl;
import app.dorrino.binding.ToolbarBindingImpl;
import app.dorrino.binding.ToolbarIconLeftBindingImpl;
import app.dorrino.binding.ToolbarWithBackBindingImpl;
import app.dorrino.binding.ToolbarWithIconsBindingImpl;
import app.dorrino.binding.TopPlayersBinding2;
import app.dorrino.binding.TutorialBinding;
import app.dorrino.binding.TutorialBindingImpl;
import app.dorrino.binding.TutorialBinding2;
import app.dorrino.binding.VisitedHeaderBindingImpl;
import app.dorrino.binding.VisitedListBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to internal layout indices used by the switch below
  private static final SparseIntArray layoutIds = new SparseIntArray(42);

  static {
    // Indices run from 1 to 42 with no gaps, and each must equal a case label in getDataBinder.
    // Index 0 is never used because SparseIntArray.get returns 0 for an absent key, which both
    // lookups treat as a layout this mapper does not know. Adding a layout takes a put with the
    // next index and a case with the same number; a put without a case makes getDataBinder return
    // null for that layout.
    layoutIds.put(R.layout.activity_language, 1);
    layoutIds.put(R.layout.activity_login, 2);
    layoutIds.put(R.layout.activity_main, 3);
    layoutIds.put(R.layout.activity_more_photos, 4);
    layoutIds.put(R.layout.activity_more_ratings, 5);
    layoutIds.put(R.layout.activity_permissions_location, 6);
    layoutIds.put(R.layout.activity_permissions_notification, 7);
    layoutIds.put(R.layout.activity_place_detail, 8);
    layoutIds.put(R.layout.activity_signin, 9);
    layoutIds.put(R.layout.activity_signup, 10);
    layoutIds.put(R.layout.activity_zoom_image, 11);
    layoutIds.put(R.layout.app_bar_detail, 12);
    layoutIds.put(R.layout.app_bar_main, 13);
    layoutIds.put(R.layout.app_bar_place, 14);
    layoutIds.put(R.layout.app_bar_tutorial, 15);
    layoutIds.put(R.layout.fragment_about, 16);
    layoutIds.put(R.layout.fragment_filter, 17);
    layoutIds.put(R.layout.fragment_home, 18);
    layoutIds.put(R.layout.fragment_place_detail_map, 19);
    layoutIds.put(R.layout.fragment_place_detail_overview, 20);
    layoutIds.put(R.layout.fragment_place_detail_rating, 21);
    layoutIds.put(R.layout.fragment_places_all, 22);
    layoutIds.put(R.layout.fragment_places_all_grid, 23);
    layoutIds.put(R.layout.fragment_places_all_list, 24);
    layoutIds.put(R.layout.fragment_places_all_pin, 25);
    layoutIds.put(R.layout.fragment_prize_list, 26);
    layoutIds.put(R.layout.fragment_settings, 27);
    layoutIds.put(R.layout.fragment_top_players, 28);
    layoutIds.put(R.layout.fragment_visited_places, 29);
    layoutIds.put(R.layout.list_item_filter_rating, 30);
    layoutIds.put(R.layout.list_item_filter_tag, 31);
    layoutIds.put(R.layout.list_item_filter_view, 32);
    layoutIds.put(R.layout.list_item_photo_header, 33);
    layoutIds.put(R.layout.list_item_photo_item, 34);
    layoutIds.put(R.layout.list_item_place, 35);
    layoutIds.put(R.layout.list_item_place_all, 36);
    layoutIds.put(R.layout.list_item_prize, 37);
    layoutIds.put(R.layout.list_item_rating, 38);
    layoutIds.put(R.layout.list_item_settings_item, 39);
    layoutIds.put(R.layout.list_item_user_first, 40);
    layoutIds.put(R.layout.list_item_user_other, 41);
    layoutIds.put(R.layout.list_item_visited_header, 42);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A resource id missing from the table gives 0, so this mapper returns null for that layout
    // instead of throwing.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts in the table, so views of unknown layouts never reach the
      // tag checks.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag fails here with RuntimeException rather than
      // falling through to null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape: an exact equals against one tag string, a new binding on a
      // match, and otherwise an IllegalArgumentException naming the layout and echoing the tag.
      // Because equals is called on the string literal, a tag of another type, or a string that
      // differs in any character, is rejected. For example, R.layout.fragment_home maps to 18, so
      // the tag "layout/fragment_home_0" builds PlaceListBindingImpl, while
      // "layout/fragment_home_1" throws.
      switch(localizedLayoutId) {
        case  1: {
          if("layout/activity_language_0".equals(tag)) {
            return new LanguageBinding(bindingComponent, view);
          }
          // The message carries the tag actually received, so a log shows which tag reached this
          // layout.
          throw new IllegalArgumentException("The tag for activity_language is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/activity_login_0".equals(tag)) {
            // Which class a layout gets is set only by its case: index 2, activity_login, yields
            // TutorialBinding. Changing a layout's binding class means editing this case, not the
            // table.
            return new TutorialBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/activity_main_0".equals(tag)) {
            return new MainBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/activity_more_photos_0".equals(tag)) {
            return new SettingsBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_more_photos is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/activity_more_ratings_0".equals(tag)) {
            return new PlaceDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_more_ratings is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/activity_permissions_location_0".equals(tag)) {
            return new TutorialBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_permissions_location is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/activity_permissions_notification_0".equals(tag)) {
            // Indices 6 and 7 each build a different class, TutorialBinding2 and
            // TutorialBindingImpl, so the two permission layouts never share a binding type.
            return new TutorialBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_permissions_notification is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/activity_place_detail_0".equals(tag)) {
            return new PlaceDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_place_detail is invalid. Received: " + tag);
        }
        case  9: {
          if("layout/activity_signin_0".equals(tag)) {
            return new SignInBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_signin is invalid. Received: " + tag);
        }
        case  10: {
          if("layout/activity_signup_0".equals(tag)) {
            return new AuthBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_signup is invalid. Received: " + tag);
        }
        case  11: {
          if("layout/activity_zoom_image_0".equals(tag)) {
            return new PhotoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_zoom_image is invalid. Received: " + tag);
        }
        case  12: {
          if("layout/app_bar_detail_0".equals(tag)) {
            return new ToolbarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_detail is invalid. Received: " + tag);
        }
        case  13: {
          if("layout/app_bar_main_0".equals(tag)) {
            return new ToolbarWithBackBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_main is invalid. Received: " + tag);
        }
        case  14: {
          if("layout/app_bar_place_0".equals(tag)) {
            return new ToolbarWithIconsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_place is invalid. Received: " + tag);
        }
        case  15: {
          if("layout/app_bar_tutorial_0".equals(tag)) {
            return new ToolbarIconLeftBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_tutorial is invalid. Received: " + tag);
        }
        case  16: {
          if("layout/fragment_about_0".equals(tag)) {
            return new AboutBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
        }
        case  17: {
          if("layout/fragment_filter_0".equals(tag)) {
            return new FilterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_filter is invalid. Received: " + tag);
        }
        case  18: {
          if("layout/fragment_home_0".equals(tag)) {
            return new PlaceListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  19: {
          if("layout/fragment_place_detail_map_0".equals(tag)) {
            // Index 19, fragment_place_detail_map, builds ItemPlaceBindingImpl, and index 36
            // further down builds ItemPlaceBindingImpl2. A change to either class affects only the
            // layout whose case constructs it.
            return new ItemPlaceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_place_detail_map is invalid. Received: " + tag);
        }
        case  20: {
          if("layout/fragment_place_detail_overview_0".equals(tag)) {
            return new PlaceDetailOverviewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_place_detail_overview is invalid. Received: " + tag);
        }
        case  21: {
          if("layout/fragment_place_detail_rating_0".equals(tag)) {
            return new PlaceDetailRatingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_place_detail_rating is invalid. Received: " + tag);
        }
        case  22: {
          if("layout/fragment_places_all_0".equals(tag)) {
            return new PlaceSearchBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_places_all is invalid. Received: " + tag);
        }
        case  23: {
          if("layout/fragment_places_all_grid_0".equals(tag)) {
            return new PlaceAllFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_places_all_grid is invalid. Received: " + tag);
        }
        case  24: {
          if("layout/fragment_places_all_list_0".equals(tag)) {
            return new PlaceAllScreenBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_places_all_list is invalid. Received: " + tag);
        }
        case  25: {
          if("layout/fragment_places_all_pin_0".equals(tag)) {
            return new PlaceAllBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_places_all_pin is invalid. Received: " + tag);
        }
        case  26: {
          if("layout/fragment_prize_list_0".equals(tag)) {
            return new PrizeDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_prize_list is invalid. Received: " + tag);
        }
        case  27: {
          if("layout/fragment_settings_0".equals(tag)) {
            return new SettingsBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  28: {
          if("layout/fragment_top_players_0".equals(tag)) {
            return new TopPlayersBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_top_players is invalid. Received: " + tag);
        }
        case  29: {
          if("layout/fragment_visited_places_0".equals(tag)) {
            return new VisitedListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_visited_places is invalid. Received: " + tag);
        }
        case  30: {
          if("layout/list_item_filter_rating_0".equals(tag)) {
            // Index 30, list_item_filter_rating, builds ItemFilterObjectBindingImpl. Index 32,
            // list_item_filter_view, builds the separate ItemFilterObjectBindingImpl2, so the two
            // filter rows are bound by different classes.
            return new ItemFilterObjectBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_filter_rating is invalid. Received: " + tag);
        }
        case  31: {
          if("layout/list_item_filter_tag_0".equals(tag)) {
            return new ItemFilterTagBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_filter_tag is invalid. Received: " + tag);
        }
        case  32: {
          if("layout/list_item_filter_view_0".equals(tag)) {
            return new ItemFilterObjectBindingImpl2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_filter_view is invalid. Received: " + tag);
        }
        case  33: {
          if("layout/list_item_photo_header_0".equals(tag)) {
            return new ItemPhotoHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_photo_header is invalid. Received: " + tag);
        }
        case  34: {
          if("layout/list_item_photo_item_0".equals(tag)) {
            return new ItemPhotoItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_photo_item is invalid. Received: " + tag);
        }
        case  35: {
          if("layout/list_item_place_0".equals(tag)) {
            return new PlaceItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_place is invalid. Received: " + tag);
        }
        case  36: {
          if("layout/list_item_place_all_0".equals(tag)) {
            return new ItemPlaceBindingImpl2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_place_all is invalid. Received: " + tag);
        }
        case  37: {
          if("layout/list_item_prize_0".equals(tag)) {
            return new PrizeItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_prize is invalid. Received: " + tag);
        }
        case  38: {
          if("layout/list_item_rating_0".equals(tag)) {
            return new ItemRatingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_rating is invalid. Received: " + tag);
        }
        case  39: {
          if("layout/list_item_settings_item_0".equals(tag)) {
            // Index 39, list_item_settings_item, is bound by PhotoItemBindingImpl. The tag check
            // still uses the settings layout's own tag, so only that layout's root view passes.
            return new PhotoItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_settings_item is invalid. Received: " + tag);
        }
        case  40: {
          if("layout/list_item_user_first_0".equals(tag)) {
            return new ItemUserFirstBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_user_first is invalid. Received: " + tag);
        }
        case  41: {
          if("layout/list_item_user_other_0".equals(tag)) {
            return new ItemUserBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_user_other is invalid. Received: " + tag);
        }
        // This is the highest index, equal to the initial capacity 42 given to the table. Adding a
        // layout past it is fine, because SparseIntArray grows on put; the capacity is only a
        // starting size.
        case  42: {
          if("layout/list_item_visited_header_0".equals(tag)) {
            return new VisitedHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_visited_header is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids absent from the table. For indices 1 to 42, every case either returns a
    // binding or throws, so none falls through to here.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before the table is read, which guarantees views[0]
    // exists below.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view overload, so an unknown layout again yields null
    // without any tag check.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path through this overload ends either in the throw above or here with null. No
    // binding is ever constructed from a view array.
    return null;
  }

  /**
   * Any tag, including null, yields 0, the same value the index table uses for a layout it does
   * not know.
   */
  @Override
  public int getLayoutId(String tag) {
    // Layouts are found by resource id; no caller looks one up by its tag.
    return 0;
  }

  /**
   * Returns null for every id.
   */
  @Override
  public String convertBrIdToString(int id) {
    // The bindings use fixed variable ids and have no BR class to name them.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single mapper added. A new list is built on each call, so a
    // caller that changes it does not affect later calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A fresh base-adapters mapper is constructed on every call; no instance is kept or shared
    // between calls.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
