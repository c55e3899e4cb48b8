/*
 * Connects to a sensor server and binds one listener per sensor type, so readings reach the text
 * views. onCreate looks up every view first. It then reads the host and port from the wallpaper's
 * preferences file and registers listeners only if connect succeeds. onDestroy stops every service
 * through a static call, whether or not this one connected.
 */
package evderix.starfieldLWPFree;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.widget.TextView;

import java.io.IOException;

import sensor.client.Sensor;
import sensor.client.SensorListener;
import sensor.client.SensorService;

/**
 * Shows the readings of a sensor simulator server, whose host and port come from the settings
 * sensorHost and sensorPort. The readings are polled on the main thread, as the sensor client does.
 */
public final class MainActivity extends Activity {
	/**
	 * Package-visible views. They are set in onCreate before any listener that is given this
	 * activity is registered.
	 */
	TextView accelerometerText;
	TextView magneticFieldText;
	TextView orientationText;
	TextView gyroscopeText;
	TextView lightText;
	TextView pressureText;
	TextView temperatureText;
	TextView gravityText;
	TextView linearAccelerationText;
	TextView rotationVectorText;
	TextView barcodeText;

	@Override
	protected final void onCreate(final Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// LAX turns off all StrictMode thread checks on the main thread, where connect and the
			// polling run.
			StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.LAX);
			setContentView(R.layout.sensors);
			accelerometerText = (TextView) findViewById(R.id.accelerometer);
			magneticFieldText = (TextView) findViewById(R.id.magneticField);
			orientationText = (TextView) findViewById(R.id.orientation);
			gyroscopeText = (TextView) findViewById(R.id.gyroscope);
			lightText = (TextView) findViewById(R.id.light);
			pressureText = (TextView) findViewById(R.id.pressure);
			temperatureText = (TextView) findViewById(R.id.temperature);
			gravityText = (TextView) findViewById(R.id.gravity);
			linearAccelerationText = (TextView) findViewById(R.id.linearAcceleration);
			rotationVectorText = (TextView) findViewById(R.id.rotationVector);
			barcodeText = (TextView) findViewById(R.id.barcode);

			// This is the same file the wallpaper's settings use. The defaults are localhost and
			// the port text 8010, which parseInt turns into 8010.
			final SharedPreferences preferences = getSharedPreferences("evderix.starfieldLWPFree_preferences", Context.MODE_PRIVATE);
			final SensorService service = new SensorService(this, (SensorManager) getSystemService(Context.SENSOR_SERVICE));
			try {
					service.connect(preferences.getString("sensorHost", "localhost"), Integer.parseInt(preferences.getString("sensorPort", "8010")));
			} catch (final IOException e) {
					Log.e("Hardware", "No sensor server: " + e);
					return;
			}
			register(service, new AccelerometerListener(this), android.hardware.Sensor.TYPE_ACCELEROMETER);
			register(service, new CompassListener(this), android.hardware.Sensor.TYPE_MAGNETIC_FIELD);
			register(service, new OrientationListener(this), android.hardware.Sensor.TYPE_ORIENTATION);
			register(service, new GyroscopeListener(this), android.hardware.Sensor.TYPE_GYROSCOPE);
			register(service, new LightListener(this), android.hardware.Sensor.TYPE_LIGHT);
			register(service, new PressureListener(this), android.hardware.Sensor.TYPE_PRESSURE);
			register(service, new TemperatureListener(this), android.hardware.Sensor.TYPE_TEMPERATURE);
			register(service, new GravityListener(this), android.hardware.Sensor.TYPE_GRAVITY);
			register(service, new LinearAccelerationListener(this), android.hardware.Sensor.TYPE_LINEAR_ACCELERATION);
			register(service, new RotationVectorListener(this), android.hardware.Sensor.TYPE_ROTATION_VECTOR);
			// The barcode type, 12, comes from the client's own Sensor class; all the other types
			// are Android's constants.
			register(service, new BarcodeListener(this), Sensor.TYPE_BARCODE_READER);
	}

	/**
	 * Asks the service for the request of a sensor type and registers the listener against that
	 * request.
	 */
	private static void register(final SensorService service, final SensorListener listener, final int sensorType) {
			service.registerListener(listener, service.getRequest(sensorType));
	}

	@Override
	protected final void onDestroy() {
			// The call is static, so it stops all services, even when connect failed and nothing
			// was registered.
			SensorService.stopAll();
			super.onDestroy();
	}
}
