/*
 * Shows top players in a two-column grid and shares a text summary. The view model publishes the
 * player list, which fills PlayerAdapter or, when null or empty, shows a title text instead. It
 * also publishes summary events, and each one with non-null content starts an ACTION_SEND intent.
 * TopPlayersSpanSizeLookup makes the item at position 2 span both columns.
 */
package app.dorrino.view.topplayers;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.dorrino.R;
import app.dorrino.binding.TopPlayersBinding;
import app.dorrino.data.model.User;
import app.dorrino.utils.SingleEvent;
import app.dorrino.viewmodel.TopPlayersViewModel;

import java.util.ArrayList;

public class TopPlayersFragment extends Fragment {

    private TopPlayersViewModel viewModel;
    private TopPlayersBinding binding;

    /**
     * Must run before setupRecyclerView and observeData, which read binding and viewModel. The
     * view model is scoped to the fragment, so it survives a recreated view.
     */
    private View inflateView(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_top_players, container, false);
        final View view = binding.getRoot();
        viewModel = ViewModelProviders.of(this).get(TopPlayersViewModel.class);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        return view;
    }

    public TopPlayersFragment() {
        // Required empty public constructor
    }

    public static TopPlayersFragment newInstance() {
        TopPlayersFragment fragment = new TopPlayersFragment();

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

        final RecyclerView playersRecyclerView = binding.mPlayersList;

        setupRecyclerView(playersRecyclerView);
        observeData(viewModel);
        return view;
    }

    private void setupRecyclerView(RecyclerView playersRecyclerView) {
        // Two spans per row, and each item takes one, so items pair up side by side except
        // position 2, which takes both. Worked example with five users: the rows are (0, 1), (2),
        // (3, 4).
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        gridLayoutManager.setSpanSizeLookup(new TopPlayersSpanSizeLookup(this));

        playersRecyclerView.setAdapter(new PlayerAdapter(this));
        playersRecyclerView.setLayoutManager(gridLayoutManager);
        playersRecyclerView.setNestedScrollingEnabled(false);
    }

    private void observeData(TopPlayersViewModel viewModel) {
        final Observer<ArrayList<User>> playersObserver = users -> {
            final PlayerAdapter adapter = (PlayerAdapter) binding.mPlayersList.getAdapter();
            // Null and empty lists are handled the same way: the title shows, and setUsers(null)
            // leaves zero rows.
            if (users != null && users.size() > 0) {
                binding.mTitleText.setVisibility(View.GONE);
                // Reads the list back from getTopPlayers() instead of using the delivered users.
                adapter.setUsers(viewModel.getTopPlayers().getValue());
            } else {
                binding.mTitleText.setVisibility(View.VISIBLE);
                adapter.setUsers(null);
            }
        };

        final Observer<SingleEvent<String>> summaryObserver = summaryEvent -> {
            if (summaryEvent != null) {
                String summary = summaryEvent.getContent();
                // Null content is skipped, so no share activity opens for it.
                if (summary != null) {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, summary);
                    // The plain-text type and EXTRA_TEXT let any app that handles text sharing
                    // receive the summary. startActivity is called directly, without a chooser.
                    sendIntent.setType("text/plain");
                    startActivity(sendIntent);
                }
            }
        };

        // Both observers stop when the fragment's view is destroyed, so a new view does not add
        // to them. The current value is delivered once it starts.
        viewModel.getTopPlayers().observe(getViewLifecycleOwner(), playersObserver);
        viewModel.getSummary().observe(getViewLifecycleOwner(), summaryObserver);
    }
}
