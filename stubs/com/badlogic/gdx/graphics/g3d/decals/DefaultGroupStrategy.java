package com.badlogic.gdx.graphics.g3d.decals;

/** Stand-in for the engine's default group strategy; the code only creates one. */
public class DefaultGroupStrategy {
}
