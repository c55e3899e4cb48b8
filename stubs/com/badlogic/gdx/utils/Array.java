package com.badlogic.gdx.utils;

/** Stand-in for the engine's growable array: a list of the decals in one group. */
public class Array<T> extends java.util.ArrayList<T> {
}
