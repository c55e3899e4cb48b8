/*
 * Renders an animated 3D space scene through the libGDX callbacks, with a skybox, point and decal
 * stars, drifting rocks, a planet with optional rings and glow, a moon and two tweened flares.
 * create reads preferences, loads cached models and calls loadTextures, which makes the glow decal
 * that resize uses. resize builds cameras, skybox, star meshes and decals, rocks and flares, all
 * of which render needs. On the desktop this class takes keys and drags and forwards them to the
 * camera controller, while Android installs a gesture detector. Preference keys arrive singly
 * through onPreferenceChanged.
 */
package evderix.decal;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.PerspectiveCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.VertexAttribute;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g3d.decals.Decal;
import com.badlogic.gdx.graphics.g3d.decals.DecalBatch;
import com.badlogic.gdx.graphics.g3d.decals.DefaultGroupStrategy;
import com.badlogic.gdx.graphics.g3d.loaders.obj.ObjLoader;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Quaternion;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.math.collision.BoundingBox;
import com.badlogic.gdx.utils.GdxRuntimeException;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import evderix.mesh.MeshLoader;

import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Random;

public class Starfield implements ApplicationListener, InputProcessor {

	/////////////////
	//Vars////////
	/////////////////
	
	private boolean assetsLoaded;
	static boolean sceneReady = false;
	private boolean fullVersion = false;//this is set in the constructor
	/**
	 * Starts at -1, a size no window has, so the first resize always counts as a change and builds
	 * the scene.
	 */
	public int screenWidth=-1;
	public int screenHeight=-1;
	private int lastTouchX;
	private int lastTouchY;
	
	private float deltaTime;
	private float offsetX;
	private float offsetY;
	private float prevX;
	private float prevY;
	private float prevZ;
	private float dragOffsetX;
	private float dragOffsetY;
	public float dragAngle;
	/**
	 * Scales the drag rotation into a camera shift: a rotation of 100 moves the camera by 1.5.
	 */
	private static float displacement=0.015f;
	private int fieldOfView=75;
	int frameSkip=10;
	private float aspectRatio;
	
	/**
	 * Pixel movement between the last two drag events. The totals below are running sums of these,
	 * and touchDragged copies the totals into rotation.
	 */
	private int dragDeltaX;
	private int dragDeltaY;
	private int dragTotalX;
	private int dragTotalY;

	private static float spinScale =2.3f;	//multiplies the spin of rock objects
	/**
	 * The arrays are static, so every instance shares them, and each resize regenerates them.
	 */
	static float[] pointSpeedX = new float[400];
	static float[] pointSpeedY = new float[400];
	static float[] starX=new float[400];
	static float[] starY =new float[400];
	static float[] starZ=new float[400];
	static float[] starDepth = new float[400];
	static float[] pointX=new float[400];
	static float[] pointY =new float[400];
	static float[] pointZ=new float[400];
	static float[] rockX =new float[15];
	static float[] rockY =new float[15];
	static float[] rockZ =new float[15];
	
	private static int focusDistance = -5;	//Focus distance for the touch-related rotation of the overall scene, in Z coordinates
	private float elapsedTime=0;
	/**
	 * Holds four floats per star vertex. resize replaces it with a 400 * 4 array before filling
	 * the star mesh.
	 */
	private float[] vertexData = new float[300*4];
	
	/**
	 * Element 0 follows the vertical drag total and element 1 the negated horizontal total. render
	 * turns them into a camera shift through displacement, loadPreferences zeroes them, and resume
	 * reads them into the prev fields.
	 */
	public float[] rotation = new float[3];
	public float[] rotationVelocity = new float[3];
	public float[] position = new float[3];
	public float positionBuffer;
	public float[] scale = new float[3];
	
	/**
	 * One static vector reused for the per-frame bounds test on dust decals, so that loop
	 * allocates nothing. All instances share it.
	 */
	private static Vector3 tempVector = new Vector3();
	private Matrix4 tempMatrix=new Matrix4();
	private Matrix4 viewMatrix=new Matrix4();
	private static Random random = new Random();
	private float[] cameraOffsetVector = new float[3];
	private boolean swayUp = true;	//used for a slight side to side sway behavior
	private boolean swaying =false;
	
	//Particle Array Vars
	Mesh quadMesh;
	Mesh starMesh;
	/**
	 * Rebuilt in resize around the new scene camera. keyDown, keyUp and touchUp call it, and
	 * render uses it on the desktop, so all of them rely on resize having run first.
	 */
	FirstPersonCameraController controller;
	
	Texture glowTexture;
	Texture ringTexture;
	Texture flareTexture;
	private Texture rockTexture;
	private Texture planetTexture;
	private Texture moonTexture;
	private Texture starTexture;
	private Texture dustTexture;
	private TextureRegion starRegion;
	private TextureRegion dustRegion;
	private Pixmap rockPixmap; 
	private Pixmap planetPixmap;
	private Pixmap glowPixmap;
	private Pixmap ringPixmap;
	private Pixmap snowPixmap;
	private Pixmap moonPixmap;
	private Pixmap flarePixmap;
	private float ringScale =1.5f;
	public float displayedOffset =.5f;
	public boolean snapping=false;
	/////////////////////////
	//3D View Renderables///
	////////////////////////
	Camera viewCamera;		//3D viewer camera 
	Camera sceneCamera;		//Scene camera
	
	Skybox skybox;
	Decal glowDecal;
	Decal ringDecalA;
	Decal ringDecalB;
	Decal flareDecal;
	DecalBatch decalBatch;
	
	public boolean dragging=false;

	//Tween stuff
	DecalTweenListener flareListener;
	TweenManager tweenManager;
	
	///////////////////////
	//Model Lists
	////////////////////
	private Mesh rockMesh;
	Mesh orbitMesh;
	Mesh lineMesh;
	Mesh[] rockModels = new Mesh[5];	//the planet model and the asteroid variations
	private SpinningMesh moonBody;
	private SpinningMesh moonAlignedBody;//the version of the moon's rotation based on the planet's position
	private SpinningMesh earthBody;		//The rocky sphere at the center of the screen
	private ArrayList<SpinningMesh> rocks= new ArrayList<SpinningMesh>();
	ArrayList<Decal> flareDecals = new ArrayList<Decal>();
	/**
	 * Two tweens whose indices match flareDecals. render queues flare i only while flares[i] has
	 * started.
	 */
	Tween[] flares = new Tween[2];
	
	//////////////////
	//Variables for AppState save and resume
	//////////////////
	private long frameStart;
	private float frameMillis;
	/**
	 * When false, setTargetOffset pins the view to the centre and ignores the requested offset.
	 */
	public boolean homescreenScrolling =true;
	/**
	 * The fourth value of 1 makes fixed-function GL treat this as a positional light rather than a
	 * direction. It is passed as GL_POSITION for light 0 on every frame.
	 */
	private float[] lightPosition = new float[]{1.8f,1.0f,0,1};
	private float[] altLightPosition = new float[]{-7.0f,1,-7,1};
	/**
	 * When false, render copies two vectors from the view camera into the scene camera on every
	 * frame, so drag and offset changes reach what is drawn. create and touchDragged set it false
	 * on Android.
	 */
	private boolean cameraSynced =false;
	/**
	 * Box of the planet mesh, taken in create. resize redraws a point star once if the star falls
	 * inside it.
	 */
	private BoundingBox planetBounds;
	private boolean cameraOrbit=false;
	private BoundingBox rockBounds;
	private float rotationAngle;
	private float moonAngle;
	private float ringAngle;
	/**
	 * The brightness that the flicker moves toward. A new value from 210 to 255 is drawn each time
	 * brightness comes within 4 of it.
	 */
	private float flickerTarget =210;
	private boolean flickerEnabled =false;
	private boolean showRings=false;
	private boolean showRocks=true;
	private boolean showPlanets=true;
	private boolean showSnow = false;
	private float[] ambientColor= new float[]{0.02f, 0.02f, 0.01f, 1.0f};
	private float shininess=7.5f;
	/**
	 * applyLighting passes these material values to GL before meshes are drawn. The fallback
	 * values below replace the specular, emission and shininess parts just before the decals are
	 * flushed.
	 */
	private float[] ambientMaterial ={0.25f, 0.25f, 0.32f, 1.0f};
	private float[] diffuseMaterial ={1f, 1f, 1f, 1.0f};
	private float[] specularMaterial = {1f, 1f, 1f, 1.0f};
	private float[] emissionMaterial ={0f,0f,0f,1.0f};
	private float shininessFallback=0.0f;
	private float[] specularFallback={0.0f,0.0f,0.0f,1.0f};
	private float[] emissionFallback={0.2f,0.2f,0.2f,1.0f};
	private boolean realOrbitMoon;
	private float orbitAngle;
	private boolean backgroundChanged =false;
	float[] diffuseLight ={0.425f, 0.425f, 0.45f, 1.0f};
	float[] specularLight = {1,.875f,.71f,1};
	float[] ambientLight = { 0.15f, 0.15f, 0.15f, 1.0f };
	public int orientation =0;
	private float tiltX;
	private float tiltY;
	private float tiltZ;
	private double flickerThreshold = 0.025f;
	private double flickerTime=0;//this holds a time tabulation for the flicker background feature
	/**
	 * Current skybox tint, clamped to 0..255 and truncated to an int when passed to
	 * skybox.setTint. loadPreferences sets it to 255 when flicker is off.
	 */
	private float brightness=245;
	private float[] fogColor = new float[]{0.6f,0.8f,1f,1f};
	private boolean fogEnabled=false;
	float sceneScale;
	private float offsetVelocity;
	/**
	 * offsetSmoothing and smoothingFactor set how fast offset eases toward targetOffset in render.
	 */
	private float offsetSmoothing = 0.6f;
	private boolean snowEnabled=false;
	protected double smoothingFactor =100;
	protected double frameLimit =20;
	public boolean ready =true;
	/**
	 * Both range from 0 to 1, with 0.5 as the centre. Keys and setTargetOffset write targetOffset,
	 * and render eases offset toward it.
	 */
	float targetOffset =0.5f;
	public float offset =0.5f;

	////////////////////////
	/////Desktop Vars////
	////////////////////////
	protected double frameInterval =16;//time in milliseconds for limiting frame rate
	private long frameTime;
	
	////////////////////
	////Event handling vars////
	///////////////////
	private Polarity lastDirectionX=Polarity.NEGATIVE;
	private Polarity lastDirectionY=Polarity.NEGATIVE;
	/**
	 * loadPreferences replaces 80 with the stored value, which defaults to 40. The field is
	 * static, so all instances share it.
	 */
	public static int rotationLock=80;
	private boolean dragEnabledX=true;
	private boolean dragEnabledY=true;
	private float fogStart=1.5f;
	private float ringsDensity=0.01f;
	private boolean alignAxis=false;
	
	/**
	 * fullVersion stays false, so create reads the free preferences file and render never draws
	 * the drifting rocks.
	 */
	public Starfield(){
		fullVersion = false;
	}
	
	/////////////////////////////
	//Decal Position and Motion Data
	/////////////////////////////
	private ArrayList<Decal> dustDecals= new ArrayList<Decal>();
	/**
	 * starParams entries line up with starDecals by index, and render reads the entry at the same
	 * position as each decal.
	 */
	private ArrayList<Decal> starDecals= new ArrayList<Decal>();
	private ArrayList<Scale3> starParams = new ArrayList<Scale3>();

	/**
	 * Rebuilt on every loadTextures call, taking the value of ringsDensity at that time.
	 */
	private AlphaLightingPlug ringStrategy;
	
	DefaultGroupStrategy defaultStrategy = new DefaultGroupStrategy();
	/**
	 * The background name from preferences. It picks the skybox, the planet pixmap and the
	 * per-background ring and glow calls, and three of the names also turn fog on.
	 */
	private String background="skyboxblue";
	/**
	 * Added to both the fog start and the fog end, and also passed to viewCamera in render.
	 */
	private float viewDistance;
	//////////////////////////////
	//Android APPLICATION LISTENER////
	//////////////////////////////

	@Override
	public void create() {
	
		//Setup gesture detection
		if(Gdx.app.getType()==Application.ApplicationType.Android){
			// On Android the scene camera starts unsynced, so it follows the view camera from the
			// first frame.
			cameraSynced =false;
		}
		
		if(Gdx.app.getType()==Application.ApplicationType.Desktop){
		Gdx.graphics.j();
		Gdx.input.setInputProcessor(this);
		// the keyboard and mouse controller steers the scene camera itself
		cameraSynced =true;
		}
		if(Gdx.app.getType()==Application.ApplicationType.Android){
			// On Android the gesture detector, built around this instance, receives input, so the
			// InputProcessor methods of this class are registered only on the desktop.
			GestureDetector gd = new GestureDetector(new ZoomGestureListener(this));
			Gdx.input.setInputProcessor(gd);
		}
		
		tweenManager = new TweenManager();
		// resize animates Decal objects with Tween.to, which the tween engine allows only once an
		// accessor for Decal is registered.
		Tween.registerAccessor(Decal.class, new DecalFloatAccessor());
		
		//load the preferences
		if(fullVersion){
			// Preferences are read before models and textures because loadTextures reads
			// showPlanets, showRings, background and ringsDensity.
			loadPreferences("evderix.starfieldLWP_preferences");
		}
		else {
			loadPreferences("evderix.starfieldLWPFree_preferences");
		}
		
		//Load the resources
		
		FileHandle[] rockFiles= new FileHandle[10];
	
		 // Only slots 0 to 4 are filled, and the loop below reads just those five.
		 rockFiles[0] =Gdx.files.internal("data/planet-optimized.obj");
		 rockFiles[1] =Gdx.files.internal("data/rocks3str.obj");
		 rockFiles[2] =Gdx.files.internal("data/rocks4str.obj");
		 rockFiles[3] =Gdx.files.internal("data/rocks5str.obj");
		 rockFiles[4] =Gdx.files.internal("data/rocks6str.obj");
	
		//load each model from its binary .VIS version
		for(int i=0;i<5;i++){
			
			// A model is read from its cached .VIS array when present. Otherwise, on the Desktop,
			// the cache is first written from the .obj as 8 floats per vertex.
			if(Gdx.files.internal(rockFiles[i].path()+".VIS").exists()==false){
					//Create the binary model from the .obj file
					if(Gdx.app.getType()==Application.ApplicationType.Desktop){
						String filePath =rockFiles[i].path();
						Mesh testObj=ObjLoader.a(Gdx.files.internal(filePath).read());
						float[] v = new float[testObj.c()*8];
						testObj.b(v);
						String fileName=filePath+".VIS";
						try{
						FileOutputStream f_out = new FileOutputStream(fileName);

					      // Write object with ObjectOutputStream
					    ObjectOutputStream obj_out = new ObjectOutputStream (f_out);

					      // Write object out to disk
					      obj_out.writeObject (v);
					      obj_out.flush();
					      obj_out.close();
					
						}catch(Exception e){
							// A failed write is only printed, and the cache load below runs either
							// way.
							e.printStackTrace();
						}
						}
					
					//load the model from its cache
					boolean error=true;
					// A failed load throws its GdxRuntimeException on, so a cache that is missing
					// stops startup with that error instead of retrying forever.
					while(error){
					try{
						rockModels[i]=MeshLoader.loadMesh(rockFiles[i].path()+".VIS");
						error=false;
					}
					catch(GdxRuntimeException e){
						throw e;
					}
				}
			}
			else{
				// The load time is logged only on this path, where the cache already existed.
				long startTime =System.currentTimeMillis();
				rockModels[i]= MeshLoader.loadMesh(rockFiles[i].path()+".VIS");
				DebugLog.log("Evderix", "Loaded model: "+i+" in: "+(System.currentTimeMillis()-startTime)+" milliseconds");
			}
		}
		
		// rockModels[0] is the planet mesh, shared by planet and moon, and 1 to 4 are rock shapes.
		rockMesh = rockModels[1];
	
		// This rock lives only until the first resize, which clears the list and fills it with ten
		// new rocks.
		SpinningMesh rock= new SpinningMesh();
		rock.setPositionAndUpdate(0.2f,0f,-0.3f);
		
		rock.setScale(0.01f, 0.01f, 0.01f);
		rock.mesh=rockMesh;
		rock.setRotation(new Vector3(0.1f,0.6f,0.2f),rotationAngle*5);
		rocks.add(rock);
		
		earthBody = new SpinningMesh();
		
		// loadTextures passes the same coordinates, with y as 0.045, to the glow and ring decals.
		earthBody.setPositionAndUpdate(-0.4f,0.05f,-2.4f);
		// With ringScale at 1.5, the scale is 0.6 on every axis.
		earthBody.setScale(0.4f*ringScale,0.4f*ringScale,0.4f*ringScale);
		// This quaternion must match the one set when the alignAxis preference changes.
		if(alignAxis){
			Quaternion q = new Quaternion();
			q.a(-0.77714604f,0,0,-0.6293203f);
			earthBody.setRotation(q);
		}
		else earthBody.setRotation(new Vector3(1.6f,0f,1f),19f);
		earthBody.mesh = rockModels[0];
		
		// The moon reuses the planet mesh at scale 0.26 and sits farther back, at z -4.8.
		moonBody = new SpinningMesh();
		moonBody.setPositionAndUpdate(1.05f,0.95f,-4.8f);
		moonBody.setScale(0.26f,0.26f,0.26f);
		moonBody.setRotation(new Vector3(1.6f,0f,1f),19f);
		moonBody.mesh = rockModels[0];
		
		planetBounds =moonBody.mesh.g();
		planetBounds.a(new Matrix4().b().a().d());
		
		// A second moon body for realOrbitMoon mode, which render draws around the planet's
		// position instead of in place.
		moonAlignedBody = new SpinningMesh();
		moonAlignedBody.setScale(0.26f,0.26f,0.26f);
		moonAlignedBody.setPositionAndUpdate(1.05f,0.95f,-4.8f);
		moonAlignedBody.setPosition(new Vector3().a(1.05f,0.95f,-4.8f).c(earthBody.getPosition().a()));
		// The aligned moon keeps the planet's height, so it orbits in the planet's plane.
		moonAlignedBody.getPosition().b=earthBody.getPosition().b;
		moonAlignedBody.updateTransform();
        
        // Textures come last, after preferences and models. This call also makes the glow decal
        // that resize uses.
        loadTextures();
		
	}
	
	/**
	 * Each of x, y and z comes from an independent random index below 100, into starX, starY and
	 * starDepth respectively. Callers set dustRegion first.
	 */
	private Decal createDustDecal(){
		Decal dustDecal = Decal.c(dustRegion);
		dustDecal.a(starX[random.nextInt(100)],starY[random.nextInt(100)],starDepth[random.nextInt(100)]);
		dustDecal.i(0.02f);
		dustDecal.h(0.02f);
		return dustDecal;
	}
	
	/**
	 * Pixmaps are kept between calls, while textures are rebuilt from them on every call, each old
	 * texture disposed first. This rebuilds GPU textures on resume without re-reading the files.
	 */
	private void loadTextures() {
		
		// The rock pixmap is read from file only when none is kept, as on the first call or after
		// dispose.
		if(rockPixmap ==null){
							DebugLog.log("pixmap", "PIXMAP LOST:  ");
							rockPixmap=new Pixmap(Gdx.files.getFileHandle("data/rocks512stretchdark.jpg",Files.FileType.Internal));
					}
		// Each old texture is released before its field is replaced, so repeated calls on resume
		// do not pile up textures.
		if(rockTexture!=null)rockTexture.dispose();
		rockTexture=new Texture(rockPixmap);
		rockTexture.a(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		// With planets hidden, the planet texture is neither rebuilt nor released and keeps
		// whatever an earlier call made.
		if(showPlanets){
		// A background name matching none of the cases leaves planetPixmap as it was.
		if(planetPixmap==null || backgroundChanged){
			DebugLog.log("pixmap", "PIXMAP LOST:  ");
			// The old pixmap is held aside and freed only if a case below replaced it. When the
			// name matches no case, the same object stays in use and is not disposed.
			Pixmap oldPlanetPixmap=planetPixmap;
			if(background.equals("skytest6") || background.equals("skytest13")){
				planetPixmap=new Pixmap(Gdx.files.getFileHandle("data/planet_1_dcopy_blended.jpg",Files.FileType.Internal));
			}
			
			if(background.equals("skyboxblue") || background.equals("skyboxblueblack")){
				planetPixmap=new Pixmap(Gdx.files.getFileHandle("data/planet2_optimized.jpg",Files.FileType.Internal));
			}
			if(background.equals("skyred")){
				planetPixmap=new Pixmap(Gdx.files.getFileHandle("data/planet_2_deepred.jpg",Files.FileType.Internal));
			}
			if(background.equals("skyboxgreen")){
				planetPixmap=new Pixmap(Gdx.files.getFileHandle("data/planet_green.jpg",Files.FileType.Internal));
			}
			if(background.equals("skyboxpink")){
				planetPixmap=new Pixmap(Gdx.files.getFileHandle("data/planet_lightblue.jpg",Files.FileType.Internal));
			}
			if(background.equals("skyboxblueearth") || background.equals("skyboxblueearthblack"))
				planetPixmap=new Pixmap(Gdx.files.getFileHandle("data/earthsmaller_op.jpg",Files.FileType.Internal));
			if(background.equals("skyboxpurpgre"))
				planetPixmap=new Pixmap(Gdx.files.getFileHandle("data/planet_aqua52.jpg",Files.FileType.Internal));
			if(background.equals("skyboxyellowblue"))
				planetPixmap=new Pixmap(Gdx.files.getFileHandle("data/planetorange.jpg",Files.FileType.Internal));
			if(background.equals("skyboxwhite"))
				planetPixmap=new Pixmap(Gdx.files.getFileHandle("data/planet_white.jpg",Files.FileType.Internal));
			if(oldPlanetPixmap!=null && oldPlanetPixmap!=planetPixmap)oldPlanetPixmap.dispose();
	
		}		
		if(planetTexture!=null)planetTexture.dispose();
		planetTexture=new Texture(planetPixmap);
		planetTexture.a(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		}
		
		if(glowPixmap==null){
			DebugLog.log("pixmap", "PIXMAP LOST:  ");
			glowPixmap = new Pixmap(Gdx.files.getFileHandle("data/glowring.png",Files.FileType.Internal));
		}
		if(glowTexture!=null)glowTexture.dispose();
		glowTexture=new Texture(glowPixmap);
		glowTexture.a(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		// ringTexture is built only while rings are on, but one from an earlier call stays when
		// they are off. The ring decal block below therefore tests ringTexture rather than
		// showRings.
		if(showRings){
		if(ringPixmap==null){
			ringPixmap = new Pixmap(Gdx.files.getFileHandle("data/ringslotsofnoise2-colouredcolouredforwebopt.png",Files.FileType.Internal));
		}
		if(ringTexture!=null)ringTexture.dispose();
		ringTexture=new Texture(ringPixmap);
		ringTexture.a(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		}
		
		// The star texture is always built from the snow pixmap.
		if(snowPixmap==null){
	
			snowPixmap = new Pixmap(Gdx.files.getFileHandle("data/snow32.png",Files.FileType.Internal));
		}
		if(starTexture!=null)starTexture.dispose();
		starTexture=new Texture(snowPixmap);
		starTexture.a(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
		
		//Load the flare texture for hovering animated decals
		if(flarePixmap==null){
			flarePixmap = new Pixmap(Gdx.files.getFileHandle("data/flare.png",Files.FileType.Internal));
		}
		if(flareTexture!=null)flareTexture.dispose();
		flareTexture=new Texture(flarePixmap);
		flareTexture.a(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
		
		//we need to load the moon's texture
		if(showPlanets){
		if(moonPixmap==null){
			DebugLog.log("pixmap", "PIXMAP LOST:  ");
			moonPixmap = new Pixmap(Gdx.files.getFileHandle("data/moontexture2_shadows_small.jpg",Files.FileType.Internal));
		}
		if(moonTexture!=null)moonTexture.dispose();
		moonTexture=new Texture(moonPixmap);
		moonTexture.a(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
		}
		
		//Create the glow decal
		glowDecal = Decal.c(new TextureRegion(glowTexture));
		
		// The glow decal is a new object on every call, so anything set on it later, such as the
		// per-background calls in resize and resume, must be repeated after loadTextures. resume
		// does this.
		glowDecal.i(1.1f*ringScale);
		glowDecal.h(1.1f*ringScale);
		glowDecal.a(-0.4f,0.045f,-2.4f);
		glowDecal.a(0.7f, 0.3f, 0.2f, 1);
		
		glowDecal.a(0.7f,0.4f,0.35f,1);
		
		//create the rings decal if rings are enabled
		if(ringTexture!=null){
		ringDecalA = Decal.c(new TextureRegion(ringTexture));
		ringDecalA.i(2.06f*ringScale);
		ringDecalA.h(2.06f*ringScale);
		ringDecalA.a(-78);
		ringDecalA.b(12);
		ringDecalA.a(-0.4f,0.045f,-2.4f);
		ringDecalA.a(-0.4f,0.045f,-2.38f);
		ringDecalA.a(-0.4f,0.045f,-2.34f);
		
		// Both ring decals get the same per-background four-value call. A background that is not
		// listed gets no such call.
		if((background.equals("skyboxblue"))||background.equals("skyboxblueearth")|| background.equals("skyboxblueearthblack") || background.equals("skyboxblueblack")){
			ringDecalA.a(0.4f, 0.6f, 1f, 1);
		}
		
		if(background.equals("skyred")){
			ringDecalA.a(0.8f, 0.25f, 0.5f, 1);
		}
		
		if(background.equals("skyboxgreen")){
			ringDecalA.a(0f, 0.95f, 0.5f, 1);
		}
		
		if(background.equals("skyboxpink")){
			ringDecalA.a(0f, 0.4f, 0.8f, 1);
		}
		
		if(background.equals("skyboxpurpgre")){
			ringDecalA.a(0f, 0.6f, 0.8f, 1);
		}
		
		if(background.equals("skyboxyellowblue")){
			ringDecalA.a(1.0f, 0.83f, 0f, 1);
		}
		if(background.equals("skyboxwhite")){
			ringDecalA.a(0.35f, 0.8f, 1f, 1);
		}
		
		ringDecalB = Decal.c(new TextureRegion(ringTexture));
		ringDecalB.i(2.05f*ringScale);
		ringDecalB.h(2.05f*ringScale);
		ringDecalB.a(-258);
		ringDecalB.b(-12);
		
		if((background.equals("skyboxblue"))||background.equals("skyboxblueearth")|| background.equals("skyboxblueearthblack") || background.equals("skyboxblueblack")){
			ringDecalB.a(0.4f, 0.6f, 1f, 1);
		}
		
		if(background.equals("skyred")){
			ringDecalB.a(0.8f, 0.25f, 0.5f, 1);
		}
		
		if(background.equals("skyboxgreen")){
			ringDecalB.a(0f, 0.95f, 0.5f, 1);
		}
		
		if(background.equals("skyboxpink")){
			ringDecalB.a(0f, 0.4f, 0.8f, 1);
		}
		
		if(background.equals("skyboxpurpgre")){
			ringDecalB.a(0f, 0.6f, 0.8f, 1);
		}
		
		if(background.equals("skyboxyellowblue")){
			ringDecalB.a(1.0f, 0.83f, 0f, 1);
		}
		
		if(background.equals("skyboxwhite")){
			ringDecalB.a(0.35f, 0.8f, 1f, 1);
		}
		ringDecalB.a(-0.4f,0.045f,-2.4f);
		ringDecalB.a(-0.4f,0.045f,-2.34f);
		}
		
		
		//create the decal batch with the custom group strategy
		if(decalBatch==null)decalBatch=new DecalBatch();
		
		// The decal batch survives across calls, and only its group strategy is replaced. The
		// strategy is built around handles of the glow texture and, when present, the star and
		// ring textures.
		BlendGroupStrategy blendStrategy = new BlendGroupStrategy(glowTexture.f());
		if(starTexture!=null)blendStrategy.secondaryTexture =starTexture.f();
		if(ringTexture!=null)blendStrategy.tertiaryTexture =ringTexture.f();
		
		// Each plug is paired with a key from 0 to 4 through plugIn, and the ring plug, holding
		// the density threshold, gets 4.
		ringStrategy = new AlphaLightingPlug((byte) 0);
		// ringsDensity is copied into the ring plug only here, so later changes need another
		// loadTextures.
		ringStrategy.alphaThreshold=ringsDensity;
		blendStrategy.plugIn(new ConditionalLightingPlug(true), 1);
		blendStrategy.plugIn(new ConditionalLightingPlug(true), 0);
		blendStrategy.plugIn(new ConditionalLightingPlug(false), 3);
		blendStrategy.plugIn(new ConditionalLightingPlug(false), 2);
		blendStrategy.plugIn(ringStrategy, 4);
		decalBatch.setGroupStrategy(blendStrategy);
		
		// Dust decals are rebuilt only while a dust texture exists. Otherwise the list is left
		// empty.
		dustDecals.clear();
		if(dustTexture!=null){
			dustRegion = new TextureRegion(dustTexture);
			for(int i=0;i<400;i++){
				dustDecals.add(createDustDecal());
			}
		}
		
		starRegion = new TextureRegion(starTexture);
		
		//existing star decals only need the new texture region
		if(starDecals.size()==400){
			// Exactly 400 means resize has built the star decals. Before the first resize the list
			// is empty and nothing is done.
			for(int i=0;i<400;i++){
				starDecals.get(i).a(starRegion);
			}
		}
	}
	
	/**
	 * Releases the skybox, pixmaps, textures and meshes. Each skybox call and the mesh block is
	 * wrapped, so an exception there is swallowed.
	 */
	@Override
	public void dispose() {
		
		//clean up ALL resources
		try{
		// Each skybox dispose is wrapped so that a null skybox does not stop the cleanup that
		// follows.
		skybox.dispose();
		skybox=null;
		}
		catch(Exception e){
			
		}
		
		//clean up image resources
		if(rockPixmap!=null){
			// Each pixmap is freed and nulled, so a later loadTextures would read it from file
			// again.
			rockPixmap.dispose();
			rockPixmap=null;
		}
		if(planetPixmap!=null){
			planetPixmap.dispose();
			planetPixmap=null;
		}
		if(glowPixmap!=null){
			glowPixmap.dispose();
			glowPixmap=null;
		}
		if(moonPixmap!=null){
				moonPixmap.dispose();
				moonPixmap=null;
		}
		if(ringPixmap!=null){
			ringPixmap.dispose();
			ringPixmap=null;
		}
		if(snowPixmap!=null){
			snowPixmap.dispose();
			snowPixmap=null;
		}
		if(flarePixmap!=null){
			flarePixmap.dispose();
			flarePixmap=null;
		}
		
		//clean up textures
		for(Texture texture : new Texture[]{rockTexture,planetTexture,glowTexture,ringTexture,starTexture,flareTexture,moonTexture}){
			if(texture!=null)texture.dispose();
		}
		if(flareDecal!=null)flareDecal.h().i().dispose();
		
		//clean up VBO's		
		try{
		
		// One try covers all the meshes, so an exception in one skips the meshes after it. The orbit
		// and line meshes are never built, so they are skipped when null.
		starMesh.dispose();
		quadMesh.dispose();
		if(orbitMesh!=null)orbitMesh.dispose();
		if(lineMesh!=null)lineMesh.dispose();
		for(int i=0;i<5;i++){
			rockModels[i].dispose();
		}
		
	}catch(Exception e ){

	}	
	}

	
@Override
public void pause() {//used to pause the app
	// Nothing is released here. resume rebuilds every texture from the kept pixmaps.
	DebugLog.log("application","StarfieldApplication Paused");

}

/**
 * Each frame advances the animation from deltaTime, places the cameras, then draws in a fixed
 * order: skybox, point stars, rocks, planet, moon, and finally all queued decals. It then sleeps
 * to hold the frame interval. It needs the cameras, skybox, meshes and decals made by create and
 * resize.
 */
@Override
public void render() {

	GL10 gl = Gdx.graphics.getGL10();	//gl 1.1
	
	// With no GL context the whole frame is skipped, including the time and angle updates.
	if(gl!=null){
		
	// This first clear runs before the time update, and the scene is cleared again below.
	gl.glDepthMask(true);
	gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);//Clear the color buffer and the depth buffer bit

	// deltaTime is in seconds and drives every animation step in this frame.
	deltaTime =Gdx.graphics.getDeltaTime();
	elapsedTime+=deltaTime;
	flickerTime+=deltaTime;
	// Each angle is advanced by elapsed time, so spin speed does not depend on frame rate.
	// rotationAngle turns 3 degrees per second and moonAngle 0.81. orbitAngle is never wrapped,
	// and the rock draw wraps its sum with % 360.
	rotationAngle+=(deltaTime*3);
	rotationAngle%=360;
	moonAngle+=(deltaTime*3*.27f);
	moonAngle%=360;
	orbitAngle+=deltaTime*3;
	
	//update the tween manager

       // Releases finished tweens
        for (int i=tweenManager.objects.size()-1; i>=0; i--) {
            // Walking from the end lets finished tweens be removed without skipping the entry that
            // slides into the freed index.
            BaseTween obj = tweenManager.objects.get(i);
            if (obj.isFinished() && obj.isAutoRemoveEnabled) {
                tweenManager.objects.remove(i);
                obj.free();
            }
        }

        // Update
        if (!tweenManager.isPaused) {
            // A negative delta updates the tweens in reverse order.
            if (deltaTime >= 0) {
                for (int i=0, size=tweenManager.objects.size(); i<size; i++)
                    tweenManager.objects.get(i).update(deltaTime);
            } else {
                for (int i=tweenManager.objects.size()-1; i>=0; i--)
                    tweenManager.objects.get(i).update(deltaTime);
            }
        }
	
	//////////
	//Process the flicker background option
	/////////
	
	if(flickerEnabled){
		// Brightness moves only once at least 0.025 s has built up. The step is 35 * flickerTime,
		// about 35 units per second, so 0.03 s moves it by 1.05. flickerTime is cleared only after
		// a step is taken.
		if(flickerTime<flickerThreshold){
			//do nothing
		}
		else {
		if(brightness<flickerTarget){
			brightness+=35*flickerTime;
			if(brightness >255){
				brightness=255;
			}
		}
		else {
			if(brightness>=flickerTarget){
				brightness-=35*flickerTime;
				if(brightness<0){
					brightness=0;
				}
			}
		}
		if(Math.abs(brightness-flickerTarget)<4){
				// Once within 4 of the target, a new target is chosen from 210 to 255 inclusive.
				// brightness itself stays clamped to 0..255.
				flickerTarget = random.nextInt(46)+210;
		}
		
		flickerTime=0;
		}
		
		// The tint is set on every frame while flicker is on, even when brightness did not move.
		skybox.setTint((int) brightness);

	}
	
	  frameStart =System.currentTimeMillis();
	
	
	// The controller moves the camera only on the desktop path.
	if(Gdx.app.getType()==Application.ApplicationType.Desktop){
		//Update controls
		controller.updateMovement(deltaTime);
	}
	
//Set fog parameters
	if(fogEnabled){
	// Linear fog with viewDistance 0 starts at 1.5 and is full at 4.8. GL reads the density value
	// only in the exponential fog modes.
	gl.glEnable(GL10.GL_FOG);
	gl.a(GL10.GL_FOG_MODE, (float) GL10.GL_LINEAR);
	gl.a(fogColor);
	gl.a(GL10.GL_FOG_DENSITY, 0.935f);
	gl.a(GL10.GL_FOG_START, fogStart+viewDistance);
	gl.a(GL10.GL_FOG_END, 4.8f+viewDistance);
	}
	
	// Fog parameters stay set, but fog is switched off here and turned on again only around the
	// planet draw, so the skybox, stars and rocks are never fogged.
	gl.glDisable(GL10.GL_FOG);
	
	// Milliseconds, used by the offset easing below.
	frameMillis=deltaTime*1000;
	
	//Process cameraSwaying
	if(swaying){
		
		// Sways the z offset at 0.2 units per second. The direction flips only after the value
		// passes ±0.45, so it can overshoot by one frame's step.
		if(swayUp){
			cameraOffsetVector[2]+=0.20*deltaTime;
		}
		else{
			cameraOffsetVector[2]-=0.20*deltaTime;
		}
		
		if(cameraOffsetVector[2]>=0.45){
			swayUp =false;
		}
		else if(cameraOffsetVector[2]<=-0.45){
			swayUp=true;
		}
	}

	if(gl!=null){

	gl.glDepthMask(true);
	gl.glClearColor(0.5f,0.5f,0.5f,1);
	gl.glClearColor(0.098f,0.0745f,0.0745f,1);
	gl.glClearColor(0.068f,0.05f,0.039f,1);
	gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);//Clear the color buffer and the depth buffer bit
	
	//RENDER PRIMARY LIGHTING
	gl.glEnable(GL10.GL_LIGHTING);
	 gl.b(ambientColor); //global ambient light color
	 
	 gl.c(2.2f);
	 gl.c(sceneScale);
 	 gl.glEnable(GL10.GL_POINT_SMOOTH);
	 
	//Set the camera position based on Drag params
	gl.a((rotation[1]-offsetX-dragOffsetX)*displacement, (-rotation[0]+offsetY+dragOffsetY)*displacement, 0.0f);
	viewCamera.a.a((-rotation[1]+offsetX+dragOffsetX)*displacement, (rotation[0]-offsetY-dragOffsetY)*displacement+0.3f, -0.25f);
	if(cameraOrbit){
		viewCamera.a.a(0.0f, 0.0f, 0.0f);
		positionCamera(new Vector3(0, 0, -4.0f), rotation[1]*0.3f, false, viewCamera, rotation[0]*0.3f);
	}
	if(!cameraOrbit){
		viewCamera.a((rotation[1]-offsetX-dragOffsetX)*displacement*1.0f, (-rotation[0]+offsetY+dragOffsetY)*displacement, focusDistance);
	}
	
	//ease the offset towards the target offset
	// Exponential easing. At 16 ms per frame each step covers 0.6 * 16 / 100 = 9.6% of the
	// remaining gap. The factor reaches 1 at about 167 ms, beyond which a step overshoots, and the
	// clamp keeps offset within [0, 1].
	if(targetOffset!=offset){
		offsetVelocity=offsetSmoothing*(targetOffset-offset);
		offsetVelocity=frameMillis/(float) smoothingFactor*offsetVelocity;
		offset+=offsetVelocity;
		offset=MathUtils.clamp(offset, 0.0f, 1.0f);
		// Snapping at 0.0001 ends the easing, because otherwise targetOffset != offset would hold
		// forever and log on every frame.
		if(Math.abs(targetOffset-offset)<0.0001f){
			offset=targetOffset;
		}
		displayedOffset=offset;
		// Logs on every frame while easing is in progress.
		DebugLog.log("camera x pos:", "current offset "+offset);
	}
	// An offset of 0.5 is the centre and gives no shift. 0 shifts by -0.5 and 1 shifts by +0.5.
	viewCamera.a.b((offset-0.5f)*1.0f, 0.0f, 0.0f);
	viewCamera.c(0.0f, 0.0f, viewDistance);
	gl.glEnable(GL10.GL_CULL_FACE);
	if(!cameraSynced){
		sceneCamera.a.a(viewCamera.a.a, viewCamera.a.b, viewCamera.a.c);
		sceneCamera.b.a(viewCamera.b);
	}
	sceneCamera.a();
	sceneCamera.a(gl);
	
	//RENDER THE SKYBOX
	gl.glEnable(GL10.GL_DEPTH_TEST);
	// The skybox is drawn with depth testing and depth writes both on.
	gl.glDepthMask(true);
	
	gl.glDepthFunc(GL10.GL_LESS);
	gl.c();
	
	// A custom sky gets its heightOffset and three tint values passed to gl before it is drawn.
	if(skybox.customSky){
		gl.a(skybox.heightOffset, skybox.tintColor.a, skybox.tintColor.b, skybox.tintColor.c);
	}
	skybox.render(gl);
	//Reset gl matrices
	gl.b();
	gl.b();
	
	//need to do this again, as we have changed the projection matrix
	((PerspectiveCamera) sceneCamera).o =fieldOfView;
	 // Drawing the skybox changed the projection, so the field of view is set and the camera
	 // applied again before anything else is drawn.
	 sceneCamera.a();
	 sceneCamera.a(gl);

		 	//////////////////////////
		 	//STAR FIELD RENDERING
		 	//////////////////////////
			gl.glEnable(GL10.GL_BLEND);
	         // The blend result is src + dst * (1 - src), so each point brightens what lies behind
	         // it and the sum stays at or below 1.
	         gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_COLOR);
		 	
		 	// Point stars are drawn only when showSnow is off; otherwise the star decals below
		 	// replace them.
		 	if(!showSnow){
			        // Draws the 400 vertices that resize wrote into starMesh.
			        starMesh.a(GL10.GL_POINTS,400);
		 	}
		 	
		 	gl.glDisable(GL10.GL_BLEND);
			
		glowDecal.a(controller.camera.a,controller.camera.c);

		//ring decal rotation
		if(ringTexture!=null){
		// ringAngle comes from this frame's delta alone. At 16 ms it is 0.016 * 0.59 ≈ 0.0094,
		// passed with opposite signs to the two ring decals.
		ringAngle=deltaTime*0.59f%360;
		ringDecalA.c(ringAngle);
		ringDecalB.c(-ringAngle);
		}

		// Rings need both showRings and showPlanets, while the glow needs only showPlanets.
		if(showRings && showPlanets){
		decalBatch.add(ringDecalA);
		decalBatch.add(ringDecalB);
		}
		
		if(showPlanets){
		decalBatch.add(glowDecal);			
		}
		
		//process the star decals
		
		if(showSnow){
			// dustIndex walks starParams in step with the decals.
			int dustIndex=0;
			for(Decal currentDecal: starDecals){
				
			// Decals are split by index mod 3: one third drifts right, one third left, and one
			// third slowly right at a tenth of the speed.
			float xSpeed =starParams.get(dustIndex).scaleX;
			float zSpeed =starParams.get(dustIndex).scaleZ;
			float newPosX=currentDecal.e().a;
			
			//each third of the star decals drifts differently
			if(dustIndex%3==0){
				newPosX+=deltaTime*zSpeed*1.1f;
			}
			if(dustIndex%3==1){
				newPosX-=deltaTime*zSpeed*1.1f;
			}
			if(dustIndex%3==2){
				newPosX+=zSpeed*deltaTime*0.1f;
			}
			// x wraps from one side of [-2.5, 2.5] to the other, and y restarts at 4 once it falls
			// below -4.
			if(newPosX<-2.5f)
				newPosX=2.5f;
			if(newPosX>2.5f)
				newPosX=-2.5f;
			
			float newPosY=currentDecal.e().b-xSpeed*deltaTime*3.0f;
			if(newPosY<-4.0f)
				newPosY=4.0f;
			currentDecal.d(newPosX);
			currentDecal.e(newPosY);
			decalBatch.add(currentDecal);
			dustIndex++;
			}
		}
		
		
		// snowEnabled is set only in the first resize, and only when a dust texture exists.
		if(snowEnabled){
			
			for(Decal dustDecal: dustDecals){
				
				// Dust drifts left and toward the viewer at 0.1 units per second on each axis.
				float newPosX=dustDecal.e().a-deltaTime*0.1f;
				if(newPosX<-2.5f)
					newPosX=2.5f;
				
				float newPosZ=dustDecal.e().c+deltaTime*0.1f;
				// Dust moves toward the viewer and restarts at z = -6 once it passes z = 0.
				if(newPosZ>0)
					newPosZ=-6.0f;
				//reset the decal when it enters the rock's bounds
				if(rockBounds.a(tempVector.a(newPosX,dustDecal.e().b,newPosZ))){
					newPosX=2.5f;
					newPosZ=-6.0f;
				}
				
				dustDecal.d(newPosX);
				dustDecal.f(newPosZ);
				}
		}
		
		// Light 0 is set from the light fields on every frame, before the rocks are drawn.
		gl.glEnable(GL10.GL_LIGHTING);
		gl.glEnable(GL10.GL_LIGHT0);
		gl.a(GL10.GL_POSITION, lightPosition);
		gl.a(GL10.GL_DIFFUSE, diffuseLight);
		gl.a(GL10.GL_AMBIENT, ambientLight);
		gl.a(GL10.GL_SPECULAR, specularLight);
		gl.a();
		gl.b();
		gl.glEnable(GL10.GL_TEXTURE_2D);	//enables ability to texture render Meshes and Decals
		gl.c();
		gl.glEnable(GL10.GL_COLOR_MATERIAL);
		gl.glEnable(GL10.GL_RESCALE_NORMAL);
		// The mesh material is restored here because the decal flush at the end of the previous
		// frame left the fallback material in place.
		applyLighting(gl);
		
		// A flare decal is queued only while its tween has started.
		if(flares[0]!=null&&flares[0].isStarted()){
			Decal flare= flareDecals.get(0);
			if(flare!=null){
				decalBatch.add(flare);
			}
		}
	
		if(flares[1]!=null && flares[1].isStarted()){
			Decal flare = flareDecals.get(1);
			if(flare!=null){
				decalBatch.add(flare);
			}
		}
		
		// Rocks are drawn only when both showRocks and fullVersion are true.
		if(showRocks&&fullVersion){
			// One texture bind serves every rock.
			rockTexture.a();
	for(SpinningMesh rockMesh:rocks){	

	   gl.c(sceneCamera.e.b);
		// Rocks drift toward -x and +z. The step is scaled by spinScale and by each rock's base
		// scale, so larger rocks move faster.
		rockMesh.translateXZ(-deltaTime*0.1f*spinScale*rockMesh.getBaseScale(), deltaTime*0.02f*spinScale*rockMesh.getBaseScale());

		//respawn rocks that leave the scene
		if(rockMesh.getPosition().a<-2.5f){
			// A rock respawns at a random spawn point once it drifts past x = -2.5 or toward the
			// viewer past z = 0. The three coordinates come from independent indices.
			rockMesh.setPositionAndUpdate(rockX[random.nextInt(15)],rockY[random.nextInt(15)],rockZ[random.nextInt(15)]);
		}
		if(rockMesh.getPosition().c>0){
			rockMesh.setPositionAndUpdate(rockX[random.nextInt(15)],rockY[random.nextInt(15)],rockZ[random.nextInt(15)]);
		}
		// The transform is rebuilt after the move and any respawn, before its matrix is passed to
		// gl.
		rockMesh.updateTransform();
		gl.d(rockMesh.transform.b);
		
		
		// Each rock's spin is its own angle plus the shared orbitAngle scaled by its speed,
		// wrapped to 360.
		gl.a((rockMesh.angle+orbitAngle*rockMesh.getSpeed())%360.0f, rockMesh.axis.a,rockMesh.axis.b,rockMesh.axis.c);
		rockMesh.mesh.a(GL10.GL_TRIANGLES);	
	}
		}
	
		gl.glDisable(GL10.GL_COLOR_MATERIAL);
		gl.b();
		gl.c();
		gl.glDisable(GL10.GL_LIGHTING);

	gl.glEnable(GL10.GL_BLEND);
	gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
	gl.glEnable(GL10.GL_TEXTURE_2D);
	gl.glDisable(GL10.GL_BLEND);
	gl.glEnable(GL10.GL_LIGHTING);
	gl.glEnable(GL10.GL_LIGHT0);
	gl.d();
	
	gl.glEnable(GL10.GL_CULL_FACE);
		gl.glDepthFunc(GL10.GL_LESS);
		gl.c();
		
		// The planet's transform is combined with a spin that uses rotationAngle.
		gl.d(earthBody.transform.b);
		
		// The planet spins the other way whenever fog or alignAxis is on.
		if((!fogEnabled) && (!alignAxis))	gl.a(rotationAngle, 0.0f,-1.0f, 0.0f);
		else {
			gl.a(-rotationAngle, 0.0f,-1.0f, 0.0f);
		}
		
		gl.glEnable(GL10.GL_RESCALE_NORMAL);
		
		// Fog is on only for the planet draw and is disabled again right after it.
		if(fogEnabled){
			gl.glEnable(GL10.GL_FOG);
			}
		
		// With planets hidden, neither the planet nor the moon is drawn.
		if(showPlanets){
		
		planetTexture.a();
		gl.glEnable(GL10.GL_COLOR_MATERIAL);
		applyLighting(gl);
		earthBody.mesh.a(GL10.GL_TRIANGLES);
		
		gl.glDisable(GL10.GL_FOG);
		gl.b();
		gl.c();
	
		// realOrbitMoon rotates around the planet's position, tilted 9 degrees, using moonAngle.
		// Otherwise the moon turns in place at 1.5 times orbitAngle.
		if(realOrbitMoon){
			gl.a(earthBody.getPosition().a,earthBody.getPosition().b,earthBody.getPosition().c);
			gl.a(9.0f, 0.0f,0.0f, 1.0f);
			gl.a(moonAngle,0.0f,1.0f, 0.0f);
			gl.d(moonAlignedBody.transform.b);
		}
		else {
			gl.d(moonBody.transform.b);
			gl.a(orbitAngle*1.5f, 0.0f,1.0f, 0.0f);
		}

		// The moon is the planet mesh drawn with the moon texture.
		moonTexture.a();
		moonBody.mesh.a(GL10.GL_TRIANGLES);
		}
	
		gl.b();
		gl.glDisable(GL10.GL_BLEND);
		gl.glDisable(GL10.GL_DEPTH_TEST);
		gl.glDisable(GL10.GL_TEXTURE_2D);
		gl.glDisable(GL10.GL_LIGHTING);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		// Decals are depth-tested against the meshes but do not write depth, so overlapping
		// transparent decals do not cut each other out.
		gl.glDepthMask(false);
		gl.glEnable(GL10.GL_DEPTH_TEST);
		gl.glEnable(GL10.GL_COLOR_MATERIAL);
		// Decals use a matte material with some emission. applyLighting must run again before any
		// mesh is drawn.
		gl.b(GL10.GL_SPECULAR, specularFallback);
		gl.b(GL10.GL_EMISSION, emissionFallback);
		gl.b(shininessFallback);
		// Draws and clears every decal queued this frame: rings, glow, star decals and flares.
		decalBatch.flush();
		
		gl.glDisable(GL10.GL_COLOR_MATERIAL);
	gl.glDisable(GL10.GL_CULL_FACE);
	gl.glDisable(GL10.GL_TEXTURE_2D);
	
	//limit the frame rate
	frameTime =System.currentTimeMillis()-frameStart;
	
	// Sleeps off the rest of frameInterval. frameStart is taken partway through the frame, so the
	// earlier work is not counted.
	if(frameTime<frameInterval){
		try {
			Thread.sleep((long)(frameInterval-frameTime));
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
}
}

	/**
	 * Passes the diffuse, ambient, specular and emission arrays and the shininess to gl. render
	 * calls it before the rocks and before the planet, to undo the decal fallback values.
	 */
	private void applyLighting(GL10 gl) {
		gl.b(GL10.GL_DIFFUSE, diffuseMaterial);
		gl.b(GL10.GL_AMBIENT, ambientMaterial);
		gl.b(GL10.GL_SPECULAR, specularMaterial);
		gl.b(GL10.GL_EMISSION, emissionMaterial);
		
		gl.b(shininess);
	}

@Override
public void resize(int width, int height) {
	
	// Everything below runs only when the size really changes. A repeat call with the same size
	// keeps the current stars, rocks and flares.
	if((width!=screenWidth)|| (height!=screenHeight) ){
	
	// Width and height are stored first, so a second call with the same size takes the else
	// branch.
	screenWidth=width;
	screenHeight=height;
	// fieldOfView is reset to 75 first, so each resize narrows from the same base instead of from
	// the previous result.
	fieldOfView=75;
	aspectRatio = (float)screenWidth/ screenHeight;
	// Landscape screens get a narrower field of view. At 1920x1080 the aspect is 1.778, so 75 /
	// 1.778 = 42.19, which truncates to 42. Portrait keeps 75.
	if(aspectRatio>1.0)fieldOfView=(int) (fieldOfView*(1f/aspectRatio));
	aspectRatio = (float)width/ height;
	// The cameras and the controller are rebuilt together, so the controller always drives the
	// current sceneCamera.
	viewCamera = new PerspectiveCamera(width, height);
	viewCamera.c(0, 0, -2.0f);
	viewCamera.h = 0.01f;
	viewCamera.a();
	sceneCamera = new PerspectiveCamera(width, height);
	sceneCamera.c(0, 0, 0);
	sceneCamera.a(0, 0, -1.0f);
	sceneCamera.h = 0.01f;
	controller = new FirstPersonCameraController((PerspectiveCamera) sceneCamera);

// The skybox is rebuilt for the current background at each size change.
try{
skybox.dispose();
}
catch(Exception e){

}
skybox=null;

skybox=new Skybox(background,".jpg");

// The same per-background table appears in resume, which must run it again because loadTextures
// makes a new glow decal. Keep both tables in step.
if((background.equals("skyboxblue")) ||(background.equals("skyboxblueearth")||background.equals("skyboxblueearthblack")|| (background.equals("skyboxblueblack"))) ){
	glowDecal.a(0.2f, 0.4f, 0.8f, 1.0f);
}
if(skybox.name.equals("skyred")){
glowDecal.a(1.0f, 0.6f, 0.6f, 1.0f);
}
if(skybox.name.equals("skyboxgreen")){
	glowDecal.a(0.66f, 0.83f, 0.68f,1);
	}
if(skybox.name.equals("skyboxpink")){
	glowDecal.a(0.2f, 0.63f, 0.88f,1);
	}
if(skybox.name.equals("skyboxpurpgre")){
	glowDecal.a(0.2f, 0.83f, 1f,1);
}
if(skybox.name.equals("skyboxyellowblue")){
	glowDecal.a(1.0f,0.83f,0f,1);
}
if(skybox.name.equals("skyboxwhite")){
	glowDecal.a(0.85f,1f,1f,1);
}
		vertexData=null;
		vertexData = new float[400 * 4];
		
		// Decal stars: starX and starY lie in [-2.5, 2.5), starZ in [-4, 4), and starDepth in (-6,
		// 0].
		for(int i=0;i<400;i++){
			starX[i]=random.nextFloat();
			starX[i]-=0.5f;
			starX[i]*=5.0f;
			starY[i]=random.nextFloat();
			starY[i]-=0.5f;
			starY[i]*=5.0f;
			starZ[i]=random.nextFloat();
			starZ[i]-=0.5f;
			starZ[i]*=8.0f;
			starDepth[i]=random.nextFloat();
			starDepth[i]*=-6f;
			pointSpeedX[i]=0;
			pointSpeedY[i]=0;
		}
		
				//point stars, kept out of the planet's bounds
				for(int i=0; i<400;i++){
					// Point stars: x and y lie in [-4.5, 4.5) and z in [-6, -3).
					pointX[i]=random.nextFloat();
					pointX[i]-=0.5f;
					pointX[i]*=9.0f;
					pointY[i]=random.nextFloat();
					pointY[i]-=0.5f;
					pointY[i]*=9.0f;
					pointZ[i]=random.nextFloat();
					pointZ[i]*=3.0f;
					pointZ[i]-=6;
					pointSpeedX[i]=0;
					pointSpeedY[i]=0;
		// A point inside planetBounds gets one fresh draw, and that draw is kept whether or not it
		// is inside.
		if(planetBounds.a(new Vector3(pointX[i],pointY[i], pointZ[i]))){
				pointX[i]=random.nextFloat();
				pointX[i]-=0.5f;
				pointX[i]*=9.0f;
				pointY[i]=random.nextFloat();
				pointY[i]-=0.5f;
				pointY[i]*=9.0f;
				pointZ[i]=random.nextFloat();		//(-6 to -3)
				pointZ[i]*=3f;		
				pointZ[i]-=6f;		
				}
			}

////////////////////////////////////
//Rock spawn positions////////////////////////////////////
////////////////////////////////////
	for(int i=0; i<15; i++){
				// Base 2 for x and base 3 for y spread the 15 spawn points evenly rather than
				// clumping them. rockX covers [1, 4), and i=0 gives exactly 1. rockY covers [-1.4,
				// 1.4), and i=0 gives -1.4.
				float spreadX = radicalInverse(i, 2);
				float spreadY = radicalInverse(i, 3);
				// For i = 1, base 2 gives 0.5, so rockX is 2.5. Base 3 gives 1/3, so rockY is
				// (0.333 - 0.5) * 2.8 ≈ -0.47.
				rockX[i]=spreadX*3f+1f;
				rockY[i]=(spreadY-0.5f)*2.8f;
                rockZ[i]=random.nextFloat();
                rockZ[i]*=-2f;
                
                if(rockZ[i]>-1.85f){
                	rockZ[i]-=0.25f;
                	rockZ[i]=-1.85f;
                }
                rockZ[i]=-1.85f;
			pointSpeedX[i]=0;
			pointSpeedY[i]=0;
	}

	// Resize replaces the star mesh, so the previous one is released first, as the cleanup method
	// does.
	if(starMesh!=null)starMesh.dispose();
	//position and packed color attributes
	starMesh = new Mesh(true, 400, 1200,
			new VertexAttribute[]{new VertexAttribute(0, 3, "a_position"), new VertexAttribute(5, 4, "a_color")});
int vertex=0;

             // Four floats per vertex: x, y, z, then one packed colour float. vertexData is 400 *
             // 4 = 1600 floats, matching the 400 vertices.
             for (int i = 0; i < 400; i++) {
     vertexData[vertex] = pointX[i];
     vertexData[vertex+1] = pointY[i];
     vertexData[vertex+2] = pointZ[i];
     vertexData[vertex+3] = Color.b();
     vertex+=4;
             }
		starMesh.a(vertexData);

	// Built only on the first resize, so its corners keep that first width and height.
	if(quadMesh==null){
        quadMesh = new Mesh(true, 4, 4,
				          new VertexAttribute[]{new VertexAttribute(0, 3, "a_position"),
				          new VertexAttribute(5, 4, "a_color")});
			quadMesh.a(new float[]{
							0,0,0,Color.a(255,255,0),
							width,0,0,Color.a(0,255,255),
							width,height,0,Color.a(0,255,0),
							0,height,0,Color.a(0,0,255)
							}) ;
			
    // indices[0] keeps Java's default 0, so the order is 0, 1, 3, 2.
    short[] indices = new short[4];
    // Vertex 2 is (width, height) and vertex 3 is (0, height). This order lists the corners
    // bottom-left, bottom-right, top-left, top-right.
    indices[1] = 1; indices[2] = 3; indices[3] = 2; 
    quadMesh.a(indices);
		// Dust decals and snowEnabled are set up only inside this first-resize block.
		if(dustTexture!=null){
			snowEnabled=true;
			dustRegion = new TextureRegion(dustTexture);
			for(int i=0;i<400;i++){
				dustDecals.add(createDustDecal());
			}
		}
	}
	
	// Star decals are rebuilt on every size change, because the coordinate arrays were just
	// redrawn.
	if(starTexture!=null){
		starDecals.clear();
		starRegion = new TextureRegion(starTexture);
		for(int i=0;i<400;i++){
			Decal starDecal = Decal.c(starRegion);
			// Only the first 100 of the 400 generated coordinates are sampled, and x, y and z come
			// from independent indices, so a decal's position matches no single generated star.
			starDecal.a(starX[random.nextInt(100)],starZ[random.nextInt(100)],starDepth[random.nextInt(100)]);
			starDecal.i(0.07f);
			starDecal.h(0.07f);
			starDecals.add(starDecal);
			Scale3 params = new Scale3();
			// scaleZ, in [0, 0.222), is read as the sideways drift speed while drawing. scaleX,
			// fixed at 0.1, is the fall speed, giving 0.1 * 3 = 0.3 units per second downward.
			params.scaleZ = random.nextFloat()/4.5f;
			params.scaleY = random.nextFloat()+2.0f;
			params.scaleX = 0.1f;
			starParams.add(params);
		}
	}
	
	// Ten rocks replace any earlier set, with scales from 0.035 to 0.042.
	rocks.clear();
	rocks.add(createRock(0.04f));
	rocks.add(createRock(0.035f));
	rocks.add(createRock(0.04f));
	rocks.add(createRock(0.035f));
	rocks.add(createRock(0.04f));
	rocks.add(createRock(0.042f));
	rocks.add(createRock(0.04f));
	rocks.add(createRock(0.042f));
	rocks.add(createRock(0.04f));
	rocks.add(createRock(0.042f));
	
	//animated flare decals, replacing those of the previous size and their texture
	if(flareDecal!=null)flareDecal.h().i().dispose();
	flareDecals.clear();
	// The flare texture wraps flarePixmap, so loadTextures must already have loaded it. The same
	// texture backs flareDecal and both flares.
	Texture texture = new Texture(new ManagedPixmapTextureData(flarePixmap, Pixmap.Format.RGBA8888));
	flareDecal = Decal.c(new TextureRegion(texture));
	flareListener = new DecalTweenListener(this);
	for(int i=0;i<2;i++){
		Decal flare = Decal.c(new TextureRegion(texture));
		flare.g(0.004f);
		flare.f();
		flare.a(1.0f, 1.0f, 1.0f, 0.5f);
		Point2D target = randomEdgePosition(flare);
		// The flare is turned to its heading plus 180 degrees.
		flare.c(angleBetween(flare, target)+180.0f);
		// Each flare tweens toward its edge target for randomInt(2, 6) duration units and reports
		// to flareListener.
		flares[i] = Tween.to(flare).target(target.x, target.y).duration(randomInt(2, 6)).setCallback(flareListener).start(tweenManager);
		flareDecals.add(flare);
	}
	flareDecal.g(0.003f);
	// Grows with the pixel count, rounded, plus one, and at least 2. 1080x1920 = 2,073,600 gives
	// 2.07, then 2, then 3. 480x800 gives 0.38, then 0, then 1, and the floor raises it to 2.
	sceneScale=width*height/1E06f;
	sceneScale =Math.round(sceneScale);
	sceneScale+=1;
	sceneScale=Math.max(sceneScale,2.0f);
	}
	else{
		DebugLog.log("resize", "Resize -----> Window size is the same, returning");
	}
	
} 

/**
 * Places a rock at one of the 15 spawn points with the given uniform scale. setRotation is called
 * twice with random vectors, the second time with an angle from 0 to 360.
 */
private SpinningMesh createRock(float rockScale){
	SpinningMesh rock= new SpinningMesh();
	// Spawn index 0 to 14. The mesh below is chosen from rockModels 1 to 4 only, never the planet.
	int index = random.nextInt(15);
	rock.setPositionAndUpdate(rockX[index],rockY[index],rockZ[index]);
	rock.setScale(rockScale, rockScale, rockScale);
	rock.setRotation(new Vector3(random.nextFloat(),random.nextFloat(),random.nextFloat()),rotationAngle*5);
	rock.setRotation(new Vector3(random.nextFloat(),random.nextFloat(),random.nextFloat()), random.nextFloat()*360);

	//Randomize the rock mesh
	rock.mesh=rockModels[random.nextInt(4)+1];
	return rock;
}

/**
 * Heading in degrees from the decal's position to the target in the XY plane, in the range (-180,
 * 180]. A target straight above gives 90, and one straight to the left gives 180.
 */
static float angleBetween(Decal decal,Point2D goalDest){
	   Vector3 distance = new Vector3();
	   distance.a(decal.e());
	   Vector3 targetDest =  new Vector3();
	   targetDest.a(goalDest.x, goalDest.y, decal.d());
	   Vector3 dest = targetDest.c(distance);
	   return (float) Math.toDegrees(Math.atan2(dest.b, dest.a));
	  }
	
  /**
   * Moves the decal to a point on the edge of the square from -10 to 10 at z = -6.5, and returns a
   * target on the far side of the square. The target's x (or y) lies in the opposite half from the
   * start, so the path crosses the middle of the view. Its other coordinate is the wall opposite
   * the start.
   */
  Point2D randomEdgePosition(Decal decal) {
	   int leftWall = -10;
	   int rightWall = 10;
	   int topWall = 10;
	   int bottomWall = -10;
	   
	   float x1, y1, x2, y2;
	   
	   // clockwise decides only the wall for a start that is not already on a side wall: top or
	   // right when true, bottom or left when false.
	   boolean clockwise = random.nextBoolean();
	   
	   // From position (source)
	   if(random.nextBoolean()) {
	    // source top or bottom edge
	    x1 = randomInt(leftWall, rightWall);
	    // A start that lands exactly on a side wall is already on an edge, so y may fall anywhere
	    // along it.
	    if(x1 == leftWall || x1 == rightWall) {
	     y1 = randomInt(bottomWall, topWall);
	    } else {
	     y1 = clockwise ? topWall : bottomWall;
	    }
	   } else {
	    // source left or right edge
	    y1 = randomInt(bottomWall, topWall);
	    if(y1 == bottomWall || y1 == topWall) {
	     x1 = randomInt(leftWall, rightWall);
	    } else {
	     x1 = clockwise ? rightWall : leftWall;
	    }
	   }
	   
	   // To position (destination)
	   if(random.nextBoolean()) {
	    // destination top or bottom edge
	    if(x1 >= 0) {
	     // A start at x = 0 counts as the right half, so its target goes left. Example: a start at
	     // (3, 10) on the top wall gives x2 in [-10, 0) and y2 = -10.
	     x2 = randomRange(leftWall, 0);
	    } else {
	     x2 = randomRange(0, rightWall);
	    }
	    
	    // A y1 of exactly 0 sends the target to the top wall.
	    if(y1 > 0) {
	     y2 = bottomWall;
	    } else {
	     y2 = topWall;
	    }
	   } else {
	    // destination left or right edge
	    if(y1 >= 0) {
	     y2 = randomRange(bottomWall, 0);
	    } else {
	     y2 = randomRange(0, topWall);
	    }
	    
	    if(x1 > 0) {
	     x2 = leftWall;
	    } else {
	     x2 = rightWall;
	    }
	   }
	   
	   DebugLog.log("startposition", x1 + ", " + y1);
	   DebugLog.log("endposition", x2 + ", " + y2);
	   
	   // Every flare starts and ends at z = -6.5, and only x and y are returned.
	   decal.a(x1, y1, -6.5f);
	   return new Point2D(this, x2, y2);
	  }

	  /**
	   * Both ends are inclusive, so randomInt(2, 6) yields 2, 3, 4, 5 or 6, and (-10, 10) has 21
	   * outcomes. max below min makes Random.nextInt throw IllegalArgumentException.
	   */
	  static int randomInt(int min, int max) {
	   return random.nextInt((max - min) + 1) + min;
	  }

	/**
	 * Half-open range: min can be returned, but max never is.
	 */
	private static float randomRange(float min, float max)
	{
		return random.nextFloat() * (max - min) + min;
	}

@Override
public void resume() {//used to resume the app
	
	// Tilt and drag state are cleared, so a drag that was in progress before the pause does not
	// jump the view.
	tiltX=0;
	tiltY =0;
	tiltZ=0;
	
	prevZ=rotation[2];
	prevX=rotation[1];
	prevY=rotation[0];
	
	rotationVelocity[1]=0;
	rotationVelocity[0]=0;
	ready =false;
	offsetX=0;
	offsetY=0;
	
	dragEnabledX=true;
	dragEnabledY=true;
	
	DebugLog.log("application","StarfieldApplication Resumed");
	
	dragOffsetX=0;
	dragOffsetY=0;
	ready =true;
	
	loadTextures();
	
	// loadTextures must run before the flag is cleared, so that it reloads the planet pixmap for
	// the new background.
	if(backgroundChanged){
	try{
		skybox.dispose();
		}
		catch(Exception e){
			
		}
		skybox=null;

		skybox=new Skybox(background,".jpg");
		backgroundChanged=false;
	}
	
	// This is needed on every resume, because loadTextures just made a new glow decal.
	if((background.equals("skyboxblue")) ||(background.equals("skyboxblueearth")|| (background.equals("skyboxblueblack")|| background.equals("skyboxblueearthblack")))  ){
		glowDecal.a(0.2f, 0.4f, 0.8f, 1.0f);
	}
	if(skybox.name.equals("skyred")){
	glowDecal.a(1.0f, 0.6f, 0.6f, 1.0f);
	}
	if(skybox.name.equals("skyboxgreen")){
		glowDecal.a(0.66f, 0.83f, 0.68f,1);
		}
	if(skybox.name.equals("skyboxpink")){
		glowDecal.a(0.2f, 0.63f, 0.88f,1);
		}
	if(skybox.name.equals("skyboxpurpgre")){
		glowDecal.a(0.2f, 0.83f, 1f,1);
	}
	if(skybox.name.equals("skyboxyellowblue")){
		glowDecal.a(1.0f,0.83f,0f,1);
	}
	if(skybox.name.equals("skyboxwhite")){
		glowDecal.a(0.85f,1f,1f,1);
	}
	// The skybox is reloaded even when it was not rebuilt above.
	skybox.reload();
}


@Override
public boolean keyDown(int keycode) {
	// The controller sees every key first, and the switch adds view camera and setting changes.
	// Returning false leaves the event marked as unhandled.
	controller.keyDown(keycode);
	switch(keycode) {
	 case 19: //up arrow
	  viewCamera.c(0, 1, 0);
	  break;
	 case 20: //down arrow
	  viewCamera.c(0, -1, 0);
	  break;
	 case 21: //left arrow
	  // Both arrow keys pass 10 for both angles, and the right arrow uses the clockwise sign.
	  positionCamera(new Vector3(0, 0, 0),10f,false,viewCamera,10);
	  break;
	 case 22: //right arrow
	  positionCamera(new Vector3(0, 0, 0),10f,true,viewCamera,10);
	  break;
	 case 30: //B
	  // B and N set the offset target to the left or right end, and render eases toward it.
	  targetOffset=0.0f;
	  break;
	 case 42: //N
	  targetOffset=1.0f;
	  break;
     case 55: //comma
         // A fogStart change takes effect on the next frame while fog is on.
         fogStart+=0.1f;
         break;
     case 56: //period
         fogStart-=0.1f;
         break;
	 case 62: //space
	  Matrix4 systemUp = new Matrix4();
	  systemUp.b();
	  systemUp.c();
	  viewCamera.a.a(systemUp);
	  viewCamera.a(0, 0, 0);
	  break;
	 default:
	  break;
	}
	
	return false;
}

@Override
public final boolean keyTyped(final char character) {
	return false;
}

@Override
public boolean keyUp(int keycode) {
	controller.keyUp(keycode);
	return false;
}

@Override
public final boolean touchDown(final int screenX, final int screenY, final int pointer, final int button) {
	// Stored so that the next drag event measures its delta from this point.
	lastTouchX=screenX;
	lastTouchY=screenY;
	if(Gdx.app.getType()==Application.ApplicationType.Desktop){
		controller.touchDown(screenX, screenY, pointer, button);
	}
	return false;
}

@Override
public final boolean touchDragged(final int screenX, final int screenY, final int pointer) {
	// rotation takes the running totals before this event's delta is added, so it lags one move
	// behind.
	dragDeltaX=screenX-lastTouchX;
	dragDeltaY=screenY-lastTouchY;
	lastTouchX=screenX;
	lastTouchY=screenY;
	
				// On Android a drag only turns camera syncing back on, and rotation is not changed
				// here.
				if (Gdx.app.getType()==Application.ApplicationType.Android) {
					cameraSynced =false;
				}
				else {
					if (pointer ==0  ) {
								// Example: with dragTotalX at 0, a move of +10 px leaves
								// rotation[1] at 0 and dragTotalX at -10. The next move then sets
								// rotation[1] to 10.
								rotation[1]=-dragTotalX;
								rotation[0]=dragTotalY;
					
								dragTotalX+=-dragDeltaX;
								dragTotalY+=dragDeltaY;
							controller.touchDragged(screenX, screenY, pointer);
					}
				}
	return false;

}

@Override
public final boolean touchUp(final int screenX, final int screenY, final int pointer, final int button) {
	controller.touchUp(screenX, screenY, pointer, button);
	return false;
}

/**
 * A static helper that allocates two vectors per call and measures the distance between (0, 0, -4)
 * and cam.a. Both angle arguments get the same sign, negative when clockDirection is false.
 */
private static void positionCamera(Vector3 target, float rotRate, boolean clockDirection, Camera cam, float rotRate2) {
	  cam.a(target.a, target.b, target.c);
	  cam.a();
	  Vector3 originalPos = new Vector3();
	  originalPos.a(0, 0, -4f);
	  float distance = originalPos.d(cam.a);
	  cam.a.a(originalPos);
	  if (clockDirection) {
	      cam.b(rotRate, 0.0f, 1.0f);
	      cam.b(rotRate2, 1.0f, 0.0f);
	  } else {
	      cam.b(-rotRate, 0.0f, 1.0f);
	      cam.b(-rotRate2, 1.0f, 0.0f);
	  }
	  Vector3 newPos = new Vector3();
	  newPos.a(cam.b.a().a(-distance));
	  cam.c(newPos.a, newPos.b, newPos.c);
	 }
	/**
	 * Reads every setting from the named file at startup and resets drag and rotation state. It
	 * runs before any texture is built, so the values it sets decide what loadTextures makes.
	 */
	private void loadPreferences(String preferenceFileName){
		Preferences preferences = Gdx.app.getPreferences(preferenceFileName);//the sharedPreferencesName
		
		// Numbers are stored as strings, and each parse throws NumberFormatException on text that
		// is not a number.
		displacement = Float.parseFloat(preferences.getString("displacement","0.015"));
		
		focusDistance =Integer.parseInt(preferences.getString("focusDistance","-5"));
		
		rotationLock=Integer.parseInt(preferences.getString("rotationLock", "40"));
		
		// A new rotation lock goes with resetting the drag state. onPreferenceChanged repeats
		// these same steps.
		lastDirectionX = Polarity.NEGATIVE;
		lastDirectionY = Polarity.NEGATIVE;
		
		dragEnabledX=true;
		dragEnabledY=true;		
		rotation[1]=0;
		rotation[0]=0;
		
		rotationVelocity[1]=0;
		rotationVelocity[0]=0;
		
		flickerEnabled= preferences.getBoolean("flickerBackground", false);
		if(!flickerEnabled){
			brightness =255;
		}
		
		viewDistance = Float.parseFloat(preferences.getString("viewDistance","0"));
		
		// getBoolean with no default returns false for a missing key.
		showRings = preferences.getBoolean("showRings");
		
		if(showRings){
			// A ring pixmap made here is kept, so loadTextures uses it instead of reading its own
			// file.
			if(ringPixmap==null){
				ringPixmap = new Pixmap(Gdx.files.getFileHandle("data/ringslotsofnoise2-colouredforwebopt.png",Files.FileType.Internal));
			}
			// This texture and these decals are replaced when create then calls loadTextures.
			ringTexture=new Texture(ringPixmap);
			ringTexture.a(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			//Have to remake the rings render objects

			ringDecalA = Decal.c(new TextureRegion(ringTexture));
			ringDecalA.i(2.06f*ringScale);
			ringDecalA.h(2.06f*ringScale);
			ringDecalA.a(-78);
			ringDecalA.b(12);
			ringDecalA.a(-0.4f,0.045f,-2.4f);
			ringDecalA.a(-0.4f,0.045f,-2.38f);
			ringDecalA.a(-0.4f,0.045f,-2.34f);
			ringDecalA.a(1.0f,1.0f,1.0f,0.2f);
			
			ringDecalB = Decal.c(new TextureRegion(ringTexture));
			ringDecalB.i(2.05f*ringScale);
			ringDecalB.h(2.05f*ringScale);
			ringDecalB.a(-258);
			ringDecalB.b(-12);
			ringDecalB.a(-0.4f,0.045f,-2.4f);
			ringDecalB.a(-0.4f,0.045f,-2.34f);
		}
		else {
			// Turning rings off frees only the pixmap. The ring texture and decals stay.
			if(ringPixmap!=null){
				ringPixmap.dispose();
				ringPixmap=null;
			}
		}
		
		
		showRocks = preferences.getBoolean("showRocks",false);
		showPlanets=preferences.getBoolean("showPlanets",true);
		
		// 60 fps gives 16.67 ms. A value of "0" yields Infinity, which turns into a near-endless
		// sleep, and a non-number throws NumberFormatException.
		frameInterval = 1000.0/Integer.parseInt(preferences.getString("frameRate","60"));
		
		background = preferences.getString("background", "skyboxblue");
		
		// Fog follows the background: it is on for three names and off for all others.
		if((background.equals("skyboxblueearth")||background.equals("skyboxwhite")||(background.equals("skyboxblueearthblack")) )){
			fogEnabled=true;
		}
		else {
			fogEnabled=false;
		}
		
		alignAxis = preferences.getBoolean("alignAxis",false);
		realOrbitMoon=preferences.getBoolean("realOrbitMoon",false);
		// Read before create calls loadTextures, which copies it into the ring plug.
		ringsDensity=Float.parseFloat(preferences.getString("ringsDensity", "0.01"));
		showSnow=preferences.getBoolean("showSnow",false);
		homescreenScrolling=preferences.getBoolean("homescreenScrollingOption",true);
	}
	
	/**
	 * Reloads only the named key. Changes that depend on loadTextures, such as ringsDensity, take
	 * effect on the next resume.
	 */
	public final void onPreferenceChanged(String preferenceFileName, String key){
		// Each key is tested independently, so an unknown key changes nothing.
		Preferences preferences = Gdx.app.getPreferences(preferenceFileName);//the sharedPreferencesName
		
		if(key.equals("displacement")){
		displacement = Float.parseFloat(preferences.getString("displacement","0.015"));
		}
		if(key.equals("focusDistance")){
		focusDistance =Integer.parseInt(preferences.getString("focusDistance","-5"));
		}
		// The same resets as in loadPreferences, so a new lock starts from zero rotation.
		if(key.equals("rotationLock")){
		rotationLock=Integer.parseInt(preferences.getString("rotationLock", "40"));
		lastDirectionX = Polarity.NEGATIVE;
		lastDirectionY = Polarity.NEGATIVE;
		
		dragEnabledX=true;
		dragEnabledY=true;		
		rotation[1]=0;
		rotation[0]=0;
		
		rotationVelocity[1]=0;
		rotationVelocity[0]=0;
		}
		
		if(key.equals("flickerBackground")){
		flickerEnabled= preferences.getBoolean("flickerBackground", false);
		if(!flickerEnabled){
			brightness =255;
		}
		}
		
		if(key.equals("viewDistance")){
		viewDistance = Float.parseFloat(preferences.getString("viewDistance","0"));
		}
		
		if(key.equals("showRings")){
		showRings = preferences.getBoolean("showRings");
		
		if(showRings){
			if(ringPixmap==null){
				ringPixmap = new Pixmap(Gdx.files.getFileHandle("data/ringslotsofnoise2-colouredforwebopt.png",Files.FileType.Internal));
			}
			ringTexture=new Texture(ringPixmap);
			ringTexture.a(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			//Have to remake the rings render objects

			ringDecalA = Decal.c(new TextureRegion(ringTexture));
			ringDecalA.i(2.06f*ringScale);
			ringDecalA.h(2.06f*ringScale);
			ringDecalA.a(-78);
			ringDecalA.b(12);
			ringDecalA.a(-0.4f,0.045f,-2.4f);
			ringDecalA.a(-0.4f,0.045f,-2.38f);
			ringDecalA.a(-0.4f,0.045f,-2.34f);
			
			// Only the blue backgrounds get a per-background ring call here. Other backgrounds get
			// theirs at the next loadTextures.
			if((background.equals("skyboxblue"))||background.equals("skyboxblueearth")|| background.equals("skyboxblueearthblack") || background.equals("skyboxblueblack")){
				ringDecalA.a(0.4f, 0.6f, 1f, 1);
			}
			
			ringDecalB = Decal.c(new TextureRegion(ringTexture));
			ringDecalB.i(2.05f*ringScale);
			ringDecalB.h(2.05f*ringScale);
			ringDecalB.a(-258);
			ringDecalB.b(-12);
			
			if((background.equals("skyboxblue"))||background.equals("skyboxblueearth")|| background.equals("skyboxblueearthblack") || background.equals("skyboxblueblack")){
				ringDecalB.a(0.4f, 0.6f, 1f, 1);
			}
			ringDecalB.a(-0.4f,0.045f,-2.4f);
			ringDecalB.a(-0.4f,0.045f,-2.34f);
		}
		else {
			if(ringPixmap!=null){
				ringPixmap.dispose();
				ringPixmap=null;
			}
		}
		}
		if(key.equals("frameRate")){
		frameInterval = 1000.0/Integer.parseInt(preferences.getString("frameRate","60"));
		}
		// The skybox switches at once, and fog follows the same three names as in loadPreferences.
		if(key.equals("background")){
		background = preferences.getString("background", "skyboxblue");
		if((background.equals("skyboxblueearth")||background.equals("skyboxwhite")||(background.equals("skyboxblueearthblack")) )){
			fogEnabled=true;
		}
		else {
			fogEnabled=false;
		}
		// The planet pixmap is reloaded for the new background only when loadTextures next runs
		// and sees this flag.
		backgroundChanged=true;
		try{
			skybox.dispose();
			skybox=null;
			}
			catch(Exception e){
				
			}
			skybox=new Skybox(background,".jpg");
		}
		if(key.equals("showRocks")){
		showRocks = preferences.getBoolean("showRocks",true);
		}
		if(key.equals("showPlanets")){
		showPlanets=preferences.getBoolean("showPlanets",true);
		}
		if(key.equals("showSnow")){
		showSnow =preferences.getBoolean("showSnow",false);
		}
		
		if(key.equals("alignAxis")){
			alignAxis = preferences.getBoolean("alignAxis",false);
			if(earthBody!=null){
				// Must match the initial rotation set at startup for each value of alignAxis.
				if(alignAxis){
					Quaternion q = new Quaternion();
					q.a(-0.77714604f,0,0,-0.6293203f);
					earthBody.setRotation(q);
				}
				else earthBody.setRotation(new Vector3(1.6f,0f,1f),19f);
			}
		}
		if(key.equals("realOrbitMoon")){
			realOrbitMoon=preferences.getBoolean("realOrbitMoon",false);
			// The new moon mode starts from angle zero.
			moonAngle=0;
		}
		if(key.equals("ringsDensity")){
		ringsDensity=Float.parseFloat(preferences.getString("ringsDensity", "0.01"));
		}
		if(key.equals("homescreenScrollingOption")){
			homescreenScrolling=preferences.getBoolean("homescreenScrollingOption",true);
		}
	}

	public final void setOrientation(int orientation) {
		this.orientation =orientation;
	}

	/**
	 * render eases offset toward the target set here, except when scrolling is off.
	 */
	public final void setTargetOffset(float offset) {
		// With scrolling off, the view is pinned to the centre at once, without easing.
		if(!homescreenScrolling){
			targetOffset =0.5f;
			this.offset =0.5f;
		}
		else {
			if(dragging&& !snapping){
				targetOffset =offset;
			}
			else {	
			targetOffset =offset;
			}
		}
	}
	
	public final void setViewMatrix(float[] matrix){
		viewMatrix.a(matrix);
	}
	/**
	 * Radical inverse: the base-b digits of n are mirrored about the point, giving a value in [0,
	 * 1). For example, n=6 in base 2 is 110, which gives 0*0.5 + 1*0.25 + 1*0.125 = 0.375. n=5 in
	 * base 3 is 12, which gives 2/3 + 1/9 ≈ 0.778. n=0 returns 0, and so does any negative n.
	 */
	private static float radicalInverse(int n, int base) {
	    float val = 0;
	    // invBi is the weight of the next digit: 1/base, then 1/base², and so on. Tracing n = 6 in
	    // base 2: digit 0 adds 0 and n becomes 3, digit 1 adds 0.25 and n becomes 1, then digit 1
	    // adds 0.125.
	    float invBi = 1f / base;
	    
	    while (n > 0) {
	        // Compute the next 'digit' of the radical inverse
	        int d_i = (n % base);
	        val += d_i * invBi;
	        // n / base is already integer division, so this drops the lowest digit, which was just
	        // added in.
	        n = (int) Math.floor(n / base);
	        invBi /= base;
	    }
	    return val;
	}
}
