/*
 * Shows each accelerometer reading from the sensor client as text on the main activity's
 * accelerometer label, replacing the previous text.
 */
package evderix.starfieldLWPFree;

import sensor.client.SensorListener;
import sensor.client.SensorReading;

@SuppressWarnings("unqualified-field-access")
final class AccelerometerListener implements SensorListener {
	final MainActivity mainActivity;

	AccelerometerListener(final MainActivity activity) {
			mainActivity = activity;
	}

	@Override
	public final void onSensorChanged(final SensorReading reading) {
			final float[] values = reading.values;

			// Reads indices 0 to 2, so a reading with fewer than three values throws.
			mainActivity.accelerometerText.setText("Accelerometer: " + values[0] + ", " + values[1] + ", " + values[2]);

	}
}
