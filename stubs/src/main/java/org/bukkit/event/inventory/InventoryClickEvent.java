// Stand-in for a click on a slot of a player's inventory, with an item on the cursor.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class InventoryClickEvent extends Event {
	private final int slot;
	private final ItemStack cursor;
	private final PlayerInventory clicked;

	public InventoryClickEvent(Player who, int slot, ItemStack cursor, PlayerInventory clicked) {
		super(who);
		this.slot = slot;
		this.cursor = cursor;
		this.clicked = clicked;
	}

	public Player getWhoClicked() {return player;}
	public int getSlot() {return slot;}
	public ItemStack getCursor() {return cursor;}
	public PlayerInventory getClickedInventory() {return clicked;}
}
