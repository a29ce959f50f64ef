package com.app.university.updates.thirdparty;

/**
 * Marks that this object holds resources that need to be disposed
 * 
 */
public interface IDisposable {
	/**
	 * Releases the resources this object holds.
	 */
	void dispose();
}
