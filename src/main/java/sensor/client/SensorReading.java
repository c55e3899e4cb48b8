/*
 * Carries one sensor reading for a listener, either as a text label or as float values stamped
 * with their creation time.
 */
package sensor.client;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

public final class SensorReading {
	
	private Context mContext;

	public float[] values = null;
	public String label;
	public int sensorType;
	public String timestamp;
	Calendar calendar = new GregorianCalendar();
	
	public SensorReading(Context context, String sensorValuesTmp, int snsType) {
		mContext = context;
		label = sensorValuesTmp;
		sensorType = snsType;
	}
	
	protected SensorReading(Context context, float[] sensorValuesTmp, int snsType) {
		mContext = context;
		values = sensorValuesTmp;
		sensorType = snsType;
		// Formatted as day-month-year and 24-hour time; the label constructor sets no timestamp.
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
		timestamp = sdf.format(calendar.getTime());
	}
}
