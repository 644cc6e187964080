// Stand-in for the Bukkit API, not the real one: a command as handed to its executor and tab completer.
package org.bukkit.command;

public class Command {

	final String usage; //The usage line from plugin.yml

	Command(String usage){
		this.usage = usage;
	}

	public String getUsage(){
		return usage;
	}

}
