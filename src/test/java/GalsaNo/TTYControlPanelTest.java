/*
 * Runs a TTYControlPanel against captured standard output and checks the escape sequences and text
 * it writes. Each test starts with a fresh panel fed one message covering nine sensors. Helpers
 * build that message's JSON from short sensor=data pairs and redraw the panel before searching the
 * output.
 */
package GalsaNo;

import static org.junit.Assert.assertTrue;

import jade.core.AID;
import jade.lang.acl.ACLMessage;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Before;
import org.junit.Test;

public class TTYControlPanelTest {

    ByteArrayOutputStream out = new ByteArrayOutputStream();
    TTYControlPanel panel;

    /** Feeds one message with the readings "sensor=data ..." */
    void feed(String readings) {
        ACLMessage msg = new ACLMessage(ACLMessage.INFORM);
        // Turns each pair into a perception object and the separating spaces into commas, so
        // "gps=[1] x=[1]" becomes {"sensor":"gps","data":[1]},{"sensor":"x","data":[1]}; data
        // values must contain no spaces.
        msg.setContent("{\"perceptions\":[" + readings.replaceAll("(\\w+)=(\\S+)", "{\"sensor\":\"$1\",\"data\":$2}")
                .replace(' ', ',') + "]}");
        panel.feedData(msg);
    }

    void assertDrawn(String... parts) {
        panel.fancyShow();
        for (String part : parts) {
            assertTrue(part, out.toString().contains(part));
        }
    }

    @Before
    public void openAndFeed() {
        // Output is redirected before the panel is made, so whatever its constructor prints is
        // captured too.
        System.setOut(new PrintStream(out));
        panel = new TTYControlPanel(new AID("Drone", AID.ISGUID));
        feed("gps=[10,20,30] alive=[1] ontarget=[0] energy=[510] distance=[900] altimeter=[-5] compass=[-30] "
                + "angular=[400] thermal=[[1.6,-2,300]]");
    }

    @Test
    public void openClearsTheScreenAndHidesTheCursor() {
        // The setup message was fed after opening, so this also shows that feedData itself prints
        // nothing.
        assertTrue(out.toString().endsWith("\033[2J\033[H\033[?25l"));
    }

    @Test
    public void plainShowListsTheAgentAndValuesInOrder() {
        panel.plainShow();
        // payload was never fed, so it lists as an empty array.
        assertTrue(out.toString().contains("AGENT: Drone\nalive: [1]\npayload: []\nontarget: [0]\ngps: [10,20,30]\n"));
    }

    @Test
    public void fancyShowDrawsTheEnergyBarAtColumn48() {
        // The energy bar is 52 cells wide, and the reading 510 fills 27 of them.
        assertDrawn("\033[3;48H" + "#".repeat(27) + ".".repeat(25) + "\033");
    }

    @Test
    public void closeShowsTheCursorAgain() {
        panel.close();
        assertTrue(out.toString().endsWith("\033[?25h\033[51;1H"));
    }

    @Test
    public void barStaysWithinItsWidth() {
        assertDrawn("\033[8;2H" + "#".repeat(97) + "\033", "\033[13;2H" + ".".repeat(97) + "\033");
    }

    @Test
    public void booleanIsOnWhenNotZero() {
        assertDrawn("\033[3;2HON", "\033[3;12HOFF");
    }

    @Test
    public void angularShowsTheNearestPointWrapped() {
        assertDrawn("\033[18;2HNW", "\033[18;32HNE");
    }

    @Test
    public void matrixCellsAreRoundedAndRightAligned() {
        assertDrawn("\033[34;42H   2  -2 300");
    }

    @Test
    public void feedDataSkipsAnUnknownSensorAndIgnoresMalformedContent() {
        // x is no known sensor and is dropped, while payload and gps take their new arrays; the
        // unterminated array on the next line leaves alive at 1.
        feed("payload=[7] x=[1] gps=[1]");
        feed("alive=[0");
        panel.plainShow();
        assertTrue(out.toString().contains("alive: [1]\npayload: [7]\nontarget: [0]\ngps: [1]\n"));
    }
}
