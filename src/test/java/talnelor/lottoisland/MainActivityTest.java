package talnelor.lottoisland;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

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
        int[] balls = {R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5};
        for (int id : balls) {
            TextView ball = activity.findViewById(id);
            assertEquals(View.VISIBLE, ball.getVisibility());
            int number = Integer.parseInt(ball.getText().toString());
            assertTrue(number >= 1 && number <= 40);
        }
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.tv6).getVisibility());
    }
}
