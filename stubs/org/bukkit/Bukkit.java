// Stand-in for the Bukkit API, not the real one: the running stand-in server.
package org.bukkit;

public final class Bukkit {

	/**
	 * Each new Server overwrites it; Bukkit's setServer refuses a second one.
	 */
	static Server server; //Set by the stand-in server when it is created

	public static Server getServer(){
		return server;
	}

}
