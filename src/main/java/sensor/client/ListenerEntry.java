package sensor.client;

import java.util.ArrayList;

/**
 * One listener's sensors, its poll period, and the uptime at which it is next due.
 */
final class ListenerEntry {
	final SensorConnection connection;

	SensorRequest request;

	// Describes sensors, their rate, and when to fire next.
	SensorListener listener;
	// Needed to find out, which sensors have to be removed
	ArrayList<Integer> sensorTypes;
	int periodMs;
	long nextDueMs;
	
	final ArrayList<Integer> recordSensor(SensorRequest request, int rateResult) {
	    int type = request.currentSensor;
	    request.addSensorType(type);
	    this.sensorTypes.add(type);
	    // The smallest period requested is kept. Resetting nextDueMs to 0 makes the entry due on
	    // the next pass.
	    if (rateResult < this.periodMs) {
	        this.periodMs = rateResult;
	        this.nextDueMs = 0;
	    }
	    return this.sensorTypes;
	}

	ListenerEntry(SensorConnection connection, SensorListener listener, SensorRequest request, int delay) {
		this.connection = connection;
		this.listener = listener;
		this.sensorTypes = new ArrayList<Integer>();
		this.sensorTypes.add(request.currentSensor);
		this.periodMs = delay;
		// 0 lies before any uptime, so a new entry fires on the first pass.
		this.nextDueMs = 0;
		this.request = request;
	}
}
