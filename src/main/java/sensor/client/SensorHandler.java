package sensor.client;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

final class SensorHandler extends Handler {
	final SensorConnection connection;
	
	SensorHandler(SensorConnection con) {
		super();
		connection = con;
	}
	
	@Override
	public final void handleMessage(Message msg) {

		// Each pass reads every due listener's sensors, then requeues itself for the earliest due
		// time.
		if (msg.what == 1) {
			long now = SystemClock.uptimeMillis();
			// The next pass is never later than batchWindow (200 ms) from now.
			long future = now + connection.batchWindow;

			// Reset the per-sensor cache flags and create missing caches.
			int tmpVal = 1;
			for (int sensorId=0; sensorId < SensorConnection.sensorCount; sensorId++) {
				// The flags are cleared every pass, so each sensor is read from the client at most
				// once per pass, however many listeners want it.
				connection.cacheFilled[sensorId] = false;
				if (connection.sensorCache[sensorId] == null) {
					String text = "Create cache for sensor " + sensorId;
					// Three slots per sensor. A reply with more than three values makes readSensor
					// throw.
					connection.sensorCache[sensorId] = new float[3];
				}
			}

			// For each listener, if it needs a sensor event, read it
			for (ListenerEntry list : connection.listeners) {
				if (now >= list.nextDueMs) {
					tmpVal = 1;
					for (int i = 0; i < SensorConnection.sensorCount; i++) {
						// Sensor type is one more than the cache slot: i 0 checks type 1 and slot
						// 0.
						if (SensorConnection.containsSensor(list.sensorTypes, tmpVal)) {
							// When cache for this sensor not filled, fill it first. Otherwise, 
							// use the one from the cache without reading from the connection again.
							if (!connection.cacheFilled[i]) {
								connection.readSensor(tmpVal, connection.sensorCache[i]);
								connection.cacheFilled[i] = true;
							}
							
							// A 13-character line becomes a label-only reading with null values.
							// It is cleared so it is delivered once.
							if ( connection.lastLine != null) {
								SensorReading event = new SensorReading(connection.context, connection.lastLine, tmpVal);
								connection.lastLine = null;
								(list.listener).onSensorChanged(event);
							} else {
								SensorReading event = new SensorReading(connection.context, connection.sensorCache[i].clone(), tmpVal);
								(list.listener).onSensorChanged(event);
							}
						}
						tmpVal++;
					}
					list.nextDueMs = list.nextDueMs + list.periodMs;
					// prevent backlog
					if (list.nextDueMs < now) {
						list.nextDueMs = now;
					}
				}
				if (list.nextDueMs < future) {
					future = list.nextDueMs;
				}
			}

			// Check whether anyone is listening. If yes, requeue message at
			// the earliest time needed. If no, no further message is queued.
			if (connection.listeners.size() > 0) {
				this.sendMessageAtTime(obtainMessage(1), future);
			}
		}
	}
}
