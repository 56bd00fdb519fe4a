/*
 * Copies text typed into a search binding's searchInput back into the place list model's nameText
 * LiveData, as the reverse half of a two-way binding. onChange reads the field's current string
 * and writes it only when both the model and nameText exist. Otherwise the typed text is dropped.
 */
package app.dorrino.binding;

class SearchTextListener implements android.databinding.InverseBindingListener {

    @Override
    public void onChange() {
        // writes the search input back into placeListViewModel.nameText
        java.lang.String newValue = android.databinding.adapters.TextViewBindingAdapter.getTextString(binding.searchInput);
        // binding.mPlaceListViewModel != null
        boolean placeListViewModelJavaLangObjectNull = false;
        // binding.mPlaceListViewModel
        app.dorrino.viewmodel.place_list.PlaceListViewModel placeListViewModel = binding.mPlaceListViewModel;
        // placeListViewModel.nameText != null
        boolean placeListViewModelNameTextJavaLangObjectNull = false;
        // placeListViewModel.nameText
        android.arch.lifecycle.MutableLiveData<java.lang.String> placeListViewModelNameText = null;



        // The model is read from the binding on every call, so a model set after this listener was
        // created is still used.
        placeListViewModelJavaLangObjectNull = (placeListViewModel) != (null);
        if (placeListViewModelJavaLangObjectNull) {



            placeListViewModelNameText = placeListViewModel.nameText;

            placeListViewModelNameTextJavaLangObjectNull = (placeListViewModelNameText) != (null);
            if (placeListViewModelNameTextJavaLangObjectNull) {


                // LiveData.setValue must run on the main thread, which is where text-change
                // callbacks arrive.
                placeListViewModelNameText.setValue(((java.lang.String) (newValue)));
            }
        }
    }
    final app.dorrino.binding.PlaceSearchBinding binding;
    /**
     * binding is the PlaceSearchBinding whose searchInput and mPlaceListViewModel onChange reads
     * on each call.
     */
    SearchTextListener(app.dorrino.binding.PlaceSearchBinding binding) {
        this.binding = binding;
    }
}
