/*
 * Writes the label of each barcode reading from the sensor client into the main activity's barcode
 * text view; the values array is not read.
 */
package evderix.starfieldLWPFree;

import sensor.client.SensorListener;
import sensor.client.SensorReading;

@SuppressWarnings("unqualified-field-access")
final class BarcodeListener implements SensorListener {
	final MainActivity mainActivity;

	BarcodeListener(final MainActivity activity) {
			mainActivity = activity;

	}

	@Override
	public final void onSensorChanged(final SensorReading reading) {
			mainActivity.barcodeText.setText("Barcode: " + reading.label);
	}
}
