/*
 * Sends a gold ItemControl tag followed by a red error or green success text to a player.
 */
package com.github.valdabex;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class ItemControlMessage {
	
	private Player player;

	public ItemControlMessage(Player player) {
		this.player = player;
	}
	
	public void errorMessage (String message) {
		// A null player sends the text to standard output with a plain, uncolored prefix instead.
		if (this.player != null) {player.sendMessage(ChatColor.WHITE + "[" + ChatColor.GOLD + "ItemControl" + ChatColor.WHITE + "]" + ChatColor.RED + " " + message);}
		else {System.out.println("[ItemControl] " + message);}
	}
	
	public void successMessage (String message) {
		if (this.player != null) {player.sendMessage(ChatColor.WHITE + "[" + ChatColor.GOLD + "ItemControl" + ChatColor.WHITE + "]" + ChatColor.GREEN + " " + message);}
		else {System.out.println("[ItemControl] " + message);}
	}
}
