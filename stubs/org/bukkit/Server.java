// Stand-in for a Minecraft server running the Bukkit API, not the real one: it loads the plugin that
// plugin.yml on the classpath describes, then reads console lines from standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.StringUtil;
import org.yaml.snakeyaml.Yaml;

public class Server {

	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Player> onlinePlayersByName = new LinkedHashMap<String, Player>();
	private final Map<String, PluginCommand> pluginCommandsByName = new HashMap<String, PluginCommand>();

	public Server(){
		Bukkit.server = this;
	}

	public PluginManager getPluginManager(){
		return pluginManager;
	}

	public Collection<Player> getOnlinePlayers(){
		return onlinePlayersByName.values();
	}

	public PluginCommand getPluginCommand(String name){
		return pluginCommandsByName.get(name);
	}

	//A player comes online with an empty inventory
	public Player join(String name){
		Player player = new Player(name);
		onlinePlayersByName.put(name, player);
		return player;
	}

	/**
	 * Loads the plugin that plugin.yml names, with its data folder in plugins/ of the server folder,
	 * and enables it. A failed enable is reported and its commands are dropped.
	 */
	@SuppressWarnings("unchecked")
	public JavaPlugin loadPlugin(File serverFolder) throws ReflectiveOperationException {
		Map<String, Object> pluginDescription = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		String pluginName = (String) pluginDescription.get("name");
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) pluginDescription.get("main")).getDeclaredConstructor().newInstance();
		plugin.initialize(this, new File(serverFolder, "plugins/" + pluginName));
		Map<String, Map<String, Object>> declaredCommands = (Map<String, Map<String, Object>>) pluginDescription.get("commands");
		for( Map.Entry<String, Map<String, Object>> declaredCommand : declaredCommands.entrySet() ){
			pluginCommandsByName.put(declaredCommand.getKey(), new PluginCommand((String) declaredCommand.getValue().get("usage")));
		}
		pluginManager.addPlugin(pluginName, plugin);
		try {
			plugin.onEnable();
			System.out.println("Enabled " + pluginName);
		} catch (RuntimeException e) {
			System.out.println("Error occurred while enabling " + pluginName + ": " + e);
			pluginCommandsByName.keySet().removeAll(declaredCommands.keySet());
		}
		return plugin;
	}

	//Runs a plugin command; false when no plugin declared it
	public boolean dispatchCommand(CommandSender commandSender, String commandLine){
		String[] words = commandLine.split(" ");
		PluginCommand pluginCommand = pluginCommandsByName.get(words[0]);
		if( pluginCommand == null ){
			return false;
		}
		try {
			if( !pluginCommand.getExecutor().onCommand(commandSender, pluginCommand, words[0], Arrays.copyOfRange(words, 1, words.length)) ){
				commandSender.sendMessage(pluginCommand.getUsage().replace("<command>", words[0]));
			}
		} catch (RuntimeException e) {
			// Bukkit shows a generic internal-error message; this one names the exception.
			commandSender.sendMessage("Internal error in command /" + words[0] + ": " + e);
		}
		return true;
	}

	//A trailing space gives an empty last argument; a null from the completer gives the matching player names
	public List<String> tabComplete(CommandSender commandSender, String commandLine){
		String[] words = commandLine.split(" ", -1);
		PluginCommand pluginCommand = pluginCommandsByName.get(words[0]);
		// Needs a tab completer set; Bukkit's PluginCommand falls back to an executor that is a
		// TabCompleter.
		List<String> completions = pluginCommand == null ? null : pluginCommand.getTabCompleter().onTabComplete(commandSender, pluginCommand, words[0], Arrays.copyOfRange(words, 1, words.length));
		return completions != null ? completions : StringUtil.copyPartialMatches(words[words.length - 1], onlinePlayersByName.keySet(), new ArrayList<String>());
	}

	//A click of the player's, passed to the listeners; true when one of them cancelled it
	public boolean click(Player player, Action action){
		PlayerInteractEvent playerInteractEvent = new PlayerInteractEvent(player, action);
		pluginManager.callEvent(playerInteractEvent);
		return playerInteractEvent.isCancelled();
	}

	//A right-click on a block with the held item: places it unless a listener cancelled the click
	public Block placeHeldItem(Player player){
		if( click(player, Action.RIGHT_CLICK_BLOCK) ){
			return null;
		}
		ItemStack itemInHand = player.getItemInHand();
		if( itemInHand.getType() == Material.AIR ){
			return null;
		}
		// Any material is placed and no listener can stop it, unlike Bukkit's cancellable
		// BlockPlaceEvent.
		Block placedBlock = new Block(itemInHand.getType());
		pluginManager.callEvent(new BlockPlaceEvent(placedBlock, player));
		if( itemInHand.getAmount() > 1 ){
			itemInHand.setAmount(itemInHand.getAmount() - 1);
		}else{
			player.getInventory().setItemInHand(null);
		}
		return placedBlock;
	}

	private Player onlinePlayer(String name){
		Player player = onlinePlayersByName.get(name);
		if( player == null ){
			throw new IllegalArgumentException("No player named '" + name + "' is online");
		}
		return player;
	}

	public void runConsoleLine(CommandSender console, String line){
		String[] words = line.split(" ");
		switch( words[0] ){
		case "join":
			join(words[1]);
			console.sendMessage(words[1] + " joined the game");
			break;
		case "inv":
			ItemStack[] contents = onlinePlayer(words[1]).getInventory().getContents();
			for( int slot = 0; slot < contents.length; slot++ ){
				if( contents[slot] != null ){
					console.sendMessage("slot " + slot + ": " + contents[slot].getAmount() + " x " + contents[slot].getType() + " '" + contents[slot].getItemMeta().getDisplayName() + "' lore " + contents[slot].getItemMeta().getLore());
				}
			}
			break;
		case "hold":
			onlinePlayer(words[1]).getInventory().setHeldItemSlot(Integer.parseInt(words[2]));
			break;
		case "click":
			console.sendMessage(words[2] + (click(onlinePlayer(words[1]), Action.valueOf(words[2])) ? ": cancelled by a listener" : ": nothing happened"));
			break;
		case "place":
			Block placedBlock = placeHeldItem(onlinePlayer(words[1]));
			if( placedBlock == null ){
				console.sendMessage("Nothing was placed");
			}else{
				BlockState placedBlockState = placedBlock.getState();
				console.sendMessage("Placed " + placedBlock.getType() + (placedBlockState instanceof CreatureSpawner ? " spawning " + ((CreatureSpawner) placedBlockState).getSpawnedType() : ""));
			}
			break;
		case "tab":
			console.sendMessage(String.valueOf(tabComplete(console, line.substring(4))));
			break;
		default:
			if( !dispatchCommand(console, line) ){
				console.sendMessage("Unknown command. Lines: join <name>, inv <name>, hold <name> <slot>, click <name> <action>, place <name>, tab <line>, a plugin command, stop");
			}
		}
	}

	//Starts with the server folder given, or target/server, and reads console lines until 'stop' or end of input
	public static void main(String[] arguments) throws Exception {
		Server server = new Server();
		server.loadPlugin(new File(arguments.length > 0 ? arguments[0] : "target/server"));
		CommandSender console = System.out::println;
		BufferedReader consoleReader = new BufferedReader(new InputStreamReader(System.in));
		for( String line = consoleReader.readLine(); line != null && !line.equals("stop"); line = consoleReader.readLine() ){
			try {
				if( !line.isEmpty() ){
					server.runConsoleLine(console, line);
				}
			} catch (RuntimeException e) {
				System.out.println("Error: " + e);
			}
		}
	}

}
