package com.badlogic.gdx;

import com.badlogic.gdx.files.FileHandle;

/** Stand-in for the engine's file access. */
public interface Files {
	FileHandle getFileHandle(String path, FileType type);

	/** An internal file. */
	FileHandle internal(String path);

	/** Stand-in for the engine's file types. */
	enum FileType {
		Internal
	}
}
