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
	 * Waits only while the neuron is alive. Once it has finished, the stored output is returned
	 * directly.
	 */
	public T getResult() {
		synchronized (neuron.getLockMonitor()) {
			try {
				if(neuron.isAlive()) {
					neuron.getLockMonitor().wait();
				}
				result = neuron.getOutput();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		return result;
	}
}
