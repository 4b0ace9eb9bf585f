package com.github.valdabex;

import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

/**
 * Stops players holding an item without ic.hold.<type id>, or wearing armour without
 * ic.equip.<type id>.
 */
public class ItemControlItemHeldHandler implements Listener {
	
	@EventHandler(priority = EventPriority.NORMAL)
	public void inventoryClick (InventoryClickEvent e) {
		// The cursor stack is the item being placed. The branches are checked in order, so a click
		// sends at most one message. Slots 36 to 39 are boots, leggings, chestplate and helmet.
		// Only a cursor item placed into the clicker's own inventory is checked.
		if (e.getCursor().getTypeId() == 0 || !e.getWhoClicked().getInventory().equals(e.getClickedInventory())) {return;}
		if (!ItemControl.permission.has(((Player)e.getWhoClicked()), "ic.hold." + e.getCursor().getTypeId()) && e.getSlot() == e.getWhoClicked().getInventory().getHeldItemSlot()) {
			e.setCancelled(true);
			ItemControlMessage m = new ItemControlMessage(((Player)e.getWhoClicked()));
			m.errorMessage("You may not hold that item in your hand.");
		} else if(!ItemControl.permission.has(((Player)e.getWhoClicked()), "ic.equip." + e.getCursor().getTypeId()) && e.getSlot() == 36 && isFeet(e.getCursor())) {
			e.setCancelled(true);
			ItemControlMessage m = new ItemControlMessage(((Player)e.getWhoClicked()));
			m.errorMessage("You may not equip that item on your feet.");
		} else if(!ItemControl.permission.has(((Player)e.getWhoClicked()), "ic.equip." + e.getCursor().getTypeId()) && e.getSlot() == 39 && isHat(e.getCursor())) {
			e.setCancelled(true);
			ItemControlMessage m = new ItemControlMessage(((Player)e.getWhoClicked()));
			m.errorMessage("You may not equip that item on your head.");
		} else if(!ItemControl.permission.has(((Player)e.getWhoClicked()), "ic.equip." + e.getCursor().getTypeId()) && e.getSlot() == 38 && isChest(e.getCursor())) {
			e.setCancelled(true);
			ItemControlMessage m = new ItemControlMessage(((Player)e.getWhoClicked()));
			m.errorMessage("You may not equip that item on your torso.");
		} else if(!ItemControl.permission.has(((Player)e.getWhoClicked()), "ic.equip." + e.getCursor().getTypeId()) && e.getSlot() == 37 && isLegs(e.getCursor())) {
			e.setCancelled(true);
			ItemControlMessage m = new ItemControlMessage(((Player)e.getWhoClicked()));
			m.errorMessage("You may not equip that item on your legs.");
		}
		
	}

	@EventHandler (priority = EventPriority.NORMAL)
	public void playerPickupItem (PlayerPickupItemEvent e) {
		// This pickup is always cancelled below. Its stack is added to the inventory here instead,
		// and the item entity keeps what does not fit.
		ItemStack held = e.getPlayer().getInventory().getItemInHand();
		HashMap<Integer, ItemStack> left;
		// This runs only when the picked-up type lacks ic.hold and the stack could go into the hand.
		if (!ItemControl.permission.has(e.getPlayer(), "ic.hold." + e.getItem().getItemStack().getTypeId()) && (held.getTypeId() == 0 || held.getTypeId() == e.getItem().getItemStack().getTypeId())) {
			// Block the held slot with a placeholder so the stack is added elsewhere, then put the held stack back
			e.getPlayer().getInventory().setItem(e.getPlayer().getInventory().getHeldItemSlot(), new ItemStack(1, 64));
			left = e.getPlayer().getInventory().addItem(e.getItem().getItemStack());
			e.getPlayer().getInventory().setItem(e.getPlayer().getInventory().getHeldItemSlot(), held);
		} else {
			left = e.getPlayer().getInventory().addItem(e.getItem().getItemStack());
		}
		if (left.isEmpty()) {e.getItem().remove();} else {e.getItem().setItemStack(left.get(0));}
		e.setCancelled(true);
	}
	
	@EventHandler (priority = EventPriority.NORMAL)
	public void playerItemHeld (PlayerItemHeldEvent e) {
		// Only a non-empty newly selected slot is checked. The event is not cancelled, so the
		// forbidden stack is moved out of the slot instead.
		if (e.getPlayer().getInventory().getItem(e.getNewSlot()) != null) {if (!ItemControl.permission.has(e.getPlayer(), "ic.hold." + e.getPlayer().getInventory().getItem(e.getNewSlot()).getTypeId())) {
			ItemStack holding = e.getPlayer().getInventory().getItem(e.getNewSlot());
			
			// Placeholder keeps the stack from going back into the selected slot
			e.getPlayer().getInventory().setItem(e.getNewSlot(), new ItemStack(1, 64));
			
			HashMap<Integer, ItemStack> dropThis = new HashMap<Integer, ItemStack>();
			// addItem returns the stacks that did not fit, and those are dropped below. If the
			// exception is caught, the map stays empty and nothing is dropped.
			try{dropThis = e.getPlayer().getInventory().addItem(holding);} catch(NullPointerException e1){}
			e.getPlayer().getInventory().setItem(e.getNewSlot(), new ItemStack(0));
			for (ItemStack is : dropThis.values()) {
				Item dropped = e.getPlayer().getWorld().dropItem(e.getPlayer().getLocation(), is);
				Vector dir = e.getPlayer().getLocation().getDirection();
				// This tosses the drop forward. The horizontal look components are scaled to a
				// quarter, with a fixed 0.25 upward. For example, looking along +X gives (0.25,
				// 0.25, 0).
				dir = new Vector(dir.getX() * 0.25, 0.25, dir.getZ() * 0.25);
				dropped.setVelocity(dir);
			}
			ItemControlMessage m = new ItemControlMessage(e.getPlayer());
			m.errorMessage("You may not hold that item in your hand.");
			
		}}
	}

	/**
	 * Only the five helmet materials listed count. Any other item in slot 39 returns false.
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
	
}
