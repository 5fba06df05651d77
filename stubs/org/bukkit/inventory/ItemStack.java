package org.bukkit.inventory;

import org.bukkit.Material;

/**
 * Stand-in for the Bukkit server API: a stack of items with its amount and durability (data value).
 */
public class ItemStack {

	private final Material type;
	private int amount;
	private short durability;

	public ItemStack(Material type, int amount, short durability) {
		this.type = type;
		this.amount = amount;
		this.durability = durability;
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public short getDurability() {
		return durability;
	}

	public void setDurability(short durability) {
		this.durability = durability;
	}
}
