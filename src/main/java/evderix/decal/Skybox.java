/*
 * Builds five textured quads around the origin from a sky name and file suffix, for use by
 * render(GL10). The constructor applies per-name settings, creates the meshes and loads one pixmap
 * per face from data/<name>_<face><suffix>. It then turns the pixmaps into textures through
 * loadTextures(). meshes, pixmaps and textures are parallel lists in face order (front, top,
 * bottom, left, right), so index i belongs to the same face in each. setTint rewrites every mesh's
 * vertex colors, reload() rebuilds textures from the kept pixmaps, and dispose() frees all three
 * lists.
 */
package evderix.decal;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.VertexAttribute;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g3d.decals.Decal;
import com.badlogic.gdx.graphics.g3d.decals.DecalBatch;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Disposable;

import java.util.ArrayList;
import java.util.Iterator;

public final class Skybox implements Disposable {	
	private final ArrayList<Mesh> meshes = new ArrayList<Mesh>();
	private final ArrayList<Texture> textures = new ArrayList<Texture>();
	/**
	 * Holds four entries when hasRightFace is false, otherwise five; the decal path adds none.
	 */
	private ArrayList<Pixmap> pixmaps = new ArrayList<Pixmap>();
	private final ArrayList spareList = new ArrayList();
	private int renderIndex;
	private TextureAtlas atlas;
	private TextureAtlas.AtlasRegion region;
	private Decal frontDecal;
	private Decal topDecal;
	private Decal bottomDecal;
	private Decal leftDecal;
	private Decal rightDecal;
	private Decal backDecal;
	private DecalBatch decalBatch;
	private boolean useDecals = false;
	private float offsetX;
	private float offsetY;
	private float offsetZ;
	/**
	 * Scratch buffer for setTint: 24 floats = 4 vertices × 6 floats, exactly one quad.
	 */
	private float[] vertices = new float[24];
	private float[] spareVertices = new float[24];
	public String name;
	private String suffix;
	public boolean customSky = false;
	public float heightOffset = 0;
	public Vector3 tintColor = new Vector3();
	public boolean hasRightFace = true;

	public Skybox(String name_, String suffix_) {
		this.name = name_;
		this.suffix = suffix_;
		this.customSky = false;
		
		// skytest6 drops the right face, so only four pixmaps are loaded for it.
		if (name_.equals("skytest6")) {
			hasRightFace = false;
			this.customSky = true;
			this.heightOffset = 150;
			this.tintColor.a(0.175f,0.15f,1);
		}
		if (name_.equals("skyboxblue") || name_.equals("skyboxblueearth")) {
			this.customSky = true;
			this.heightOffset = -20;
			this.tintColor.a(0.95f,0.6f,0f);
			// Only the local name_ is rewritten. For skyboxblueearth, files load as
			// data/skyboxblue_front<suffix> and so on, while the public name field keeps
			// skyboxblueearth.
			name_ = "skyboxblue";
		}
		if (name_.equals("skyboxblueearthblack") || name_.equals("skyboxblueblack")) {
			this.customSky = true;
			this.heightOffset = -20;
			this.tintColor.a(0.95f,0.6f,0f);
			name_ = "skyboxblueblack";
		}
		if (name_.equals("skyboxpink")) {
			this.customSky = true;
			this.heightOffset = -20;
			this.tintColor.a(1f, 0f,0f);
		}
		if (name_.equals("skyboxpurpgre")) {
			this.customSky = true;
			this.heightOffset = -18;
			this.tintColor.a(1f, 1f, 0);
		}
		
		DebugLog.log("skyCurve", "Creating Skycurve... pixmaps");

		this.offsetX = 0f;
		this.offsetY = 0f;
		this.offsetZ = 0f;
		
		if (this.meshes.size() == 0) {
			// v = 10 is the half-size. The front quad sits at z = -10 and spans -10 to 10 on x and
			// y; the other four quads run only from z = -10 to z = 0, leaving the shape open
			// toward +z.
			float v = 10f;

			// Shared by all five meshes; under GL_TRIANGLE_FAN, which render passes to every mesh,
			// these indices form triangles 0-1-2 and 0-2-3.
			short[] faces = new short[] { 0, 1, 2, 3 };

			// Each of the six decals gets v·0.2 = 2 through i() and h() and sits 10 units from the
			// origin on one axis, from front at z = -10 to back at z = 10.
			if (this.useDecals == true) {
				this.region = this.atlas.a("skytest512_front5");
				this.frontDecal = Decal.b(region);
				this.frontDecal.i(v * 0.2f);
				this.frontDecal.h(v * 0.2f);
				this.frontDecal.a(offsetX, offsetY, -v);
				this.region = this.atlas.a("skytest512_top3");
				this.topDecal = Decal.b(region);
				this.topDecal.i(v * 0.2f);
				this.topDecal.h(v * 0.2f);
				this.topDecal.a(90f);
				this.topDecal.a(offsetX, v, offsetY);
				this.region = this.atlas.a("skytest512_bottom4");
				this.bottomDecal = Decal.b(region);
				this.bottomDecal.i(v * 0.2f);
				this.bottomDecal.h(v * 0.2f);
				this.bottomDecal.a(-90f);
				this.bottomDecal.a(offsetX, -v, offsetY);
				this.region = this.atlas.a("skytest512_left2");
				this.leftDecal = Decal.b(region);
				this.leftDecal.i(v * 0.2f);
				this.leftDecal.h(v * 0.2f);
				this.leftDecal.b(90f);
				this.leftDecal.a(-v, offsetY, offsetZ);
				this.region = this.atlas.a("skytest512_right1");
				this.rightDecal = Decal.b(region);
				this.rightDecal.i(v * 0.2f);
				this.rightDecal.h(v * 0.2f);
				this.rightDecal.b(-90f);
				this.rightDecal.a(v, offsetX, offsetZ);
				this.region = this.atlas.a("skytest512_back6");
				this.backDecal = Decal.b(region);
				this.backDecal.i(v * 0.2f);
				this.backDecal.h(v * 0.2f);
				this.backDecal.b(180f);
				this.backDecal.a(offsetX, offsetY, v);
				this.decalBatch = new DecalBatch();
			}

			// Each vertex is six floats: x, y, z, two a_coords values, then one Color.a(...)
			// value. Four vertices make the 24 floats that setTint's buffer expects.
			Mesh mesh = new Mesh(false, 4, 4, new VertexAttribute[] { new VertexAttribute(0, 3, "a_position"), new VertexAttribute(3, 2, "a_coords"), new VertexAttribute(5, 4, "a_color") });
			mesh.a(new float[] { -v, -v, -v, 0f, 1f, Color.a(255,255,255), v, -v, -v, 1f, 1f, Color.a(255,255,255), v, v, -v, 1f, 0f, Color.a(255,255,255), -v, v, -v, 0f, 0f, Color.a(255,255,255) });
			mesh.a(faces);
			meshes.add(mesh);

			// Example: name skyboxpink with suffix .png loads data/skyboxpink_front.png. Each
			// face's pixmap is added right after its mesh, so the list indices line up.
			if (!this.useDecals) this.pixmaps.add(new Pixmap(Gdx.files.getFileHandle("data/" + name_ + "_front" + this.suffix, Files.FileType.Internal)));

			mesh = new Mesh(false, 4, 4, new VertexAttribute[] { new VertexAttribute(0, 3, "a_position"), new VertexAttribute(3, 2, "a_coords"), new VertexAttribute(5, 4, "a_color") });
			mesh.a(new float[] { -v, v, -v, 0f, 1f, Color.a(255,255,255), v, v, -v, 1f, 1f, Color.a(255,255,255), v, v, 0f, 1f, 0f, Color.a(255,255,255), -v, v, 0f, 0f, 0f, Color.a(255,255,255) });
			mesh.a(faces);
			meshes.add(mesh);

			if (!this.useDecals) this.pixmaps.add(new Pixmap(Gdx.files.getFileHandle("data/" + name_ + "_top" + this.suffix, Files.FileType.Internal)));

			mesh = new Mesh(false, 4, 4, new VertexAttribute[] { new VertexAttribute(0, 3, "a_position"), new VertexAttribute(3, 2, "a_coords"), new VertexAttribute(5, 4, "a_color") });
			mesh.a(new float[] { -v, -v, 0f, 0f, 1f, Color.a(255,255,255), v, -v, 0f, 1f, 1f, Color.a(255,255,255), v, -v, -v, 1f, 0f, Color.a(255,255,255), -v, -v, -v, 0f, 0f, Color.a(255,255,255) });
			mesh.a(faces);
			meshes.add(mesh);

			if (!this.useDecals) this.pixmaps.add(new Pixmap(Gdx.files.getFileHandle("data/" + name_ + "_bottom" + this.suffix, Files.FileType.Internal)));

			mesh = new Mesh(false, 4, 4, new VertexAttribute[] { new VertexAttribute(0, 3, "a_position"), new VertexAttribute(3, 2, "a_coords"), new VertexAttribute(5, 4, "a_color") });
			mesh.a(new float[] { -v, -v, 0f, 0f, 1f, Color.a(255,255,255), -v, -v, -v, 1f, 1f, Color.a(255,255,255), -v, v, -v, 1f, 0f, Color.a(255,255,255), -v, v, 0f, 0f, 0f, Color.a(255,255,255) });
			mesh.a(faces);
			meshes.add(mesh);

			if (!this.useDecals) this.pixmaps.add(new Pixmap(Gdx.files.getFileHandle("data/" + name_ + "_left" + this.suffix, Files.FileType.Internal)));

			mesh = new Mesh(false, 4, 4, new VertexAttribute[] { new VertexAttribute(0, 3, "a_position"), new VertexAttribute(3, 2, "a_coords"), new VertexAttribute(5, 4, "a_color") });
			mesh.a(new float[] { v, -v, -v, 0f, 1f, Color.a(255,255,255), v, -v, 0f, 1f, 1f, Color.a(255,255,255), v, v, 0f, 1f, 0f, Color.a(255,255,255), v, v, -v, 0f, 0f, Color.a(255,255,255) });
			mesh.a(faces);
			meshes.add(mesh);

			if (!this.useDecals) {
				// Without this pixmap, textures ends with four entries while meshes has five;
				// render's index-4 check covers that case.
				if (this.hasRightFace) this.pixmaps.add(new Pixmap(Gdx.files.getFileHandle("data/" + name_ + "_right" + this.suffix, Files.FileType.Internal)));
			}

			if (!this.useDecals) {
				// Runs only after every pixmap is added, making one texture per pixmap; each
				// non-null texture then gets a(Linear, Linear).
				this.loadTextures();
				for (int i = 0; i < this.textures.size(); i++) {
					if (this.textures.size() > 0) {
						if (this.textures.get(i) != null) {
							this.textures.get(i).a(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
						}
					}
				}
			}
		}
	}

	/**
	 * GL_TEXTURE_2D is disabled again at the end, but GL_CULL_FACE stays enabled after return.
	 * Always returns true.
	 */
	public boolean render(GL10 gl) {
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_CULL_FACE);
		gl.glDisable(GL10.GL_LIGHTING);
		if (this.useDecals == false) {
			if (this.textures.size() > 0) {
				for (this.renderIndex = 0; this.renderIndex < this.meshes.size(); this.renderIndex++) {
					// the fifth face is only bound when its texture was loaded
					if (this.renderIndex != 4) {
						// Mesh i gets texture i's c() before its a(GL_TRIANGLE_FAN). When only
						// four textures exist, the right mesh at index 4 gets no c() call of its
						// own.
						this.textures.get(this.renderIndex).c();
					} else if (this.textures.size() == 5) {
						this.textures.get(this.renderIndex).c();
					}
					
					this.meshes.get(this.renderIndex).a(GL10.GL_TRIANGLE_FAN);
				}
				gl.glDisable(GL10.GL_BLEND);
			}
		} else {
			// The decal path submits all six decals, then calls flush() once.
			this.decalBatch.add(this.frontDecal);
			this.decalBatch.add(this.topDecal);
			this.decalBatch.add(this.bottomDecal);
			this.decalBatch.add(this.leftDecal);
			this.decalBatch.add(this.rightDecal);
			this.decalBatch.add(this.backDecal);
			this.decalBatch.flush();
		}
		gl.glDisable(GL10.GL_TEXTURE_2D);
		return true;
	}
	private float tint;
	private int tintIndex;
	
	/**
	 * Disposes and clears the old textures first, so repeated calls replace the list instead of
	 * appending. One texture is made per pixmap, in pixmap order.
	 */
	private void loadTextures() {
		for (Texture texture : textures) texture.dispose();
		this.textures.clear();
		// Textures made here do not get the constructor's a(Linear, Linear) call, so textures
		// rebuilt by reload() lack it.
		for (Iterator<Pixmap> iterator = this.pixmaps.iterator(); iterator.hasNext(); ) textures.add(new Texture(iterator.next()));
	}

	public final void setTint(int tintPercentage) {	
		// setTint(255) passes the same arguments the constructor used, Color.a(255,255,255), into
		// every vertex's color slot.
		this.tint = Color.a(tintPercentage,tintPercentage,tintPercentage);
		for (this.tintIndex = 0; this.tintIndex < this.meshes.size(); this.tintIndex++) {
			// The shared buffer goes through b() on each mesh. Then slots 5, 11, 17 and 23, the
			// color float of each of the four vertices, are overwritten before a(); the other
			// slots keep what b() left.
			this.meshes.get(this.tintIndex).b(this.vertices);
			this.vertices[5] = this.tint;
			this.vertices[11] = this.tint;
			this.vertices[17] = this.tint;
			this.vertices[23] = this.tint;
			this.meshes.get(this.tintIndex).a(this.vertices);
		}
	}
	
	public final void reload() {
		loadTextures();
	}

	/**
	 * Disposes the atlas only if one was set, plus every pixmap, texture and mesh.
	 */
	@Override public final void dispose() {
		DebugLog.log("skybox", "Skybox disposed.............................");
		if (this.atlas != null) {
			atlas.dispose();
		}
		for (Pixmap pixmap : pixmaps) pixmap.dispose();
		for (Texture texture : textures) texture.dispose();
		for (Mesh mesh : meshes) mesh.dispose();
	}

}
