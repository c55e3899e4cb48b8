/*
 * Shows the first value of each pressure reading from the sensor client on the main activity's
 * pressure label; any further values are ignored.
 */
package evderix.starfieldLWPFree;

import sensor.client.SensorListener;
import sensor.client.SensorReading;

@SuppressWarnings("unqualified-field-access")
final class PressureListener implements SensorListener {
	final MainActivity mainActivity;

	PressureListener(final MainActivity activity) {
			mainActivity = activity;

	}

	@Override
	public final void onSensorChanged(final SensorReading reading) {
			final float[] values = reading.values;

			mainActivity.pressureText.setText("Pressure: " + values[0]);

	}
}
