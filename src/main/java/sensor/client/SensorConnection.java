/*
 * Talks to a sensor server over a line-based socket protocol and hands readings to registered
 * listeners. connect opens the socket and marks the connection running. addListener and
 * flushRequests send set or unset rate commands through applyDelay, which also starts the
 * handler's polling round. Each round the handler resets the per-sensor caches and calls
 * readSensor to fill them. Each command is a method-name line followed by argument lines, and each
 * reply is read back line by line; the reply "throw IllegalArgumentException" marks an unsupported
 * sensor.
 */
package sensor.client;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import app.content.ResolverHolder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Iterator;

final class SensorConnection {
	/**
	 * Registered entries, possibly several per listener. addListener appends under a lock on this
	 * list, and flushRequests removes at most one entry per unset type.
	 */
	ArrayList<ListenerEntry> listeners = new ArrayList<ListenerEntry>();
	private int sensorDelay = 20;
	private int minDelay = 20;
	private int maxDelay = 60;
	/**
	 * Upper bound in ms on how far ahead the handler schedules its next round when no listener is
	 * due sooner.
	 */
	int batchWindow = 200;
	/**
	 * Sensor type ids run from 1 to sensorCount; the handler keeps type t at index t - 1 of
	 * sensorCache and cacheFilled.
	 */
	static int sensorCount = 12;
	float[][] sensorCache = new float[sensorCount][];
	boolean[] cacheFilled = new boolean[sensorCount];

 protected boolean running = false;
	protected Handler handler = new SensorHandler(this);
	PrintWriter writer; 
	BufferedReader reader;
	/**
	 * Set by readSensor when a value line is 13 characters long; the handler turns it into a
	 * labelled reading and clears it.
	 */
	String lastLine;

	private SensorService mService;
	Context context;

	private ResolverHolder mResolverHolder;

	// Asks the client for the current values of one sensor and stores them in sensorValues.
	void readSensor(int sensorType, float[] sensorValues) {
		String sensorName = Sensor.sensorId2Name(sensorType);
		try {
			if (sensorValues == null) {
				throw new NullPointerException("readSensor for '" + sensorName + "' called with sensorValues == null.");
			}
			writer.println("readSensor()\n" + sensorName);
			try {
				// The reply is either an exception marker or the number of values that follow, one
				// per line.
				String line = reader.readLine();
				if (line.compareTo("throw IllegalArgumentException") == 0) {
					// Not caught in this method, so it propagates to the caller.
					throw new IllegalArgumentException("Sensor '" + sensorName + "' is not supported.");
				}
				if (line.compareTo("throw IllegalStateException") == 0) {
					throw new IllegalStateException("Sensor '" + sensorName + "' is currently not enabled.");
				}
				// A non-numeric count line throws NumberFormatException, which neither catch
				// handles.
				int count = Integer.parseInt(line);
				// Example: the handler passes a 3-element cache, so a count of 4 fails here before
				// any value is written.
				if (sensorValues.length < count) {
					throw new ArrayIndexOutOfBoundsException("readSensor for '" + sensorName
							+ "' called with sensorValues having too few elements (" + sensorValues.length
							+ ") to hold the sensor values (" + count + ").");
				}
				for (int i = 0; i < count; i++) {
					String value = reader.readLine();
					sensorValues[i] = Float.parseFloat(value);
					// a value line of 13 characters is kept as the reading's label
					if (value.length() == 13) {
						lastLine = value;
					}
				}
			} catch (IOException e) {
				System.err.println("Couldn't get I/O for the connection to: x.x.x.x.");
				System.exit(1);
			} catch (NullPointerException e) {
				Log.e("Hardware", "Error reading sensors: Is the client running?");
				System.exit(1);
			}
		} catch (IllegalStateException e) {
			// sensor not enabled: the cached values stay as they are
		}
	}

	// Opens the line connection to the sensor server; from then on the connection is running.
	void connect(String host, int port) throws IOException {
		// running is set only after both streams exist, so a failed connect leaves the connection
		// not running.
		Socket socket = new Socket(host, port);
		writer = new PrintWriter(socket.getOutputStream(), true);
		reader = new BufferedReader(new InputStreamReader(socket.getInputStream()));
		running = true;
	}

	protected SensorConnection(Context con, SensorService service) {
    context = con;
    mService = service;
    this.mResolverHolder = new ResolverHolder(this.context);
	}
	
	/**
	 * Registers listener for request.currentSensor by asking the server to set that sensor's
	 * update delay. Only if the server accepts does it add a new entry, record the type in the
	 * request, reset currentSensor and wake one thread waiting on listeners. Returns whether the
	 * server accepted.
	 */
	protected final boolean addListener(SensorListener listener, SensorRequest request) {
	    boolean success = false;
	    // sensorDelay is never changed in this class, so new entries always start with a period of
	    // 20 ms.
	    int tmpRequired = sensorDelay;

 // get the matching entry from the listeners list

	    synchronized (listeners)  {
	        Iterator<ListenerEntry> entries = listeners.iterator();
	        while (entries.hasNext()) {
	            if (entries.next().listener == listener) {
	                // this listener is already registered
	                break;
	            }
	        }
	        // Both branches create a new entry, so one listener gets a separate entry per sensor.
	        // The non-empty branch records the type through recordSensor, which also appends it to
	        // the entry's own list.
	        if (listeners.isEmpty()) {
	            ListenerEntry entry = new ListenerEntry(this, listener, request, tmpRequired);
	            success = applyDelay(request, tmpRequired);
	            if (success) {
	                listeners.add(entry);
	                // record the new sensor in the request
	                request.addSensorType(request.currentSensor);
	                // Resetting to 0 lets getRequest place the next sensor type on the same shared
	                // request.
	                request.currentSensor = 0;
	                listeners.notify();
	            }
	        } else {
	            ListenerEntry entry = new ListenerEntry(this, listener, request, tmpRequired);
	            success = applyDelay(request, tmpRequired);
	            if (success) {
	                entry.recordSensor(request, tmpRequired);
	                listeners.add(entry);
	                request.currentSensor = 0;
	                listeners.notify();
	            }
	        }
 }
	    
 return success;
	}
	
	/**
	 * Unsets every type recorded in the first entry's request. For each type, the first entry
	 * listing it is removed once applyDelay reports success, and the type is dropped from the
	 * request.
	 */
	protected final void flushRequests() {
	    if (listeners.size() != 0) {
	        SensorRequest request = ((listeners.iterator().next())).request;
	        int requestTypesSize = request.sensorTypes.size();
	        // Types are copied into an array first because removeSensorType changes
	        // request.sensorTypes inside the loop below.
	        int[] requestValues = new int[requestTypesSize];
	        for (int i = 0; i < request.sensorTypes.size(); i++) {
	            if ((request.sensorTypes.get(i)) != null) {
	                requestValues[i] = request.sensorTypes.get(i);
	            }
	        }

	        for (int i = 0; i < requestValues.length; i++) {
	            request.pendingSensor = requestValues[i];

	            synchronized (listeners) {
	                Iterator<ListenerEntry> iter = listeners.iterator();
	                while (iter.hasNext()) {
	                    boolean containsSensor = false;
	                    ListenerEntry tmp = iter.next();
	                    for (int j = 0; j < tmp.sensorTypes.size(); j++) {
	                        // The stored Integer is unboxed, so types are compared by value.
	                        if (tmp.sensorTypes.get(j) == (request.pendingSensor)) {
	                            containsSensor = true;
	                            break;
	                        }
	                    }

 if (containsSensor && applyDelay(request, -1)) {
	                        if (listeners.size() == 1) {
	                            listeners = new ArrayList<ListenerEntry>();
	                        } else {
	                            listeners.remove(tmp);
	                        }
	                        request.removeSensorType(request.pendingSensor);
	                        request.pendingSensor = 0;
	                        // Stops at the first matching entry, so each type removes at most one
	                        // entry.
	                        break;
	                    }
	                    if (!iter.hasNext()) {
	                        break;
	                    }
	                }

	            }
	        }
	    }
	}

	/**
	 * Sends setSensorUpdateDelay with the delay for request.currentSensor, or, when delayRequire
	 * is -1, unsetSensorUpdateRate for request.pendingSensor. Returns false only when the server
	 * answers a set command with the unsupported marker. In the unset branch that marker is caught
	 * by the inner catch, which exits the process.
	 */
	private boolean applyDelay(SensorRequest request, int delayRequire) {
	    boolean success = true;
	    String sensorName;

 if (delayRequire == -1) {
	        sensorName = Sensor.sensorId2Name(request.pendingSensor);

	    } else {
	        sensorName = Sensor.sensorId2Name(request.currentSensor);
	    }
	    try {
	        if (delayRequire == -1) {
            try {
                writer.println("unsetSensorUpdateRate()");
                writer.println(sensorName);

                String stars = reader.readLine();
                if (stars.compareTo("throw IllegalArgumentException") == 0) {
                    throw new IllegalArgumentException("Sensor '" + sensorName + "' is not supported.");
                }
            } catch (Exception e) {
                System.err.println("Couldn't get I/O for the connection to: x.x.x.x.");
                System.exit(1);
            }

	        } else {
 writer.println("setSensorUpdateDelay()");
	            writer.println(sensorName);
 writer.println(String.valueOf(delayRequire));

                try {
                    if (reader.readLine().compareTo("throw IllegalArgumentException") == 0) {
                        throw new IllegalArgumentException("Sensor '" + sensorName + "' is not supported.");
                    }
                } catch (IOException e) {
                    System.err.println("Couldn't get I/O for the connection to: x.x.x.x.");
                    System.exit(1);
                }

	        }
	    } catch (IllegalArgumentException e) {
	        success = false;
	        String error = "Sensor " + sensorName + " not supported";
	    }
	    // Starts the handler's polling unless message 1 is already queued; the handler requeues
	    // itself while listeners remain, so repeated calls do not stack rounds.
	    if (!handler.hasMessages(1)) {
	        handler.sendMessage(handler.obtainMessage(1));
	    }
	    return success;
	}

	/**
	 * Linear search of sensorTypes for index, unboxing each element; an empty list gives false.
	 */
	static boolean containsSensor(ArrayList<Integer> sensorTypes, int index) {
		boolean found = false;
		for (int i = 0; i < sensorTypes.size(); i++) {
			if (sensorTypes.get(i) == index) {
				found = true;
				break;
			}
		}
		return found;
	}
 }
