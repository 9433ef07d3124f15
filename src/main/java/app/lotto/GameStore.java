package app.lotto;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;

/**
 * State shared by the Play screen, the saved-games list and the system-ticket screen.
 */
public class GameStore {
    /** Date text -> saved picks ("Game>numbers"), in the order the dates were added or loaded. */
    public static LinkedHashMap<String, ArrayList<String>> savedGames = new LinkedHashMap<>();
    /** File in the app's files dir holding the last chosen game spinner position. */
    public static String spinnerFileName = "spinner_position.txt";
    /** File in the app's files dir holding savedGames. */
    public static String gamesFileName = "saved_games.txt";
    /** Locale of the saved date texts and of the upper-cased game name in the rules dialog. */
    public static Locale locale = new Locale("is", "IS");
    /** Position in savedGames' date keys that the saved-games list selects next. */
    public static int selectedIndex;
}
