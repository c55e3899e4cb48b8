/*
 * Runs the live wallpaper by building a StarfieldRenderer and feeding it scroll offsets, display
 * rotation, preference changes and gyroscope deltas, while turning rotation vector events into a
 * 4x4 view matrix. initialize must run first, because it assigns the renderer, sensor manager and
 * matrix that onOffsetsChanged and onSensorChanged use without null checks. Gyroscope registration
 * follows the useGyro preference, which defaults to true. It is dropped on pause and destroy,
 * restored on resume, and toggled when the preference changes. Every preference read and listener
 * registration uses the single file evderix.starfieldLWPFree_preferences.
 */
package evderix.starfieldLWPFree;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.livewallpaper.AndroidApplicationLW;
import com.eightbitmage.gdxlw.LibdgxWallpaperService;
import com.eightbitmage.gdxlw.LibdgxWallpaperEngine;

public final class StarfieldWallpaperEngine extends LibdgxWallpaperEngine implements SharedPreferences.OnSharedPreferenceChangeListener, SensorEventListener {

	@Override
	public final void onPause() {
			super.onPause();
			// Stops gyroscope events while paused, and onResume registers again if useGyro is
			// still set; the null check covers sensorManager not yet being assigned.
			if (sensorManager != null) sensorManager.unregisterListener(this);

	}

	private StarfieldRenderer renderer;


	private SensorManager sensorManager;
	private Sensor gyroscopeSensor;
	/**
	 * Allocated with length 16 in initialize, so onSensorChanged always fills its 4x4 branch.
	 */
	private float[] rotationMatrix;

	/**
	 * Mirrors the useGyro preference; refreshed in initialize, onResume and
	 * onSharedPreferenceChanged.
	 */
	private boolean gyroEnabled = false;
	private boolean firstBoot = true;
	final StarfieldWallpaperService service;
	private int rotationStateA = 0;
	private int rotationStateB = 0;
	private int rotationStateC = 0;

	


	public StarfieldWallpaperEngine(final StarfieldWallpaperService service, final LibdgxWallpaperService wallpaperService) {
			super(service, wallpaperService);
			this.service = service;
	}


	private final float[] eulebuffer = new float[3];
	private final float[] valueBuffer = new float[4];
	private float[] tempBuffer = new float[3];

	/**
	 * Sets up preferences, sensors and the renderer. The preferences file name must match the one
	 * used in onResume(), onDestroy() and loadPreferences().
	 */
	@Override
	protected final void initialize(final AndroidApplicationLW application) {


		
			rotationMatrix = new float[16];
			rotationMatrix[0] = 1;
			rotationMatrix[4] = 1;
			rotationMatrix[8] = 1;
			rotationMatrix[12] = 1;
			
			// use/initialize preferences
			final SharedPreferences preferences = service.getSharedPreferences("evderix.starfieldLWPFree_preferences", Context.MODE_PRIVATE);

			// register for Gyroscope if enabled in preferences
			this.gyroEnabled = preferences.getBoolean("useGyro", true);

			// Fetched even when the gyroscope is off, because onSharedPreferenceChanged may later
			// register through it.
			sensorManager = (SensorManager) service.getSystemService(Context.SENSOR_SERVICE);
			if (gyroEnabled) {


					gyroscopeSensor = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
					sensorManager.registerListener(this, gyroscopeSensor, SensorManager.SENSOR_DELAY_GAME);
			}

			// Android hands back one shared instance per file name, so this is the same object as
			// preferences; the cleared flag is committed at once, so later initializations read
			// false.
			final SharedPreferences firstBootPreferences = service.getSharedPreferences("evderix.starfieldLWPFree_preferences", Context.MODE_PRIVATE);
			firstBoot = firstBootPreferences.getBoolean("firstBoot", true);
			if (firstBoot) {
					final SharedPreferences.Editor edit = firstBootPreferences.edit();
					edit.putBoolean("firstBoot", false);
					edit.commit();
			}


			renderer = new StarfieldRenderer();
			this.setWallpaperListener(renderer);

			// onDestroy removes this registration from the same file.
			preferences.registerOnSharedPreferenceChangeListener(this);

			final AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
			cfg.h = Integer.parseInt(preferences.getString("antiAliasing", "2"));
			cfg.h = 0;
			cfg.a = false;
			cfg.i = false;
			cfg.j = false;

			application.a(renderer, cfg);
			

			// getRotation exists only from API level 8, so older devices keep ROTATION_0.
			int orientation = Surface.ROTATION_0;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
					orientation = ((WindowManager) service.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
			}

			{
					if (renderer != null) renderer.setOrientation(orientation);
			}


	}

	@Override
	public final void onOffsetsChanged(final float xOffset, final float yOffset, final float xOffsetStep, final float yOffsetStep, final int xPixelOffset, final int yPixelOffset) {

			// Only the horizontal offset is used, and it reaches the renderer before the base
			// class sees the change.
			renderer.offsetChange(xOffset);

			super.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset);
	}


	@Override
	public final void onResume() {


			super.onResume();

			LibdgxWallpaperService.makeCurrent(app);

			// Read again so the current preference decides whether the gyroscope comes back after
			// onPause removed it.
			gyroEnabled = service.getSharedPreferences("evderix.starfieldLWPFree_preferences", Context.MODE_PRIVATE).getBoolean("useGyro", true);

			if (gyroEnabled) {
					sensorManager = (SensorManager) service.getSystemService(Context.SENSOR_SERVICE);
					// Removing first avoids a second registration, for example right after
					// initialize has already registered the gyroscope.
					sensorManager.unregisterListener(this);
					sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE), SensorManager.SENSOR_DELAY_GAME);
			}

	}
	

	@Override
	public final void onDestroy() {
			super.onDestroy();
			// Releases the sensor and the preference listener so the destroyed engine gets no
			// further callbacks from either.
			if (sensorManager != null) sensorManager.unregisterListener(this);
			service.getSharedPreferences("evderix.starfieldLWPFree_preferences", Context.MODE_PRIVATE).unregisterOnSharedPreferenceChangeListener(this);
	}

	

	// interface OnSharedPreferenceChangeListener
	@Override
	public final void onSharedPreferenceChanged(final SharedPreferences sharedPreferences, final String key) {

			// Switches the gyroscope on or off at once; sensorManager was assigned in initialize
			// regardless of the preference, so it is available here.
			if (key.equals("useGyro")) {
					gyroEnabled = sharedPreferences.getBoolean("useGyro", true);
					if (!gyroEnabled) {
							sensorManager.unregisterListener(this);
					} else {
							sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE), SensorManager.SENSOR_DELAY_GAME);
					}
			}
			// Every key, including useGyro, is also passed on to the renderer to reload that
			// setting.
			if (renderer != null) {
					renderer.loadPreferences(key);
			}
	}

	@Override
	public final void onVisibilityChanged(final boolean isVisible) {
			super.onVisibilityChanged(isVisible);
	}

	@Override
	public final void onAccuracyChanged(final Sensor sensor, final int accuracy) {
	}
	@Override
	public final void onSensorChanged(final SensorEvent sensorEvent) {
			
			// Gyroscope values go straight to the renderer as a rotation delta.
			if (Sensor.TYPE_GYROSCOPE == sensorEvent.sensor.getType()) {
					renderer.applyGyroDelta(sensorEvent.values);
			}


			// Rotation vector values are a unit quaternion's x, y and z, plus w when a fourth
			// value is present.
			if (sensorEvent.sensor.getType() == Sensor.TYPE_ROTATION_VECTOR) {
					final float[] values = rotationMatrix;
					final float[] sv = sensorEvent.values;
					final float sv0 = sv[0];
					final float sv1 = sv[1];
					final float sv2 = sv[2];
					float sv3 = 0;
					if(sv.length==4) {
							sv3 = sv[3];
					}
					else {
							// Example: x = 0.6 and y = z = 0 give w^2 = 0.64, so w = 0.8.
							float wi = 1 - sv0 * sv0 - sv1 * sv1 - sv2 * sv2; // w^2 = 1 - x^2 - y^2 - z^2
							//you shall not sqrt less than 0
							if(wi>0) {
									sv3 = (float) Math.sqrt(wi);
							}
							else {
									sv3 = 0;
							}
					}

					// builds a rotation matrix from the quaternion
					final float sv0x = 2 * sv0 * sv0;
					final float sv1x = 2 * sv1 * sv1;
					final float sv2x = 2 * sv2 * sv2;

					// Products shared by the off-diagonal entries; sv0b, sv2b and sv2c carry w and
					// flip sign between mirrored entries.
					final float sv0a = 2 * sv1 * sv2;
					final float sv0b = 2 * sv2 * sv3;

					final float sv1a = 2 * sv0 * sv1;

					final float sv2a = 2 * sv0 * sv2;
					final float sv2b = 2 * sv1 * sv3;
					final float sv2c = 2 * sv0 * sv3;

					// Taken only for a 9-element buffer, and rotationMatrix has 16.
					if (values.length == 9) {

							values[0] = 1 - sv1x - sv2x;
							values[1] = sv1a - sv0b;
							values[2] = sv2a + sv2b;
							values[3] = sv1a + sv0b;
							values[4] = 1 - sv0x - sv2x;
							values[5] = sv0a - sv2c;
							values[6] = sv2a - sv2b;
							values[7] = sv2c + sv0a;
							values[8] = 1 - sv0x - sv1x;
					}
					else if (values.length == 16) {

							// Places the same 3x3 rotation in the upper-left of a row-major 4x4,
							// with zero translation and 1 at index 15. Check: (0, 0, 0, 1) makes
							// every product zero, leaving 1 on the diagonal.
							values[0] = 1 - sv1x - sv2x;
							values[1] = sv1a - sv0b;
							values[2] = sv2a + sv2b;
							values[3] = 0;
							values[4] = sv1a + sv0b;
							values[5] = 1 - sv0x - sv2x;
							values[6] = sv0a - sv2c;
							values[7] = 0;
							values[8] = sv2a - sv2b;
							values[9] = sv2c + sv0a;
							values[10] = 1 - sv0x - sv1x;
							values[11] = 0;
							values[12] = 0;
							values[13] = 0;
							values[14] = 0;
							values[15] = 1;
					}


					renderer.setViewMatrix(rotationMatrix);


			}

	}


	@Override
	public final void onSurfaceChanged(final SurfaceHolder holder, final int format, final int width, final int height) {


			// Rotation is re-read on every surface change, such as a device turn, and set before
			// the base class handles the new size.
			int orientation = Surface.ROTATION_0;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
					orientation = ((WindowManager) service.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
			}

			{
					if (renderer != null) renderer.setOrientation(orientation);
			}

			super.onSurfaceChanged(holder, format, width, height);
	}
}
