/*
 * Robolectric tests of the system-ticket screen. Each test reaches the screen the way a user
 * would: it builds the launcher, clicks its System button and starts Play_system from the recorded
 * intent. The tests drive the game and ticket-size spinners through the activity's fields and
 * reuse PlayFragmentTest's helpers for balls, colours, pictures and popups. They cover the picture
 * and saved position for each game, the ticket sizes offered, how each size lays out and fills the
 * balls, redraws on Play, and the buttons.
 */
package talnelor.lottoisland;

import static app.lotto.PlayFragmentTest.BALLS;
import static app.lotto.PlayFragmentTest.BLUE;
import static app.lotto.PlayFragmentTest.GRAY;
import static app.lotto.PlayFragmentTest.ORANGE;
import static app.lotto.PlayFragmentTest.RED;
import static app.lotto.PlayFragmentTest.ballColor;
import static app.lotto.PlayFragmentTest.gameImageColor;
import static app.lotto.PlayFragmentTest.idle;
import static app.lotto.PlayFragmentTest.latestPopupItem;
import static app.lotto.PlayFragmentTest.read;
import static app.lotto.PlayFragmentTest.shownNumbers;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.lotto.GameStore;

@RunWith(RobolectricTestRunner.class)
public class Play_systemTest {
    Play_system activity;
    View root;

    /** Starts the system-ticket screen from the Play screen's System button. */
    void openFromLauncher() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        main.findViewById(R.id.btnShowSystem).performClick();
        // Starting from the intent recorded by the System click passes along whatever that intent
        // carries.
        activity = Robolectric.buildActivity(Play_system.class, shadowOf(main).getNextStartedActivity()).setup().get();
        idle();
        root = activity.getWindow().getDecorView();
    }

    void select(Spinner spinner, int position) {
        spinner.setSelection(position);
        idle();
    }

    @Test
    public void eachGameShowsItsImageAndTicketSizesAndStoresThePosition() throws Exception {
        openFromLauncher();
        int[] images = {0xFF2E7D32, 0xFF0D47A1, 0xFFFBC02D, 0xFF6A1B9A};
        // Second ticket-size entry for each of games 0 to 2; Jóker has no size list.
        String[] secondSize = {"6 tölur - 6 raðir", "7 tölur - 7 raðir", "6 tölur - 6 raðir"};
        for (int game : new int[] {1, 2, 3, 0}) {
            select(activity.gameSpinner, game);
            assertEquals(images[game], gameImageColor(root, images[game]));
            assertEquals(String.valueOf(game), read(GameStore.spinnerFileName));
            if (game == 3) {
                // Jóker hides the size spinner and shows five digits.
                assertEquals(View.INVISIBLE, activity.countSpinner.getVisibility());
                assertEquals(5, shownNumbers(root, 0, 9).size());
            } else {
                assertEquals(View.VISIBLE, activity.countSpinner.getVisibility());
                assertEquals("Einfaldur miði", activity.countSpinner.getAdapter().getItem(0));
                assertEquals(secondSize[game], activity.countSpinner.getAdapter().getItem(1));
                // Vikinglotto offers five sizes, while Lottó and EuroJackpot offer six.
                assertEquals(game == 1 ? 5 : 6, activity.countSpinner.getAdapter().getCount());
            }
        }

        select(activity.gameSpinner, 2);
        // The choice is written to the shared position file, so a freshly built launcher opens on
        // the same game.
        assertEquals("EuroJackpot", ((Spinner) Robolectric.buildActivity(MainActivity.class).setup().get()
                .findViewById(R.id.spnGamesGizli)).getSelectedItem());
    }

    /** For every game and ticket size: the drawn numbers sit exactly on the balls laid out, bonus last and coloured. */
    @Test
    public void everyTicketSizeLaysOutAndFillsTheSameBalls() {
        openFromLauncher();
        // For games 0 to 2 these give the highest main number, the highest bonus number, the bonus
        // count and the bonus colour. Lottó's bonus comes from the same 1 to 40 range.
        int[] mainMax = {40, 48, 50}, bonusMax = {40, 8, 10}, bonusCount = {1, 1, 2}, bonusColor = {RED, BLUE, ORANGE};
        for (int game = 0; game < 3; game++) {
            select(activity.gameSpinner, game);
            for (int size = 0; size < activity.countSpinner.getAdapter().getCount(); size++) {
                select(activity.countSpinner, size);
                // Size 0 is a single ticket with the base count, and size n adds n numbers. For
                // example, Vikinglotto size 2 gives 6 + 2 = 8, and Lottó size 3 gives 5 + 3 = 8.
                int count = size == 0 ? (game == 1 ? 6 : 5) : size + (game == 1 ? 6 : 5);
                assertEquals(count, activity.parseCount(activity.gameSpinner.getSelectedItem().toString()));
                // Two passes: the first checks the initial fill and presses Play, and the second
                // checks the redraw on the same layout.
                for (int press = 0; press < 2; press++) {
                    List<Integer> colours = new ArrayList<>();
                    List<Integer> numbers = shownNumbers(root, 1, mainMax[game]);
                    for (int id : BALLS) {
                        TextView ball = root.findViewById(id);
                        if (ball.getVisibility() == View.VISIBLE) colours.add(ballColor(root, id));
                        else assertEquals("", ball.getText().toString());
                    }
                    String where = game + "/" + count;
                    assertEquals(where, count + bonusCount[game], numbers.size());
                    List<Integer> main = numbers.subList(0, count), bonus = numbers.subList(count, numbers.size());
                    List<Integer> sorted = new ArrayList<>(main);
                    sorted.sort(null);
                    assertEquals(where, sorted, main);
                    assertEquals(where, count, main.stream().distinct().count());
                    for (int i = 0; i < numbers.size(); i++) {
                        // Main balls are gray and every ball after them takes the game's bonus
                        // colour, so bonus balls always come last.
                        assertEquals(where, i < count ? GRAY : bonusColor[game], (int) colours.get(i));
                    }
                    for (int b : bonus) assertTrue(where, b <= bonusMax[game]);
                    // Lottó's bonus must not repeat a main number.
                    if (game == 0) assertTrue(where, !main.contains(bonus.get(0)));
                    if (game == 2) assertTrue(where, bonus.get(0) < bonus.get(1));
                    if (press == 0) {
                        activity.playButton.performClick();
                        idle();
                        // The redraw must change at least one shown number.
                        assertNotEquals(where, numbers, shownNumbers(root, 1, mainMax[game]));
                    }
                }
            }
        }
    }

    @Test
    public void playDrawsNewJokerDigits() {
        openFromLauncher();
        select(activity.gameSpinner, 3);
        List<List<Integer>> draws = new ArrayList<>();
        for (int press = 0; press < 3; press++) {
            activity.playButton.performClick();
            idle();
            draws.add(shownNumbers(root, 0, 9));
            assertEquals(5, draws.get(press).size());
        }
        // There are three draws, and at least one consecutive pair must differ, which allows one
        // repeat of five digits by chance.
        assertTrue(!draws.get(0).equals(draws.get(1)) || !draws.get(1).equals(draws.get(2)));
    }

    @Test
    public void openButtonsOpenTheirListsAndShowNormalReturns() {
        openFromLauncher();
        activity.openGameSpinnerButton.performClick();
        assertEquals("Lottó", latestPopupItem());
        activity.gameImage.performClick();
        assertEquals("Lottó", latestPopupItem());
        activity.openCountSpinnerButton.performClick();
        // Each opener shows a list popup: the game list starts with Lottó and the size list with
        // the single-ticket entry.
        assertEquals("Einfaldur miði", latestPopupItem());

        activity.showNormalButton.performClick();
        // Show-normal finishes this activity instead of starting another.
        assertTrue(activity.isFinishing());
    }
}
