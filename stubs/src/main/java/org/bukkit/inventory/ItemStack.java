// Stand-in for a stack of items of one type.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {
	private final Material type;
	int amount;

	public ItemStack(int typeId) {this(typeId, 1);}
	public ItemStack(int typeId, int amount) {this.type = Material.getMaterial(typeId); this.amount = amount;}
	public int getTypeId() {return type.getId();}
	public Material getType() {return type;}
	public String toString() {return getTypeId() + "x" + amount;}
}
