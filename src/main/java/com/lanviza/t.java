/*
 * Holds error texts; the tests expect ad when the server is unreachable.
 */
package com.lanviza;

public class t {

	public static final String ac = "Could not register the tester.";
	public static final String ad = "Could not reach the server.";
}
