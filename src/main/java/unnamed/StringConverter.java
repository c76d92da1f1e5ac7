/*
 * Declares one method that maps one String to another.
 */
package unnamed;

public interface StringConverter {
	String a(String value);
}
