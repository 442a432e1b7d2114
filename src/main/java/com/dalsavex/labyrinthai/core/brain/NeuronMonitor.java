package com.dalsavex.labyrinthai.core.brain;

public class NeuronMonitor <T> {
	private Neuron<T> neuron;
	private T result;

	public NeuronMonitor(Neuron<T> neuron) {
		this.neuron = neuron;
	}

	/**
	 * @return the neuron
	 */
	public Neuron<T> getNeuron() {
		return neuron;
	}
	
	/**
	 * Waits until the neuron's thread has ended, so it cannot miss the end however often or late
	 * it is called. Once it has finished, the stored output is returned directly.
	 */
	public T getResult() {
		try {
			neuron.join();
			result = neuron.getOutput();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		return result;
	}
}
