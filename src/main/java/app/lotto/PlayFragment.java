/*
 * Runs a lottery number picker: a spinner selects one of four games, and each selection or
 * play-button press draws random numbers into up to seven ball views, then stores a padded text
 * form of them in pickedText. The save button files that text under today's long-format date in
 * GameStore.savedGames, refuses an identical entry for the same date, and rewrites the whole map
 * to a file. When the view is created, the last spinner position and the saved-games file are read
 * back, so both survive restarts; the spinner position is rewritten on every selection. Formatting
 * reads numbers back from the ball views, so a draw must be shown before it is formatted.
 */
package app.lotto;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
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
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import talnelor.lottoisland.Play_system;
import talnelor.lottoisland.R;

public class PlayFragment extends Fragment {
    /**
     * All seven ball views in display order; loops that reset or hide every ball walk this array,
     * while each game passes its own subset to the show methods.
     */
    private TextView[] balls;
    private TextView ball1, ball2, ball3, ball4, ball5, ball6, ball7;
    private LinearLayout ballRow;
    private ImageButton playButton, saveButton, spinnerButton1, spinnerButton2, helpButton, rulesButton;
    private ImageView gameImage;
    private Spinner gameSpinner;
    private Button systemButton;
    /**
     * Localized words used to build ruleText; pickedText is the formatted current draw that the
     * save button stores and shows.
     */
    private String singularWord, pluralWord, fromWord, toWord, ruleText, pickedText;
    /**
     * Reassigned to the spinner file or the games file before every read or write, so its value
     * between calls says nothing about which file comes next.
     */
    private File dataFile;
    private Animation rotateAnimation, bounceAnimation;
    /**
     * Exactly twelve entries, matching the nextInt(12) index used when a ball starts animating.
     */
    private Animation[] ballAnimations;
    private List<String> gameNames;
    /**
     * Pads each number on the left to width 4, so "7" becomes "   7" and "40" becomes "  40",
     * keeping saved columns aligned.
     */
    public String numberFormat = "%4s";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.act_play, container, false);

        // admob banner:
        OnInitializationCompleteListener Initialise_AdMob = new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            } };

        // The completion callback is empty; the banner request below is made without waiting for
        // initialization to finish.
        MobileAds.initialize(getContext(), Initialise_AdMob);

        AdView adView = view.findViewById(R.id.avPlay);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // mopub banner
        String adUnitId = getResources().getString(R.string.TopBanner_play_mopub);
        SdkConfiguration.Builder configBuilder = new SdkConfiguration.Builder(adUnitId);
        SdkConfiguration sdkConfiguration = configBuilder.build();
        // requireNonNull throws NullPointerException if the fragment has no context at this point.
        MoPub.initializeSdk(Objects.requireNonNull(getContext()), sdkConfiguration, null);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        int widthPixels = Resources.getSystem().getDisplayMetrics().widthPixels;
        int heightPixels = Resources.getSystem().getDisplayMetrics().heightPixels;

        singularWord = getResources().getString(R.string.sGameRules_number);
        pluralWord = getResources().getString(R.string.sGameRules_numbers);
        fromWord = getResources().getString(R.string.sGameRules_from);
        toWord = getResources().getString(R.string.sGameRules_to);
        String remainingWord = getResources().getString(R.string.sGameRules_fromtheremaining);

        playButton = view.findViewById(R.id.ibtnPlay);
        systemButton = view.findViewById(R.id.btnShowSystem);
        saveButton = view.findViewById(R.id.ibtnSave);
        spinnerButton1 = view.findViewById(R.id.ibtnOpenSpn1);
        spinnerButton2 = view.findViewById(R.id.ibtnOpenSpn2);
        helpButton = view.findViewById(R.id.ibtnPlayHelp);
        rulesButton = view.findViewById(R.id.ibtnGameRules);
        ball1 = view.findViewById(R.id.tv1);
        ball2 = view.findViewById(R.id.tv2);
        ball3 = view.findViewById(R.id.tv3);
        ball4 = view.findViewById(R.id.tv4);
        ball5 = view.findViewById(R.id.tv5);
        ball6 = view.findViewById(R.id.tv6);
        ball7 = view.findViewById(R.id.tv7);
        // Must be filled before resetBalls runs below, because that method iterates this array.
        balls = new TextView[] {
                ball1,
                ball2,
                ball3,
                ball4,
                ball5,
                ball6,
                ball7 };

        LinearLayout liLay0 = view.findViewById(R.id.liLay0);
        ballRow = view.findViewById(R.id.liLay1);
        LinearLayout liLay2 = view.findViewById(R.id.liLay2);

        gameSpinner = view.findViewById(R.id.spnGamesGizli);
        gameNames = new ArrayList<String>();
        gameNames.add("Lottó");
        gameNames.add("Vikinglotto");
        gameNames.add("EuroJackpot");
        gameNames.add("Jóker");

        // List order fixes the positions saved in the spinner file, and the switch cases below
        // match these exact strings, so renaming or reordering an entry changes what a stored
        // position or a case refers to.
        ArrayAdapter gameNamesAdapter  = new ArrayAdapter(getContext(), R.layout.myspin_games, gameNames);
        gameSpinner.setAdapter(gameNamesAdapter);

        gameImage = view.findViewById(R.id.ivGame);

        // Gray background, black text and empty text on every ball; an empty ball1 text is what
        // the save button reads as "nothing drawn yet".
        resetBalls();

        // balls: centered text, hidden until a game is shown
        for (TextView ball: this.balls) {
            ball.setGravity(Gravity.CENTER);
            ball.setVisibility(View.INVISIBLE);
        }

        // Each ball gets one of these at random when shown, so neighbouring balls rotate
        // differently.
        ballAnimations = new Animation[] {
                AnimationUtils.loadAnimation(getContext(), R.anim.bounce_rotate1),
                AnimationUtils.loadAnimation(getContext(), R.anim.bounce_rotate2),
                AnimationUtils.loadAnimation(getContext(), R.anim.bounce_rotate3),
                AnimationUtils.loadAnimation(getContext(), R.anim.bounce_rotate4),
                AnimationUtils.loadAnimation(getContext(), R.anim.bounce_rotate5),
                AnimationUtils.loadAnimation(getContext(), R.anim.bounce_rotate6),
                AnimationUtils.loadAnimation(getContext(), R.anim.bounce_rotate7),
                AnimationUtils.loadAnimation(getContext(), R.anim.bounce_rotate8),
                AnimationUtils.loadAnimation(getContext(), R.anim.bounce_rotate9),
                AnimationUtils.loadAnimation(getContext(), R.anim.bounce_rotate10),
                AnimationUtils.loadAnimation(getContext(), R.anim.bounce_rotate11),
                AnimationUtils.loadAnimation(getContext(), R.anim.bounce_rotate12)
        };

        // animation for circling play button...
        rotateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate);
        playButton.startAnimation(rotateAnimation);

        //preparing bounceAnimation...
        bounceAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.bounce_button);
        // This single Animation is restarted on the play button at each click rather than loaded
        // anew.
        bounceAnimation.setInterpolator(new BounceInterpolator(0.05, 80));

        // open file of saved spinner choice: if exist read and set last selected spinner position
        dataFile = new File(Objects.requireNonNull(getContext()).getFilesDir(), GameStore.spinnerFileName);
        // Without a stored position the first game is selected.
        if (!dataFile.exists()) {
            gameSpinner.setSelection(0);
        } else {
            try {
                FileReader gFileReader = new FileReader(dataFile);
                BufferedReader gBufReader = new BufferedReader(gFileReader);
                // set stored spinner position from file (if exists)
                gameSpinner.setSelection(Integer.parseInt(gBufReader.readLine()));
                gBufReader.close();
            } catch (Exception fileReadException) {
                showMessage("File Reading Error");
            }
        }

        // load results array from file (if exists)
        dataFile = new File(Objects.requireNonNull(getContext()).getFilesDir(), GameStore.gamesFileName);
        // A missing file leaves GameStore.savedGames as it was; an existing one replaces its
        // contents.
        if (dataFile.exists()) {
            try {
                FileReader gFileReader = new FileReader(dataFile);
                BufferedReader gBufReader = new BufferedReader(gFileReader);
                String fullLine;
                ArrayList<String> savedLines = new ArrayList<String>();
                while ((fullLine = gBufReader.readLine()) != null) {
                    savedLines.add(fullLine);
                }
                gBufReader.close();

                // clear previous savedGames list
                GameStore.savedGames.clear();
                // Each line has the form "date SEP1 entry SEP2 entry ...", which is the layout
                // that saveSavedGames writes.
                for (int i=0; i < savedLines.size(); i++) {
                    fullLine = savedLines.get(i);
                    String gameDate = fullLine.split("\u25881\u2588")[0];
                    String savedGameList = fullLine.split("\u25881\u2588")[1];
                    // For a line "D SEP1 a SEP2 b", the key is D and the list is [a, b]. A line
                    // without SEP1 throws at index 1, and the catch shows the dialog; entries from
                    // lines read earlier stay in the map.
                    GameStore.savedGames.put(gameDate, new ArrayList<>(Arrays.asList(savedGameList.split("\u25882\u2588"))));
                }
            } catch (Exception fileReadException) {
                showMessage("File Reading Error");
            }
        }

        // Fires for the initial or restored selection as well as for user choices, so every
        // selection restarts the play button spin, stores the position and draws a fresh set.
        gameSpinner.setOnItemSelectedListener( new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                playButton.startAnimation(rotateAnimation);
                try {
                    // A failed write is only logged; the game is still shown and drawn.
                    saveSpinnerSelection();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // The spinner has no child view until it has been laid out, and nothing is drawn
                // in that case.
                if (gameSpinner != null && gameSpinner.getChildAt(0) != null) {
                    // resetBalls runs before the switch, so colours set for one game's extra balls
                    // do not carry over into the next game.
                    String selectedGame = gameSpinner.getSelectedItem().toString();

                    //clear balls
                    resetBalls();

                    // Balls gui preparation
                    switch (selectedGame) {
                        case "Lottó":
                            showGameImage(R.drawable.g_lotto);
                            // Shrinks the row to five balls and hides balls 6 and 7.
                            prepareFiveBalls();
                            ruleText = buildSingleRuleText(1, 40, 5); // 5 numbers drawn from 1 to 40
                            showFiveNumbers(drawUniqueNumbers(1, 40, 5));
                            // Reads the texts just set by showFiveNumbers, so it has to come after
                            // that call.
                            pickedText = formatFiveNumbers();
                            break;
                        case "Vikinglotto":
                            showGameImage(R.drawable.g_vikinglotto);
                            // Recoloured after the reset to mark the single extra number of this
                            // 6+1 game.
                            ball7.setBackgroundResource(R.drawable.ball_blue_192_opt);
                            ball7.setTextColor(Color.WHITE);
                            // Seven balls at 50 dp each give a 350 dp row.
                            setBallRowWidth(ballRow,7);
                            showBalls(new TextView[]{ball1, ball2, ball3, ball4, ball5, ball6, ball7});
                            ruleText = buildRuleText(1, 48, 6, 1, 8, 1); // 6 numbers drawn from 1 to 48 + 1 number drawn from 1 to 8
                            // The two draws are independent, so the extra number may equal one of
                            // the six main numbers.
                            showVikingNumbers(drawUniqueNumbers(1, 48, 6), drawUniqueNumbers(1, 8, 1));
                            pickedText = formatVikingNumbers();
                            break;
                        case "EuroJackpot":
                            showGameImage(R.drawable.g_eurojackpot);
                            // Balls 6 and 7 hold the two extra numbers of this 5+2 game and get
                            // their own colour.
                            ball6.setBackgroundResource(R.drawable.ball_orange_192_opt);
                            ball6.setTextColor(Color.WHITE);
                            ball7.setBackgroundResource(R.drawable.ball_orange_192_opt);
                            ball7.setTextColor(Color.WHITE);
                            setBallRowWidth(ballRow,7);
                            showBalls(new TextView[]{ball1, ball2, ball3, ball4, ball5, ball6, ball7});
                            ruleText = buildRuleText(1, 50, 5, 1, 10, 2); // 5 numbers drawn from 1 to 50 + 2 numbers drawn from 1 to 10
                            showEuroNumbers(drawUniqueNumbers(1, 50, 5), drawUniqueNumbers(1, 10, 2));
                            pickedText = formatEuroNumbers();
                            break;
                        case "Jóker":
                            showGameImage(R.drawable.g_joker);
                            prepareFiveBalls();
                            ruleText = buildSingleRuleText(0, 9, 5); //5 numbers drawn from 0 to 9
                            // Digits may repeat and stay in draw order, because this draw is
                            // neither unique nor sorted.
                            showFiveNumbers(drawRandomNumbers(0, 9, 5));
                            pickedText = formatFiveNumbers();
                            break;
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        rulesButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) { // rulesButton click listener
                bounceButton(rulesButton);
                String gameName = gameSpinner.getSelectedItem().toString();
                gameName = gameName.toUpperCase(GameStore.locale);
                // ruleText is whatever the last spinner selection built; the play button does not
                // change it.
                showMessage(gameName + "\n\n" + ruleText);
            }
        });

        playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) { // playButton onClick event
                playButton.startAnimation(bounceAnimation);
                // Only the numbers change here; ball colours, visibility and row width stay as the
                // last selection set them.
                if (gameSpinner != null && gameSpinner.getChildAt(0) != null) {
                    String gameName = gameSpinner.getSelectedItem().toString();
                    switch (gameName) {
                        case "Lottó":
                            showFiveNumbers(drawUniqueNumbers(1, 40, 5));
                            pickedText = formatFiveNumbers();
                            break;
                        case "Vikinglotto":
                            showVikingNumbers(drawUniqueNumbers(1, 48, 6), drawUniqueNumbers(1, 8, 1));
                            pickedText = formatVikingNumbers();
                            break;
                        case "EuroJackpot":
                            showEuroNumbers(drawUniqueNumbers(1, 50, 5), drawUniqueNumbers(1, 10, 2));
                            pickedText = formatEuroNumbers();
                            break;
                        case "Jóker":
                            showFiveNumbers(drawRandomNumbers(0, 9, 5));
                            pickedText = formatFiveNumbers();
                            break;
                    }
                }
            }
        });

        saveButton.setOnClickListener(new OnClickListener() {
            @SuppressLint("NewApi")
            public void onClick(View v) { // saveButton click listener
                bounceButton(saveButton);
                // A non-empty ball1 means a draw has been shown since the last reset.
                if (!ball1.getText().toString().equals("")) {
                    String gameName = gameSpinner.getSelectedItem().toString();
                    // Entries are stored as "game>numbers", and duplicates are matched on this
                    // exact string, padding included.
                    String gameNameNumbers = gameName + ">" +  pickedText;
                    //get the current date as string
                    DateFormat appDate = DateFormat.getDateInstance(DateFormat.LONG, GameStore.locale);
                    Date newDate = new Date();
                    try {
                        // If parse throws ParseException, newDate keeps the Date built above,
                        // which is the current moment.
                        newDate = appDate.parse("");
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    String gameDate = appDate.format(newDate);

                    // add new date key to saved games map or add a new saved game...
                    if (GameStore.savedGames.containsKey(gameDate)) { // saved games list record exists...
                        // check if this game exists, and if so, do not add & show error message
                        int foundSlotIndex = GameStore.savedGames.get(gameDate).indexOf(gameNameNumbers);
                        if (foundSlotIndex!=-1) { //this saved game exists !!!
                            showMessage(getResources().getString(R.string.sNumbersExist1) + gameName + getResources().getString(R.string.sNumbersExist2));
                            // Returning here skips the map update, the file write and the refresh
                            // of the other fragment.
                            return; // return prevents saving
                        }
                        // If we have not returned yet, we got a new saved game for an existing date...
                        GameStore.savedGames.get(gameDate).add(gameNameNumbers);
                    } else { // saved games list record does not exist for this date so add a new one...
                        ArrayList<String> piece = new ArrayList<String>();
                        piece.add(gameNameNumbers);
                        // The first save of a date creates its list with this one entry.
                        GameStore.savedGames.put(gameDate,piece);
                    }

                    try {
                        // Toast with saved numbers
                        String savedToastMessage = getResources().getString(R.string.sSaved) + "\n\n" + getResources().getString(R.string.sDate) + gameDate + "\n" + getResources().getString(R.string.sGame) + gameName
                                + "\n" + getResources().getString(R.string.sNumbers) + pickedText;
                        Toast toast = Toast.makeText(getContext(), savedToastMessage, Toast.LENGTH_SHORT);
                        // Newer platforms give a text toast no view; it then keeps its default alignment.
                        View toastView = toast.getView();
                        TextView messageView = toastView != null ? toastView.findViewById(android.R.id.message) : null;
                        if (messageView != null) messageView.setGravity(Gravity.START);
                        toast.show();

                        // Save all savedGames (no matter if new or existing date)
                        saveSavedGames();

                        // refresh GameSlotFragment
                        GameSlotFragment.spinnerButton1.performClick();
                        // AND move to just saved game
                        List<String> gameDateKeyList = new ArrayList<String>(GameStore.savedGames.keySet()); // get set of date keys
                        // The position of the date within the key set's iteration order; it is set
                        // before spinnerButton2 is clicked so that handler sees the just-saved
                        // date.
                        GameStore.selectedIndex = gameDateKeyList.indexOf(gameDate);
                        // Runs the click handler of GameSlotFragment's static spinnerButton2 after
                        // selectedIndex has been updated.
                        GameSlotFragment.spinnerButton2.performClick();

                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                } else {
                    // Shown when save is pressed while ball1 is still empty.
                    showMessage(getResources().getString(R.string.sMustPressPlay));
                }
            }
        });
        //balls clickable
        ball1.setOnClickListener(new OnClickListener() {
            // Ball taps only play a bounce; they never change the numbers.
            @SuppressLint("NewApi")
            public void onClick(View v) { // ball click listener
                bounceBall(ball1);
            }
        });
        ball2.setOnClickListener(new OnClickListener() {
            @SuppressLint("NewApi")
            public void onClick(View v) { // ball click listener
                bounceBall(ball2);
            }
        });
        ball3.setOnClickListener(new OnClickListener() {
            @SuppressLint("NewApi")
            public void onClick(View v) { // ball click listener
                bounceBall(ball3);
            }
        });
        ball4.setOnClickListener(new OnClickListener() {
            @SuppressLint("NewApi")
            public void onClick(View v) { // ball click listener
                bounceBall(ball4);
            }
        });
        ball5.setOnClickListener(new OnClickListener() {
            @SuppressLint("NewApi")
            public void onClick(View v) { // ball click listener
                bounceBall(ball5);
            }
        });
        ball6.setOnClickListener(new OnClickListener() {
            @SuppressLint("NewApi")
            public void onClick(View v) { // ball click listener
                bounceBall(ball6);
            }
        });
        ball7.setOnClickListener(new OnClickListener() {
            @SuppressLint("NewApi")
            public void onClick(View v) { // ball click listener
                bounceBall(ball7);
            }
        });


        systemButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the Play_system activity; nothing from this fragment is passed in the
                // Intent.
                Intent intent = new Intent(getActivity(), Play_system.class);
                startActivity(intent);
            }
        });

        spinnerButton1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the game dropdown without the bounce that spinnerButton2 plays.
                gameSpinner.performClick();
            }
        });

        spinnerButton2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) { // spinnerButton2 click listener
                bounceButton(spinnerButton2);
                gameSpinner.performClick();
            }
        });

        helpButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) { // helpButton click listener
                bounceButton(helpButton);
                showMessage(getResources().getString(R.string.sHelpPlay));
            }
        });

        gameImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) { // gameImage click listener
                bounceImage(gameImage);
                // Tapping the game picture also opens the dropdown, after the bounce starts.
                gameSpinner.performClick();
            }
        });

        return view;
    }



    /*
----------------------
Section #1 - Do Methods
----------------------
*/

    // animate image with the bounce animation
    private void bounceImage(ImageView image) {
        // Animation from resources
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.bounce_button);

        // Interpolator settings
        animation.setInterpolator(new BounceInterpolator(0.05, 80));

        // A fresh Animation per call, so a bounce here never restarts one running on another view.
        image.startAnimation(animation);
    }

    /**
     * Same bounce as bounceImage, applied to an ImageButton.
     */
    private void bounceButton(ImageButton button) {
        // Animation from resources
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.bounce_button);

        // Interpolator settings
        animation.setInterpolator(new BounceInterpolator(0.05, 80));

        button.startAnimation(animation);
    }

    /**
     * Same bounce again, for a ball view.
     */
    private void bounceBall(TextView ball) {
        // Animation from resources
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.bounce_button);

        // Interpolator settings
        animation.setInterpolator(new BounceInterpolator(0.05, 80));

        ball.startAnimation(animation);
    }

    /**
     * Each ball independently gets one of the twelve ball animations, replacing any animation it
     * was running.
     */
    private void animateBalls(TextView[] balls) {
        for (TextView ball : balls) {
            ball.startAnimation(ballAnimations[new Random().nextInt(12)]);
        }
    }

    //shows balls with random animations
    private void showBalls(TextView[] activeBalls) {
        // clear all balls
        for (TextView ball: this.balls) {
            // Every ball is hidden first, so balls 6 and 7 disappear when a five-ball game follows
            // a seven-ball one.
            ball.setVisibility(View.INVISIBLE);
            // Stops any running rotation on a ball that is about to be hidden.
            ball.clearAnimation();
        }

        // show selected balls with random rotation animations
        for (TextView ball: activeBalls) {
            // Only the passed balls become visible, each with a randomly chosen animation.
            ball.setVisibility(View.VISIBLE);
            ball.startAnimation(ballAnimations[new Random().nextInt(12)]);
        }
    }


    /**
     * Glide loads the drawable into gameImage, and the bounce starts at the same time.
     */
    private void showGameImage(int imageResource) {
        Glide.with(getContext()).load(imageResource).into(gameImage);
        bounceImage(gameImage);
    }

    /**
     * Restores the neutral look and clears the text; games apply their extra colours on top of
     * this afterwards.
     */
    private void resetBalls() {
        for (TextView ball : this.balls) {
            ball.setBackgroundResource(R.drawable.ball_gray_192_opt);
            ball.setTextColor(Color.BLACK);
            ball.setText("");
        }
    }

    /**
     * Main numbers, then "  +", then extra numbers. For balls 3,12,18,27,40 and 5 this gives "   3
     * 12  18  27  40  +   5".
     */
    private String formatBallText(TextView[] coreBalls, TextView[] auxiliaryBalls) {
        String text = "";
        for (TextView ball :  coreBalls) {
            text = text + String.format(this.numberFormat, ball.getText());
        }
        text = text + "  +";
        for (TextView ball : auxiliaryBalls) {
            text = text + String.format(this.numberFormat, ball.getText());
        }
        return text;
    }

    // prepares ballRow to accommodate numbers as in 5 numbers game
    private void prepareFiveBalls() {
        // 5 balls × 50 dp = 250 dp.
        setBallRowWidth(ballRow, 5);
        showBalls(new TextView[] {ball1, ball2, ball3, ball4, ball5});
    }

    private void setBallRowWidth(LinearLayout ballRow, int numBalls) {
        ViewGroup.LayoutParams params = ballRow.getLayoutParams();
        // Converts dp to px: a 480 dpi screen gives 480/160 = 3.0.
        float density = getContext().getResources().getDisplayMetrics().densityDpi / 160f;
        // For example, 7 balls on that screen give round(7 × 50 × 3.0) = 1050 px.
        params.width = Math.round(numBalls * 50 * density);
        ballRow.setLayoutParams(params);
    }

    private String buildSingleRuleText(int min, int max, int count) {
        // The singular word is chosen only when count is 1; for example (1, 40, 5) gives "5
        // <plural> <from> 1 <to> 40".
        return count + " " + ((count == 1) ? this.singularWord : this.pluralWord) + " " + this.fromWord + " " + min + " " + this.toWord + " " + max;
    }

    /**
     * Builds two lines in the same form as buildSingleRuleText, main numbers first and extra
     * numbers second.
     */
    private String buildRuleText(int minA, int maxA, int countA, int minB, int maxB, int countB) {
        String coreText = countA + " " + ((countA == 1) ? this.singularWord : this.pluralWord) +
                " " + this.fromWord + " " + minA + " " + this.toWord + " " + maxA;
        String auxiliaryText = countB + " " + ((countB == 1) ? this.singularWord : this.pluralWord) +
                " " + this.fromWord + " " + minB + " " + this.toWord + " " + maxB;
        // For example, (1,48,6,1,8,1) gives "6 <plural> <from> 1 <to> 48" and, on the next line,
        // "1 <singular> <from> 1 <to> 8".
        return coreText + "\n" + auxiliaryText;
    }

    private void showMessage(String message) {
        // A single OK button that just closes the dialog; back or an outside tap also closes it
        // because it is cancelable.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme_sa);
        alertDialog.setMessage(message);
        alertDialog.setPositiveButton(getResources().getString(R.string.sOk), null);
        alertDialog.setCancelable(true);
        alertDialog.create().show();
    }

    /*
    --------------------
    Section #2 - Get No
    --------------------
    */

    private ArrayList drawRandomNumbers(int min, int max, int count) { // for Joker
        // Draws with replacement, so values may repeat and keep their draw order.
        ArrayList<Integer> numbers = new ArrayList<>();
        Random random = new Random();
        // Inclusive range size: 0..9 gives 10, and nextInt(10) + 0 covers 0 through 9.
        int rangeLen = max - min + 1;
        int i = 0;
        // The do-while always runs at least once, so a count of 0 still returns one number.
        do {
            int number = random.nextInt(rangeLen) + min;
            numbers.add(number);
            i++;
        } while (i < count);
        return numbers;
    }

    /**
     * Draws distinct values from min..max inclusive; count must not exceed max - min + 1, or the
     * loop never collects enough distinct values to stop.
     */
    private ArrayList drawUniqueNumbers(int min, int max, int count) {
        ArrayList<Integer> numbers = new ArrayList<>();
        Random random = new Random();
        int rangeLen = max - min + 1;
        int i = 0;
        do {
            // For 1..40, rangeLen is 40, and nextInt(40) + 1 yields 1 through 40.
            int number = random.nextInt(rangeLen) + min;
            // A repeated value is dropped without advancing i, so the loop keeps drawing until
            // count distinct values are held.
            if (!numbers.contains(number)) {
                numbers.add(number);
                i++;
            }
        } while (i < count);
        // Sorted in ascending order, so the balls read left to right from smallest to largest.
        Collections.sort(numbers);
        return numbers;
    }

    /*
    ------------------------
    Section #3 - Show Update
    ------------------------
    */

    private void showFiveNumbers(ArrayList basicNumbers) {
        // Needs at least five elements; appending "" turns each Integer into its decimal text.
        this.ball1.setText(basicNumbers.get(0) + "");
        this.ball2.setText(basicNumbers.get(1) + "");
        this.ball3.setText(basicNumbers.get(2) + "");
        this.ball4.setText(basicNumbers.get(3) + "");
        this.ball5.setText(basicNumbers.get(4) + "");
        animateBalls(new TextView[] {ball1, ball2, ball3, ball4, ball5});
    }

    /**
     * Like formatBallText but with no "+" part; for 3,3,7,0,9 it gives "   3   3   7   0   9".
     */
    private String formatFiveNumbers() {
        TextView[] fiveBalls = {ball1, ball2, ball3, ball4, ball5};
        String text = "";
        for (TextView ball : fiveBalls) {
            text = text + String.format(this.numberFormat, ball.getText());
        }
        return text;
    }

    private void showVikingNumbers(ArrayList coreNumbers, ArrayList auxiliaryNumbers) {
        // Balls 1 to 6 take the six main numbers.
        this.ball1.setText(coreNumbers.get(0) + "");
        this.ball2.setText(coreNumbers.get(1) + "");
        this.ball3.setText(coreNumbers.get(2) + "");
        this.ball4.setText(coreNumbers.get(3) + "");
        this.ball5.setText(coreNumbers.get(4) + "");
        this.ball6.setText(coreNumbers.get(5) + "");
        // Ball 7 takes the single extra number.
        this.ball7.setText(auxiliaryNumbers.get(0) + "");
        animateBalls(new TextView[] {ball1, ball2, ball3, ball4, ball5, ball6, ball7});
    }

    private String formatVikingNumbers() {
        // Six main balls, then ball 7 after the "+".
        return formatBallText(new TextView[] {ball1, ball2, ball3, ball4, ball5, ball6}, new TextView[] {ball7});
    }

    private void showEuroNumbers(ArrayList coreNumbers, ArrayList auxiliaryNumbers) {
        // Balls 1 to 5 take the five main numbers.
        this.ball1.setText(coreNumbers.get(0) + "");
        this.ball2.setText(coreNumbers.get(1) + "");
        this.ball3.setText(coreNumbers.get(2) + "");
        this.ball4.setText(coreNumbers.get(3) + "");
        this.ball5.setText(coreNumbers.get(4) + "");
        // Balls 6 and 7 take the two extra numbers, in sorted order.
        this.ball6.setText(auxiliaryNumbers.get(0) + "");
        this.ball7.setText(auxiliaryNumbers.get(1) + "");
        animateBalls(new TextView[] {ball1, ball2, ball3, ball4, ball5, ball6, ball7});
    }

    private String formatEuroNumbers() {
        // Five main balls, then balls 6 and 7 after the "+".
        return formatBallText(new TextView[] {ball1, ball2, ball3, ball4, ball5}, new TextView[] {ball6, ball7});
    }

    // method throws ioexception due to file write process within it
    private void saveSavedGames() throws IOException {
        // Points dataFile at the games file that onCreateView reads.
        dataFile = new File(Objects.requireNonNull(getContext()).getFilesDir(), GameStore.gamesFileName);
        StringBuilder dataBuilder = new StringBuilder();

        for (String key : GameStore.savedGames.keySet()) { // key = game_date string
            // Writes one line per date: key, SEP1, then the entries joined by SEP2, the exact
            // layout the loader splits.
            dataBuilder.append(key + "\u25881\u2588");
            dataBuilder.append(TextUtils.join("\u25882\u2588", GameStore.savedGames.get(key)));
            dataBuilder.append("\n");
        }
        // trim drops the final newline; an empty map writes an empty file, which the loader reads
        // as no lines.
        String data = dataBuilder.toString().trim();
        // FileWriter replaces the file's previous contents, so the whole map is rewritten on every
        // save.
        FileWriter fileWriter = new FileWriter(dataFile);
        fileWriter.write(data);
        fileWriter.close();
    }

    private void saveSpinnerSelection() throws IOException {
        dataFile = new File(Objects.requireNonNull(getContext()).getFilesDir(), GameStore.spinnerFileName);
        // The position is stored as decimal text on one line, which onCreateView passes to
        // parseInt.
        String data = Integer.toString(gameSpinner.getSelectedItemPosition()).trim();
        FileWriter fileWriter = new FileWriter(dataFile);
        fileWriter.write(data);
        fileWriter.close();
    }

}
