package com.badlogic.gdx.files;

import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Stand-in for the engine's file handle: a file on disk; backends override where files live elsewhere. */
public class FileHandle {
	protected final String path;

	public FileHandle(String path) {
		this.path = path;
	}

	/** Opens the file for reading. */
	public InputStream read() {
		try {
			return open();
		} catch (IOException e) {
			throw new GdxRuntimeException("Error reading file: " + path, e);
		}
	}

	protected InputStream open() throws IOException {
		return new FileInputStream(path);
	}

	/** Whether the file exists. */
	public boolean exists() {
		// Opening decides here, so a directory counts as missing, unlike in the engine.
		try (InputStream in = open()) {
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	/** The path. */
	public String path() {
		return path;
	}
}
