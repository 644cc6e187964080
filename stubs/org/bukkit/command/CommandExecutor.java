// Stand-in for the Bukkit API, not the real one.
package org.bukkit.command;

public interface CommandExecutor {

	boolean onCommand(CommandSender commandSender, Command command, String label, String[] arguments);

}
