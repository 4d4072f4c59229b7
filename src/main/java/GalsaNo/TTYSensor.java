/*
 * Holds the latest data array of one named sensor and draws it on a ConsoleAnsi_2 console. It can
 * draw plain text, ON/OFF, a value list, a clamped bar, a compass point or a coloured matrix.
 * fromJson replaces the array, and every drawing method reads only that array. Single-value forms
 * use its first element. Positioned widgets put the name at (x, y) and the value on the rows
 * below.
 */
package GalsaNo;

import ConsoleAnsi.ConsoleAnsi_2;

import com.eclipsesource.json.Json;
import com.eclipsesource.json.JsonArray;
import com.eclipsesource.json.JsonObject;
import com.eclipsesource.json.JsonValue;

/** The last reading of one sensor and the widgets that draw it */
public class TTYSensor {

    public static final int BACKGR = ConsoleAnsi_2.BLACK, FOREGR = ConsoleAnsi_2.WHITE;
    protected static final String[] POINTS = "N NE E SE S SW W NW".split(" ");

    protected String name;
    protected JsonArray data = new JsonArray();

    public TTYSensor(String name) {
        this.name = name;
    }

    /** Keeps the "data" array of a reading, replacing the last one */
    public TTYSensor fromJson(JsonObject reading) {
        // Nothing is merged: each call drops the previous array, so a widget draws only the newest
        // reading.
        data = reading.get("data").asArray();
        return this;
    }

    /** First value, 0 with no reading yet */
    protected JsonValue first() {
        // Lets single-value widgets draw before any reading arrives, so a new bar is empty and a
        // boolean shows OFF.
        return data.isEmpty() ? Json.value(0) : data.get(0);
    }

    public void ShowPlain(ConsoleAnsi_2 console) {
        console.println(name + ": " + data);
    }

    public void ShowBoolean(ConsoleAnsi_2 console, int x, int y) {
        console.printAt(x, y, name).printAt(x, y + 1, first().asDouble() != 0 ? "ON" : "OFF");
    }

    public void ShowValues(ConsoleAnsi_2 console, int x, int y) {
        console.printAt(x, y, name);
        for (int i = 0; i < data.size(); i++) {
            console.printAt(x, y + 1 + i, data.get(i).toString());
        }
    }

    public void ShowHProgressBar(ConsoleAnsi_2 console, int x, int y, int width, double max) {
        // Scales the first value to width cells and clamps it to 0..width, so an overrun or a
        // negative value never breaks the row: width 10, value 5, max 20 gives round(2.5)=3 filled
        // and 7 dots.
        int filled = (int) Math.max(0, Math.min(width, Math.round(width * first().asDouble() / max)));
        console.printAt(x, y, name + " " + first())
                .printAt(x, y + 1, "#".repeat(filled) + ".".repeat(width - filled));
    }

    /** Angle in degrees, 0 = north, clockwise, with its nearest compass point */
    public void ShowAngular(ConsoleAnsi_2 console, int x, int y) {
        // Each point covers 45 degrees, and floorMod wraps both ways: -30/45 rounds to -1, giving
        // 7 (NW), and 400/45 rounds to 9, giving 1 (NE).
        int point = Math.floorMod(Math.round(first().asDouble() / 45), POINTS.length);
        console.printAt(x, y, name + " " + first()).printAt(x, y + 1, POINTS[point]);
    }

    public void ShowVisual(ConsoleAnsi_2 console, int x, int y) {
        showMatrix(console, x, y, ConsoleAnsi_2.GREEN);
    }

    public void ShowDepth(ConsoleAnsi_2 console, int x, int y) {
        showMatrix(console, x, y, ConsoleAnsi_2.CYAN);
    }

    public void ShowThermal(ConsoleAnsi_2 console, int x, int y) {
        showMatrix(console, x, y, ConsoleAnsi_2.RED);
    }

    /** Name, then one matrix row a line, in the given text colour */
    protected void showMatrix(ConsoleAnsi_2 console, int x, int y, int colour) {
        console.setText(colour).printAt(x, y, name);
        for (int row = 0; row < data.size(); row++) {
            String line = "";
            for (JsonValue cell : data.get(row).asArray()) {
                // Each row must itself be an array; cells are rounded to whole numbers and
                // right-aligned in 4 characters, so 1.6, -2, 300 gives "   2  -2 300".
                line += String.format("%4d", Math.round(cell.asDouble()));
            }
            console.printAt(x, y + 1 + row, line);
        }
        // Restores the default text colour rather than any earlier one, so later output is not
        // tinted.
        console.setText(FOREGR);
    }
}
