/*
 * Checks what right-clicking an unopened secret spawner does and what placing the opened one
 * spawns. Spawners are given with the ms command, and clicks go through Server.click, which
 * returns true when the plugin cancelled the interaction. contents is the live slot array of
 * Alex's inventory, so each assertion reads the slots as the plugin left them.
 */
package com.qualario.secretmonsterspawner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MysterySpawnerOpenAndPlaceTest {

	@Rule
	public TemporaryFolder serverFolder = new TemporaryFolder();

	private Server server;
	private Player alex;
	private ItemStack[] contents;

	@Before
	public void enablePluginAndJoinAlex() throws Exception {
		server = new Server();
		server.loadPlugin(serverFolder.getRoot());
		alex = server.join("Alex");
		contents = alex.getInventory().getContents();
	}

	@Test
	public void openingOneOfTwoLeavesOneAndGivesASpawnerOfAMobOfItsType(){
		// The reply lambda discards messages; only the inventory is checked.
		server.dispatchCommand(message -> {}, "ms give Alex Rare 2");

		// The held slot is 0 unless changed, so this opens the stack there; true means the plugin
		// cancelled the click.
		assertTrue(server.click(alex, Action.RIGHT_CLICK_AIR));

		// Index 3 of the Rare lore is Unopened, after its two lore lines and the type line.
		assertEquals("Unopened", contents[0].getItemMeta().getLore().get(3));
		assertEquals(1, contents[0].getAmount());
		ItemMeta openedSpawnerItemMeta = contents[1].getItemMeta();
		// The opened spawner's only lore line is the mob's constant name in black, so stripping
		// the colour gives a name that EntityType.valueOf accepts.
		EntityType mob = EntityType.valueOf(ChatColor.stripColor(openedSpawnerItemMeta.getLore().get(0)));
		assertTrue(Arrays.asList(EntityType.CREEPER, EntityType.BLAZE).contains(mob));
		assertEquals(Arrays.asList("\u00A70" + mob.name()), openedSpawnerItemMeta.getLore());
		// The display name uses getName, such as Creeper, in gold.
		assertEquals("\u00A76" + mob.getName() + "\u00A7f Spawner", openedSpawnerItemMeta.getDisplayName());
	}

	@Test
	public void openingTheLastOneRemovesItAndNotAnIdenticalStackBesideIt(){
		// Two separate commands give two identical single stacks, in slots 0 and 1.
		server.dispatchCommand(message -> {}, "ms give Alex Common");
		server.dispatchCommand(message -> {}, "ms give Alex Common");

		assertTrue(server.click(alex, Action.RIGHT_CLICK_BLOCK));

		// The opened spawner lands in slot 0, freed by taking the last unopened one, while slot 1
		// keeps its unopened Common and slot 2 stays empty.
		assertEquals(1, contents[0].getItemMeta().getLore().size());
		assertEquals("Unopened", contents[1].getItemMeta().getLore().get(2));
		assertNull(contents[2]);
	}

	@Test
	public void openingOneOfTwoWithNoRoomForTheOpenedSpawnerKeepsBoth(){
		server.dispatchCommand(message -> {}, "ms give Alex Rare 2");
		// Filling every other slot leaves no empty slot for the opened spawner.
		for( int slot = 1; slot < contents.length; slot++ ){
			contents[slot] = new ItemStack(Material.STONE);
		}

		server.click(alex, Action.RIGHT_CLICK_AIR);

		// Both unopened spawners remain, so nothing is taken when the opened one cannot be added.
		assertEquals(2, contents[0].getAmount());
	}

	@Test
	public void leftClicksOtherItemsAndOpenedSpawnersAreLeftAlone(){
		server.dispatchCommand(message -> {}, "ms give Alex Rare");
		ItemStack unopenedSpawner = contents[0];
		// A left click is not cancelled, and the slot still holds the very same stack object.
		assertFalse(server.click(alex, Action.LEFT_CLICK_AIR));
		assertSame(unopenedSpawner, contents[0]);

		alex.getInventory().addItem(new ItemStack(Material.STONE));
		alex.getInventory().setHeldItemSlot(1);
		// With stone held in slot 1, a right click is not cancelled.
		assertFalse(server.click(alex, Action.RIGHT_CLICK_AIR));

		alex.getInventory().setHeldItemSlot(0);
		// Opening slot 0's single Rare puts the opened spawner back in slot 0, because slot 1
		// holds the stone.
		server.click(alex, Action.RIGHT_CLICK_AIR);
		ItemStack openedSpawner = contents[0];
		// Right-clicking an opened spawner is not cancelled and adds no further spawner to slot 2.
		assertFalse(server.click(alex, Action.RIGHT_CLICK_AIR));
		assertSame(openedSpawner, contents[0]);
		assertNull(contents[2]);
	}

	@Test
	public void aPlacedOpenedSpawnerSpawnsItsMobAndOneWithoutLoreSpawnsPigs(){
		server.dispatchCommand(message -> {}, "ms give Alex Rare");
		server.click(alex, Action.RIGHT_CLICK_AIR);
		EntityType mob = EntityType.valueOf(ChatColor.stripColor(contents[0].getItemMeta().getLore().get(0)));

		// placeHeldItem fires a place event for a MOB_SPAWNER block; the block spawning the mob
		// named in the lore shows that the place handler set it, and the held stack of one is then
		// emptied.
		assertEquals(mob, ((CreatureSpawner) server.placeHeldItem(alex).getState()).getSpawnedType());
		assertNull(contents[0]);

		alex.getInventory().addItem(new ItemStack(Material.MOB_SPAWNER));
		// A plain spawner item has no lore, and its block keeps the PIG it starts with.
		assertEquals(EntityType.PIG, ((CreatureSpawner) server.placeHeldItem(alex).getState()).getSpawnedType());
	}

}
