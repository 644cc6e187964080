/*
 * Checks what enabling the plugin does to its config through a Server built over a temporary
 * folder. With an empty folder, a default config.yml is written and its two types are read in file
 * order. With a config already in place, that file is kept and its entries are read in its own
 * order. Unknown mob names are left out of a type's mobs.
 */
package com.qualario.secretmonsterspawner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.entity.EntityType;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class EnablingTest {

	@Rule
	public TemporaryFolder serverFolder = new TemporaryFolder();

	/**
	 * Reads the type names straight from the config manager's list, so the order asserted is the
	 * order the plugin loaded them in.
	 */
	private List<String> typesLoadedInto(Main plugin){
		List<String> types = new ArrayList<String>();
		for( MysteryMobSpawnerDataClass mysteryMobSpawnerDataClass : plugin.mysterySpawnerConfigManager.mysteryMobSpawnerDataClassList ){
			types.add(mysteryMobSpawnerDataClass.typeOfMysterySpawner);
		}
		return types;
	}

	@Test
	public void enablingWritesTheDefaultConfigAndReadsItsTypesInOrder() throws Exception {
		Main plugin = (Main) new Server().loadPlugin(serverFolder.getRoot());

		// The data folder is plugins/ plus the plugin's name under the server folder, so the
		// default config is expected at this path.
		assertTrue(new File(serverFolder.getRoot(), "plugins/SecretMonsterSpawner/config.yml").isFile());
		assertEquals(Arrays.asList("Common", "Rare"), typesLoadedInto(plugin));
		MysteryMobSpawnerDataClass rare = plugin.mysterySpawnerConfigManager.mysteryMobSpawnerDataClassList.get(1);
		// The expected name carries a section-sign colour code before each coloured word.
		assertEquals("\u00A75Rare \u00A7fSecret Spawner", rare.nameOfMysterySpawner);
		assertEquals(Arrays.asList("Right-click to find out which mob is inside.", "A rare one!"), rare.loreOfMysterySpawner);
		assertEquals(Arrays.asList(EntityType.CREEPER, EntityType.BLAZE), rare.mobsOfMysterySpawner);
	}

	@Test
	public void aConfigAlreadyInTheDataFolderIsKeptAndReadWithoutItsUnknownMobs() throws Exception {
		File configFile = new File(serverFolder.getRoot(), "plugins/SecretMonsterSpawner/config.yml");
		configFile.getParentFile().mkdirs();
		// Zeta is written before Alpha so that file order can be told apart from alphabetical
		// order; Zombi matches no EntityType constant.
		Files.writeString(configFile.toPath(), "Zeta:\n  Name: Zeta\n  Lore: []\n  Mobs: [PIG]\nAlpha:\n  Name: Alpha\n  Lore: []\n  Mobs: [ZOMBIE, Zombi]\n");

		Main plugin = (Main) new Server().loadPlugin(serverFolder.getRoot());

		assertEquals(Arrays.asList("Zeta", "Alpha"), typesLoadedInto(plugin));
		// Only ZOMBIE is left for Alpha, so an unknown mob name is skipped rather than failing the
		// load.
		assertEquals(Arrays.asList(EntityType.ZOMBIE), plugin.mysterySpawnerConfigManager.mysteryMobSpawnerDataClassList.get(1).mobsOfMysterySpawner);
		// The file still naming Zeta shows that enabling did not overwrite it with the default.
		assertTrue(Files.readString(configFile.toPath()).contains("Zeta"));
	}

}
