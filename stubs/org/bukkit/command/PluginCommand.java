// Stand-in for the Bukkit API, not the real one: a command declared in plugin.yml.
package org.bukkit.command;

public class PluginCommand extends Command {

	private CommandExecutor commandExecutor;
	private TabCompleter tabCompleter;

	public PluginCommand(String usage){
		super(usage);
	}

	/**
	 * Null until set; Bukkit's starts as the owning plugin.
	 */
	public CommandExecutor getExecutor(){
		return commandExecutor;
	}

	public void setExecutor(CommandExecutor commandExecutor){
		this.commandExecutor = commandExecutor;
	}

	public TabCompleter getTabCompleter(){
		return tabCompleter;
	}

	public void setTabCompleter(TabCompleter tabCompleter){
		this.tabCompleter = tabCompleter;
	}

}
