/*
 * Runs NeuralNetwork end to end with Double neurons: each test puts neurons by name, links them,
 * takes monitors, starts the network and reads results through NeuronMonitor.getResult, which
 * joins the neuron's thread. The cases are a single neuron fed preset inputs, a graph where two
 * neurons feed one that feeds two more, merging two networks, and misuse through unknown names or
 * a second start.
 */
package com.dalsavex.labyrinthai.core.brain;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.DisplayName;

public class TestNeuralNetwork {
	@Test
	@DisplayName("Test Simple NeuralNetwork")
	public final void testSampleNeuralNetwork() {
		NeuralNetwork<Double> network = new NeuralNetwork<>();
		
		network.put("A", new Neuron<Double>(new NeuronTask<Double>() {
			@Override
			public Double execute(ArrayList<Double> inputs) {
				Double result = 0D;
				for (Double double1 : inputs) {
					result += double1;
				}
				// With the preset input [5], the sum is 5 and 5 squared is 25.
				return Math.pow(result, 2);
			}
		}));
		Neuron<Double> A = network.getNeuron("A");
		NeuronMonitor<Double> monitor = network.getMonitor("A");
		ArrayList<Double> inputs = new ArrayList<>();
		inputs.add(5D);
		// A has no input synapses, so run does not wait and passes this preset list straight to
		// the task.
		A.setInputs(inputs);
		
		network.start();
		
		System.out.println("Result : " + monitor.getResult());
		// Calling getResult again is harmless: join returns at once on an ended thread and the
		// same output is read.
		Assertions.assertEquals(25D, monitor.getResult());
	}
	
	@Test
	@DisplayName("Test Simple NeuralNetwork 2")
	public final void testSampleNeuralNetwork2() {
		NeuralNetwork<Double> network = new NeuralNetwork<>();
		
		network.put("Value", new Neuron<Double>(new NeuronTask<Double>() {
			@Override
			public Double execute(ArrayList<Double> inputs) {
				return 5D;
			}
		}));
		network.put("Power", new Neuron<Double>(new NeuronTask<Double>() {
			@Override
			public Double execute(ArrayList<Double> inputs) {
				return 2D;
			}
		}));
		network.put("POW", new Neuron<Double>(new NeuronTask<Double>() {
			@Override
			public Double execute(ArrayList<Double> inputs) {
				Double value = inputs.get(0);
				Double power = inputs.get(1);
				
				return Math.pow(value, power);
			}
		}));
		network.put("REVERSE", new Neuron<Double>(new NeuronTask<Double>() {
			@Override
			public Double execute(ArrayList<Double> inputs) {
				Double value = inputs.get(0);
				return value * -1;
			}
		}));
		network.put("DOUBLE", new Neuron<Double>(new NeuronTask<Double>() {
			@Override
			public Double execute(ArrayList<Double> inputs) {
				Double value = inputs.get(0);
				return value * 2;
			}
		}));
		
		// POW reads its input synapses in the order they were added, so Value's 5 lands at index 0
		// and Power's 2 at index 1, giving 5^2 = 25.
		network.link("Value", "POW");
		network.link("Power", "POW");
		// POW's output is written to both of its output synapses, so REVERSE gets 25 and returns
		// -25, and DOUBLE gets 25 and returns 50.
		network.link("POW", "REVERSE");
		network.link("POW", "DOUBLE");
		
		// Monitors can be taken before start because getResult joins the thread only when called.
		NeuronMonitor<Double> monitorPow = network.getMonitor("POW");
		NeuronMonitor<Double> monitorReverse = network.getMonitor("REVERSE");
		NeuronMonitor<Double> monitorDouble = network.getMonitor("DOUBLE");
		
		network.start();
		
		System.out.println("Result POW : " + monitorPow.getResult());
		System.out.println("Result REVERSE : " + monitorReverse.getResult());
		System.out.println("Result DOUBLE : " + monitorDouble.getResult());
		
		Assertions.assertEquals(25D, monitorPow.getResult());
		Assertions.assertEquals(-25D, monitorReverse.getResult());
		Assertions.assertEquals(50D, monitorDouble.getResult());
	}

	@Test
	@DisplayName("Test merged NeuralNetwork")
	public final void testMergedNeuralNetwork() {
		NeuralNetwork<Double> network = new NeuralNetwork<>();
		network.put("X", new Neuron<Double>(new NeuronTask<Double>() {
			@Override
			public Double execute(ArrayList<Double> inputs) {
				return 1D;
			}
		}));
		network.put("DOUBLE", new Neuron<Double>(new NeuronTask<Double>() {
			@Override
			public Double execute(ArrayList<Double> inputs) {
				return inputs.get(0) * 2;
			}
		}));
		NeuralNetwork<Double> other = new NeuralNetwork<>();
		other.put("X", new Neuron<Double>(new NeuronTask<Double>() {
			@Override
			public Double execute(ArrayList<Double> inputs) {
				return 10D;
			}
		}));
		
		// The other network's X replaces this one's, and links to this one's DOUBLE: 10 * 2 = 20.
		network.put(other);
		network.link("X", "DOUBLE");
		NeuronMonitor<Double> monitor = network.getMonitor("DOUBLE");
		network.start();
		
		Assertions.assertEquals(20D, monitor.getResult());
	}
	
	@Test
	@DisplayName("Test NeuralNetwork misuse")
	public final void testMisuse() {
		NeuralNetwork<Double> network = new NeuralNetwork<>();
		network.put("A", new Neuron<Double>(new NeuronTask<Double>() {
			@Override
			public Double execute(ArrayList<Double> inputs) {
				return 1D;
			}
		}));
		
		// link creates the synapse and fetches the source before the target, so this first call
		// has already added a synapse to A's outputs when the missing target throws; A still
		// writes to it on start.
		Assertions.assertThrows(NullPointerException.class, () -> network.link("A", "missing"));
		Assertions.assertThrows(NullPointerException.class, () -> network.link("missing", "A"));
		network.start();
		// Every neuron thread has already been started once, so starting the network again throws.
		Assertions.assertThrows(IllegalThreadStateException.class, () -> network.start());
	}
}
