/**
 * Declares the module, requiring the JUnit APIs and opening the brain package to reflection.
 */
module com.dalsavex.labyrinth.JBrain {
	requires org.junit.jupiter.api;
	requires junit;
	requires java.base;

	opens com.dalsavex.labyrinthai.core.brain;
}
