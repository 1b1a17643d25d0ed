package stub.games;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the games sign-in service's client (the service is not rebuilt). connect() is
 * connecting at once and answers connected a second later through the main thread's Handler. It records
 * achievement steps and submitted scores, and gives an Intent for each of the service's screens
 * that carries what it recorded. It prints what it is asked to do.
 */
public class GamesClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final Map<String, Integer> achievements = new HashMap<>();
    private final Map<String, Long> scores = new HashMap<>();
    private boolean connecting;
    private boolean connected;

    public GamesClient(Activity activity) {
        this.activity = activity;
    }

    public void connect() {
        System.out.println("games: sign-in asked");
        connecting = true;
        // Connecting here always succeeds after one second and notifies no one, so callers see it
        // only by polling isConnected. The real client reports through connection callbacks and
        // can fail.
        handler.postDelayed(() -> {
            connecting = false;
            connected = true;
            System.out.println("games: signed in");
        }, 1000);
    }

    public void disconnect() {
        System.out.println("games: signed out");
        connecting = false;
        connected = false;
    }

    public boolean isConnecting() {
        return connecting;
    }

    public boolean isConnected() {
        return connected;
    }

    public void incrementAchievement(String id, int steps) {
        achievements.merge(id, steps, Integer::sum);
        System.out.println("games: achievement " + id + " now " + achievements.get(id));
    }

    public void submitScore(String leaderboard, long score) {
        scores.merge(leaderboard, score, Math::max);
        System.out.println("games: score " + score + " submitted to " + leaderboard);
    }

    public Intent getAchievementsIntent() {
        System.out.println("games: achievements screen opened " + achievements);
        return new Intent("stub.games.ACHIEVEMENTS").setPackage(activity.getPackageName())
                .putExtra("achievements", new HashMap<>(achievements));
    }

    public Intent getLeaderboardIntent(String leaderboard) {
        System.out.println("games: leaderboard screen opened " + leaderboard + " best " + scores.get(leaderboard));
        return new Intent("stub.games.LEADERBOARD").setPackage(activity.getPackageName())
                .putExtra(leaderboard, scores.get(leaderboard));
    }
}
