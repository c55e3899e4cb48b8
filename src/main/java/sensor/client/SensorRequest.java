/*
 * Holds the sensor types registered through a request, plus the type being added (currentSensor)
 * and the type being removed (pendingSensor).
 */
package sensor.client;

import android.content.Context;

import java.util.ArrayList;

public final class SensorRequest {
	private Context mContext;

	public int currentSensor = 0;
	public int pendingSensor = 0;
	// Sensor types registered through this request
	ArrayList<Integer> sensorTypes = new ArrayList<Integer>();

	protected SensorRequest(Context context, int snsType) {
	    mContext = context;
	    currentSensor = snsType;
	 	}
	
	protected final void addSensorType(int type) {
	    sensorTypes.add(type);
	}

	/**
	 * A one-element list is emptied whatever its value; otherwise i-- rechecks the element that
	 * shifts into a removed slot.
	 */
	protected final void removeSensorType(int type) {
        if (sensorTypes.size() == 1) {
        	sensorTypes = new ArrayList<Integer>();
        } else {
            for (int i = 0; i < sensorTypes.size(); i++) {
                if (sensorTypes.get(i) == type) {
                	sensorTypes.remove(i--);
                }
            }
        }
	}
}
