/*
 * Shows the first value of each temperature reading from the sensor client on the main activity's
 * temperature label; any further values are ignored.
 */
package evderix.starfieldLWPFree;

import sensor.client.SensorListener;
import sensor.client.SensorReading;

@SuppressWarnings("unqualified-field-access")
final class TemperatureListener implements SensorListener {
	final MainActivity mainActivity;

	TemperatureListener(final MainActivity activity) {
			mainActivity = activity;

	}

	@Override
	public final void onSensorChanged(final SensorReading reading) {

			final float[] values = reading.values;

			mainActivity.temperatureText.setText("Temperature: " + values[0]);

	}
}
