// Stand-in for the Bukkit API, not the real one: a snapshot of a block.
package org.bukkit.block;

public class BlockState {

	final Block block;

	BlockState(Block block){
		this.block = block;
	}

	public boolean update(){
		return true;
	}

}
