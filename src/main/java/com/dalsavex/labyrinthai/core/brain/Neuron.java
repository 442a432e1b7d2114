package com.dalsavex.labyrinthai.core.brain;

import java.util.ArrayList;

/**
 * Thread that waits for a value on each input synapse in turn, runs its task on the collected
 * inputs, writes the result to every output synapse, then notifies lockMonitor.
 */
public class Neuron <T> extends Thread {
	
	private Object lockMonitor;
	private ArrayList<Synapse<T>> INsynapses;
	private ArrayList<Synapse<T>> OUTsynapses;
	private NeuronTask<T> task;
	private T output; 
	private ArrayList<T> inputs;
	
	public Neuron(NeuronTask<T> task) {
		this.task = task;
		INsynapses = new ArrayList<>();
		OUTsynapses =new ArrayList<>();
		inputs = new ArrayList<>();
		lockMonitor = new Object();
	}
	
	/**
	 * Synapse values are appended after any inputs given through setInputs, in INsynapses order.
	 * With no input synapses, the task runs at once on the preset list.
	 */
	public void run() {
		for(Synapse<T> synapse : INsynapses) {
			// polls the synapse in a helper thread until a value arrives, which wakes this neuron
			Runnable verifyTask = new Runnable() {
				public void run() {
					while(!synapse.unLock()) {
						try {
							Thread.sleep(1000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}
			};
			Thread verifyer = new Thread(verifyTask);
			// The helper starts while this thread holds the lock, and unLock needs that lock to
			// notify, so its notify can only come after wait releases the lock.
			synchronized (synapse.getLock()) {
				try {
					verifyer.start();
					synapse.getLock().wait();
					inputs.add(read(synapse));
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
		// The task receives the same list object that getInputs returns.
		output = task.execute(inputs);
		for(Synapse<T> synapse : OUTsynapses) {
			write(synapse, output);
		}
		// Wakes one thread waiting on getLockMonitor().
		synchronized(lockMonitor) {
			lockMonitor.notify();
		}
	}
	
	private T read(int index) {
		return INsynapses.get(index).getValue();
	}
	
	private void write(int index, T value) {
		OUTsynapses.get(index).setValue(value);
	}
	
	private T read(Synapse<T> synapse) {
		return synapse.getValue();
	}
	
	private void write(Synapse<T> synapse, T value) {
		synapse.setValue(value);
	}

	/**
	 * @param index the index of the input Synapse
	 * @return the INsynapse
	 */
	public Synapse<T> getInputSynapse(int index) {
		return INsynapses.get(index);
	}

	/**
	 * @param synapse to set over the input Synapse
	 */
	public void addInputSynapse(Synapse<T> synapse) {
		INsynapses.add(synapse);
	}

	/**
	 * @param index of the Output Synapse
	 * @return the OUTsynapse
	 */
	public Synapse<T> getOutputSynapse(int index) {
		return OUTsynapses.get(index);
	}

	/**
	 * @param synapse to set over the output Synapse
	 */
	public void addOutputSynapse(Synapse<T> synapse) {
		OUTsynapses.add(synapse);
	}

	/**
	 * @return the output
	 */
	public T getOutput() {
		return output;
	}

	/**
	 * @param output the output to set
	 */
	public void setOutput(T output) {
		this.output = output;
	}

	/**
	 * @return the inputs
	 */
	public ArrayList<T> getInputs() {
		return inputs;
	}

	/**
	 * @param inputs the inputs to set
	 */
	public void setInputs(ArrayList<T> inputs) {
		this.inputs = inputs;
	}
	
	/**
	 * @return the lockMonitor
	 */
	public Object getLockMonitor() {
		return lockMonitor;
	}
	
}
