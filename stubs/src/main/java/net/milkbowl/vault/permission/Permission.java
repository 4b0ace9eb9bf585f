// Stand-in for Vault's permission service: a player has a node when it was given on joining.
package net.milkbowl.vault.permission;

import org.bukkit.entity.Player;

public class Permission {
	public boolean has(Player player, String permission) {return player.hasPermission(permission);}
}
