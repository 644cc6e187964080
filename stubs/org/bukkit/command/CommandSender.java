// Stand-in for the Bukkit API, not the real one: whoever runs a command and reads its messages.
package org.bukkit.command;

public interface CommandSender {

	/**
	 * One method, so a lambda fits; Bukkit's sender has many.
	 */
	void sendMessage(String message);

}
