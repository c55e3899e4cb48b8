/*
 * Steers a PerspectiveCamera from touch drags and four held keys. Drags turn pixel deltas into yaw
 * and pitch in degrees and write the unit vector they define into camera.b. Key events only set
 * flags, so keys move nothing until the caller invokes updateMovement(dt). That method shifts
 * camera.a along camera.b or sideways from yaw, then calls camera.a().
 */
package evderix.decal;

import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.graphics.PerspectiveCamera;
import com.badlogic.gdx.math.MathUtils;

public final class FirstPersonCameraController extends InputAdapter {
	PerspectiveCamera camera;
	int lastX;
	int lastY;
	float yaw;
	float pitch;
	/**
	 * With one sideways and one forward key held, each axis moves dt·√2. Once a drag has made
	 * camera.b a unit vector, which is perpendicular to the sideways direction, the total step is
	 * dt·√2·√2 = 2·dt, the same as a single-key move.
	 */
	static final float DIAGONAL = (float)Math.sqrt(2);

	public FirstPersonCameraController(PerspectiveCamera camera) {
		// At yaw -90 and pitch 0 the drag formula gives (0, 0, -1).
		this.yaw = -90.0f;
		this.pitch = 0.0f;
		this.camera = camera;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		lastX = screenX;
		lastY = screenY;
		return true;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		// Each drag measures from the last stored point, so touchDown must have set it first.
		// Example: a 40 px drag right gives dx = -40 and yaw += 10; a 20 px drag up gives dy = 20
		// and pitch += 5.
		float dx = (lastX - screenX);
		float dy = (lastY - screenY);
		lastX = screenX;
		lastY = screenY;
		
		yaw -= dx * 0.25f;
		pitch -= (dy * -.25f);

		// Stopping short of ±90 keeps cos(pitch) above zero, so yaw still shapes the vector.
		if (pitch > 89.99f) {
			pitch = 89.99f;
		} else if (pitch < -89.99f) {
			pitch = -89.99f;
		}
		
		float xzLen = MathUtils.cosDeg(pitch);
		float x = xzLen * MathUtils.cosDeg(yaw);
		float y = MathUtils.sinDeg(pitch) * 1f;
		float z = xzLen * MathUtils.sinDeg(yaw);
		camera.b.a = x;
		camera.b.b = y;
		camera.b.c = z;
		camera.a();
		return true;
	}

	boolean forwardPressed;
	boolean backwardPressed;
	boolean leftPressed;
	boolean rightPressed;

	// Key codes: 29 = A, 32 = D, 47 = S, 51 = W
	@Override
	public boolean keyDown (int keycode) {
		if (keycode == 29) {
			leftPressed = true;
		} else if (keycode == 32) {
			rightPressed = true;
		} else if (keycode == 47) {
			backwardPressed = true;
		} else if (keycode == 51) {
			forwardPressed = true;
		}
		return false;
	}

	@Override
	public boolean keyUp (int keycode) {
		if (keycode == 29) {
			leftPressed = false;
		} else if (keycode == 32) {
			rightPressed = false;
		} else if (keycode == 47) {
			backwardPressed = false;
		} else if (keycode == 51) {
			forwardPressed = false;
		}
		return false;
	}

	final void updateMovement(float dt) {
		// When opposite keys are both held, their branches below are skipped, but camera.a() still
		// runs.
		if (leftPressed | rightPressed | forwardPressed | backwardPressed) {
			float speed;
			if ((leftPressed ^ rightPressed) & (forwardPressed ^ backwardPressed)) {
				speed = dt * DIAGONAL;
			} else {
				speed = dt * 2f;
			}
			if (leftPressed & !rightPressed) {
				camera.a.a += MathUtils.sinDeg(yaw) * speed;
				camera.a.c -= MathUtils.cosDeg(yaw) * speed;
			}
			if (rightPressed & !leftPressed) {
				camera.a.a -= MathUtils.sinDeg(yaw) * speed;
				camera.a.c += MathUtils.cosDeg(yaw) * speed;
			}
			if (forwardPressed & !backwardPressed) {
				camera.a.a += camera.b.a * speed;
				camera.a.b += camera.b.b * speed;
				camera.a.c += camera.b.c * speed;
			}
			if (backwardPressed & (!forwardPressed)) {
				camera.a.a -=camera.b.a * speed;
				camera.a.b -=camera.b.b * speed;				
				camera.a.c -=camera.b.c * speed;
			}
			
			camera.a();
		}
	}
}
