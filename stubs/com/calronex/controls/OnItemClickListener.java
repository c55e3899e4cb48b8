package com.calronex.controls;

/** Stand-in for the carousel control's item click handler. */
public interface OnItemClickListener {
	void onItemClick();
}
