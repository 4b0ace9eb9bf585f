// Stand-in for a click on a slot of the player's own inventory, with an item on the cursor.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {
	private final int slot;
	private final ItemStack cursor;

	public InventoryClickEvent(Player who, int slot, ItemStack cursor) {
		super(who);
		this.slot = slot;
		this.cursor = cursor;
	}

	public Player getWhoClicked() {return player;}
	public int getSlot() {return slot;}
	public ItemStack getCursor() {return cursor;}
}
