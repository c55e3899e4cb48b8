/*
 * Shows each rotation vector reading from the sensor client as three comma-separated values on the
 * main activity's rotation vector label.
 */
package evderix.starfieldLWPFree;

import sensor.client.SensorListener;
import sensor.client.SensorReading;

@SuppressWarnings("unqualified-field-access")
final class RotationVectorListener implements SensorListener {
	
	final MainActivity mainActivity;

	RotationVectorListener(final MainActivity activity) {
			mainActivity = activity;

			
	}

	@Override
	public final void onSensorChanged(final SensorReading reading) {

			final float[] values = reading.values;

			// Only the first three values are shown, and at least three must be present.
			mainActivity.rotationVectorText.setText("RotationVector: " + values[0] + ", " + values[1] + ", " + values[2]);

	}
}
