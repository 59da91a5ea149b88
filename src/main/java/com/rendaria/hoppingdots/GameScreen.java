/*
 * Runs the scene2d screen for a puzzle level and for the animated how-to-play demo, switching
 * between them through setMode. startLevel turns a level's 5x5 character grid into Dot actors.
 * Touching a green or red dot marks the cells it can reach by jumping a green dot; touching one of
 * those cells moves the dot, removes the jumped dot and plays short animations with throwaway
 * virtual dots. In Game mode render checks each frame whether any green dot is left, then switches
 * to Win, unlocks the next level and lets a tap advance. Dot shares the dots list, the hints map
 * and last_pressed_dot with the screen.
 */
package com.rendaria.hoppingdots;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.OnActionCompleted;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.FadeOut;
import com.badlogic.gdx.scenes.scene2d.actions.MoveTo;
import com.badlogic.gdx.scenes.scene2d.actions.Repeat;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleTo;
import com.badlogic.gdx.scenes.scene2d.actions.Sequence;
import com.badlogic.gdx.scenes.scene2d.interpolators.AccelerateDecelerateInterpolator;
import com.badlogic.gdx.scenes.scene2d.interpolators.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameScreen implements Screen {
	/**
	 * None is an empty playable cell and Hint a cell where the selected dot may land; None has no
	 * texture, so such cells are neither drawn nor touchable.
	 */
	enum DotType { None, Red, Green, Hint, }
	enum Mode { Game, Win, HowToPlay, }
	
	static final int GRID_LINES = 4;
	// 20 pix around + pix for grid lines
	static final int GRID_BORDER = 20 + (GRID_LINES+1) /2;
	/**
	 * Assigned by the constructor, so other screens reach the most recently built game screen
	 * through it.
	 */
	static GameScreen instance;

	/**
	 * Holds every Dot on the stage, board cells and virtual animation dots alike; a Dot adds
	 * itself when constructed and removes itself in free().
	 */
	final List<Dot> dots = new ArrayList<Dot>();	
	/**
	 * Maps each Hint cell to the green dot that a jump onto it passes over; rebuilt on every press
	 * of a green or red dot.
	 */
	private Map<Dot, Dot> hints = new HashMap<Dot, Dot>();
	
	private int current_level;
	private boolean ignore_keys;
	/**
	 * Dot whose jumps are currently offered as hints; getTexture draws it in its selected variant.
	 */
	private Dot last_pressed_dot;
	
	private Mode mode;
	
	final Stage stage;
	final SpriteBatch batch;
	
	private TextureActor grid;
	float gridXPos, gridYPos;
	
	private ButtonActor level;
	private ButtonActor next_level;
	private ButtonActor perfect;
	private ButtonActor restart;
	private ButtonActor music;
	private ButtonActor back;
	private ButtonActor howToLine1;
	private ButtonActor howToLine2;
	private ButtonActor howToLine3;
	
	public GameScreen() {
		instance = this;
		
		stage = new Stage(App.VIRTUAL_WIDTH, App.VIRTUAL_HEIGHT, true);
		batch = stage.getSpriteBatch();
		
		stage.addActor(new TextureActor(Assets.back).setBlending(false));
		
		grid = new TextureActor(Assets.grid);
		// Centres the grid image horizontally; the y position is fixed.
		gridXPos = (App.VIRTUAL_WIDTH - Assets.grid.getRegionWidth()) / 2.0f;
		gridYPos = 176;
		grid.setPos(gridXPos, gridYPos);
		stage.addActor(grid);
		
		level = new ButtonActor(Assets.font, "Level 0", null);
		level.x = 240;
		level.y = 656;
		level.XYPointsToCenter = true;
		stage.addActor(level);
		
		next_level = new ButtonActor(Assets.thin, "", null);
		next_level.x = 240;
		next_level.y = 80;
		next_level.XYPointsToCenter = true;
		stage.addActor(next_level);
		
		perfect = new ButtonActor(Assets.big_font, "Perfect!", null);
		perfect.x = 240;
		perfect.y = 656;
		perfect.XYPointsToCenter = true;
		stage.addActor(perfect);
		
		restart = new ButtonActor(Assets.restart, Assets.restart, App.PRESSED_COLOR);
		restart.x = App.VIRTUAL_WIDTH - restart.width;
		restart.setOnClickListener(new Runnable() {
			public void run() {
				// perfect is visible only in Win mode, so restart does nothing during the win
				// animation.
				if (!perfect.visible) {
					Assets.sndRestart.play(Settings.soundVolume);
					startLevel(current_level);
				}
			}
		});
		stage.addActor(restart);
		
		music = new ButtonActor(Assets.music, Assets.music, App.PRESSED_COLOR).xCenter();
		music.setOnClickListener(new Runnable() {
			public void run() {
				Assets.sndSelect.play(Settings.soundVolume);
				AudioSettings.show(stage);
			}
		});
		stage.addActor(music);
		
		back = new ButtonActor(Assets.arrow_left, Assets.arrow_left, App.PRESSED_COLOR);
		back.setOnClickListener(new Runnable() {
			public void run() {
				prevScreen();
			}
		});
		stage.addActor(back);
		
		final float how_scale = 0.82f;
		howToLine1 = new ButtonActor(Assets.font, "Jump over green", null).scaleXY(how_scale).xCenter();
		howToLine1.y = 704;
		howToLine2 = new ButtonActor(Assets.font, "dots, until only", null).scaleXY(how_scale).xCenter();
		howToLine2.y = 640;
		howToLine3 = new ButtonActor(Assets.font, "the red remain", null).scaleXY(how_scale).xCenter();
		howToLine3.y = 576;
		stage.addActor(howToLine1);
		stage.addActor(howToLine2);
		stage.addActor(howToLine3);

	}
	
	@Override
	public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        
        // Runs only in Game mode, and a win switches to Win, so the win sound, unlock and save
        // happen once per level.
        if (mode == Mode.Game) checkWin();
        input();
        
    	stage.act(delta);
		stage.draw();
		
		App.drawFPS(batch);
	}
	
	/**
	 * Every button is first reset to visible, opaque and enabled, with running actions cleared,
	 * because Win fades and disables music, back and restart and a later mode has to undo that.
	 */
	void setMode(Mode mode) {
		this.mode = mode;
		
		music.clearActions();
		music.color.a = 1;
		music.enabled = true;
		music.visible = mode == Mode.Game || mode == Mode.Win;
		
		back.clearActions();
		back.color.a = 1;
		back.enabled = true;
		back.visible = true;
		
		restart.clearActions();
		restart.color.a = 1;
		restart.enabled = true;
		restart.visible = mode == Mode.Game || mode == Mode.Win;
		
		perfect.visible = mode == Mode.Win;
		perfect.clearActions();
		
		next_level.visible = mode == Mode.Win;
		level.visible = mode == Mode.Game;
		howToLine1.visible = mode == Mode.HowToPlay;
		howToLine2.visible = mode == Mode.HowToPlay;
		howToLine3.visible = mode == Mode.HowToPlay;
		
		if (mode == Mode.HowToPlay) {
			makeHowToPlay();
		}

		if (mode == Mode.Win) {
			if (current_level == Assets.levels.size()-1) {
				next_level.text = "All levels completed!";
			} else {
				next_level.text = "Tap for next level";
			}
			next_level.recalcSize();
			
			// Perfect grows from zero scale, then pulses between 1.1 and 1 in half-second eased
			// steps, Integer.MAX_VALUE times, until a later setMode clears its actions.
			perfect.scaleX = 0;
			perfect.scaleY = 0;
			perfect.action(Repeat.$(Sequence.$(
					ScaleTo.$(1.1f, 1.1f, 0.5f).setInterpolator(AccelerateDecelerateInterpolator.$()),
					ScaleTo.$(1f, 1f, 0.5f).setInterpolator(AccelerateDecelerateInterpolator.$())
			), Integer.MAX_VALUE));
			
			// Starts the caption half its width past the right edge, just off screen, and slides
			// it to x 240 over one second.
			next_level.x = App.VIRTUAL_WIDTH + next_level.width/2.0f;
			next_level.action(MoveTo.$(240, next_level.y, 1).setInterpolator(DecelerateInterpolator.$(3.0f)));
			
			music.action(FadeOut.$(0.3f));
			music.enabled = false;
			
			back.action(FadeOut.$(0.3f));
			back.enabled = false;
			
			restart.action(FadeOut.$(0.3f));
			restart.enabled = false;
		}
	}
	
	/**
	 * Plays a scripted solution with virtual, untouchable dots. Each 3-second step moves the
	 * jumper while the jumped dot fades over the same time. The next step starts from the move's
	 * completion listener, so the steps run strictly in turn. Green (4,2) jumps over (3,1) and
	 * then (1,1). Red (4,4) then jumps over (3,3), (1,3) and finally the green now at (0,2),
	 * leaving only red. MoveTo changes only x and y, not column and line, which findDot never
	 * reads for virtual dots.
	 */
	void makeHowToPlay() {
		clearDots();
		
		final Dot dot11 = new Dot(1, 1, DotType.Green, true);
		final Dot dot31 = new Dot(3, 1, DotType.Green, true);
		final Dot dot42 = new Dot(4, 2, DotType.Green, true);
		final Dot dot13 = new Dot(1, 3, DotType.Green, true);
		final Dot dot33 = new Dot(3, 3, DotType.Green, true);
		final Dot dot44 = new Dot(4, 4, DotType.Red, true);
		
		final float time = 3;
		
		dot31.action(FadeOut.$(time));
		
		dot42.action(MoveTo.$(calcDotCenterX(2), calcDotCenterY(0), time).setCompletionListener(new OnActionCompleted() {
			@Override
			public void completed(Action action) {
				
				dot11.action(FadeOut.$(time));
				
				dot42.action(MoveTo.$(calcDotCenterX(0), calcDotCenterY(2), time).setCompletionListener(new OnActionCompleted() {
					@Override
					public void completed(Action action) {
						
						dot33.action(FadeOut.$(time));
						
						dot44.action(MoveTo.$(calcDotCenterX(2), calcDotCenterY(2), time).setCompletionListener(new OnActionCompleted() {
							@Override
							public void completed(Action action) {
								
								dot13.action(FadeOut.$(time));
								
								dot44.action(MoveTo.$(calcDotCenterX(0), calcDotCenterY(4), time).setCompletionListener(new OnActionCompleted() {
									@Override
									public void completed(Action action) {
										
										dot42.action(FadeOut.$(time));
										dot44.action(MoveTo.$(calcDotCenterX(0), calcDotCenterY(0), time));
									}
								}));
								
							}
						}));
						
					}
				}));
				
			}
		}));

	}

	void input() {
		if (ignore_keys) {
			// Keys are ignored until everything is released, so the BACK press that closed the
			// audio settings does not also leave the screen on a later frame.
			ignore_keys = Gdx.input.isKeyPressed(Input.Keys.ANY_KEY);
		} else {
			// BACK or ESCAPE first closes the audio settings if they are open, and otherwise
			// leaves the screen.
			if (Gdx.input.isKeyPressed(Input.Keys.BACK) || Gdx.input.isKeyPressed(Input.Keys.ESCAPE)) {
				if (AudioSettings.isVisible()) {
					AudioSettings.hide();
					ignore_keys = true;
				} else {
					prevScreen();
				}
			}
			
			// In Win mode any new touch advances; after the last level it goes to the main menu
			// instead.
			if (Gdx.input.justTouched() && mode == Mode.Win) {
				if (current_level < Assets.levels.size()-1) {
					startLevel(current_level+1);
				} else {
					App.game.setScreen(MainMenu.instance);
				}
			}
		}
	}
	
	/**
	 * Game and Win return to level selection and HowToPlay returns to the main menu; while mode is
	 * still null, only the sound plays.
	 */
	void prevScreen() {
		Assets.sndBack.play(Settings.soundVolume);
		if (mode == Mode.Game || mode == Mode.Win) {
			App.game.setScreen(SelectLevel.instance);
		} else if (mode == Mode.HowToPlay) {
			App.game.setScreen(MainMenu.instance);
		}
	}
	
	// put actor to top of actors stack & input stack
	void topActor(Actor actor) {
		stage.removeActor(actor);
		stage.addActor(actor);
	}

	@Override public void resize(int width, int height) {
	}

	@Override public void show() {
		// The stage receives touch input only while this screen is shown.
		Gdx.input.setInputProcessor(stage);
		showAd(true);
	}

	@Override public void hide() {
		showAd(false);
	}

	void showAd(boolean show) {
		// Ads toggle only in Game or Win mode and only when an Android interface exists, so the
		// how-to-play demo never changes them.
		if ((mode == Mode.Game || mode == Mode.Win) && App.game.androidInterface != null) {
			App.game.androidInterface.showAd(show);
        }
	}

	@Override public void pause() {}
	@Override public void resume() {}
	@Override public void dispose() {}

	/**
	 * Skips virtual dots, so only board cells count; returns null off the board and for cells the
	 * level left as ' ', which get no Dot.
	 */
	Dot findDot(int column, int line) {
		for (Dot dot : dots) {
			if (dot.virtual == false && dot.column == column && dot.line == line) {
				return dot;
			}
		}
		return null;
	}
	
	/**
	 * Only resets types; touchDown clears the hints map separately.
	 */
	void clearHints() {
		for (Dot dot : dots) {
			if (dot.dotType == DotType.Hint) {
				dot.dotType = DotType.None;
			}
		}
	}
	
	void clearDots() {
		// dot removes itself from 'dots' on free
		while (!dots.isEmpty()) {
			dots.get(0).free();
		}		
	}
	
	void animateFadeOut(DotType dotType, int column, int line) {
		// Draws a virtual copy at the cell that fades for 0.3 s and then frees itself; the caller
		// empties the real cell.
		new Dot(column, line, dotType, true).action(FadeOut.$(0.3f).setCompletionListener(new OnActionCompleted() {
			@Override
			public void completed(Action action) {
				Dot dot = (Dot) action.getTarget();
				dot.free();
			}
		}));
	}
	
	void animateMoving(DotType dotType, int start_column, int start_line, int finish_column, int finish_line, final Dot makeVisibleAfter) {
		// A virtual dot slides from start to finish in 0.5 s; on completion it is freed and
		// makeVisibleAfter's alpha goes back to 1, revealing the destination dot the caller hid
		// with alpha 0.
		new Dot(start_column, start_line, dotType, true).action(MoveTo.$(calcDotCenterX(finish_column), calcDotCenterY(finish_line), 0.5f).setInterpolator(DecelerateInterpolator.$(5.0f)).setCompletionListener(new OnActionCompleted() {
			@Override
			public void completed(Action action) {
				Dot dot = (Dot) action.getTarget();
				dot.free();
				if (makeVisibleAfter != null) {
					makeVisibleAfter.color.a = 1;
				}
			}
		}));
	}
	
	float calcDotCenterX(int column) {
		// Column 0 sits GRID_BORDER, which is 20 + 5/2 = 22 with integer division, in from the
		// grid's left edge. Columns are a quarter of the remaining width apart, truncated to whole
		// pixels; for example, a 444-pixel region gives 22 + 100*column.
		return gridXPos + GRID_BORDER + ((Assets.grid.getRegionWidth() - GRID_BORDER*2) / 4) * column;
	}
	
	float calcDotCenterY(int line) {
		return gridYPos + GRID_BORDER + ((Assets.grid.getRegionHeight() - GRID_BORDER*2) / 4) * (4 - line);		
	}
	
	/**
	 * level_num is zero-based and the label shows it plus one; every character other than a space
	 * becomes a non-virtual Dot, so '.' cells become empty None dots that can later hold hints.
	 */
	void startLevel(int level_num) {
		setMode(Mode.Game);
		clearDots();
		
		Assets.Level lev = Assets.levels.get(level_num);
		
		for (int line = 0; line < 5; line++) {
			for (int col = 0; col < 5; col++) {
				if (lev.dots[col][line] != ' ') {
					new Dot(col, line, lev.dots[col][line], false);
				}
			}
		}
		
		level.text = "Level " + (level_num + 1);
		current_level = level_num;
	}
	
	void checkWin() {
		boolean win = true;
		
		// Virtual dots are counted too, so a green dot still fading or sliding delays the win
		// until its animation frees it.
		for (Dot dot : dots) {
			if (dot.dotType == DotType.Green) {
				win = false;
				break;
			}
		}
		
		if (win) {
			Assets.sndWin.play(Settings.soundVolume);
			setMode(Mode.Win);
			
			// unlock next level
			if (current_level < Assets.levels.size()-1) {
				Assets.levels.get(current_level+1).locked = false;
				Score.save();
			}
		}
	}

	/**
	 * Either a board cell or, when virtual, a temporary animation sprite; x and y are the centre
	 * of the cell, which draw and hit both rely on.
	 */
	class Dot extends Actor {
	
		int column;
		int line;
		
		DotType dotType = DotType.None;
		boolean virtual;
		
		Dot(int column, int line, DotType type, boolean virtual) {
			setPos(column, line);
			this.dotType = type;
			this.virtual = virtual;
			// Adding to the list and stage here makes a dot live as soon as it exists, with
			// creation order as draw order; callers never add it themselves.
			dots.add(this);
			GameScreen.this.stage.addActor(this);
		}

		/**
		 * 'G' maps to green and 'R' to red; any other character, such as '.', is an empty cell.
		 */
		Dot(int column, int line, char type, boolean virtual) {
			this(column, line, DotType.None, virtual);
			if (type == 'G') dotType = DotType.Green;
			else if (type == 'R') dotType = DotType.Red;
		}
		
		void free() {
			dots.remove(this);
			remove();
		}
		
		void setPos(int column, int line) {
			this.column = column;
			this.line = line;
			this.x = calcDotCenterX(column);
			this.y = calcDotCenterY(line);
		}
		
		TextureRegion getTexture() {
			
			if (this.dotType == DotType.Green) {
				return last_pressed_dot == this ? Assets.green_dot_selected : Assets.green_dot;
			} else if (this.dotType == DotType.Red) {
				return last_pressed_dot == this ? Assets.red_dot_selected : Assets.red_dot;				
			} else if (this.dotType == DotType.Hint) {
				return Assets.green_circle;
			}
			return null;			
		}
		
		@Override
		public void draw(SpriteBatch batch, float parentAlpha) {
			if (this.getTexture() != null) {
				// Offsets by half the texture size because x and y hold the centre.
				float xx = x - this.getTexture().getRegionWidth() / 2.0f;
				float yy = y - this.getTexture().getRegionHeight() / 2.0f;
				// Tinting with the actor colour applies its alpha during fades; resetting to white
				// keeps the tint off later draws.
				batch.setColor(this.color);
				batch.draw(this.getTexture(), xx, yy);
				batch.setColor(Color.WHITE);
			}
		}
		
		@Override
		public boolean touchDown(float x, float y, int pointer) {
			// Only non-virtual dots respond, and hit already rejects untextured cells, so only
			// green, red or hint dots get here.
			if (!virtual) {
				if (dotType == DotType.Green || dotType == DotType.Red) {
					clearHints();
					hints.clear();
					
					// In the checkerboard layout, orthogonal neighbours are two cells apart and
					// diagonal neighbours one apart; from (0,2), for example, hint(2, 1, 0) looks
					// for a green at (2,2) and an empty cell at (4,2).
					hint(2, -1, 0);
					hint(2, 1, 0);
					hint(2, 0, -1);
					hint(2, 0, 1);
					hint(1, -1, -1);
					hint(1, 1, -1);
					hint(1, -1, 1);
					hint(1, 1, 1);
					
					last_pressed_dot = this;
				} else if (dotType == DotType.Hint) {
					// clearHints also resets this cell to None, after which it takes the mover's
					// type. The jumped green is taken out of the map, faded and emptied, and the
					// new dot stays invisible until the slide ends.
					clearHints();
					Dot cleared = hints.remove(this);
					animateFadeOut(cleared.dotType, cleared.column, cleared.line);
					cleared.dotType = DotType.None;
					
					animateMoving(last_pressed_dot.dotType, last_pressed_dot.column, last_pressed_dot.line, column, line, this);
					
					this.dotType = last_pressed_dot.dotType;
					this.color.a = 0;
					last_pressed_dot.dotType = DotType.None;
					Assets.sndMove.play(Settings.soundVolume);
				}

				return true;
			}
			return false;
		}
		
		void hint(int step, int column_direction, int line_direction) {
			// A jump is offered only when the near cell holds a green dot and the far cell is an
			// empty board cell; findDot returns null off the board or on blank cells, which blocks
			// jumps there.
			Dot dot_near = findDot(column + step * column_direction, line + step * line_direction);
			Dot dot_far = findDot(column + 2 * step * column_direction, line + 2 * step * line_direction);
			if (dot_near != null && dot_far != null && dot_near.dotType == DotType.Green && dot_far.dotType == DotType.None) {
				dot_far.dotType = DotType.Hint;
				hints.put(dot_far, dot_near);
			}
		}
		
		@Override
		public Actor hit(float x, float y) {
			// x and y arrive relative to the actor's position, which is the dot centre, so (0, 0)
			// is the middle of the texture.
			if (!virtual && this.getTexture() != null) {
				// check if distance between (0, 0) and (x, y) is less than half texture width 
				return Math.pow(x, 2) + Math.pow(y, 2) 
					<= Math.pow(this.getTexture().getRegionWidth()/2.0f, 2) ? this : null;
			}
			return null;
		}

	}
	
}
