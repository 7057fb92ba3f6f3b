/*
 * Holds one fixed int constant, androidx_startup, readable without an instance.
 */
package lib.startup;

public final class StartupResources {
	public static final int androidx_startup = 2131820578;
}
