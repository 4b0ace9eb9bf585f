// Stand-in for an item stack lying in the world.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

public class Item {
	private ItemStack stack;

	public Item(ItemStack stack) {this.stack = stack;}
	public ItemStack getItemStack() {return stack;}
	public void setItemStack(ItemStack stack) {this.stack = stack;}
	/**
	 * Prints only; Bukkit's version sets the entity's motion.
	 */
	public void setVelocity(Vector velocity) {System.out.println(stack + " flies at " + velocity);}
	public void remove() {System.out.println("removed " + stack + " from the world");}
}
