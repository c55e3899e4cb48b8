package com.badlogic.gdx;

import com.badlogic.gdx.files.FileHandle;

/** Stand-in for the engine's file access. */
public interface Files {
	FileHandle a(String path, Files.FileType type);

	/** An internal file. */
	FileHandle b(String path);

	/** Stand-in for the engine's file types. */
	enum FileType {
		Internal
	}
}
