package sensor.server;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the sensor simulator server, which can't be had here. It listens on a port of this
 * machine and answers the sensor client's line protocol from the values its user sets:
 * "readSensor()" + name gets the count of values and the values; "setSensorUpdateDelay()" + name +
 * delay and "unsetSensorUpdateRate()" + name get "OK". A sensor with no values set is not
 * supported ("throw IllegalArgumentException"); a disabled one is not enabled ("throw
 * IllegalStateException"). Run it with a port; on standard input, "set NAME=V1 V2 V3" sets a
 * sensor's values, "disable NAME" and "enable NAME" switch it.
 */
public final class SensorServer implements Closeable {
	private final ServerSocket server;
	private final Map<String, String[]> values = new ConcurrentHashMap<String, String[]>();
	private final Set<String> disabled = ConcurrentHashMap.newKeySet();

	public SensorServer(int port) throws IOException {
		server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		Thread accept = new Thread(() -> {
			try {
				while (true) {
					Socket client = server.accept();
					Thread serve = new Thread(() -> serve(client));
					serve.setDaemon(true);
					serve.start();
				}
			} catch (IOException closed) {
				// the server was closed
			}
		});
		accept.setDaemon(true);
		accept.start();
	}

	public int port() {
		return server.getLocalPort();
	}

	/** Sets a sensor's values (three, one, or a 13-character barcode): the sensor is then supported. */
	public void set(String sensor, String... sensorValues) {
		values.put(sensor, sensorValues);
	}

	public void enable(String sensor, boolean enabled) {
		if (enabled)
			disabled.remove(sensor);
		else
			disabled.add(sensor);
	}

	private void serve(Socket client) {
		try (Socket socket = client;
				BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream()));
				PrintWriter out = new PrintWriter(socket.getOutputStream(), true)) {
			for (String command; (command = in.readLine()) != null;) {
				String sensor = in.readLine();
				if (command.equals("setSensorUpdateDelay()"))
					in.readLine();
				String[] current = values.get(sensor);
				if (current == null)
					out.println("throw IllegalArgumentException");
				else if (disabled.contains(sensor) && !command.equals("unsetSensorUpdateRate()"))
					out.println("throw IllegalStateException");
				else if (command.equals("readSensor()"))
					// one write for the whole reply
					out.println(current.length + System.lineSeparator() + String.join(System.lineSeparator(), current));
				else
					out.println("OK");
			}
		} catch (IOException e) {
			// the client went away
		}
	}

	@Override
	public void close() throws IOException {
		server.close();
	}

	public static void main(String[] args) throws IOException {
		SensorServer server = new SensorServer(args.length > 0 ? Integer.parseInt(args[0]) : 8010);
		System.out.println("Sensor server on port " + server.port());
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			line = line.trim();
			if (line.startsWith("set ") && line.contains("=")) {
				String sensor = line.substring(4, line.indexOf('=')).trim();
				server.set(sensor, line.substring(line.indexOf('=') + 1).trim().split("\\s+"));
			} else if (line.startsWith("disable ") || line.startsWith("enable ")) {
				server.enable(line.substring(line.indexOf(' ') + 1).trim(), line.startsWith("enable "));
			} else if (!line.isEmpty()) {
				System.out.println("set NAME=V1 V2 V3 | disable NAME | enable NAME");
				continue;
			}
			System.out.println("ok");
		}
		server.close();
	}
}
