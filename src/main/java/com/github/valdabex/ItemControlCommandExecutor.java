/*
 * Opens the inventory of the online player named as the only argument for a sender with
 * ic.admin.view, or reports that the name is not online.
 */
package com.github.valdabex;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ItemControlCommandExecutor implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command command, String label,
			String[] args) {
		Player player = null;
		if (sender instanceof Player) {player = (Player) sender;}
		if (args.length == 1 && ItemControl.permission.has(player, "ic.admin.view")) {
			Player p = Bukkit.getPlayer(args[0]);
			if (p != null) {
				player.openInventory(p.getInventory());
			} else {
				ItemControlMessage m = new ItemControlMessage(player);
				m.errorMessage(args[0] + " is not online, or does not exist.");
			}
		}
		// Always returns true, so Bukkit never prints the command's usage text, even when the
		// arguments or permission do not match.
		return true;
	}

}
