// Stand-in for a player picking up an item from the world.
package org.bukkit.event.player;

import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerPickupItemEvent extends Event {
	private final Item item;

	public PlayerPickupItemEvent(Player player, Item item) {super(player); this.item = item;}
	public Item getItem() {return item;}
}
