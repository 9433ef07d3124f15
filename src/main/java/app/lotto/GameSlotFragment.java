/*
 * Shows saved picks grouped by date: a spinner lists the date keys of GameStore.savedGames, and
 * choosing a date writes that date's picks into a text view. Two image buttons rebuild the date
 * list from the store and move the selection to GameStore.selectedIndex, and each then refreshes
 * the text. onCreateView clicks the reload button once, so the list reflects the store as it
 * stands when the view is built.
 */
package app.lotto;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import talnelor.lottoisland.R;

/**
 * Saved-games list: a spinner of the dates in GameStore.savedGames and the picks saved on the
 * chosen date. PlayFragment's Save clicks spinnerButton1 to reload the dates and spinnerButton2
 * to select the date at GameStore.selectedIndex.
 */
public class GameSlotFragment extends Fragment {
    /**
     * These are static, so they point at the views of the most recently created instance, and each
     * onCreateView overwrites them.
     */
    public static ImageButton spinnerButton1, spinnerButton2;
    private Spinner dateSpinner;
    private TextView gamesText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.act_game_slot, container, false);
        dateSpinner = view.findViewById(R.id.spnDates);
        gamesText = view.findViewById(R.id.tvGames);
        spinnerButton1 = view.findViewById(R.id.ibtnReloadDates);
        spinnerButton2 = view.findViewById(R.id.ibtnSelectDate);

        dateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                showGames();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        spinnerButton1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new adapter is built over a copy of the keys in the map's insertion order,
                // and replacing the adapter puts the selection back on the first date.
                dateSpinner.setAdapter(new ArrayAdapter<>(getContext(), R.layout.myspin_games,
                        new ArrayList<>(GameStore.savedGames.keySet())));
                // The text is refreshed here as well as in the listener, so it matches the new
                // list right away.
                showGames();
            }
        });

        spinnerButton2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position counts date keys in map order, which matches the adapter built by
                // the reload button.
                dateSpinner.setSelection(GameStore.selectedIndex);
                showGames();
            }
        });

        spinnerButton1.performClick();
        return view;
    }

    // shows the picks of the selected date, one a line
    private void showGames() {
        Object gameDate = dateSpinner.getSelectedItem();
        // With no dates there is no selection and the text is cleared; otherwise each pick of the
        // date gets its own line, so two picks give two lines.
        gamesText.setText(gameDate == null ? "" : TextUtils.join("\n", GameStore.savedGames.get(gameDate)));
    }
}
