/*
 * Holds every font, texture region, nine-patch, sound and the music track as static fields, plus
 * the list of levels parsed from levels.txt. load fills all of them, so it must run before any
 * field is read, and before levelIsUnique, since levels stays null until then. Each Level is a 5x5
 * character grid. check validates a grid as it is parsed, and rotate, flipX and flipY build
 * transformed copies that equals uses to treat mirrored or rotated boards as the same level.
 */
package com.rendaria.hoppingdots;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.ArrayList;
import java.util.List;

public class Assets {
	public static BitmapFont font;
	public static BitmapFont big_font;
	public static BitmapFont thin;
	public static TextureRegion back;
	public static TextureRegion dark;
	public static TextureRegion green_dot;
	public static TextureRegion green_dot_selected;
	public static TextureRegion red_dot;
	public static TextureRegion red_dot_selected;
	public static TextureRegion green_circle;
	public static TextureRegion grid;
	public static TextureRegion restart;
	public static TextureRegion music;
	public static TextureRegion square;
	public static TextureRegion lock;
	public static TextureRegion arrow_left;
	public static TextureRegion cross;
	public static TextureRegion small_dot;
	public static TextureRegion star;
	public static TextureRegion door;
	public static NinePatch window_back;
	public static NinePatch seek_line;
	public static Sound sndSelect;
	public static Sound sndWin;
	public static Sound sndBack;
	public static Sound sndRestart;
	public static Sound sndMove;
	public static Music musMain;
	
	public static List<Level> levels;
	
	/**
	 * One board; new levels start locked.
	 */
	static class Level {
		boolean locked = true;
		/**
		 * Indexed as dots[column][row], matching how load fills it from each text line.
		 */
		char[][] dots = new char[5][5];
		
		public boolean equals(Object obj) {
			if (obj instanceof Level) {
				Level o = (Level)obj;
				Level tmp = o;
				
				// The other level is rotated before each comparison, so the fourth pass restores
				// its original orientation; with the two mirrored variants this makes twelve
				// comparisons, and any match counts as equal.
				for (int i = 0; i < 4; i++) {
					tmp = tmp.rotate();
					if (identical(tmp)) return true;
				}

				tmp = o.flipX();
				for (int i = 0; i < 4; i++) {
					tmp = tmp.rotate();
					if (identical(tmp)) return true;
				}

				tmp = o.flipY();
				for (int i = 0; i < 4; i++) {
					tmp = tmp.rotate();
					if (identical(tmp)) return true;
				}
			}
			return false;
		}
		
		private boolean identical(Level o) {
			for (int x = 0; x < 5; x++)
				for (int y = 0; y < 5; y++) { 
					if (dots[x][y] != o.dots[x][y]) return false;
				}
			return true;
		}
		
		public boolean check() {
			//check empty squares only at even lines
			for (int x = 0; x < 5; x++) {
				// For even columns the loop visits odd rows, and for odd columns even rows, so
				// every cell whose x+y is odd must be a space; for example, (0,1) and (1,0) must
				// both be blank.
				for (int y = x % 2 == 0 ? 1 : 0; y < 5; y += 2) {
					if (dots[x][y] != ' ') return false;
				}
			}
			//check invalid symbols
			int redCount = 0;
			for (int x = 0; x < 5; x++) {
				for (int y = 0; y < 5; y++) {
					char ch = dots[x][y];
					if (ch == 'R') redCount++;
					if (ch != 'R' && ch != 'G' && ch != '.' && ch != ' ') return false;
				}
			}
			//check red
			if (redCount != 1) return false;
			
			return true;
		}
		
		public Level rotate() {
			Level o = new Level();
			for (int x = 0; x < 5; x++)
				for (int y = 0; y < 5; y++)
					o.dots[5 - y - 1][x] = dots[x][y];
			return o;
		}
		
		public Level flipX() {
			Level o = new Level();
			for (int x = 0; x < 5; x++)
				for (int y = 0; y < 5; y++)
					o.dots[5 - x - 1][y] = dots[x][y];
			return o;
		}
		public Level flipY() {
			Level o = new Level();
			for (int x = 0; x < 5; x++)
				for (int y = 0; y < 5; y++)
					o.dots[x][5 - y - 1] = dots[x][y];
			return o;
		}
	}
	
	static boolean levelIsUnique(Level o) {
		for (Level lev: levels)
			if (lev != o && lev.equals(o)) return false;
		return true;
	}
	
	public static void load() {
		font = new BitmapFont(Gdx.files.internal("font.fnt"), false);
		// Linear filtering and non-integer positions keep text smooth when fonts are drawn scaled,
		// such as the 0.53 scale used in the credits.
		font.getRegion().getTexture().setFilter(
				Texture.TextureFilter.Linear, 
				Texture.TextureFilter.Linear);
		font.setUseIntegerPositions(false);
		
		big_font = new BitmapFont(Gdx.files.internal("big.fnt"), false);
		big_font.getRegion().getTexture().setFilter(
				Texture.TextureFilter.Linear, 
				Texture.TextureFilter.Linear);
		big_font.setUseIntegerPositions(false);
		
		thin = new BitmapFont(Gdx.files.internal("thin.fnt"), false);
		thin.getRegion().getTexture().setFilter(
				Texture.TextureFilter.Linear, 
				Texture.TextureFilter.Linear);
		thin.setUseIntegerPositions(false);
				
		// Both regions take the top-left 480x800 of their textures, matching the virtual screen
		// size.
		back = new TextureRegion(new Texture("back.png"), App.VIRTUAL_WIDTH, App.VIRTUAL_HEIGHT);
		dark = new TextureRegion(new Texture("dark.png"), App.VIRTUAL_WIDTH, App.VIRTUAL_HEIGHT);
		TextureAtlas atl = new TextureAtlas(Gdx.files.internal("pack"));
		green_dot = atl.findRegion("green-dot");
		green_dot_selected = atl.findRegion("green-dot-selected");
		red_dot = atl.findRegion("red-dot");
		red_dot_selected = atl.findRegion("red-dot-selected");
		green_circle = atl.findRegion("green-circle");
		grid = atl.findRegion("grid");
		restart = atl.findRegion("restart");
		music = atl.findRegion("music");
		square = atl.findRegion("square");
		lock = atl.findRegion("lock");
		arrow_left = atl.findRegion("arrow-left");
		cross = atl.findRegion("cross");
		small_dot = atl.findRegion("small-dot");
		star = atl.findRegion("star");
		door = atl.findRegion("door");
		// The four numbers are the left, right, top and bottom borders that stay unscaled when the
		// patch is stretched.
		window_back = new NinePatch(atl.findRegion("window-back"), 30, 30, 30, 30);
		seek_line = new NinePatch(atl.findRegion("seek-line"), 20, 20, 24, 24);
		
		sndSelect = Gdx.audio.newSound(Gdx.files.internal("sound/select.ogg"));
		sndBack = Gdx.audio.newSound(Gdx.files.internal("sound/back.ogg"));
		sndWin = Gdx.audio.newSound(Gdx.files.internal("sound/win.ogg"));
		sndRestart = Gdx.audio.newSound(Gdx.files.internal("sound/restart.ogg"));
		sndMove = Gdx.audio.newSound(Gdx.files.internal("sound/move.ogg"));
		musMain = Gdx.audio.newMusic(Gdx.files.internal("sound/music.ogg"));
		
		final String[] lev_lines = 
			Gdx.files.internal("levels.txt").readString().split("\n");
		Level level = null;
		levels = new ArrayList<Level>();
		int line = 0;
		for (int i = 0; i < lev_lines.length; i++) {
			// A separator line starts a new level and resets the row counter, so the file must
			// begin with one before any grid rows.
			if (lev_lines[i].startsWith("-----")) {
				level = new Level();
				line = 0;
				continue;
			}
			// Lines after the fifth row are skipped until the next separator.
			if (line >= 5) continue;
			for (int j = 0; j < 5; j++) {
				// Only the first five characters are read, so a trailing carriage return is
				// ignored, but a shorter line throws.
				level.dots[j][line] = lev_lines[i].charAt(j);
			}
			line++;
			// A block with fewer than five rows is never checked or added.
			if (line == 5) {
				// The error number is levels.size(), the zero-based position the level would have
				// taken.
				if (!level.check()) throw new RuntimeException(
					"error in level " + levels.size());
				levels.add(level);
			}
		}
	}
}
