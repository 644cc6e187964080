// Stand-in for the Bukkit API, not the real one.
package org.bukkit.command;

import java.util.List;

public interface TabCompleter {

	List<String> onTabComplete(CommandSender commandSender, Command command, String label, String[] arguments);

}
