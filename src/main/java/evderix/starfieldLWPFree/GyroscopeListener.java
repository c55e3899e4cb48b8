/*
 * Shows each gyroscope reading from the sensor client as three comma-separated values on the main
 * activity's gyroscope label.
 */
package evderix.starfieldLWPFree;

import sensor.client.SensorListener;
import sensor.client.SensorReading;

@SuppressWarnings("unqualified-field-access")
final class GyroscopeListener implements SensorListener {
	final MainActivity mainActivity;

	GyroscopeListener(final MainActivity activity) {
			mainActivity = activity;
	}

	@Override
	public final void onSensorChanged(final SensorReading reading) {

			final float[] values = reading.values;
			// Needs at least three values in the reading.
			mainActivity.gyroscopeText.setText("Gyroscope: " + values[0] + ", " + values[1] + ", " + values[2]);

	}
}
