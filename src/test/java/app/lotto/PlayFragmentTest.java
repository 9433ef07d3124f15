/*
 * Robolectric tests of the launcher's Play screen and saved-games list, driven through
 * MainActivity. When a test needs them, it writes the spinner-position and saved-games files into
 * the app's files dir, then builds the activity and idles the main looper so that posted work runs
 * before the assertions. The static helpers read ball numbers, ball background pixels, the game
 * picture, the latest dialog and the latest popup. The system-ticket and launcher tests reuse
 * these helpers.
 */
package app.lotto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import talnelor.lottoisland.MainActivity;
import talnelor.lottoisland.Play_system;
import talnelor.lottoisland.R;

@RunWith(RobolectricTestRunner.class)
public class PlayFragmentTest {
    /**
     * These are ball colours compared against a pixel sampled by color(). GRAY marks main numbers,
     * and the other colours mark bonus balls, as the assertions below and in the system-ticket
     * test use them.
     */
    public static final int GRAY = 0xFFBDBDBD, RED = 0xFFD32F2F, BLUE = 0xFF1565C0, ORANGE = 0xFFEF6C00;
    /**
     * Ball views in layout order: shownNumbers walks them in this order, so a list index equals a
     * ball's position.
     */
    public static final int[] BALLS = {R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6, R.id.tv7,
            R.id.tv8, R.id.tv9, R.id.tv10, R.id.tv11, R.id.tv12, R.id.tv13, R.id.tv14};
    MainActivity activity;

    @Before
    public void clearStore() {
        // savedGames is static and outlives each activity, so dates left over from one test would
        // otherwise leak into the next.
        GameStore.savedGames.clear();
    }

    public static void idle() {
        // Runs every task queued on the paused main looper, so the callbacks posted by clicks and
        // selections finish before anything is asserted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static File file(String name) {
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
    }

    public static String read(String name) throws Exception {
        return new String(Files.readAllBytes(file(name).toPath()), StandardCharsets.UTF_8);
    }

    public static void write(String name, String text) throws Exception {
        Files.write(file(name).toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    public static int color(Drawable drawable) {
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        // Samples the middle column three pixels from the top. The cast requires a BitmapDrawable,
        // and a null drawable throws.
        return bitmap.getPixel(bitmap.getWidth() / 2, 3);
    }

    /** Waits for Glide to put the expected picture into the game image. */
    public static int gameImageColor(View root, int expected) throws Exception {
        ImageView image = root.findViewById(R.id.ivGame);
        // Polls up to 40 times, 50 ms apart (about two seconds), because the picture arrives
        // asynchronously. After that it returns whatever is shown, so a timeout surfaces as a
        // colour mismatch in the caller.
        for (int i = 0; i < 40 && (image.getDrawable() == null || color(image.getDrawable()) != expected); i++) {
            Thread.sleep(50);
            idle();
        }
        return color(image.getDrawable());
    }

    /** The visible balls' numbers, by view order; checks each is within [min, max]. */
    public static List<Integer> shownNumbers(View root, int min, int max) {
        List<Integer> numbers = new ArrayList<>();
        for (int id : BALLS) {
            TextView ball = root.findViewById(id);
            // Missing or hidden balls are skipped, so the list length equals the number of balls
            // the game shows. A ball whose text is not an integer fails the test.
            if (ball != null && ball.getVisibility() == View.VISIBLE) {
                int number = Integer.parseInt(ball.getText().toString());
                assertTrue(number + " in " + min + ".." + max, number >= min && number <= max);
                numbers.add(number);
            }
        }
        return numbers;
    }

    public static int ballColor(View root, int id) {
        return color(((TextView) root.findViewById(id)).getBackground());
    }

    public static String latestDialog() {
        // Returns the message text of the most recently shown AlertDialog.
        return shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getMessage().toString();
    }

    public static Object latestPopupItem() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // The first adapter item identifies which list opened. Dismissing the popup means a later
        // call fails on isShowing if no new popup appears.
        Object item = ((ListView) popup.getContentView()).getAdapter().getItem(0);
        popup.dismiss();
        return item;
    }

    void open() {
        // setup() drives the activity to a resumed, visible state, so both fragments build their
        // views and the saved-games list loads.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    void choose(int position) {
        ((Spinner) activity.findViewById(R.id.spnGamesGizli)).setSelection(position);
        idle();
    }

    void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    String today() {
        // Uses the same long-date format and locale as the saved date texts, so the result matches
        // the key written for today.
        return DateFormat.getDateInstance(DateFormat.LONG, GameStore.locale).format(new Date());
    }

    String savedList() {
        return ((TextView) activity.findViewById(R.id.tvGames)).getText().toString();
    }

    @Test
    public void opensOnLastGameWithSavedGamesListed() throws Exception {
        write(GameStore.spinnerFileName, "2");
        // Each games line holds a date, then each pick preceded by a running number, all separated
        // by U+2588; there is one date per line.
        write(GameStore.gamesFileName, "1. maí 2026\u25881\u2588Lottó>   1   2   3   4   5\u25882\u2588Jóker>   0   0   7   3   1\n"
                + "2. maí 2026\u25881\u2588EuroJackpot>   1   2   3   4   5  +   1   2");
        open();

        // Position 2 from the file reopens EuroJackpot, and the dates keep the file's order with
        // the first one selected.
        assertEquals("EuroJackpot", ((Spinner) activity.findViewById(R.id.spnGamesGizli)).getSelectedItem());
        assertEquals(Arrays.asList("1. maí 2026", "2. maí 2026"), new ArrayList<>(GameStore.savedGames.keySet()));
        assertEquals(Arrays.asList("Lottó>   1   2   3   4   5", "Jóker>   0   0   7   3   1"), GameStore.savedGames.get("1. maí 2026"));
        Spinner dates = activity.findViewById(R.id.spnDates);
        assertEquals("1. maí 2026", dates.getSelectedItem());
        assertEquals("Lottó>   1   2   3   4   5\nJóker>   0   0   7   3   1", savedList());
        dates.setSelection(1);
        idle();
        assertEquals("EuroJackpot>   1   2   3   4   5  +   1   2", savedList());
    }

    @Test
    public void unreadableFilesShowReadingErrorAndFirstGameOpens() throws Exception {
        write(GameStore.spinnerFileName, "x");
        open();
        // A non-numeric position raises the reading-error dialog.
        assertEquals("File Reading Error", latestDialog());

        write(GameStore.spinnerFileName, "1");
        write(GameStore.gamesFileName, "a date without picks");
        open();
        // A date line without picks also raises the dialog, yet the valid position 1 is still
        // applied and selects Vikinglotto.
        assertEquals("File Reading Error", latestDialog());
        assertEquals("Vikinglotto", ((Spinner) activity.findViewById(R.id.spnGamesGizli)).getSelectedItem());
    }

    @Test
    public void eachGameShowsItsImageBallsAndNumbersAndStoresThePosition() throws Exception {
        open();
        View root = activity.getWindow().getDecorView();
        // Expected sampled pixel of each game's picture, indexed by spinner position.
        int[] images = {0xFF2E7D32, 0xFF0D47A1, 0xFFFBC02D, 0xFF6A1B9A};
        // Allowed number range per game; Jóker's balls are digits from 0 to 9.
        int[][] ranges = {{1, 40}, {1, 48}, {1, 50}, {0, 9}};
        // Balls shown per game, main plus bonus: for example Vikinglotto is 6 + 1 and EuroJackpot
        // is 5 + 2.
        int[] counts = {5, 7, 7, 5};
        // Game 0 comes last so the spinner actually moves away from the position it opens on; each
        // selection must load that game's picture and write its position.
        for (int game : new int[] {1, 2, 3, 0}) {
            choose(game);
            assertEquals(images[game], gameImageColor(root, images[game]));
            assertEquals(String.valueOf(game), read(GameStore.spinnerFileName));
            List<Integer> numbers = shownNumbers(root, ranges[game][0], ranges[game][1]);
            assertEquals(counts[game], numbers.size());
            int core = game == 1 ? 6 : 5;
            List<Integer> coreNumbers = numbers.subList(0, core);
            // Jóker's digits may repeat and keep draw order, so only the other games need
            // ascending, distinct core picks.
            if (game != 3) {
                List<Integer> sorted = new ArrayList<>(coreNumbers);
                sorted.sort(null);
                assertEquals(sorted, coreNumbers);
                assertEquals(core, coreNumbers.stream().distinct().count());
            }
            for (int ball = 0; ball < 7; ball++) {
                // Only Vikinglotto's seventh ball and EuroJackpot's sixth and seventh balls are
                // bonus-coloured; balls beyond the game's count are not checked.
                int expected = game == 1 && ball == 6 ? BLUE : game == 2 && ball >= 5 ? ORANGE : GRAY;
                if (ball < counts[game]) assertEquals(expected, ballColor(root, BALLS[ball]));
            }
            if (game == 1) assertTrue(numbers.get(6) <= 8);
            // EuroJackpot's two bonus numbers are at most 10 and strictly increasing, so they also
            // differ.
            if (game == 2) assertTrue(numbers.get(5) <= 10 && numbers.get(6) <= 10 && numbers.get(5) < numbers.get(6));
        }
    }

    @Test
    public void openListButtonsAndGameImageOpenTheGameList() {
        open();
        // Both open buttons and the game picture must each open the game list, whose first entry
        // is Lottó.
        for (int id : new int[] {R.id.ibtnOpenSpn1, R.id.ibtnOpenSpn2, R.id.ivGame}) {
            click(id);
            assertEquals("Lottó", latestPopupItem());
        }
    }

    @Test
    public void playDrawsNewNumbersForTheChosenGame() {
        open();
        choose(2);
        View root = activity.getWindow().getDecorView();
        List<Integer> before = shownNumbers(root, 1, 50);
        click(R.id.ibtnPlay);
        List<Integer> after = shownNumbers(root, 1, 50);
        assertEquals(7, after.size());
        // Play must give EuroJackpot seven balls and change at least one number.
        assertNotEquals(before, after);
    }

    @Test
    public void rulesShowTheGameAndItsRuleTextAndHelpShowsHelp() {
        open();
        choose(1);
        click(R.id.ibtnGameRules);
        // The dialog upper-cases the game name, then gives one line per number group, each with
        // its count and range.
        assertEquals("VIKINGLOTTO\n\n6 numbers from 1 to 48\n1 number from 1 to 8", latestDialog());
        choose(3);
        click(R.id.ibtnGameRules);
        assertEquals("JÓKER\n\n5 numbers from 0 to 9", latestDialog());
        click(R.id.ibtnPlayHelp);
        // Help shows the sHelpPlay string as it is.
        assertEquals(activity.getString(R.string.sHelpPlay), latestDialog());
    }

    @Test
    public void saveStoresPicksUnderTodayAndRefusesTheSamePickTwice() throws Exception {
        write(GameStore.gamesFileName, "1. maí 2026\u25881\u2588Lottó>   1   2   3   4   5");
        open();
        choose(2);
        View root = activity.getWindow().getDecorView();
        StringBuilder first = new StringBuilder("EuroJackpot>");
        List<Integer> numbers = shownNumbers(root, 1, 50);
        // Rebuilds the expected pick text: each number is right-aligned in four columns, with "
        // +" before the sixth number, the first bonus. For example, 7 becomes "   7".
        for (int i = 0; i < 7; i++) first.append(i == 5 ? "  +" : "").append(String.format("%4s", numbers.get(i)));

        click(R.id.ibtnSave);
        String pick = first.substring("EuroJackpot>".length());
        // The toast repeats the date and the game, then gives the pick without its game prefix.
        assertEquals("Saved!\n\nDate: " + today() + "\nGame: EuroJackpot\nNumbers: " + pick, ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList(first.toString()), GameStore.savedGames.get(today()));
        // The earlier date line stays, and today's date is appended as a new line whose pick has
        // running number 1.
        assertEquals("1. maí 2026\u25881\u2588Lottó>   1   2   3   4   5\n" + today() + "\u25881\u2588" + first, read(GameStore.gamesFileName));
        assertEquals(today(), ((Spinner) activity.findViewById(R.id.spnDates)).getSelectedItem());
        assertEquals(first.toString(), savedList());

        click(R.id.ibtnPlay);
        // A fresh draw saved on the same day joins today's list, and the saved-games list shows
        // one pick per line.
        click(R.id.ibtnSave);
        List<String> picks = GameStore.savedGames.get(today());
        assertEquals(2, picks.size());
        assertEquals(String.join("\n", picks), savedList());
        String file = read(GameStore.gamesFileName);

        // Saving the same pick again raises a refusal dialog and changes neither the store nor the
        // file.
        click(R.id.ibtnSave);
        assertEquals("These EuroJackpot numbers are already saved today.", latestDialog());
        assertEquals(2, GameStore.savedGames.get(today()).size());
        assertEquals(file, read(GameStore.gamesFileName));
    }

    @Test
    public void saveBeforeAnyNumberIsDrawnAsksToPressPlay() {
        // Only create() runs, stopping before start and resume. At that point Save must ask for
        // Play and write nothing, not even an empty games file.
        activity = Robolectric.buildActivity(MainActivity.class).create().get();
        click(R.id.ibtnSave);
        assertEquals(activity.getString(R.string.sMustPressPlay), latestDialog());
        assertTrue(GameStore.savedGames.isEmpty());
        assertFalse(file(GameStore.gamesFileName).exists());
    }

    @Test
    public void tappedBallBouncesAndSystemButtonOpensSystemTickets() {
        open();
        activity.findViewById(R.id.tv3).performClick();
        // Tapping a ball starts an animation whose interpolator is a BounceInterpolator.
        BounceInterpolator bounce = (BounceInterpolator) activity.findViewById(R.id.tv3).getAnimation().getInterpolator();
        assertEquals(0f, bounce.getInterpolation(0f), 1e-6);
        // With the interpolator's parameters the curve starts at 0, overshoots to about 1.24 early
        // on and is back at 1 when the animation ends.
        assertEquals(1.24f, bounce.getInterpolation(0.05f), 0.01);
        assertEquals(1f, bounce.getInterpolation(1f), 1e-6);

        click(R.id.btnShowSystem);
        // Robolectric records the started intent instead of launching it, so the test checks the
        // target class.
        assertEquals(Play_system.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
