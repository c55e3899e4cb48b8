/*
 * Shows the first value of each light reading from the sensor client on the main activity's light
 * label; any further values are ignored.
 */
package evderix.starfieldLWPFree;

import sensor.client.SensorListener;
import sensor.client.SensorReading;

@SuppressWarnings("unqualified-field-access")
final class LightListener implements SensorListener {
	final MainActivity mainActivity;

	LightListener(final MainActivity activity) {
			mainActivity = activity;

	}

	@Override
	public final void onSensorChanged(final SensorReading reading) {
		
			final float[] values = reading.values;

			mainActivity.lightText.setText("Light: " + values[0]);

	}
}
