/*
 * Enabling the plug-in stores Vault's permission provider in a static field, then wires up the
 * held-item listener, the ic command and a repeating monitor.
 */
package com.github.valdabex;

import net.milkbowl.vault.permission.Permission;

import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class ItemControl extends JavaPlugin {

	public static Permission permission = null;

	public void onEnable() {
		RegisteredServiceProvider<Permission> rsp = getServer().getServicesManager().getRegistration(Permission.class);
		permission = rsp.getProvider();
		getServer().getPluginManager().registerEvents(new ItemControlItemHeldHandler(), this);
		getCommand("ic").setExecutor(new ItemControlCommandExecutor());
		// Delay and period are in ticks: the first run comes after 20, then one every 20.
		getServer().getScheduler().scheduleSyncRepeatingTask(this, new ItemControlMonitor(), 20, 20);
	}
}
