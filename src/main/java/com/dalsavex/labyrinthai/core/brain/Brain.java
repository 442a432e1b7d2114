/*
 * Declares two no-argument operations, build and start, for implementers.
 */
package com.dalsavex.labyrinthai.core.brain;

public interface Brain {
	public abstract void start();
	public abstract void build();
}
