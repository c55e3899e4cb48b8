/*
 * Robolectric tests of the sensor screen and its client against a SensorServer on the local
 * machine. The first test points the sensorHost and sensorPort preferences at the server and
 * starts MainActivity. After each change on the server it idles the main looper through poll() so
 * reads can land, then checks each TextView's text. The second test drives SensorService directly
 * with a listener that collects every SensorReading, to show that one reading's values survive
 * later reads.
 */
package evderix.starfieldLWPFree;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import sensor.client.SensorReading;
import sensor.client.SensorService;
import sensor.server.SensorServer;

@RunWith(RobolectricTestRunner.class)
public class SensorScreenTest {

	/**
	 * Advances the main looper by 100 ms so reads posted to it run before the views are checked.
	 */
	private static void poll() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	@Test
	public void readingsFromTheServerShowInTheirViews() throws Exception {
		// The port is read back from server.port() rather than fixed in the test.
		try (SensorServer server = new SensorServer(0)) {
			server.set("accelerometer", "1", "2", "3");
			server.set("magnetic field", "4", "5", "6");
			server.set("orientation", "7", "8", "9");
			server.set("gyroscope", "0.5", "0.25", "0");
			server.set("light", "300");
			server.set("pressure", "1013");
			server.set("gravity", "0", "9.8", "0");
			server.set("linear acceleration", "0.1", "0.2", "0.3");
			server.set("rotation vector", "0", "0", "1");
			server.set("barcode reader", "5901234123457");
			// temperature is not supported by this server
			Host.prefs().edit().putString("sensorHost", "localhost").putString("sensorPort", String.valueOf(server.port())).commit();

			ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
			MainActivity screen = controller.get();
			poll();
			// Values are shown as floats, so "1" set on the server reads "1.0" while "0.25" stays
			// "0.25".
			assertEquals("Accelerometer: 1.0, 2.0, 3.0", screen.accelerometerText.getText().toString());
			assertEquals("Compass: 4.0, 5.0, 6.0", screen.magneticFieldText.getText().toString());
			assertEquals("Orientation: 7.0, 8.0, 9.0", screen.orientationText.getText().toString());
			assertEquals("Gyroscope: 0.5, 0.25, 0.0", screen.gyroscopeText.getText().toString());
			assertEquals("Light: 300.0", screen.lightText.getText().toString());
			assertEquals("Pressure: 1013.0", screen.pressureText.getText().toString());
			assertEquals("Gravity: 0.0, 9.8, 0.0", screen.gravityText.getText().toString());
			assertEquals("Linear Acceleration: 0.1, 0.2, 0.3", screen.linearAccelerationText.getText().toString());
			assertEquals("RotationVector: 0.0, 0.0, 1.0", screen.rotationVectorText.getText().toString());
			assertEquals("Barcode: 5901234123457", screen.barcodeText.getText().toString());
			// A sensor the server does not report leaves its view empty.
			assertEquals("", screen.temperatureText.getText().toString());

			server.set("light", "42");
			poll();
			assertEquals("Light: 42.0", screen.lightText.getText().toString());
			// a sensor that is switched off keeps its last reading
			server.enable("pressure", false);
			// The value changes while the sensor is off, so the later check proves the re-enabled
			// sensor reports the newest value, 990, not the 1013 it showed.
			server.set("pressure", "990");
			poll();
			assertEquals("Pressure: 1013.0", screen.pressureText.getText().toString());
			server.enable("pressure", true);
			poll();
			assertEquals("Pressure: 990.0", screen.pressureText.getText().toString());
			// once the screen is gone its readings stop
			controller.pause().stop().destroy();
			// Light was 42 before the screen was destroyed; the later 7 must not reach the view.
			server.set("light", "7");
			poll();
			assertEquals("Light: 42.0", screen.lightText.getText().toString());
		}
	}

	@Test
	public void aReadingKeepsItsValuesAfterLaterReads() throws Exception {
		try (SensorServer server = new SensorServer(0)) {
			server.set("light", "300");
			// The service is connected by hand to the server's port; its second constructor
			// argument is null here.
			SensorService service = new SensorService(RuntimeEnvironment.getApplication(), null);
			service.connect("localhost", server.port());
			List<SensorReading> readings = new ArrayList<SensorReading>();
			// readings::add keeps every SensorReading delivered, so the first and the last can be
			// compared after both values were read.
			service.registerListener(readings::add, service.getRequest(android.hardware.Sensor.TYPE_LIGHT));
			poll();
			server.set("light", "42");
			poll();
			// Polling is stopped before the checks, so the list no longer grows while they run.
			SensorService.stopAll();
			// Index 0 still holding 300 after 42 was read shows the first reading kept its own
			// values.
			assertEquals(300f, readings.get(0).values[0], 0f);
			assertEquals(42f, readings.get(readings.size() - 1).values[0], 0f);
		}
	}
}
