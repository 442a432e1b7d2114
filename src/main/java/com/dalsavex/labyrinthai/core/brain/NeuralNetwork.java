/*
 * Keeps neurons in a map by name and joins two of them by creating one Synapse that becomes the
 * source's output and the target's input. Every named neuron must be put before it is linked,
 * because link looks both names up and a missing one gives a NullPointerException. Merging another
 * network copies its map entries in, so a neuron with an equal name replaces the existing one.
 * start launches each neuron's thread in the map's iteration order, not in link order.
 */
package com.dalsavex.labyrinthai.core.brain;

import java.util.HashMap;

public class NeuralNetwork <T> {
	private HashMap<String, Neuron<T>> neurons;
	
	public NeuralNetwork() {
		neurons = new HashMap<>();
	}
	
	public void link(String sourceName, String targetName) {
		Synapse<T> synapse = new Synapse<>();
		neurons.get(sourceName).addOutputSynapse(synapse);
		neurons.get(targetName).addInputSynapse(synapse);
	}
	
	/**
	 * Each Neuron is a Thread, so calling this a second time throws IllegalThreadStateException.
	 */
	public void start() {
		for (Neuron<T> n : neurons.values()) {
			n.start();
		}
	}
	
	public NeuronMonitor<T> getMonitor(String name) {
		return new NeuronMonitor<>(getNeuron(name));
	}
	
	public void put(String name, Neuron<T> neuron) {
		neurons.put(name, neuron);
	}
	
	public void put(NeuralNetwork<T> neuralNetwork) {
		neurons.putAll(neuralNetwork.getNeurons());
	}
	
	/**
	 * @return the neurons
	 */
	public HashMap<String, Neuron<T>> getNeurons() {
		return neurons;
	}
	
	/**
	 * @param name the neuron name
	 * @return the neuron
	 */
	public Neuron<T> getNeuron(String name) {
		return neurons.get(name);
	}
	
	/**
	 * @param neurons the neurons to set
	 */
	public void setNeurons(HashMap<String, Neuron<T>> neurons) {
		this.neurons = neurons;
	}
}
