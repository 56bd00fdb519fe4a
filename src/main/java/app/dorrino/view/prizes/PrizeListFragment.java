/*
 * Shows the user's prizes in a RecyclerView, or a subtitle when there are none. Two view models
 * are bound to the layout: a TextViewModel built by TextFactories with the key "competition", and
 * a PrizeListViewModel whose profile data drives the list. Each profile update either fills the
 * adapter with the competition texts, the prize list and the user, plus a click listener that
 * shows an error dialog, or empties the adapter.
 */
package app.dorrino.view.prizes;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.dorrino.R;
import app.dorrino.binding.PrizeListBinding;
import app.dorrino.data.model.ProfileData;
import app.dorrino.utils.ErrorDialog;
import app.dorrino.viewmodel.PrizeListViewModel;
import app.dorrino.viewmodel.text.TextFactories;
import app.dorrino.viewmodel.text.TextViewModel;

public class PrizeListFragment extends Fragment {

    private TextViewModel textViewModel;
    private PrizeListViewModel viewModel;
    private PrizeListBinding binding;

    /**
     * Must run before setupRecyclerView and observePrizes, which read binding and viewModel. Both
     * view models are scoped to this fragment, so they survive a recreated view.
     */
    private View inflateView(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_prize_list, container, false);
        final View view = binding.getRoot();
        textViewModel = ViewModelProviders.of(this, TextFactories.create("competition")).get(TextViewModel.class);
        viewModel = ViewModelProviders.of(this).get(PrizeListViewModel.class);
        binding.setTextViewModel(textViewModel);
        binding.setPrizeListViewModel(viewModel);
        binding.setLifecycleOwner(this);
        return view;
    }

    public PrizeListFragment() {
        // Required empty public constructor
    }

    public static PrizeListFragment newInstance() {
        PrizeListFragment fragment = new PrizeListFragment();

        // Set arguments
        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View view = inflateView(inflater, container);

        final RecyclerView prizeRecyclerView = binding.prizeRecyclerView;

        setupRecyclerView(prizeRecyclerView);
        observePrizes(viewModel);
        return view;
    }

    private void setupRecyclerView(RecyclerView prizeRecyclerView) {
        // The fragment is passed as the adapter's lifecycle owner, so each row's click observer
        // follows the fragment's lifecycle rather than its view's.
        final PrizeAdapter adapter = new PrizeAdapter(this);
        prizeRecyclerView.setAdapter(adapter);
        prizeRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        prizeRecyclerView.setNestedScrollingEnabled(false);
    }

    private void observePrizes(PrizeListViewModel viewModel) {
        final Observer<ProfileData> observer = profileData -> {
            final PrizeAdapter adapter = (PrizeAdapter) binding.prizeRecyclerView.getAdapter();
            // Null profile data, null prizes and an empty list all show the subtitle and clear the
            // adapter with nulls, which getItemCount turns into zero rows.
            if (profileData != null && profileData.prizes != null && profileData.prizes.size() > 0) {
                binding.subtitleText.setVisibility(View.GONE);
                // The list is read from viewModel.getPrizes() rather than profileData.prizes,
                // while the texts and the user come from profileData.
                adapter.setData(profileData.competition, viewModel.getPrizes().getValue(), profileData.user);
                adapter.setClickListener((errorMessage -> {
                    // A row click passes a message. A null or empty message is ignored; any other
                    // opens an ErrorDialog with an empty title.
                    if (!TextUtils.isEmpty(errorMessage)) {
                        new ErrorDialog("", errorMessage).show(getActivity());
                    }
                }));
            } else {
                binding.subtitleText.setVisibility(View.VISIBLE);
                adapter.setData(null, null, null);
            }
        };

        // Observed with the fragment's view as owner, so updates stop when the view is destroyed.
        // The latest value arrives once it starts.
        viewModel.getPrizeDetail().observe(getViewLifecycleOwner(), observer);
    }
}
