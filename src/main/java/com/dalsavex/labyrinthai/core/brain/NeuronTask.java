/*
 * Turns a neuron's gathered input list into its single output.
 */
package com.dalsavex.labyrinthai.core.brain;

import java.util.ArrayList;

public interface NeuronTask <T> {
	public abstract T execute(ArrayList<T> inputs);
}
