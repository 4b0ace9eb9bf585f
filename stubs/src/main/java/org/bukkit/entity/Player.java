// Stand-in for an online player, who holds the permission nodes given when joining.
package org.bukkit.entity;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player extends CommandSender {
	private final Set<String> nodes;
	private final PlayerInventory inventory;

	public Player(String name, Collection<String> nodes) {
		super(name);
		this.nodes = new HashSet<>(nodes);
		this.inventory = new PlayerInventory(name);
	}

	/**
	 * Only nodes given on joining count; Bukkit also weighs operator status and permission
	 * defaults.
	 */
	public boolean hasPermission(String node) {return nodes.contains(node);}
	public PlayerInventory getInventory() {return inventory;}
	public Server getWorld() {return Bukkit.getServer();}
	public Location getLocation() {return new Location();}
	public void openInventory(PlayerInventory inventory) {System.out.println(name + " opens " + inventory);}
}
