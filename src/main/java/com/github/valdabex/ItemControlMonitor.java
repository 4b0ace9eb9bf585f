/*
 * Each run checks every online player and throws out any hand item lacking ic.hold.<type id>, and
 * any helmet, chestplate, leggings or boots worn without ic.equip.<type id>. A thrown item leaves
 * its slot empty and the player is told why.
 */
package com.github.valdabex;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

public class ItemControlMonitor implements Runnable{

	@SuppressWarnings("deprecation")
	public void run() {
		for (Player p : Bukkit.getOnlinePlayers()) {
			// Type id 0 is an empty hand and is skipped; an item of type id 5, for example, needs
			// ic.hold.5.
			if (p.getInventory().getItemInHand().getTypeId() != 0 && !ItemControl.permission.has(p, "ic.hold." + p.getInventory().getItemInHand().getTypeId())) {
				dropItem(p, p.getInventory().getHeldItemSlot(), "You may not hold that item in your hand.");
			}
			// Slots 36 to 39 are boots, leggings, chestplate and helmet. A null slot is skipped
			// before its type is read, and only matching armor counts, so other items there stay.
			if (p.getInventory().getItem(36) != null && !ItemControl.permission.has(p, "ic.equip." + p.getInventory().getItem(36).getTypeId()) && isFeet(p.getInventory().getItem(36))) {
				dropItem(p, 36, "You may not equip that item.");
			}
			if (p.getInventory().getItem(37) != null && !ItemControl.permission.has(p, "ic.equip." + p.getInventory().getItem(37).getTypeId()) && isLegs(p.getInventory().getItem(37))) {
				dropItem(p, 37, "You may not equip that item.");
			}
			if (p.getInventory().getItem(38) != null && !ItemControl.permission.has(p, "ic.equip." + p.getInventory().getItem(38).getTypeId()) && isChest(p.getInventory().getItem(38))) {
				dropItem(p, 38, "You may not equip that item.");
			}
			if (p.getInventory().getItem(39) != null && !ItemControl.permission.has(p, "ic.equip." + p.getInventory().getItem(39).getTypeId()) && isHat(p.getInventory().getItem(39))) {
				dropItem(p, 39, "You may not equip that item.");
			}
		}
	}

	/**
	 * True only for the five listed helmet materials; the other three checks follow the same
	 * pattern.
	 */
	private boolean isHat (ItemStack i) {
		if (i.getType().equals(Material.DIAMOND_HELMET) || i.getType().equals(Material.CHAINMAIL_HELMET) || i.getType().equals(Material.LEATHER_HELMET) || i.getType().equals(Material.IRON_HELMET) || i.getType().equals(Material.GOLD_HELMET)) {
			return true;
		} else {
			return false;
		}
	}
	
	private boolean isChest (ItemStack i) {
		if (i.getType().equals(Material.DIAMOND_CHESTPLATE) || i.getType().equals(Material.CHAINMAIL_CHESTPLATE) || i.getType().equals(Material.LEATHER_CHESTPLATE) || i.getType().equals(Material.IRON_CHESTPLATE) || i.getType().equals(Material.GOLD_CHESTPLATE)) {
			return true;
		} else {
			return false;
		}
	}
	
	private boolean isLegs (ItemStack i) {
		if (i.getType().equals(Material.DIAMOND_LEGGINGS) || i.getType().equals(Material.CHAINMAIL_LEGGINGS) || i.getType().equals(Material.LEATHER_LEGGINGS) || i.getType().equals(Material.IRON_LEGGINGS) || i.getType().equals(Material.GOLD_LEGGINGS)) {
			return true;
		} else {
			return false;
		}
	}
	
	private boolean isFeet (ItemStack i) {
		if (i.getType().equals(Material.DIAMOND_BOOTS) || i.getType().equals(Material.CHAINMAIL_BOOTS) || i.getType().equals(Material.LEATHER_BOOTS) || i.getType().equals(Material.IRON_BOOTS) || i.getType().equals(Material.GOLD_BOOTS)) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Drops the slot's stack at the player's location before emptying the slot, since the reverse
	 * order would read an empty slot.
	 */
	private void dropItem(Player p, int slot, String message) {
		@SuppressWarnings("deprecation")
		Item dropped = p.getWorld().dropItem(p.getLocation(), p.getInventory().getItem(slot));
		Vector dir = p.getLocation().getDirection();
		// Keeps the horizontal look direction at a quarter strength and adds a fixed 0.25 upward;
		// looking along +X gives (0.25, 0.25, 0).
		dir = new Vector(dir.getX() * 0.25, 0.25, dir.getZ() * 0.25);
		dropped.setVelocity(dir);
		p.getInventory().setItem(slot, new ItemStack(0));
		ItemControlMessage m = new ItemControlMessage(p);
		m.errorMessage(message);
	}
}
