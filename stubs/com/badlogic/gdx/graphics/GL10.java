package com.badlogic.gdx.graphics;

/**
 * Stand-in for the engine's OpenGL ES 1.x interface. There is no renderer here: every call draws
 * nothing, so "new GL10() {}" is a GL that accepts the scene's calls and shows nothing.
 */
public interface GL10 {
	int GL_POINTS = 0;
	int GL_TRIANGLES = 4;
	int GL_TRIANGLE_FAN = 6;
	int GL_ONE = 1;
	int GL_LESS = 0x0201;
	int GL_ONE_MINUS_SRC_COLOR = 0x0301;
	int GL_SRC_ALPHA = 0x0302;
	int GL_ONE_MINUS_SRC_ALPHA = 0x0303;
	int GL_DEPTH_BUFFER_BIT = 0x0100;
	int GL_COLOR_BUFFER_BIT = 0x4000;
	int GL_POINT_SMOOTH = 0x0B10;
	int GL_CULL_FACE = 0x0B44;
	int GL_LIGHTING = 0x0B50;
	int GL_COLOR_MATERIAL = 0x0B57;
	int GL_FOG = 0x0B60;
	int GL_FOG_DENSITY = 0x0B62;
	int GL_FOG_START = 0x0B63;
	int GL_FOG_END = 0x0B64;
	int GL_FOG_MODE = 0x0B65;
	int GL_DEPTH_TEST = 0x0B71;
	int GL_ALPHA_TEST = 0x0BC0;
	int GL_BLEND = 0x0BE2;
	int GL_TEXTURE_2D = 0x0DE1;
	int GL_AMBIENT = 0x1200;
	int GL_DIFFUSE = 0x1201;
	int GL_SPECULAR = 0x1202;
	int GL_POSITION = 0x1203;
	int GL_EMISSION = 0x1600;
	int GL_LINEAR = 0x2601;
	int GL_LIGHT0 = 0x4000;
	int GL_RESCALE_NORMAL = 0x803A;

	default void glEnable(int cap) {
	}

	default void glDisable(int cap) {
	}

	default void glDepthMask(boolean flag) {
	}

	default void glDepthFunc(int func) {
	}

	default void glClear(int mask) {
	}

	default void glClearColor(float r, float g, float b, float a) {
	}

	default void glBlendFunc(int src, int dst) {
	}

	/** Alpha test reference. */
	default void a(float ref) {
	}

	/** Fog parameter. */
	default void a(int pname, float param) {
	}

	/** Fog colour. */
	default void a(float[] color) {
	}

	/** Light model ambient colour. */
	default void b(float[] color) {
	}

	/** Point size. */
	default void c(float size) {
	}

	/** Translate. */
	default void a(float x, float y, float z) {
	}

	/** Rotate by degrees about an axis. */
	default void a(float angle, float x, float y, float z) {
	}

	/** Matrix mode: model view. */
	default void a() {
	}

	/** Pop matrix. */
	default void b() {
	}

	/** Push matrix. */
	default void c() {
	}

	/** Load identity. */
	default void d() {
	}

	/** Load matrix. */
	default void c(float[] matrix) {
	}

	/** Multiply matrix. */
	default void d(float[] matrix) {
	}

	/** Light parameter of light 0. */
	default void a(int pname, float[] params) {
	}

	/** Material parameter. */
	default void b(int pname, float[] params) {
	}

	/** Material shininess. */
	default void b(float shininess) {
	}
}
