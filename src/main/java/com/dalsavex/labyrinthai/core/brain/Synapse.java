package com.dalsavex.labyrinthai.core.brain;

/**
 * One-slot channel between neurons. used marks a value that has been written but not yet taken.
 */
public class Synapse<T> {
	private volatile boolean used;
	private Object lock = new Object();
	private Double weight;
	private T value;
	private Neuron<T> target;

	public Synapse(Neuron<T> target) {
		this();
		this.target = target; 
	}
	
	public Synapse() {
		used = false;
	}
	
	/**
	 * @return the weight
	 */
	public Double getWeight() {
		return weight;
	}
	/**
	 * @param weight the weight to set
	 */
	public void setWeight(Double weight) {
		this.weight = weight;
	}
	
	/**
	 * @return the target
	 */
	public Neuron<T> getTarget() {
		return target;
	}

	/**
	 * Returns false until setValue runs. After that it wakes a waiter on the lock, clears used and
	 * returns true.
	 */
	public boolean unLock() {
		if(used) {
			synchronized (lock) {
				lock.notify();
				used = false;
			}
			return true;
		} else 
			return false;
	}
	
	/**
	 * @return the value
	 */
	public T getValue() {
		return value;
	}

	/**
	 * @param value the value to set
	 */
	public void setValue(T value) {
		this.value = value;
		used = true;
	}
	
	public Object getLock() {
		return lock;
	}
}
