package talnelor.lottoisland;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/**
 * Launcher: the Play screen with the saved-games list below it (both fragments in act_main).
 */
public class MainActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_main);
    }
}
