package GalsaNo;

import ConsoleAnsi.ConsoleAnsi_2;

import com.eclipsesource.json.Json;
import com.eclipsesource.json.JsonArray;
import com.eclipsesource.json.JsonObject;
import com.eclipsesource.json.JsonValue;

import jade.core.AID;
import jade.lang.acl.ACLMessage;

import java.util.HashMap;

public class TTYControlPanel {

    protected ConsoleAnsi_2 sensors;     // for panel sensors
    protected ConsoleAnsi_2 world;       // for panel world
    protected JsonArray sensorsReadings;
    protected AID owner;
    protected HashMap<String, TTYSensor> sensorsBody;

    // Order and classes of readings to be processed
    protected String[] sensorList = {
        "alive",
        "payload",
        "ontarget",
        "gps",
        "compass",
        "distance",
        "angular",
        "altimeter",
        "visual",
        "lidar",
        "thermal",
        "energy",
        "awacs"
    };

    /**
     * Constructs a new Panel for displaying.. sensor info
     *
     * @param o AID of the owner
     */
    public TTYControlPanel(AID o) {
        owner = o;
        sensorsBody = new HashMap<>();
        open();

        for (String s : sensorList) {
            sensorsBody.put(s, new TTYSensor(s));
        }
    }

    /**
     *
     * @return TTYControlPanel
     */
    public final TTYControlPanel open() {
        /**
         * instanciar la consola del sensores
         */
        if (sensors == null) {
            // Created only when absent, so repeated open() calls reuse one console.
            sensors = new ConsoleAnsi_2("SENSORS", 100, 50, 10)
                    .setBackground(TTYSensor.BACKGR)
                    .setText(TTYSensor.FOREGR)
                    .clearScreen()
                    .setCursorOff();
        }
        return this;
    }

    /**
     *
     * @return TTYControlPanel
     */
    public final TTYControlPanel close() {
        if (sensors != null) {
            sensors.close();
        }

        if (world != null) {
            world.close();
        }

        return this;
    }

    /**
     * Updates the sensors from the perceptions carried by a server message
     *
     * @param fromserver message whose content holds a "perceptions" array
     * @return TTYControlPanel
     */
    public TTYControlPanel feedData(ACLMessage fromserver) {

        try {
          
            JsonArray body = Json.parse(fromserver.getContent()).asObject().get("perceptions").asArray();
            
            for (JsonValue jsvsensor : body) {
                JsonObject jssensor = jsvsensor.asObject();
                // Unknown or unnamed sensors are skipped
                TTYSensor sensor = sensorsBody.get(jssensor.getString("sensor", "unknown"));
                if (sensor != null) {
                    sensor.fromJson(jssensor);
                }
            }

        } catch (Exception e) {
            // malformed or unexpected messages are ignored
        }

        return this;
    }

    /**
     *
     * @return TTYControlPanel
     */
    public TTYControlPanel plainShow() {
        ConsoleAnsi_2 plain = new ConsoleAnsi_2("inter");
        plain.println("AGENT: " + owner.getLocalName());

        for (String s : sensorList) {
            sensorsBody.get(s).ShowPlain(plain);
        }

        return this;
    }

    /**
     *
     * @return TTYControlPanel
     */
    public TTYControlPanel fancyShow() {
        if (this.sensors == null) {
            open();
        }
        this.sensors.doRectangleFrameTitle("AGENT: " + this.owner.getLocalName(), 1, 1, 100, 50);

        // Row 1 x positions are 2, 12, 22, 32 and 48. The 52-wide energy bar then ends at column
        // 99, inside the frame.
        int xorigen = 2;
        int yorigen = 2;

        int xbase = xorigen;
        int ybase = yorigen;

        // nivel 1 -1
        sensorsBody.get("alive").ShowBoolean(this.sensors, xbase, ybase);
        sensorsBody.get("ontarget").ShowBoolean(this.sensors, xbase += 10, ybase);
        sensorsBody.get("payload").ShowValues(this.sensors, xbase += 10, ybase);
        sensorsBody.get("gps").ShowValues(this.sensors, xbase += 10, ybase);
        sensorsBody.get("energy").ShowHProgressBar(this.sensors, xbase += 16, ybase, 52, 1000.0);

        // En el nivel 2 se posiciona los sensores  - distance , altimeter, compass, angular, visual
        sensorsBody.get("distance").ShowHProgressBar(this.sensors, xbase = xorigen, ybase += 5, 97, 750.0);
        sensorsBody.get("altimeter").ShowHProgressBar(this.sensors, xbase, ybase += 5, 97, 256.0);
        sensorsBody.get("compass").ShowAngular(this.sensors, xbase, ybase += 5);
        sensorsBody.get("angular").ShowAngular(this.sensors, xbase += 30, ybase);
        sensorsBody.get("visual").ShowVisual(this.sensors, xbase += 30, ybase);
        // nivel 3 
        sensorsBody.get("lidar").ShowDepth(this.sensors, xbase = xorigen, ybase += 16);
        sensorsBody.get("thermal").ShowThermal(this.sensors, xbase += 40, ybase);
        return this;
    }
}
