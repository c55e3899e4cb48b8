/*
 * Keeps a mesh's scale, position and rotation and composes them into the public transform in
 * updateTransform(). setScale, setPositionAndUpdate and both setRotation overloads recompose at
 * once. setPosition and translateXZ change position only, so transform stays stale until another
 * setter or updateTransform() runs.
 */
package evderix.decal;

import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Quaternion;
import com.badlogic.gdx.math.Vector3;

import java.util.Random;

public final class SpinningMesh {
	public Mesh mesh;
	public Vector3 axis;
	public final Matrix4 transform;
	private final Quaternion rotation;
	private static final Random RANDOM = new Random();
	int segments = 10;
	int maxSegments = 100;

	public SpinningMesh() {
		scale = new Vector3(1,1,1);
		scratch = new Vector3();
		axis = new Vector3();
		transform = new Matrix4();
		rotation = new Quaternion((byte) 0);
		// All instances draw from one static Random. baseScale falls in [0.25, 0.75); speed =
		// (nextFloat − 0.5)·20 falls in [−10, 10), so 0.8 gives 6.
		baseScale = RANDOM.nextFloat() * 0.5f;
		baseScale += 0.25f;
		speed = RANDOM.nextFloat();
		speed -= 0.5f;
		speed *= 20f;
	}
	
	public final void setScale(float x, float y, float z) {
		this.scale.a(x,y,z);
		this.updateTransform();
	}
	
	public final void setPosition(Vector3 vector) {
		this.position.a(vector.a, vector.b, vector.c);
	}
	
	public final void setPositionAndUpdate(float x, float y, float z) {
		this.position.a(x, y, z);
		this.updateTransform();
	}

	public final void translateXZ(float x, float z) {
		this.position.b(x, 0, z);
	}

	public final Vector3 getPosition() {
		// Returns the internal vector, so edits by the caller move the mesh without recomposing
		// transform.
		return this.position;
	}
	
	public final float getBaseScale() {
		return baseScale;
	}
	
	public final float getSpeed() {
		return speed;
	}

	public float angle;
	private float baseScale;
	private float speed;

	public final void setRotation(Vector3 axis, float degrees) {
		// Keeps the caller's vector by reference. Example: 90° about (0,1,0) gives s = c ≈ 0.7071
		// and the quaternion (0, 0.7071, 0, 0.7071).
		this.axis = axis;
		this.angle = degrees;
		float rad = (float)Math.toRadians(degrees);
		float s = (float)Math.sin(rad / 2f);
		float c = (float)Math.cos(rad / 2f);
		this.rotation.a(s * axis.a, s * axis.b, s * axis.c, c).b();
		this.updateTransform();
	}

	public final void setRotation(Quaternion quaternion) {
		this.rotation.a(quaternion).b(new Quaternion((byte) 0).a());
		this.updateTransform();
	}

	private final Vector3 scale;
	private final Vector3 position = new Vector3();
	private final Vector3 scratch;
	
	public final void updateTransform() {
		this.transform.b();
		this.transform.b(this.scale).a(this.position).a(this.rotation);
	}

}
