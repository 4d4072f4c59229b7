/** Stand-in for the ConsoleAnsi library, which no registry serves: writes ANSI escapes to System.out */
package ConsoleAnsi;

public class ConsoleAnsi_2 {

    public static final int BLACK = 0, RED = 1, GREEN = 2, CYAN = 6, WHITE = 7;

    protected int height;

    public ConsoleAnsi_2(String title) {
    }

    /** The terminal itself, of the given size in characters */
    public ConsoleAnsi_2(String title, int width, int height, int fontSize) {
        this.height = height;
    }

    protected ConsoleAnsi_2 print(String s) {
        System.out.print(s);
        System.out.flush();
        return this;
    }

    /** Colours are ANSI numbers 0-7 */
    public ConsoleAnsi_2 setBackground(int colour) {
        return print("\033[4" + colour + "m");
    }

    public ConsoleAnsi_2 setText(int colour) {
        return print("\033[3" + colour + "m");
    }

    public ConsoleAnsi_2 clearScreen() {
        return print("\033[2J\033[H");
    }

    public ConsoleAnsi_2 setCursorOff() {
        return print("\033[?25l");
    }

    public ConsoleAnsi_2 println(String s) {
        return print(s + "\n");
    }

    /** Writes s from column x of row y, both 1-based */
    public ConsoleAnsi_2 printAt(int x, int y, String s) {
        return print("\033[" + y + ";" + x + "H" + s);
    }

    /** A w by h box from (x, y) with its title on the top edge */
    public ConsoleAnsi_2 doRectangleFrameTitle(String title, int x, int y, int w, int h) {
        for (int row = y; row < y + h; row++) {
            boolean edge = row == y || row == y + h - 1;
            printAt(x, row, edge ? "+" + "-".repeat(w - 2) + "+" : "|" + " ".repeat(w - 2) + "|");
        }
        return printAt(x + 2, y, title);
    }

    /** Colours reset, cursor shown and put below the console */
    public void close() {
        print("\033[0m\033[?25h\033[" + (height + 1) + ";1H");
    }
}
