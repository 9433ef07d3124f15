/*
 * Smoke test of the launcher: after MainActivity is built and the looper idled, both fragments in
 * its layout must have views. The game spinner must open on Lottó, showing five numbers from 1 to
 * 40.
 */
package talnelor.lottoisland;

import static app.lotto.PlayFragmentTest.shownNumbers;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launcherShowsPlayScreenWithLottoNumbersAndSavedGamesList() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(activity.getSupportFragmentManager().findFragmentById(R.id.fragPlay).getView());
        assertNotNull(activity.getSupportFragmentManager().findFragmentById(R.id.fragGameSlot).getView());
        assertEquals("Lottó", ((Spinner) activity.findViewById(R.id.spnGamesGizli)).getSelectedItem());
        assertEquals(5, shownNumbers(activity.getWindow().getDecorView(), 1, 40).size());
        // Lottó uses five balls, so the sixth is INVISIBLE rather than GONE; shownNumbers skips it
        // either way.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.tv6).getVisibility());
    }
}
