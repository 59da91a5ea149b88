/*
 * Gives the game tests one way to drive the app: start launches MainActivity with both networks
 * online, and each input helper then idles the main looper so the backend's 16 ms frames hand the
 * event to the game. Positions are in game units, scaled to the view's pixels, and solve finds
 * hops that clear a board.
 */
package com.rendaria.hoppingdots;

import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.DetailedState;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.ads.AdView;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Starts MainActivity and plays it through the game view and the BACK key, in the game's 480x800, y up. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
    ActivityController<MainActivity> controller;
    MainActivity activity;

    /** Starts the app on an online device, after closing the one started before. */
    void start() {
        // Closes the previous activity first, so a second start in one test is a fresh launch that
        // must read back whatever the first one saved.
        if (controller != null) controller.pause().stop().destroy();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        online(true);
        // 0.1 s runs about six 16 ms frames; the first of them creates the game, so the menu is up
        // when start returns.
        idle(0.1f);
    }

    void online(boolean online) {
        ShadowConnectivityManager network = shadowOf(activity.getSystemService(ConnectivityManager.class));
        for (int type : new int[] {ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE}) {
            NetworkInfo info = ShadowNetworkInfo.newInstance(
                    online ? DetailedState.CONNECTED : DetailedState.DISCONNECTED, type, 0, true, online);
            ReflectionHelpers.setField(info, "mTypeName", type == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
            network.setNetworkInfo(type, info);
        }
    }

    static void idle(float seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
    }

    ViewGroup layout() {
        return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    AdView adView() {
        return (AdView) layout().getChildAt(1);
    }

    void touch(int action, float x, float y) {
        View view = layout().getChildAt(0);
        long now = SystemClock.uptimeMillis();
        // Scales game units to view pixels and flips y, since the view's y grows downward: on a
        // 480x800 view, (240, 448) lands on pixel (240, 352).
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action,
                x * view.getWidth() / 480f, (800 - y) * view.getHeight() / 800f, 0));
        // The backend only queues the event; 50 ms lets about three frames pass so it is handled
        // before the next one is sent.
        idle(0.05f);
    }

    void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    void drag(float fromX, float fromY, float toX, float toY) {
        touch(MotionEvent.ACTION_DOWN, fromX, fromY);
        touch(MotionEvent.ACTION_MOVE, (fromX + toX) / 2, (fromY + toY) / 2);
        touch(MotionEvent.ACTION_MOVE, toX, toY);
        touch(MotionEvent.ACTION_UP, toX, toY);
    }

    /** From the menu: Start, then level 1's tile. */
    void playLevel1() {
        start();
        tap(240, 448);
        tap(90, 725);
    }

    void tapCell(int column, int line) {
        // The 0.6 s wait lets a hop's animation end, so the cell types and dot counts can be
        // compared right after.
        tap(GameScreen.instance.calcDotCenterX(column), GameScreen.instance.calcDotCenterY(line));
        idle(0.6f);
    }

    /** Reads a private field; owner is the object, or the class for a static one. */
    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) throws Exception {
        Class<?> type = owner instanceof Class ? (Class<?>) owner : owner.getClass();
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(owner instanceof Class ? null : owner);
    }

    /** Hops {column, line, toColumn, toLine} that leave no green in dots, or null. */
    static List<int[]> solve(char[][] dots) {
        boolean won = true;
        for (char[] column : dots) for (char dot : column) won &= dot != 'G';
        // An empty list means no green is left; each level of the recursion puts its own hop in
        // front as it returns.
        if (won) return new ArrayList<>();
        // Offsets to the jumped cell, two straight or one diagonally; the landing is twice as far,
        // so from (0, 0) with {1, 1} a dot hops over (1, 1) to (2, 2) and column plus line stays
        // even.
        int[][] steps = {{2, 0}, {-2, 0}, {0, 2}, {0, -2}, {1, 1}, {1, -1}, {-1, 1}, {-1, -1}};
        for (int x = 0; x < 5; x++)
            for (int y = 0; y < 5; y++)
                for (int[] s : steps) {
                    int nx = x + s[0], ny = y + s[1], fx = x + 2 * s[0], fy = y + 2 * s[1];
                    if (dots[x][y] == 'G' || dots[x][y] == 'R')
                        if (fx >= 0 && fx < 5 && fy >= 0 && fy < 5 && dots[nx][ny] == 'G' && dots[fx][fy] == '.') {
                            dots[fx][fy] = dots[x][y];
                            dots[x][y] = dots[nx][ny] = '.';
                            List<int[]> rest = solve(dots);
                            // Undoes the hop so dots is as it was when solve returns, whatever it
                            // found; callers pass a level's own dots.
                            dots[x][y] = dots[fx][fy];
                            dots[nx][ny] = 'G';
                            dots[fx][fy] = '.';
                            // The first hop that leads to a solution is kept, so the loop order
                            // decides which solution comes back; null means every hop from here
                            // dead-ends.
                            if (rest != null) {
                                rest.add(0, new int[] {x, y, fx, fy});
                                return rest;
                            }
                        }
                }
        return null;
    }

    void back() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle(0.05f);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle(0.05f);
    }
}
