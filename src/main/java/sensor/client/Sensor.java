/*
 * Maps sensor type numbers to the server's names by array position, so NAMES must keep Android's
 * type order.
 */
package sensor.client;

/**
 * The sensor types that the sensor server knows, and the names it knows them by. Types 1 to 11
 * are Android's; 12 is the server's barcode reader.
 */
public final class Sensor {
	public static final int TYPE_BARCODE_READER = 12;

	private static final String[] NAMES = { "accelerometer", "magnetic field", "orientation", "gyroscope", "light", "pressure",
			"temperature", "proximity", "gravity", "linear acceleration", "rotation vector", "barcode reader" };

	private Sensor() {
	}

	/** The server's name for a sensor type from 1 to 12. */
	static String sensorId2Name(int sensorType) {
		// Type 1 gives accelerometer and 12 gives barcode reader. A type of 0 or less, or above
		// 12, throws ArrayIndexOutOfBoundsException.
		return NAMES[sensorType - 1];
	}
}
