/*
 * Builds a random level by playing the game backwards. A red dot goes on a random playable cell,
 * then a randomly chosen placed dot repeatedly moves across an empty cell and leaves a green dot
 * in it, which read forward is a jump capturing that green. An attempt that reaches fewer dots
 * than its random target, or that Assets.levelIsUnique rejects, is discarded and retried. After
 * 1000 attempts it throws; otherwise the accepted grid is printed to standard output and returned.
 */
package com.rendaria.hoppingdots;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Generator {

	public static Assets.Level generate() {
		Assets.Level lev = null;
		
		int loops = 0;
		
		while (true) {
			
			// protection from never ending cycle =)
			if (++loops > 1000) {
				throw new RuntimeException("more than 1000 loops in level generation cycle"); 
			}
			
			// greens + red
			int dots_count;
			do {
				// nextInt(13) yields 0..12 and only values of 7 or more are kept, so the target is
				// uniform over 7..12 dots, which fits the 13 playable cells.
				dots_count = rnd.nextInt(13); 
			} while (dots_count < 7);
			
			Assets.Level new_level = new Assets.Level();
			
			// '.' marks the 13 playable cells of a checkerboard and spaces are holes; each string
			// row is y and each character is x in dots[x][y].
			String[] lines = (
					". . .\n" +
					" . . \n" +
					". . .\n" +
					" . . \n" +
					". . .").split("\n");
			
			for (int i=0; i<lines.length; i++) {
				for (int j=0; j<5; j++) {
					new_level.dots[j][i] = lines[i].charAt(j);
				}
			}

			List<Move> move_hist = new ArrayList<Move>();
			List<Point> dots = new ArrayList<Point>();
			Point p = findDot(new_level, '.');
			dots.add(p);
			// The forward game ends with a single red dot, so the backward build starts from it.
			new_level.dots[p.x][p.y] = 'R';
			int loops2 = 0;
			while (dots.size() < dots_count) {
				// Caps the tries within one attempt; if the board jams short of the target, the
				// size check below sends it back to the outer loop.
				if (++loops2 > 500000) break;
				Point po = dots.get(rnd.nextInt(dots.size()));
				List<Point> moves = findMoves(new_level, po);
				if (moves != null) {
					Point move = moves.get(rnd.nextInt(moves.size()));
					// Recorded as the forward jump, from the far cell back to the dot's old
					// position.
					move_hist.add( new Move(move.x, move.y, po.x, po.y) );
					new_level.dots[move.x][move.y] = new_level.dots[po.x][po.y];
					new_level.dots[po.x][po.y] = '.';
					
					// The chosen Point is updated in place, so the dots list keeps following the
					// moved dot.
					po.x = move.x;
					po.y = move.y;
					new_level.dots[move.xx][move.yy] = 'G';
					dots.add(new Point(move.xx, move.yy));
				}
			}
			
			if (dots.size() >= dots_count) {
				if (Assets.levelIsUnique(new_level)) {
					lev = new_level;
					break;
				}
			}
		}
		
		// show level
		System.out.println("-----");
		for (int y=0; y<5; y++) {
			String s = "";
			for (int x=0; x<5; x++) {
				s += lev.dots[x][y];
			}
			System.out.println(s);
		}
		
		return lev;
	}
	
	/**
	 * Checks eight directions: x and y give the landing cell, four away orthogonally or two each
	 * way diagonally, and xx and yy give the cell passed over. Both must be '.', and off-board
	 * reads as ' ', so those moves fail. Returns null rather than an empty list.
	 */
	private static List<Point> findMoves(Assets.Level level, Point pos) {
		List<Point> result = new ArrayList<Point>();
		
		int x, y, xx, yy;
		
		x = pos.x; y = pos.y - 4;
		xx = pos.x; yy = pos.y - 2;
		if (getDot(level, x, y) == '.' && getDot(level, xx, yy) == '.') {
			result.add(new Point(x, y, xx, yy));
		}
		
		x = pos.x + 2; y = pos.y - 2;
		xx = pos.x + 1; yy = pos.y - 1;
		if (getDot(level, x, y) == '.' && getDot(level, xx, yy) == '.') {
			result.add(new Point(x, y, xx, yy));
		}
		
		x = pos.x + 4; y = pos.y;
		xx = pos.x + 2; yy = pos.y;
		if (getDot(level, x, y) == '.' && getDot(level, xx, yy) == '.') {
			result.add(new Point(x, y, xx, yy));
		}

		x = pos.x + 2; y = pos.y + 2;
		xx = pos.x + 1; yy = pos.y + 1;
		if (getDot(level, x, y) == '.' && getDot(level, xx, yy) == '.') {
			result.add(new Point(x, y, xx, yy));
		}

		x = pos.x; y = pos.y + 4;
		xx = pos.x; yy = pos.y + 2;
		if (getDot(level, x, y) == '.' && getDot(level, xx, yy) == '.') {
			result.add(new Point(x, y, xx, yy));
		}

		x = pos.x - 2; y = pos.y + 2;
		xx = pos.x - 1; yy = pos.y + 1;
		if (getDot(level, x, y) == '.' && getDot(level, xx, yy) == '.') {
			result.add(new Point(x, y, xx, yy));
		}

		x = pos.x - 4; y = pos.y;
		xx = pos.x - 2; yy = pos.y;
		if (getDot(level, x, y) == '.' && getDot(level, xx, yy) == '.') {
			result.add(new Point(x, y, xx, yy));
		}
		
		x = pos.x - 2; y = pos.y - 2;
		xx = pos.x - 1; yy = pos.y - 1;
		if (getDot(level, x, y) == '.' && getDot(level, xx, yy) == '.') {
			result.add(new Point(x, y, xx, yy));
		}
		
		if (result.size() == 0) result = null;
		
		return result;
	}
	
	private static char getDot(Assets.Level level, int x, int y) {
		// Off-board positions read like holes, so no move can leave the grid.
		if (x < 0 || x > 4 || y < 0 || y > 4) return ' ';
		return level.dots[x][y];
	}
	
	/**
	 * Picks uniformly among all cells holding ch, or returns null if there are none.
	 */
	private static Point findDot(Assets.Level level, char ch) {
		List<Point> variants = new ArrayList<Point>();
		for (int x = 0; x < 5; x++) {
			for (int y = 0; y < 5; y++) {
				if (level.dots[x][y] == ch) {
					variants.add(new Point(x, y));
				}
			}
		}
		
		if (variants.size() == 0) return null;
		return variants.get(rnd.nextInt(variants.size()));
	}
	
	private static class Move {
		int src_x = 0, src_y = 0, trg_x = 0, trg_y = 0;
		
		public Move(int src_x, int src_y, int trg_x, int trg_y) {
			this.src_x = src_x;
			this.src_y = src_y;
			this.trg_x = trg_x;
			this.trg_y = trg_y;
		}
	}
	
	/**
	 * xx and yy are set only by findMoves, for the cell jumped over; they stay 0 otherwise.
	 */
	private static class Point {
		int x = 0, y = 0, xx = 0, yy = 0;
		
		Point(int x, int y) {
			this.x = x;
			this.y = y;
		}
		
		Point(int x, int y, int xx, int yy) {
			this.x = x;
			this.y = y;
			this.xx = xx;
			this.yy = yy;
		}
		
	}
	
	private static Random rnd = new Random();
	
}
