/*
 * One method that takes an input and an output byte array per call.
 */
package unnamed;

/**
 * One step over a block; the bitsliced classes work on their state object and ignore both arrays.
 */
public interface BlockTransform {
	void transform(byte[] input, byte[] output);
}
