/*
 * Front end over one static SensorConnection, created by each constructor call, and one shared
 * SensorRequest. Callers connect first. registerListener forwards only while the connection is
 * running, and stopAll unsets all recorded sensors.
 */
package sensor.client;

import android.content.Context;
import android.hardware.SensorManager;

public final class SensorService {
	
	public static SensorService instance;

	/**
	 * Static, so a later constructor call replaces the connection seen by every instance and by
	 * stopAll.
	 */
	private static SensorConnection connection;
	private static SensorRequest cachedRequest;
	
	private Context mContext;
	private SensorManager sensorManager= null;

	public SensorService(Context context, SensorManager manager) {
		mContext = context;
		sensorManager = manager;
		connection = new SensorConnection(mContext, this);
	}

	/** Connects to the sensor server at host and port. */
	public final void connect(String host, int port) throws java.io.IOException {
		connection.connect(host, port);
	}

	public final boolean registerListener(SensorListener listener, SensorRequest request) {
		boolean success = false;
	    if (connection.running) {
	        // Reports true whenever the connection is running, whatever addListener returns.
	        connection.addListener(listener, request);
	        success = true;
		} else if (sensorManager == null) {
		}
		return success;
	}

	public static void stopAll() {
		if (connection.running) {
			connection.flushRequests();
		}
	}
	
	/**
	 * Returns the one cached request. The first call creates it for sensorType; later calls mark
	 * an already recorded type as pendingSensor, or else set it as currentSensor.
	 */
	public final SensorRequest getRequest(int sensorType) {
        if (cachedRequest == null) {
            cachedRequest = new SensorRequest(mContext, sensorType);
        } else {
            boolean isContained = false;
            for (int type : cachedRequest.sensorTypes) {
                if (type == sensorType) {
                    isContained = true;
                }
            }
            if (isContained) {
            	cachedRequest.pendingSensor = sensorType;
            } else {
            	cachedRequest.currentSensor = sensorType;
            }
        }
        return cachedRequest;
	}
}
