/*
 * Drives the ms command as the console would, collecting each message sent back in a list, and
 * checks give, its error replies and tab completion. Each test starts from a freshly enabled
 * plugin in a temporary folder with the default Common and Rare types and one player, Alex,
 * online.
 */
package com.qualario.secretmonsterspawner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MysterySpawnerCommandTest {

	private static final String USAGE = "/ms give <player> <type> [amount]";

	@Rule
	public TemporaryFolder serverFolder = new TemporaryFolder();

	private final List<String> consoleMessages = new ArrayList<String>();
	/**
	 * A lambda is enough because CommandSender here has the single method sendMessage; every reply
	 * lands in consoleMessages.
	 */
	private final CommandSender console = consoleMessages::add;
	private Server server;
	private Player alex;

	@Before
	public void enablePluginAndJoinAlex() throws Exception {
		server = new Server();
		server.loadPlugin(serverFolder.getRoot());
		alex = server.join("Alex");
	}

	/**
	 * Clears earlier replies first, so each call compares only the messages of its own command, in
	 * order.
	 */
	private void assertConsoleReply(String commandLine, String... expectedMessages){
		consoleMessages.clear();
		server.dispatchCommand(console, commandLine);
		assertEquals(Arrays.asList(expectedMessages), consoleMessages);
	}

	/**
	 * The whole lore list is compared, so an extra or missing line fails.
	 */
	private void assertUnopenedSpawner(ItemStack itemStack, int amount, String displayName, String... lore){
		assertEquals(Material.MOB_SPAWNER, itemStack.getType());
		assertEquals(amount, itemStack.getAmount());
		assertEquals(displayName, itemStack.getItemMeta().getDisplayName());
		assertEquals(Arrays.asList(lore), itemStack.getItemMeta().getLore());
	}

	@Test
	public void giveAddsUnopenedSpawnersWithAndWithoutAnAmount(){
		// Rare 3 gives one stack of three; Common with no amount gives a stack of one in the next
		// slot.
		assertConsoleReply("ms give Alex Rare 3", "Success! Type 'Rare' secret spawner added to Alex's inventory!.");
		assertConsoleReply("ms give Alex Common", "Success! Type 'Common' secret spawner added to Alex's inventory!.");

		ItemStack[] contents = alex.getInventory().getContents();
		// The lore is the config's lore lines, then the type name in black, then Unopened, so Rare
		// has four lines and Common three.
		assertUnopenedSpawner(contents[0], 3, "\u00A75Rare \u00A7fSecret Spawner",
				"Right-click to find out which mob is inside.", "A rare one!", "\u00A70Rare", "Unopened");
		assertUnopenedSpawner(contents[1], 1, "\u00A7aCommon \u00A7fSecret Spawner",
				"Right-click to find out which mob is inside.", "\u00A70Common", "Unopened");
	}

	@Test
	public void eachWrongInputIsReportedAndGivesNothing(){
		// Every error reply is followed by the usage line, and a bare ms gets only the usage line.
		assertConsoleReply("ms", USAGE);
		assertConsoleReply("ms take Alex Rare", "Error! Subcommand not recognized: take", USAGE);
		assertConsoleReply("ms give Alex", "Error! Not enough arguments given.", USAGE);
		assertConsoleReply("ms give Steve Rare", "Error! Player 'Steve' doesn't exist or is currently not online.", USAGE);
		// Type names are matched case-sensitively, so rare is not found although Rare exists.
		assertConsoleReply("ms give Alex rare 2", "Error! Type 'rare' does not exist in config! Note: 'type' is case-sensative.", USAGE);
		assertConsoleReply("ms give Alex Rare abc", "Error! Amount 'abc' is not a number.", USAGE);
		// Slot 0 still being empty shows that none of the failed commands gave anything.
		assertNull(alex.getInventory().getContents()[0]);
	}

	@Test
	public void tabCompletesTheSubcommandThePlayerAndTheType(){
		server.join("Bob");
		// G completes to give, so subcommand matching ignores case; with Bob online too, a gives
		// only Alex.
		assertEquals(Arrays.asList("give"), server.tabComplete(console, "ms G"));
		assertEquals(Arrays.asList("Alex"), server.tabComplete(console, "ms give a"));
		// The trailing space yields an empty last argument, which lists every type in config
		// order.
		assertEquals(Arrays.asList("Common", "Rare"), server.tabComplete(console, "ms give Alex "));
		assertEquals(Arrays.asList("Rare"), server.tabComplete(console, "ms give Alex r"));
		// Past the type there is nothing to complete, so the completer returns null; through
		// Server.tabComplete that null would turn into matching player names.
		assertNull(server.getPluginCommand("ms").getTabCompleter().onTabComplete(console, server.getPluginCommand("ms"), "ms", new String[] { "give", "Alex", "Rare", "" }));
	}

}
