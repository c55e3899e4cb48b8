package sensor.client;

/**
 * Invoked from SensorHandler, on the thread whose looper that handler was created with.
 */
public interface SensorListener {
	/**
	  Called with each new reading of a registered sensor.

    @param sensReading the reading
	 */
	void onSensorChanged(SensorReading sensReading);
}
