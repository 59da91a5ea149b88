// Stand-in for libGDX's Android backend: runs the game's frames on the main looper with the view's touches and the activity's keys.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.GL10;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AndroidApplication extends Activity implements Application, Graphics, Input {
    private static final int FRAME_MILLIS = 16;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<MotionEvent> touches = new ArrayList<>();
    private final Set<Integer> keys = new HashSet<>();
    private ApplicationListener listener;
    private InputProcessor processor;
    private View view;
    private boolean created, catchBack, justTouched;
    private long lastFrame, secondStart;
    private float delta;
    private int frames, fps;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            delta = (now - lastFrame) / 1000f;
            lastFrame = now;
            if (now - secondStart >= 1000) {
                fps = frames;
                frames = 0;
                secondStart = now;
            }
            frames++;
            if (!created) {
                created = true;
                listener.create();
                listener.resize(getWidth(), getHeight());
            }
            justTouched = false;
            for (MotionEvent event : touches) {
                // Reads the first pointer's position for every action and drags only the action's
                // pointer; libGDX's backend takes each pointer's own position and reports a drag
                // for every pointer down.
                int x = (int) event.getX(), y = (int) event.getY();
                int pointer = event.getPointerId(event.getActionIndex());
                int action = event.getActionMasked();
                boolean down = action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN;
                justTouched |= down;
                if (processor != null) {
                    if (down) processor.touchDown(x, y, pointer, 0);
                    else if (action == MotionEvent.ACTION_MOVE) processor.touchDragged(x, y, pointer);
                    else processor.touchUp(x, y, pointer, 0);
                }
                event.recycle();
            }
            touches.clear();
            listener.render();
            handler.postDelayed(this, FRAME_MILLIS);
        }
    };

    public View initializeForView(ApplicationListener listener, AndroidApplicationConfiguration config) {
        this.listener = listener;
        Gdx.app = this;
        Gdx.graphics = this;
        Gdx.input = this;
        Gdx.files = new Files();
        Gdx.audio = new Audio();
        Gdx.gl = new GL10();
        view = new View(this);
        view.setOnTouchListener((v, event) -> touches.add(MotionEvent.obtain(event)));
        return view;
    }

    @Override
    protected void onResume() {
        super.onResume();
        lastFrame = secondStart = SystemClock.uptimeMillis();
        handler.postDelayed(frame, FRAME_MILLIS);
    }

    @Override
    protected void onPause() {
        // Only stops the frames; libGDX's backend also calls the listener's pause here, and
        // dispose when finishing.
        handler.removeCallbacks(frame);
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys only feed isKeyPressed; libGDX's backend also hands them to the input processor.
        keys.add(keyCode);
        return keyCode == KeyEvent.KEYCODE_BACK && catchBack || super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        keys.remove(keyCode);
        return keyCode == KeyEvent.KEYCODE_BACK && catchBack || super.onKeyUp(keyCode, event);
    }

    @Override
    public Preferences getPreferences(String name) {
        return new Preferences(name);
    }

    @Override
    public void error(String tag, String message, Throwable exception) {
        Log.e(tag, message, exception);
    }

    @Override
    public void exit() {
        // Finishes at once; libGDX's exit posts the finish to run later on the main thread.
        finish();
    }

    @Override
    public int getWidth() {
        return view.getWidth();
    }

    @Override
    public int getHeight() {
        return view.getHeight();
    }

    @Override
    public float getDeltaTime() {
        return delta;
    }

    @Override
    public int getFramesPerSecond() {
        return fps;
    }

    @Override
    public boolean isKeyPressed(int key) {
        return key == Keys.ANY_KEY ? !keys.isEmpty() : keys.contains(key);
    }

    @Override
    public boolean justTouched() {
        return justTouched;
    }

    @Override
    public void setInputProcessor(InputProcessor processor) {
        this.processor = processor;
    }

    @Override
    public void setCatchBackKey(boolean catchBack) {
        this.catchBack = catchBack;
    }
}
