// Stand-in for a player's 40 slots: 0-8 hotbar, 9-35 main, 36-39 boots to helmet.
package org.bukkit.inventory;

import java.util.HashMap;

public class PlayerInventory {
	private final String holder;
	private final ItemStack[] slots = new ItemStack[40];
	private int held;

	public PlayerInventory(String holder) {this.holder = holder;}
	public int getHeldItemSlot() {return held;}
	public void setHeldItemSlot(int slot) {held = slot;}
	public ItemStack getItem(int slot) {return slots[slot];}
	public void setItem(int slot, ItemStack item) {slots[slot] = item == null || item.getTypeId() == 0 ? null : item;}
	public ItemStack getItemInHand() {return slots[held] == null ? new ItemStack(0) : slots[held];}

	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		HashMap<Integer, ItemStack> left = new HashMap<>();
		for (int i = 0; i < items.length; i++) {
			int n = items[i].amount;
			for (int s = 0; s < 36 && n > 0; s++) {
				if (slots[s] != null && slots[s].getType() == items[i].getType()) {
					// Every type stacks to 64 here, swords and armour too; Bukkit stops each stack
					// at the material's maximum stack size.
					int k = Math.min(n, 64 - slots[s].amount);
					slots[s].amount += k;
					n -= k;
				}
			}
			for (int s = 0; s < 36 && n > 0; s++) {
				if (slots[s] == null) {
					slots[s] = new ItemStack(items[i].getTypeId(), Math.min(n, 64));
					n -= slots[s].amount;
				}
			}
			if (n > 0) {left.put(i, new ItemStack(items[i].getTypeId(), n));}
		}
		return left;
	}

	public String toString() {
		String s = holder + "'s inventory, held slot " + held + ":";
		for (int i = 0; i < slots.length; i++) {
			if (slots[i] != null) {s += " " + i + "=" + slots[i];}
		}
		return s;
	}
}
