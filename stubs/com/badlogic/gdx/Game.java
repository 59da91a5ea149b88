// Stand-in for libGDX's Game: hands the frames to the current screen.
package com.badlogic.gdx;

public abstract class Game implements ApplicationListener {
    private Screen screen;

    public void setScreen(Screen screen) {
        if (this.screen != null) this.screen.hide();
        this.screen = screen;
        // libGDX's setScreen also resizes the new screen; this one doesn't.
        screen.show();
    }

    public Screen getScreen() {
        return screen;
    }

    @Override
    public void resize(int width, int height) {
        if (screen != null) screen.resize(width, height);
    }

    @Override
    public void render() {
        if (screen != null) screen.render(Gdx.graphics.getDeltaTime());
    }
}
