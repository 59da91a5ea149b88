// Stand-in for libGDX's early tablelayout Table: cells in rows and columns, centred in the table.
package com.badlogic.gdx.scenes.scene2d.ui.tablelayout;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Widget;

import java.util.ArrayList;
import java.util.List;

public class Table extends Group {
    public static class Cell {
        final Actor actor;
        final int row, column;
        float padTop, padLeft, padBottom, padRight;
        boolean left, top;

        Cell(Actor actor, int row, int column) {
            this.actor = actor;
            this.row = row;
            this.column = column;
        }

        public Cell pad(float pad) {
            padTop = padLeft = padBottom = padRight = pad;
            return this;
        }

        public Cell padTop(float padTop) {
            this.padTop = padTop;
            return this;
        }

        public Cell left() {
            left = true;
            return this;
        }

        public Cell top() {
            top = true;
            return this;
        }

        float width() {
            return actor instanceof Widget ? ((Widget) actor).getPrefWidth() : actor.width;
        }

        float height() {
            return actor instanceof Widget ? ((Widget) actor).getPrefHeight() : actor.height;
        }
    }

    private final List<Cell> cells = new ArrayList<>();
    private int row, column;
    private float padTop, padLeft, padBottom, padRight, prefWidth, prefHeight;
    private ClickListener listener;

    /**
     * Draws nothing here; libGDX draws the outlines of debug tables and their cells.
     */
    public static void drawDebug(Stage stage) {
    }

    public Cell add(Actor actor) {
        addActor(actor);
        Cell cell = new Cell(actor, row, column++);
        cells.add(cell);
        return cell;
    }

    public void row() {
        if (column > 0) {
            row++;
            column = 0;
        }
    }

    public void pad(float top, float left, float bottom, float right) {
        padTop = top;
        padLeft = left;
        padBottom = bottom;
        padRight = right;
    }

    public void setClickListener(ClickListener listener) {
        this.listener = listener;
    }

    /** A tap at x, y in this table's coordinates. */
    public void click(float x, float y) {
        if (listener != null) listener.click(this, x, y);
    }

    public float getPrefWidth() {
        layout();
        return prefWidth;
    }

    public float getPrefHeight() {
        layout();
        return prefHeight;
    }

    @Override
    public void act(float delta) {
        layout();
        super.act(delta);
    }

    /** Each column is as wide as its widest cell, each row as high as its tallest. */
    private void layout() {
        int columns = 0;
        for (Cell cell : cells) columns = Math.max(columns, cell.column + 1);
        float[] widths = new float[columns], heights = new float[row + 1];
        for (Cell cell : cells) {
            widths[cell.column] = Math.max(widths[cell.column], cell.width() + cell.padLeft + cell.padRight);
            heights[cell.row] = Math.max(heights[cell.row], cell.height() + cell.padTop + cell.padBottom);
        }
        prefWidth = padLeft + padRight;
        prefHeight = padTop + padBottom;
        for (float w : widths) prefWidth += w;
        for (float h : heights) prefHeight += h;
        for (Cell cell : cells) {
            // Every cell keeps its preferred size and the grid sits centred; libGDX's tablelayout
            // can also expand, fill and span cells.
            float cellX = padLeft + (width - prefWidth) / 2, cellTop = height - padTop - (height - prefHeight) / 2;
            for (int i = 0; i < cell.column; i++) cellX += widths[i];
            for (int i = 0; i < cell.row; i++) cellTop -= heights[i];
            float w = cell.width(), h = cell.height();
            Actor actor = cell.actor;
            actor.width = w;
            actor.height = h;
            actor.x = cellX + cell.padLeft + (cell.left ? 0 : (widths[cell.column] - cell.padLeft - cell.padRight - w) / 2);
            actor.y = cellTop - cell.padTop - (cell.top ? h : (heights[cell.row] - cell.padTop - cell.padBottom + h) / 2);
        }
    }
}
