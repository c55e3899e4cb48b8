package com.badlogic.gdx.graphics.glutils;

/** Stand-in for the engine's shader program; with GL 1.x no group has one. */
public class ShaderProgram {
}
