// Stand-in for the Bukkit API, not the real one: a player placed a block.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

/**
 * Not cancellable, unlike Bukkit's.
 */
public class BlockPlaceEvent {

	private final Block blockPlaced;
	private final Player player;

	public BlockPlaceEvent(Block blockPlaced, Player player){
		this.blockPlaced = blockPlaced;
		this.player = player;
	}

	public Block getBlockPlaced(){
		return blockPlaced;
	}

	public Player getPlayer(){
		return player;
	}

}
