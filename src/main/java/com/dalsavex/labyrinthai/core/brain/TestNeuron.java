/*
 * Drives Neuron threads and hand-wired synapses directly, without NeuralNetwork, and reads results
 * through NeuronMonitor, which joins the thread. The tests cover a neuron fed only preset inputs,
 * one neuron feeding another, a task that builds and runs new neuron pairs until its sum reaches
 * 1000, and the order in which preset and synapse inputs appear in the list.
 */
package com.dalsavex.labyrinthai.core.brain;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.DisplayName;

public class TestNeuron {
	@Test
	@DisplayName("Test Simple TaskExecution")
	public final void testSimpleTaskExecution() {
		NeuronTask<Double> taskA = new NeuronTask<Double>() {
			@Override
			public Double execute(ArrayList<Double> inputs) {
				Double result = 0D;
				for (Double d : inputs) {
					result += d * 2D;
				}
				return result;
			}
		};
		Neuron<Double> A = new Neuron<>(taskA);
		NeuronMonitor<Double> monitor = new NeuronMonitor<>(A);
		ArrayList<Double> inputs = new ArrayList<>();
		inputs.add(100D);
		A.setInputs(inputs);
		// With no input synapses, the preset [100] goes straight to the task: 100 * 2 = 200.
		A.start();
		
		System.out.println("Result : " + monitor.getResult());
		Assertions.assertEquals(200D, monitor.getResult());
	}
	
	@Test
	@DisplayName("Test Simple neuron transaction")
	public final void testSimpleTransaction() {
		NeuronTask<Double> taskA = new NeuronTask<Double>() {
			@Override
			public Double execute(ArrayList<Double> inputs) {
				return 100D;
			}
		};
		
		NeuronTask<Double> taskB = new NeuronTask<Double>() {
			@Override
			public Double execute(ArrayList<Double> inputs) {
				Double result = 0D;
				for (Double d : inputs) {
					result += d * 2D;
				}
				return result;
			}
		};
		
		Neuron<Double> A = new Neuron<>(taskA);
		Neuron<Double> B = new Neuron<>(taskB);
		NeuronMonitor<Double> monitor = new NeuronMonitor<>(B);
		Synapse<Double> synapse = new Synapse<>();
		
		// One synapse serves as A's output and B's input; A writes 100 and B doubles it to 200.
		A.addOutputSynapse(synapse);
		B.addInputSynapse(synapse);
		
		A.start();
		B.start();
		
		System.out.println("Result : " + monitor.getResult());
		Assertions.assertEquals(200D, monitor.getResult());
	}
	
	@Test
	@DisplayName("Test Complex neuron transaction")
	public final void testRecuciveTransaction() {
		NeuronTask<Double> taskA = new NeuronTask<Double>() {
			@Override
			public Double execute(ArrayList<Double> inputs) {
				Double result = 0D;
				for (Double d : inputs) {
					result += d * 2D;
				}
				return result;
			}
		};
		
		NeuronTask<Double> taskB = new NeuronTask<Double>() {
			@Override
			public Double execute(ArrayList<Double> inputs) {
				Double result = 0D;
				for (Double d : inputs) {
					result += d;
				}
				// Trace: A doubles 1 to 2, and B sums 2, which is under 1000, so a new D doubles
				// it to 4 for a new E. The doubling repeats through 8, 16 and on to 512. At 512
				// the next D gives 1024, and that E returns 1024 without spawning more.
				if(result < 1000) {
					Neuron<Double> D = new Neuron<>(taskA);
					// E reuses this same task, so each nested level repeats the check on the value
					// it receives.
					Neuron<Double> E = new Neuron<>(this);
					NeuronMonitor<Double> monitorE = new NeuronMonitor<>(E);
					D.setInputs(inputs);
					Synapse<Double> synapse = new Synapse<>();
					D.addOutputSynapse(synapse);
					E.addInputSynapse(synapse);
					D.start();
					E.start();
					// Blocks this task, and so B's thread, until the nested E's thread ends.
					result = monitorE.getResult();
				}
				return result;
			}
		};
		ArrayList<Double> inputs = new ArrayList<>();
		inputs.add(1D);
		
		Neuron<Double> A = new Neuron<>(taskA);
		Neuron<Double> B = new Neuron<>(taskB);
		A.setInputs(inputs);
		NeuronMonitor<Double> monitorB = new NeuronMonitor<>(B);
		Synapse<Double> synapse = new Synapse<>();
		
		A.addOutputSynapse(synapse);
		B.addInputSynapse(synapse);
		
		A.start();
		B.start();
		
		System.out.println("Result : " + monitorB.getResult());
		// The recursion stops at the first power of two at or above 1000, which is 1024.
		Assertions.assertTrue(monitorB.getResult() > 1000D);
	}

	@Test
	@DisplayName("Test preset inputs come before synapse inputs")
	public final void testInputOrder() {
		NeuronTask<Double> taskA = new NeuronTask<Double>() {
			@Override
			public Double execute(ArrayList<Double> inputs) {
				return 3D;
			}
		};
		
		NeuronTask<Double> taskB = new NeuronTask<Double>() {
			@Override
			public Double execute(ArrayList<Double> inputs) {
				return inputs.get(0) - inputs.get(1);
			}
		};
		
		Neuron<Double> A = new Neuron<>(taskA);
		Neuron<Double> B = new Neuron<>(taskB);
		NeuronMonitor<Double> monitor = new NeuronMonitor<>(B);
		ArrayList<Double> inputs = new ArrayList<>();
		inputs.add(10D);
		// B's inputs are [10, 3]: the preset 10 first, then 3 from A, so 10 - 3 = 7.
		B.setInputs(inputs);
		Synapse<Double> synapse = new Synapse<>();
		A.addOutputSynapse(synapse);
		B.addInputSynapse(synapse);
		
		// Either start order works, because setValue leaves the synapse flagged as used until B's
		// helper thread sees the flag and wakes B.
		B.start();
		A.start();
		
		Assertions.assertEquals(7D, monitor.getResult());
	}
}
