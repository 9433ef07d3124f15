/*
 * Picks random numbers for four lottery-style games and shows them as ball views, with banner ads
 * at the top. Selecting a game saves its position to a file, swaps the count spinner's adapter and
 * calls setupGameLayout, which resets every ball, colors the bonus balls, sizes the two rows and
 * reveals only the balls that game needs. Selecting a ticket size or pressing the play button
 * calls generateNumbers, which draws numbers through uniqueRandom or uniqueRandomSplit and writes
 * them into those same views. parseCount turns the count spinner's text into the count that both
 * methods switch on, so the two methods must agree on which views each count uses. The fourth game
 * skips this path and shows five digits from randomNumbers through showSimpleBalls.
 */
package talnelor.lottoisland;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;

import app.lotto.BounceInterpolator;
import app.lotto.GameStore;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Keeps every view reference in a public field. The listeners created in onCreate read and write
 * these fields, so onCreate assigns all of them before any listener can fire.
 */
public class Play_system extends Activity {
    /**
     * Assigned on each call to saveSelection, and null until the first game selection.
     */
    public File selectionFile;
    public Spinner gameSpinner, countSpinner;
    /**
     * Holds twelve preloaded rotate animations. showBalls and animateViews pick one per ball with
     * nextInt(12), so that bound must match the array length.
     */
    public Animation[] rotateAnimations;
    /**
     * rotateAnimation spins the play button on start and on each spinner selection.
     * buttonBounceAnimation is one shared instance reused for every play press.
     */
    public Animation rotateAnimation, buttonBounceAnimation;
    public ImageView gameImage;
    public TextView
            ballView1, ballView2, ballView3, ballView4, ballView5, ballView6, ballView7,
            ballView8, ballView9, ballView10, ballView11, ballView12, ballView13,
            ballView14;
    /**
     * setRowWidth sizes mainBallRow by the number of shown balls among ballView1–7, and
     * bonusBallRow by the number shown among ballView8–14.
     */
    public LinearLayout mainBallRow, bonusBallRow;
    /**
     * gameList feeds gameSpinner. Each count list begins with a single-ticket entry whose first
     * two characters parseCount treats specially; the entries after it begin with the ball count.
     */
    public List<String> gameList, lottoCountOptions, vikingCountOptions, euroCountOptions;
    /**
     * Lists the three games that use the count spinner. The count listener returns for any game
     * not in this list, which leaves out the fourth gameList entry.
     */
    public List<String> gameNames;
    public Button showNormalButton;
    public ImageButton playButton, openGameSpinnerButton, openCountSpinnerButton;
    /**
     * Holds ballView1 to ballView14 in order, so index i holds ballView(i+1). resetBalls and
     * showBalls loop over this array rather than the single fields.
     */
    public TextView[] ballViews;


    /**
     * Binds the views, builds the adapters and animations, then attaches the listeners. The
     * listeners call methods that read the fields set here, so they are registered last.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_play_system);

        // The completion callback is empty, so nothing waits for initialization; the banner
        // request is sent right after.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        loadBanner();

        // Advertisement start ---------------------------

        SdkConfiguration sdkConfiguration = new SdkConfiguration.Builder(getResources().getString(R.string.TopBanner_system_mopub)).build();

        // Initializes the second ad SDK with the ad unit string from resources and no completion
        // listener.
        MoPub.initializeSdk(this, sdkConfiguration, null);

        // Advertisement End ---------------------------



        gameNames = Arrays.asList("Lottó", "Vikinglotto", "EuroJackpot");

        DisplayMetrics dm = new DisplayMetrics();
        int width = Resources.getSystem().getDisplayMetrics().widthPixels;
        int height = Resources.getSystem().getDisplayMetrics().heightPixels;

        // game buttons and images
        playButton = findViewById(R.id.ibtnPlay);
        showNormalButton = findViewById(R.id.btnShowNormal);
        openGameSpinnerButton = findViewById(R.id.ibtnOpenSpn1);
        openCountSpinnerButton = findViewById(R.id.ibtnOpenSpn2);
        ImageButton playHelpButton = findViewById(R.id.ibtnPlayHelp);
        ImageButton gameRulesButton = findViewById(R.id.ibtnGameRules);

        ballView1 = findViewById(R.id.tv1);
        ballView2 = findViewById(R.id.tv2);
        ballView3 = findViewById(R.id.tv3);
        ballView4 = findViewById(R.id.tv4);
        ballView5 = findViewById(R.id.tv5);
        ballView6 = findViewById(R.id.tv6);
        ballView7 = findViewById(R.id.tv7);
        ballView8 = findViewById(R.id.tv8);
        ballView9 = findViewById(R.id.tv9);
        ballView10 = findViewById(R.id.tv10);
        ballView11 = findViewById(R.id.tv11);
        ballView12 = findViewById(R.id.tv12);
        ballView13 = findViewById(R.id.tv13);
        ballView14 = findViewById(R.id.tv14);
        // Built before resetBalls is called below, because resetBalls and showBalls index this
        // array.
        ballViews = new TextView[]{ballView1, ballView2, ballView3, ballView4, ballView5, ballView6, ballView7, ballView8, ballView9, ballView10,
                ballView11, ballView12, ballView13, ballView14};
        LinearLayout topLayout = findViewById(R.id.liLay0);
        mainBallRow = findViewById(R.id.liLay1);
        bonusBallRow = findViewById(R.id.liLay2);


        gameSpinner = findViewById(R.id.spnGamesGizli);
        countSpinner = findViewById(R.id.spnAdet);



        // game list
        gameList = new ArrayList<>();
        // Positions 0–3 are the values saveSelection writes. The switches in the listeners and
        // helpers match these exact strings, so renaming one here requires the same change in
        // every switch.
        gameList.add("Lottó");
        gameList.add("Vikinglotto");
        gameList.add("EuroJackpot");
        gameList.add("Jóker");

        ArrayAdapter<String> gameAdapter = new ArrayAdapter<>(this, R.layout.myspin_games, gameList);
        gameSpinner.setAdapter(gameAdapter);

        // ticket size options
        lottoCountOptions = new ArrayList<>();
        // parseCount reads the first two characters of the selected entry. This first entry gives
        // "Ei", which is mapped to a base count for each game. An entry starting "6 " trims to 6,
        // and one starting "10" gives 10.
        lottoCountOptions.add("Einfaldur miði");
        lottoCountOptions.add("6 tölur - 6 raðir");
        lottoCountOptions.add("7 tölur - 21 röð");
        lottoCountOptions.add("8 tölur - 56 raðir");
        lottoCountOptions.add("9 tölur - 126 raðir");
        lottoCountOptions.add("10 tölur - 252 raðir");

        ArrayAdapter<String> lottoAdapter = new ArrayAdapter<>(this, R.layout.myspin_adet, lottoCountOptions);
        // The first game's list is the initial adapter, which matches the first gameList entry
        // that gameSpinner selects by default.
        countSpinner.setAdapter(lottoAdapter);

        vikingCountOptions = new ArrayList<>();
        vikingCountOptions.add("Einfaldur miði");
        // Starts at 7 because this game's single-ticket entry already maps to 6 in parseCount, so
        // count 5 never arises for this game.
        vikingCountOptions.add("7 tölur - 7 raðir");
        vikingCountOptions.add("8 tölur - 28 raðir");
        vikingCountOptions.add("9 tölur - 84 raðir");
        vikingCountOptions.add("10 tölur - 210 raðir");

        // Kept as a local; the game listener captures it and installs it when the second game is
        // chosen.
        ArrayAdapter<String> vikingAdapter = new ArrayAdapter<>(this, R.layout.myspin_adet, vikingCountOptions);

        euroCountOptions = new ArrayList<>();
        // Has the same entries as the first game's list but is a separate list with its own
        // adapter.
        euroCountOptions.add("Einfaldur miði");
        euroCountOptions.add("6 tölur - 6 raðir");
        euroCountOptions.add("7 tölur - 21 röð");
        euroCountOptions.add("8 tölur - 56 raðir");
        euroCountOptions.add("9 tölur - 126 raðir");
        euroCountOptions.add("10 tölur - 252 raðir");

        ArrayAdapter<String> euroAdapter = new ArrayAdapter<>(this, R.layout.myspin_adet, euroCountOptions);

        /* images */
        gameImage = findViewById(R.id.ivGame);

        // Sets all balls to gray with empty text, then the loop hides every ball until a layout
        // method reveals a game's subset.
        resetBalls();
        for (TextView ballView : ballViews) {
            ballView.setGravity(Gravity.CENTER);
            ballView.setVisibility(View.INVISIBLE);
        }
        rotateAnimations = new Animation[12];
        rotateAnimations[0] = AnimationUtils.loadAnimation(this, R.anim.bounce_rotate1);
        rotateAnimations[1] = AnimationUtils.loadAnimation(this, R.anim.bounce_rotate2);
        rotateAnimations[2] = AnimationUtils.loadAnimation(this, R.anim.bounce_rotate3);
        rotateAnimations[3] = AnimationUtils.loadAnimation(this, R.anim.bounce_rotate4);
        rotateAnimations[4] = AnimationUtils.loadAnimation(this, R.anim.bounce_rotate5);
        rotateAnimations[5] = AnimationUtils.loadAnimation(this, R.anim.bounce_rotate6);
        rotateAnimations[6] = AnimationUtils.loadAnimation(this, R.anim.bounce_rotate7);
        rotateAnimations[7] = AnimationUtils.loadAnimation(this, R.anim.bounce_rotate8);
        rotateAnimations[8] = AnimationUtils.loadAnimation(this, R.anim.bounce_rotate9);
        rotateAnimations[9] = AnimationUtils.loadAnimation(this, R.anim.bounce_rotate10);
        rotateAnimations[10] = AnimationUtils.loadAnimation(this, R.anim.bounce_rotate11);
        rotateAnimations[11] = AnimationUtils.loadAnimation(this, R.anim.bounce_rotate12);

        rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate);
        // The play button starts spinning as soon as the screen opens.
        playButton.startAnimation(rotateAnimation);

        buttonBounceAnimation = AnimationUtils.loadAnimation(this, R.anim.bounce_button);
        // damped bounce: amplitude 0.05, frequency 80
        buttonBounceAnimation.setInterpolator(new BounceInterpolator(0.05, 80));

        // Runs on each game selection. It saves the position, then rebuilds the board for the
        // chosen game.
        gameSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                playButton.startAnimation(rotateAnimation);

                try {
                    // Runs before the guard below, so the position is saved even when the rest of
                    // the handler returns early. A write failure is only printed.
                    saveSelection();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // Returns while the spinner has no item view yet, since getSelectedItem and the
                // layout code below expect a populated spinner.
                if (gameSpinner == null || gameSpinner.getChildAt(0) == null)
                    return;

                String gameName = gameSpinner.getSelectedItem().toString();
                // Read before the count adapter is swapped below, so it reflects the item that was
                // selected in the count spinner at that moment.
                int count = parseCount(gameName);
                resetBalls();
                switch (gameName) {
                    case "Lottó":
                        showGameImage(R.drawable.g_lotto);
                        // Each numbered game installs its own count list. setupGameLayout then
                        // colors, sizes and reveals the balls for the count just parsed.
                        countSpinner.setAdapter(lottoAdapter);
                        setupGameLayout(count);
                        break;
                    case "Vikinglotto":
                        showGameImage(R.drawable.g_vikinglotto);
                        countSpinner.setAdapter(vikingAdapter);
                        setupGameLayout(count);
                        break;
                    case "EuroJackpot":
                        showGameImage(R.drawable.g_eurojackpot);
                        countSpinner.setAdapter(euroAdapter);
                        setupGameLayout(count);
                        break;
                    case "Jóker":
                        showGameImage(R.drawable.g_joker);
                        // The fourth game has no size choice, so its spinner is hidden;
                        // setupGameLayout makes it visible again when another game is picked. Only
                        // the first row is sized here, at five balls.
                        countSpinner.setVisibility(View.INVISIBLE);
                        setRowWidth(mainBallRow, 5);
                        showBalls(new TextView[]{ballView1, ballView2, ballView3, ballView4, ballView5});

                        // Draws five digits from 0–9 at once, with repeats allowed and no sorting,
                        // so the revealed balls are filled as soon as the game is picked.
                        ArrayList<Integer> numbers = randomNumbers(0, 9, 5);
                        showSimpleBalls(numbers);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Draws new numbers into the views already revealed. It does not call setupGameLayout, so
        // it relies on the last game or count selection having shown the matching balls.
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playButton.startAnimation(buttonBounceAnimation);

                if (gameSpinner == null || gameSpinner.getChildAt(0) == null)
                    return;

                String gameName = gameSpinner.getSelectedItem().toString();
                // For the fourth game this count is computed but not used.
                int count = parseCount(gameName);

                switch (gameName) {
                    case "Lottó":
                    case "EuroJackpot":
                    case "Vikinglotto":
                        generateNumbers(count);
                        break;
                    case "Jóker":
                        ArrayList<Integer> numbers = randomNumbers(0, 9, 5);
                        showSimpleBalls(numbers);
                        break;
                    default:
                        break;
                }
            }
        });

        // Lays out the board and fills it in one step, so picking a size both reveals and numbers
        // the right balls.
        countSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                playButton.startAnimation(rotateAnimation);

                // Both spinners must show an item view before their selections are read.
                if (gameSpinner == null || gameSpinner.getChildAt(0) == null ||
                        countSpinner == null || countSpinner.getChildAt(0) == null)
                    return;

                String gameName = gameSpinner.getSelectedItem().toString();
                // Returns for the fourth game, which has no ticket sizes.
                if (gameNames.indexOf(gameName) == -1)
                    return;

                int count = parseCount(gameName);
                // Must run before generateNumbers, which only writes text and animates the balls;
                // it shows or hides nothing.
                setupGameLayout(count);




                switch (gameName) {
                    case "Lottó":
                    case "Vikinglotto":
                    case "EuroJackpot":
                        generateNumbers(count);
                        break;
                    default:
                        break;

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });




        // Closes this screen and returns to the activity that started it.
        showNormalButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // performClick opens the spinner's dropdown as if the spinner itself had been tapped.
        openGameSpinnerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gameSpinner.performClick();
            }
        });
        openCountSpinnerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Loads a fresh Animation on each tap, so this button's bounce does not share
                // state with buttonBounceAnimation on the play button.
                Animation bounceAnimation = AnimationUtils.loadAnimation(Play_system.this, R.anim.bounce_button);
                bounceAnimation.setInterpolator(new BounceInterpolator(0.05, 80));
                openCountSpinnerButton.startAnimation(bounceAnimation);
                countSpinner.performClick();

            }
        });
        // Tapping the game image also opens the game list, after a bounce.
        gameImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation bounceAnimation = AnimationUtils.loadAnimation(Play_system.this, R.anim.bounce_button);
                bounceAnimation.setInterpolator(new BounceInterpolator(0.05, 80));
                gameImage.startAnimation(bounceAnimation);
                gameSpinner.performClick();

            }
        });
        // Each ball bounces when tapped; the fourteen listeners below differ only in the view they
        // pass.
        ballView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animateBounce(ballView1);
            }
        });
        ballView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animateBounce(ballView2);
            }
        });
        ballView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animateBounce(ballView3);
            }
        });
        ballView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animateBounce(ballView4);
            }
        });
        ballView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animateBounce(ballView5);
            }
        });
        ballView6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animateBounce(ballView6);
            }
        });
        ballView7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animateBounce(ballView7);
            }
        });
        ballView8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animateBounce(ballView8);
            }
        });
        ballView9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animateBounce(ballView9);
            }
        });
        ballView10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animateBounce(ballView10);
            }
        });
        ballView11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animateBounce(ballView11);
            }
        });
        ballView12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animateBounce(ballView12);
            }
        });
        ballView13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animateBounce(ballView13);
            }
        });
        ballView14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animateBounce(ballView14);
            }
        });
    }

    // ─────────────── Banner ────────────
    private void loadBanner() {
        // Requests an ad for the banner view in this layout. onCreate calls this right after
        // MobileAds.initialize.
        AdView adView = findViewById(R.id.avPlay_system);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }



    /**
     * Loads a new bounce animation on every call with the same interpolator settings as the play
     * button, so taps on different balls never share one animation instance.
     */
    public void animateBounce(TextView ballView) {
        Animation bounceAnimation = AnimationUtils.loadAnimation(this, R.anim.bounce_button);

        bounceAnimation.setInterpolator(new BounceInterpolator(0.05, 80));

        ballView.startAnimation(bounceAnimation);
    }


    /**
     * The parameter shadows the field. The first loop uses this.ballViews to hide all fourteen
     * balls and stop their animations, and the second loop reveals only the passed views, each
     * with one of the twelve rotate animations chosen at random. Views that are not passed stay
     * hidden, which is how each layout removes balls left over from the previous one.
     */
    public final void showBalls(TextView[] ballViews) {
        for (TextView ballView : this.ballViews) {
            ballView.setVisibility(View.INVISIBLE);
            ballView.clearAnimation();
        }

        for (TextView ballView : ballViews) {
            ballView.setVisibility(View.VISIBLE);
            ballView.startAnimation(rotateAnimations[new Random().nextInt(12)]);

        }
    }

    /**
     * Needs at least five numbers. It writes them into the first five balls in list order and
     * animates them without changing visibility, so the caller must already have shown those
     * views.
     */
    public void showSimpleBalls(ArrayList<Integer> numbers) {
        ballView1.setText(numbers.get(0).toString());
        ballView2.setText(numbers.get(1).toString());
        ballView3.setText(numbers.get(2).toString());
        ballView4.setText(numbers.get(3).toString());
        ballView5.setText(numbers.get(4).toString());

        animateViews(new TextView[]{
                ballView1, ballView2, ballView3, ballView4, ballView5
        });
    }


    /**
     * The gameName argument only chooses the base count for the single-ticket entry; every other
     * entry is read from the count spinner's current text. For example, an entry starting "8 "
     * gives "8 ", which trims to 8. The first entry gives "Ei", which maps to 5 for the first and
     * third games, to 6 for the second game, and to 0 for any other name. Integer.parseInt throws
     * NumberFormatException for an entry whose prefix is neither digits nor "Ei".
     */
    public int parseCount(String gameName) {

        String spnCountValue = countSpinner.getSelectedItem().toString();
        // Two characters cover counts up to 99, and trim removes the space after a single digit.
        String numberStr = spnCountValue
                .substring(0, 2)
                .trim();

        int count = 0;
        if (numberStr.equals("Ei")) {

            switch (gameName) {
                case "Lottó":
                case "EuroJackpot":
                    count = 5;
                    break;
                case "Vikinglotto":
                    count = 6;
                    break;
            }

        } else
            count = Integer.parseInt(numberStr);

        return count;
    }

    /**
     * Reads the game from gameSpinner instead of taking it as an argument. For each game and count
     * it colors the bonus balls, sizes both rows at 50 dp per shown ball and reveals the balls
     * that generateNumbers will fill. Up to count 7 the main numbers stay in balls 1–7 with the
     * bonus in ball 8 (and 9); from count 8 on, the main numbers continue into the second row and
     * the bonus moves to its end. A count with no case leaves the previous balls visible, but gray
     * and empty.
     */
    public void setupGameLayout(int count) {
        // Shows the count spinner again after the fourth game hid it.
        countSpinner.setVisibility(View.VISIBLE);
        // Returns every ball to gray, so only the colors set below survive this call.
        resetBalls();

        String gameName = gameSpinner.getSelectedItem().toString();
        switch (gameName) {
            case "Lottó":
                switch (count) {
                    case 5:
                        // Count 5 shows five main balls in the first row plus one red bonus in
                        // ball 8. generateNumbers puts the extra number from uniqueRandomSplit
                        // there.
                        ballView8.setBackgroundResource(R.drawable.ball_red_192_opt);
                        ballView8.setTextColor(Color.WHITE);

                        setRowWidth(mainBallRow, 5);
                        setRowWidth(bonusBallRow, 1);
                        showBalls(new TextView[]{
                                ballView1, ballView2, ballView3, ballView4, ballView5, ballView8
                        });
                        break;
                    case 6:
                        ballView8.setBackgroundResource(R.drawable.ball_red_192_opt);
                        ballView8.setTextColor(Color.WHITE);

                        setRowWidth(mainBallRow, 6);
                        setRowWidth(bonusBallRow, 1);
                        showBalls(new TextView[]{
                                ballView1, ballView2, ballView3, ballView4, ballView5, ballView6, ballView8
                        });
                        break;
                    case 7:
                        ballView8.setBackgroundResource(R.drawable.ball_red_192_opt);
                        ballView8.setTextColor(Color.WHITE);

                        setRowWidth(mainBallRow, 7);
                        setRowWidth(bonusBallRow, 1);
                        showBalls(new TextView[]{
                                ballView1, ballView2, ballView3, ballView4, ballView5, ballView6, ballView7, ballView8
                        });
                        break;
                    case 8:
                        // From count 8 on, the nine balls split 4 + 5. The main numbers fill balls
                        // 1–4 and 8–11, and the red bonus moves to ball 12 at the end of the
                        // second row.
                        ballView12.setBackgroundResource(R.drawable.ball_red_192_opt);
                        ballView12.setTextColor(Color.WHITE);

                        setRowWidth(mainBallRow, 4);
                        setRowWidth(bonusBallRow, 5);
                        showBalls(new TextView[]{
                                ballView1, ballView2, ballView3, ballView4, ballView8, ballView9, ballView10, ballView11, ballView12
                        });
                        break;
                    case 9:
                        ballView12.setBackgroundResource(R.drawable.ball_red_192_opt);
                        ballView12.setTextColor(Color.WHITE);

                        setRowWidth(mainBallRow, 5);
                        setRowWidth(bonusBallRow, 5);
                        showBalls(new TextView[]{
                                ballView1, ballView2, ballView3, ballView4, ballView5, ballView8, ballView9, ballView10, ballView11, ballView12
                        });
                        break;
                    case 10:
                        // Count 10 splits 5 + 6, with the bonus in ball 13.
                        ballView13.setBackgroundResource(R.drawable.ball_red_192_opt);
                        ballView13.setTextColor(Color.WHITE);

                        setRowWidth(mainBallRow, 5);
                        setRowWidth(bonusBallRow, 6);
                        showBalls(new TextView[]{
                                ballView1, ballView2, ballView3, ballView4, ballView5, ballView8, ballView9, ballView10, ballView11, ballView12, ballView13
                        });
                        break;
                    default:
                        break;
                }

                break;
            case "Vikinglotto":
                switch (count) {
                    case 6:
                        // Counts for this game start at 6, matching parseCount. The single bonus
                        // ball is blue.
                        ballView8.setBackgroundResource(R.drawable.ball_blue_192_opt);
                        ballView8.setTextColor(Color.WHITE);

                        setRowWidth(mainBallRow, 6);
                        setRowWidth(bonusBallRow, 1);
                        showBalls(new TextView[]{
                                ballView1, ballView2, ballView3, ballView4, ballView5, ballView6, ballView8
                        });
                        break;
                    case 7:
                        ballView8.setBackgroundResource(R.drawable.ball_blue_192_opt);
                        ballView8.setTextColor(Color.WHITE);

                        setRowWidth(mainBallRow, 7);
                        setRowWidth(bonusBallRow, 1);
                        showBalls(new TextView[]{
                                ballView1, ballView2, ballView3, ballView4, ballView5, ballView6, ballView7, ballView8
                        });
                        break;
                    case 8:
                        ballView12.setBackgroundResource(R.drawable.ball_blue_192_opt);
                        ballView12.setTextColor(Color.WHITE);

                        setRowWidth(mainBallRow, 4);
                        setRowWidth(bonusBallRow, 5);
                        showBalls(new TextView[]{
                                ballView1, ballView2, ballView3, ballView4, ballView8, ballView9, ballView10, ballView11, ballView12
                        });
                        break;
                    case 9:
                        ballView12.setBackgroundResource(R.drawable.ball_blue_192_opt);
                        ballView12.setTextColor(Color.WHITE);

                        setRowWidth(mainBallRow, 5);
                        setRowWidth(bonusBallRow, 5);
                        showBalls(new TextView[]{
                                ballView1, ballView2, ballView3, ballView4, ballView5, ballView8, ballView9, ballView10, ballView11, ballView12
                        });
                        break;
                    case 10:
                        ballView13.setBackgroundResource(R.drawable.ball_blue_192_opt);
                        ballView13.setTextColor(Color.WHITE);

                        setRowWidth(mainBallRow, 5);
                        setRowWidth(bonusBallRow, 6);
                        showBalls(new TextView[]{
                                ballView1, ballView2, ballView3, ballView4, ballView5, ballView8, ballView9, ballView10, ballView11, ballView12, ballView13
                        });
                        break;
                    default:
                        break;
                }
                break;
            case "EuroJackpot":
                switch (count) {
                    // Shows two orange bonus balls, matching the two numbers that uniqueRandom(1,
                    // 10, 2) draws in generateNumbers.
                    case 5:
                        ballView8.setBackgroundResource(R.drawable.ball_orange_192_opt);
                        ballView8.setTextColor(Color.WHITE);
                        ballView9.setBackgroundResource(R.drawable.ball_orange_192_opt);
                        ballView9.setTextColor(Color.WHITE);

                        setRowWidth(mainBallRow, 5);
                        setRowWidth(bonusBallRow, 2);
                        showBalls(new TextView[]{
                                ballView1, ballView2, ballView3, ballView4, ballView5, ballView8, ballView9
                        });
                        break;
                    case 6:
                        ballView8.setBackgroundResource(R.drawable.ball_orange_192_opt);
                        ballView8.setTextColor(Color.WHITE);
                        ballView9.setBackgroundResource(R.drawable.ball_orange_192_opt);
                        ballView9.setTextColor(Color.WHITE);

                        setRowWidth(mainBallRow, 6);
                        setRowWidth(bonusBallRow, 2);
                        showBalls(new TextView[]{
                                ballView1, ballView2, ballView3, ballView4, ballView5, ballView6, ballView8, ballView9
                        });
                        break;
                    case 7:
                        ballView8.setBackgroundResource(R.drawable.ball_orange_192_opt);
                        ballView8.setTextColor(Color.WHITE);
                        ballView9.setBackgroundResource(R.drawable.ball_orange_192_opt);
                        ballView9.setTextColor(Color.WHITE);

                        setRowWidth(mainBallRow, 7);
                        setRowWidth(bonusBallRow, 2);
                        showBalls(new TextView[]{
                                ballView1, ballView2, ballView3, ballView4, ballView5, ballView6, ballView7, ballView8, ballView9
                        });
                        break;
                    case 8:
                        // Count 8 splits 5 + 5 here, unlike the 4 + 5 of the other games, because
                        // two bonus balls follow. The main numbers go in balls 1–5 and 8–10, and
                        // the bonus numbers in 11 and 12.
                        ballView11.setBackgroundResource(R.drawable.ball_orange_192_opt);
                        ballView11.setTextColor(Color.WHITE);
                        ballView12.setBackgroundResource(R.drawable.ball_orange_192_opt);
                        ballView12.setTextColor(Color.WHITE);

                        setRowWidth(mainBallRow, 5);
                        setRowWidth(bonusBallRow, 5);
                        showBalls(new TextView[]{
                                ballView1, ballView2, ballView3, ballView4, ballView5, ballView8, ballView9, ballView10, ballView11, ballView12
                        });
                        break;
                    case 9:
                        ballView12.setBackgroundResource(R.drawable.ball_orange_192_opt);
                        ballView12.setTextColor(Color.WHITE);
                        ballView13.setBackgroundResource(R.drawable.ball_orange_192_opt);
                        ballView13.setTextColor(Color.WHITE);

                        setRowWidth(mainBallRow, 5);
                        setRowWidth(bonusBallRow, 6);
                        showBalls(new TextView[]{
                                ballView1, ballView2, ballView3, ballView4, ballView5, ballView8, ballView9, ballView10, ballView11, ballView12, ballView13
                        });
                        break;
                    case 10:
                        ballView12.setBackgroundResource(R.drawable.ball_orange_192_opt);
                        ballView12.setTextColor(Color.WHITE);
                        ballView13.setBackgroundResource(R.drawable.ball_orange_192_opt);
                        ballView13.setTextColor(Color.WHITE);

                        // Count 10 is the only case that shows ball 6 together with the second
                        // row. It splits 6 + 6, with the main numbers in balls 1–6 and 8–11.
                        setRowWidth(mainBallRow, 6);
                        setRowWidth(bonusBallRow, 6);
                        showBalls(new TextView[]{
                                ballView1, ballView2, ballView3, ballView4, ballView5, ballView6, ballView8, ballView9, ballView10, ballView11, ballView12, ballView13
                        });
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Fills the views that setupGameLayout revealed for the same game and count, so the view
     * indices here must match those cases. The 1–40 game draws its main and bonus numbers together
     * through uniqueRandomSplit, so its bonus never repeats a main number. The other two games use
     * separate uniqueRandom calls, so a bonus number can equal a main number. A game and count
     * pair with no case changes nothing.
     */
    public void generateNumbers(int count) {
        ArrayList<Integer> numbers;
        ArrayList<Integer> bonusNumbers;

        String gameName = gameSpinner.getSelectedItem().toString();
        switch (count) {
            // Only two games appear for count 5, because parseCount never returns 5 for the 1–48
            // game.
            case 5:
                switch (gameName) {
                    case "Lottó":
                        // Draws six distinct numbers from 1–40. Indices 0–4 are sorted for the
                        // main balls, and index 5 is the bonus for ball 8.
                        numbers = uniqueRandomSplit(1, 40, 5, 1);

                        ballView1.setText(numbers.get(0).toString());
                        ballView2.setText(numbers.get(1).toString());
                        ballView3.setText(numbers.get(2).toString());
                        ballView4.setText(numbers.get(3).toString());
                        ballView5.setText(numbers.get(4).toString());
                        ballView8.setText(numbers.get(5).toString());

                        animateViews(new TextView[]{
                                ballView1, ballView2, ballView3, ballView4, ballView5, ballView8
                        });

                        break;
                    case "EuroJackpot":
                        /* normal numbers */
                        numbers = uniqueRandom(1, 50, 5);
                        bonusNumbers = uniqueRandom(1, 10, 2);

                        ballView1.setText(numbers.get(0).toString());
                        ballView2.setText(numbers.get(1).toString());
                        ballView3.setText(numbers.get(2).toString());
                        ballView4.setText(numbers.get(3).toString());
                        ballView5.setText(numbers.get(4).toString());
                        ballView8.setText(bonusNumbers.get(0).toString());
                        ballView9.setText(bonusNumbers.get(1).toString());

                        animateViews(new TextView[]{
                                ballView1, ballView2, ballView3, ballView4, ballView5, ballView8, ballView9
                        });

                        break;
                }
                break;
            case 6:
                switch (gameName) {
                    case "Vikinglotto":
                        /* normal numbers */
                        numbers = uniqueRandom(1, 48, 6);
                        // Draws one number from 1–8 for the bonus in ball 8, independent of the
                        // main numbers.
                        bonusNumbers = uniqueRandom(1, 8, 1);

                        ballView1.setText(numbers.get(0).toString());
                        ballView2.setText(numbers.get(1).toString());
                        ballView3.setText(numbers.get(2).toString());
                        ballView4.setText(numbers.get(3).toString());
                        ballView5.setText(numbers.get(4).toString());
                        ballView6.setText(numbers.get(5).toString());
                        ballView8.setText(bonusNumbers.get(0).toString());

                        animateViews(new TextView[]{
                                ballView1, ballView2, ballView3, ballView4, ballView5, ballView6, ballView8
                        });

                        break;
                    case "Lottó":
                        // Draws seven distinct values: six main numbers sorted, then the bonus at
                        // index 6.
                        numbers = uniqueRandomSplit(1, 40, 6, 1);

                        ballView1.setText(numbers.get(0).toString());
                        ballView2.setText(numbers.get(1).toString());
                        ballView3.setText(numbers.get(2).toString());
                        ballView4.setText(numbers.get(3).toString());
                        ballView5.setText(numbers.get(4).toString());
                        ballView6.setText(numbers.get(5).toString());
                        ballView8.setText(numbers.get(6).toString());

                        animateViews(new TextView[]{
                                ballView1, ballView2, ballView3, ballView4, ballView5, ballView6, ballView8
                        });

                        break;
                    case "EuroJackpot":
                        /* normal numbers */
                        numbers = uniqueRandom(1, 50, 6);
                        bonusNumbers = uniqueRandom(1, 10, 2);

                        ballView1.setText(numbers.get(0).toString());
                        ballView2.setText(numbers.get(1).toString());
                        ballView3.setText(numbers.get(2).toString());
                        ballView4.setText(numbers.get(3).toString());
                        ballView5.setText(numbers.get(4).toString());
                        ballView6.setText(numbers.get(5).toString());
                        ballView8.setText(bonusNumbers.get(0).toString());
                        ballView9.setText(bonusNumbers.get(1).toString());

                        animateViews(new TextView[]{
                                ballView1, ballView2, ballView3, ballView4, ballView5, ballView6, ballView8, ballView9
                        });

                        break;
                }
                break;
            case 7:
                switch (gameName) {
                    case "Vikinglotto":
                        /* normal numbers */
                        numbers = uniqueRandom(1, 48, 7);
                        bonusNumbers = uniqueRandom(1, 8, 1);

                        ballView1.setText(numbers.get(0).toString());
                        ballView2.setText(numbers.get(1).toString());
                        ballView3.setText(numbers.get(2).toString());
                        ballView4.setText(numbers.get(3).toString());
                        ballView5.setText(numbers.get(4).toString());
                        ballView6.setText(numbers.get(5).toString());
                        ballView7.setText(numbers.get(6).toString());
                        ballView8.setText(bonusNumbers.get(0).toString());

                        animateViews(new TextView[]{
                                ballView1, ballView2, ballView3, ballView4, ballView5, ballView6, ballView7, ballView8
                        });

                        break;
                    case "Lottó":
                        numbers = uniqueRandomSplit(1, 40, 7, 1);

                        ballView1.setText(numbers.get(0).toString());
                        ballView2.setText(numbers.get(1).toString());
                        ballView3.setText(numbers.get(2).toString());
                        ballView4.setText(numbers.get(3).toString());
                        ballView5.setText(numbers.get(4).toString());
                        ballView6.setText(numbers.get(5).toString());
                        ballView7.setText(numbers.get(6).toString());
                        ballView8.setText(numbers.get(7).toString());

                        animateViews(new TextView[]{
                                ballView1, ballView2, ballView3, ballView4, ballView5, ballView6, ballView7, ballView8
                        });

                        break;
                    case "EuroJackpot":
                        /* normal numbers */
                        numbers = uniqueRandom(1, 50, 7);
                        bonusNumbers = uniqueRandom(1, 10, 2);

                        ballView1.setText(numbers.get(0).toString());
                        ballView2.setText(numbers.get(1).toString());
                        ballView3.setText(numbers.get(2).toString());
                        ballView4.setText(numbers.get(3).toString());
                        ballView5.setText(numbers.get(4).toString());
                        ballView6.setText(numbers.get(5).toString());
                        ballView7.setText(numbers.get(6).toString());
                        ballView8.setText(bonusNumbers.get(0).toString());
                        ballView9.setText(bonusNumbers.get(1).toString());

                        animateViews(new TextView[]{
                                ballView1, ballView2, ballView3, ballView4, ballView5, ballView6, ballView7, ballView8, ballView9
                        });

                        break;
                }
                break;
            case 8:
                switch (gameName) {
                    case "Vikinglotto":
                        /* normal numbers */
                        numbers = uniqueRandom(1, 48, 8);
                        bonusNumbers = uniqueRandom(1, 8, 1);

                        ballView1.setText(numbers.get(0).toString());
                        ballView2.setText(numbers.get(1).toString());
                        ballView3.setText(numbers.get(2).toString());
                        ballView4.setText(numbers.get(3).toString());
                        // From count 8 on, the fifth main number goes to ball 8, because in this
                        // layout the first row shows only balls 1–4.
                        ballView8.setText(numbers.get(4).toString());
                        ballView9.setText(numbers.get(5).toString());
                        ballView10.setText(numbers.get(6).toString());
                        ballView11.setText(numbers.get(7).toString());
                        ballView12.setText(bonusNumbers.get(0).toString());

                        animateViews(new TextView[]{
                                ballView1, ballView2, ballView3, ballView4, ballView8, ballView9, ballView10, ballView11, ballView12
                        });

                        break;
                    case "Lottó":
                        numbers = uniqueRandomSplit(1, 40, 8, 1);

                        ballView1.setText(numbers.get(0).toString());
                        ballView2.setText(numbers.get(1).toString());
                        ballView3.setText(numbers.get(2).toString());
                        ballView4.setText(numbers.get(3).toString());
                        ballView8.setText(numbers.get(4).toString());
                        ballView9.setText(numbers.get(5).toString());
                        ballView10.setText(numbers.get(6).toString());
                        ballView11.setText(numbers.get(7).toString());
                        ballView12.setText(numbers.get(8).toString());

                        animateViews(new TextView[]{
                                ballView1, ballView2, ballView3, ballView4, ballView8, ballView9, ballView10, ballView11, ballView12
                        });

                        break;
                    case "EuroJackpot":
                        /* normal numbers */
                        numbers = uniqueRandom(1, 50, 8);
                        bonusNumbers = uniqueRandom(1, 10, 2);

                        ballView1.setText(numbers.get(0).toString());
                        ballView2.setText(numbers.get(1).toString());
                        ballView3.setText(numbers.get(2).toString());
                        ballView4.setText(numbers.get(3).toString());
                        ballView5.setText(numbers.get(4).toString());
                        // In the 1–50 game's count-8 layout the first row shows five balls, so
                        // indices 5–7 go to balls 8–10 and the bonus numbers to balls 11 and 12.
                        ballView8.setText(numbers.get(5).toString());
                        ballView9.setText(numbers.get(6).toString());
                        ballView10.setText(numbers.get(7).toString());
                        ballView11.setText(bonusNumbers.get(0).toString());
                        ballView12.setText(bonusNumbers.get(1).toString());

                        animateViews(new TextView[]{
                                ballView1, ballView2, ballView3, ballView4, ballView5, ballView8, ballView9, ballView10, ballView11, ballView12
                        });

                        break;
                }
                break;
            case 9:
                switch (gameName) {
                    case "Vikinglotto":
                        /* normal numbers */
                        numbers = uniqueRandom(1, 48, 9);
                        bonusNumbers = uniqueRandom(1, 8, 1);

                        ballView1.setText(numbers.get(0).toString());
                        ballView2.setText(numbers.get(1).toString());
                        ballView3.setText(numbers.get(2).toString());
                        ballView4.setText(numbers.get(3).toString());
                        ballView5.setText(numbers.get(4).toString());
                        ballView8.setText(numbers.get(5).toString());
                        ballView9.setText(numbers.get(6).toString());
                        ballView10.setText(numbers.get(7).toString());
                        ballView11.setText(numbers.get(8).toString());
                        ballView12.setText(bonusNumbers.get(0).toString());

                        animateViews(new TextView[]{
                                ballView1, ballView2, ballView3, ballView4, ballView5, ballView8, ballView9, ballView10, ballView11, ballView12
                        });

                        break;
                    case "Lottó":
                        numbers = uniqueRandomSplit(1, 40, 9, 1);

                        ballView1.setText(numbers.get(0).toString());
                        ballView2.setText(numbers.get(1).toString());
                        ballView3.setText(numbers.get(2).toString());
                        ballView4.setText(numbers.get(3).toString());
                        ballView5.setText(numbers.get(4).toString());
                        ballView8.setText(numbers.get(5).toString());
                        ballView9.setText(numbers.get(6).toString());
                        ballView10.setText(numbers.get(7).toString());
                        ballView11.setText(numbers.get(8).toString());
                        ballView12.setText(numbers.get(9).toString());

                        animateViews(new TextView[]{
                                ballView1, ballView2, ballView3, ballView4, ballView5, ballView8, ballView9, ballView10, ballView11, ballView12
                        });

                        break;
                    case "EuroJackpot":
                        numbers = uniqueRandom(1, 50, 9);
                        bonusNumbers = uniqueRandom(1, 10, 2);

                        ballView1.setText(numbers.get(0).toString());
                        ballView2.setText(numbers.get(1).toString());
                        ballView3.setText(numbers.get(2).toString());
                        ballView4.setText(numbers.get(3).toString());
                        ballView5.setText(numbers.get(4).toString());
                        ballView8.setText(numbers.get(5).toString());
                        ballView9.setText(numbers.get(6).toString());
                        ballView10.setText(numbers.get(7).toString());
                        ballView11.setText(numbers.get(8).toString());
                        ballView12.setText(bonusNumbers.get(0).toString());
                        ballView13.setText(bonusNumbers.get(1).toString());

                        animateViews(new TextView[]{
                                ballView1, ballView2, ballView3, ballView4, ballView5, ballView8, ballView9, ballView10, ballView11, ballView12, ballView13
                        });
                        break;
                }

                break;
            case 10:
                switch (gameName) {
                    case "Vikinglotto":
                        numbers = uniqueRandom(1, 48, 10);
                        bonusNumbers = uniqueRandom(1, 8, 1);
                        // Both count-10 cases for the 1–48 and 1–50 games hand off to helpers that
                        // use the same view mapping as setupGameLayout.
                        showBallsWithBonus(numbers, bonusNumbers);

                        break;
                    case "Lottó":
                        numbers = uniqueRandomSplit(1, 40, 10, 1);

                        ballView1.setText(numbers.get(0).toString());
                        ballView2.setText(numbers.get(1).toString());
                        ballView3.setText(numbers.get(2).toString());
                        ballView4.setText(numbers.get(3).toString());
                        ballView5.setText(numbers.get(4).toString());
                        ballView8.setText(numbers.get(5).toString());
                        ballView9.setText(numbers.get(6).toString());
                        ballView10.setText(numbers.get(7).toString());
                        ballView11.setText(numbers.get(8).toString());
                        ballView12.setText(numbers.get(9).toString());
                        // With count 10 the list holds eleven values; index 10 is the bonus for
                        // ball 13.
                        ballView13.setText(numbers.get(10).toString());

                        animateViews(new TextView[]{
                                ballView1, ballView2, ballView3, ballView4, ballView5, ballView8, ballView9, ballView10, ballView11, ballView12, ballView13
                        });
                        break;
                    case "EuroJackpot":
                        /* normal numbers */
                        numbers = uniqueRandom(1, 50, 10);
                        bonusNumbers = uniqueRandom(1, 10, 2);
                        showEuroBalls(numbers, bonusNumbers);

                        break;
                }
                break;
        }
    }

    /**
     * Uses rejection sampling: it draws from min to max inclusive and keeps only values not yet
     * held until numberCount are kept, then sorts them in ascending order. numberCount must not
     * exceed max - min + 1, or the loop never ends. contains is a linear scan over at most a few
     * entries here.
     */
    public final ArrayList<Integer> uniqueRandom(int min, int max, int numberCount) {
        ArrayList<Integer> result = new ArrayList<>();
        Random random = new Random();
        int count = 0;
        do {
            // nextInt(max - min + 1) gives 0 to max - min, and adding min shifts it. For (1, 50,
            // ...) that is nextInt(50), which gives 0–49, then 1–50.
            int number = random.nextInt(max - min + 1) + min;
            if (!result.contains(number)) {
                result.add(number);
                count++;
            }
        } while (count < numberCount);
        Collections.sort(result);
        return result;
    }

    /**
     * Draws firstPartCount + secondPartCount distinct values from one pool, so no number appears
     * in both parts. It then sorts each part separately and joins them. For example, (1, 40, 5, 1)
     * might draw 31, 4, 17, 22, 9, 38; the first five sort to 4, 9, 17, 22, 31 and 38 stays last
     * as the bonus. The total count must not exceed max - min + 1.
     */
    public final ArrayList<Integer> uniqueRandomSplit(int min, int max, int firstPartCount, int secondPartCount) {
        int size = firstPartCount + secondPartCount;
        ArrayList<Integer> result = new ArrayList<>();
        Random random = new Random();
        int count = 0;
        do {
            int number = random.nextInt(max - min + 1) + min;
            if (!result.contains(number)) {
                result.add(number);
                count++;
            }
        } while (count < size);

        // Splits by draw order, before any sorting, so the second part is a random draw rather
        // than the largest values.
        ArrayList<Integer> firstPart = new ArrayList<>(result.subList(0, firstPartCount));
        ArrayList<Integer> secondPart = new ArrayList<>(result.subList(firstPartCount, size));
        Collections.sort(firstPart);
        Collections.sort(secondPart);

        ArrayList<Integer> numbers = new ArrayList<>();
        numbers.addAll(firstPart);
        numbers.addAll(secondPart);

        return numbers;
    }

    /**
     * Unlike uniqueRandom, this keeps duplicates and draw order. It returns a raw ArrayList that
     * holds Integers, which callers pass to showSimpleBalls. The do-while runs at least once, so
     * numberCount 0 still yields one number.
     */
    public ArrayList randomNumbers(int min, int max, int numberCount) {
        ArrayList<Integer> result = new ArrayList<>();
        Random random = new Random();
        int count = 0;
        do {
            int number = random.nextInt(max - min + 1) + min;
            result.add(number);
            count++;
        } while (count < numberCount);
        return result;
    }

    public final void showBallsWithBonus(ArrayList<Integer> numbers, ArrayList<Integer> bonusNumbers) {
        // Called from generateNumbers for the 1–48 game at count 10. The ten main numbers fill
        // balls 1–5 and 8–12 and the bonus fills ball 13, matching setupGameLayout's 5 + 6 case.
        ballView1.setText(numbers.get(0).toString());  // size 10
        ballView2.setText(numbers.get(1).toString());
        ballView3.setText(numbers.get(2).toString());
        ballView4.setText(numbers.get(3).toString());
        ballView5.setText(numbers.get(4).toString());
        ballView8.setText(numbers.get(5).toString());
        ballView9.setText(numbers.get(6).toString());
        ballView10.setText(numbers.get(7).toString());
        ballView11.setText(numbers.get(8).toString());
        ballView12.setText(numbers.get(9).toString());
        ballView13.setText(bonusNumbers.get(0).toString());  // size 1

        animateViews(new TextView[]{
                ballView1, ballView2, ballView3, ballView4, ballView5, ballView8, ballView9, ballView10, ballView11, ballView12, ballView13
        });
    }

    public final void showEuroBalls(ArrayList<Integer> numbers, ArrayList<Integer> bonusNumbers) {
        // Called from generateNumbers for the 1–50 game at count 10. The main numbers fill balls
        // 1–6 and 8–11 and the two bonus numbers fill balls 12 and 13, the 6 + 6 layout.
        ballView1.setText(numbers.get(0).toString());  // size 10
        ballView2.setText(numbers.get(1).toString());
        ballView3.setText(numbers.get(2).toString());
        ballView4.setText(numbers.get(3).toString());
        ballView5.setText(numbers.get(4).toString());
        ballView6.setText(numbers.get(5).toString());
        ballView8.setText(numbers.get(6).toString());
        ballView9.setText(numbers.get(7).toString());
        ballView10.setText(numbers.get(8).toString());
        ballView11.setText(numbers.get(9).toString());
        ballView12.setText(bonusNumbers.get(0).toString());  // size 2
        ballView13.setText(bonusNumbers.get(1).toString());

        animateViews(new TextView[]{
                ballView1, ballView2, ballView3, ballView4, ballView5, ballView6, ballView8, ballView9, ballView10, ballView11, ballView12, ballView13
        });
    }

    /**
     * Overwrites the file named by GameStore.spinnerFileName in the app's internal files directory
     * with the selected game's position as decimal text, for example "3" for the fourth entry.
     * FileWriter truncates an existing file, so only the latest choice is kept.
     */
    public void saveSelection() throws IOException {
        selectionFile = new File(this.getFilesDir(), GameStore.spinnerFileName);

        String data = Integer.toString(gameSpinner.getSelectedItemPosition()).trim();

        FileWriter writer = new FileWriter(selectionFile);
        writer.write(data);
        writer.close();
    }

    /**
     * Restarts a random rotate animation on each given view without touching visibility or text.
     * The twelve Animation objects are shared, so two balls may run the same instance.
     */
    public final void animateViews(TextView[] ballViews) {
        for (TextView ballView : ballViews) {
            ballView.startAnimation(rotateAnimations[new Random().nextInt(12)]);
        }
    }

    public final void setRowWidth(LinearLayout row, int count) {
        // densityDpi / 160 gives pixels per dp, and each ball gets 50 dp. For example, densityDpi
        // 480 gives 3.0, so count 5 yields 50 × 5 × 3 = 750 px.
        float scaleFactor = this.getResources().getDisplayMetrics().densityDpi / 160f; // pixels per dp
        int width = Math.round(50 * count * scaleFactor);
        // Requires the row to already have layout params, as views inflated from the layout do.
        ViewGroup.LayoutParams layoutParams = row.getLayoutParams();
        layoutParams.width = width;
        row.setLayoutParams(layoutParams);
    }

    /**
     * Returns every ball to gray with black, empty text, which erases the bonus colors and numbers
     * of the previous layout. Visibility is left alone; showBalls handles that.
     */
    public final void resetBalls() {
        for (TextView ballView : ballViews) {
            ballView.setBackgroundResource(R.drawable.ball_gray_192_opt);
            ballView.setTextColor(Color.BLACK);
            ballView.setText("");
        }
    }

    public void showGameImage(int gameResource) {

        // Glide loads the drawable resource into gameImage, then the image bounces with a freshly
        // loaded animation.
        Glide.with(this)
                .load(gameResource)
                .into(gameImage);

        Animation bounceAnimation = AnimationUtils.loadAnimation(this, R.anim.bounce_button);
        bounceAnimation.setInterpolator(new BounceInterpolator(0.05, 80));
        gameImage.startAnimation(bounceAnimation);
    }


}
