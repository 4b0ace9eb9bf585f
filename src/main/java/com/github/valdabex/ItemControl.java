package com.github.valdabex;

import net.milkbowl.vault.permission.Permission;

import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plug-in's main class: takes Vault's permissions, and starts the handler, the command and the
 * monitor.
 */
public class ItemControl extends JavaPlugin {

	public static Permission permission = null;

	public void onEnable() {
		RegisteredServiceProvider<Permission> rsp = getServer().getServicesManager().getRegistration(Permission.class);
		permission = rsp.getProvider();
		getServer().getPluginManager().registerEvents(new ItemControlItemHeldHandler(), this);
		getCommand("ic").setExecutor(new ItemControlCommandExecutor());
		// First after 20 ticks, then every 20 ticks: once a second.
		getServer().getScheduler().scheduleSyncRepeatingTask(this, new ItemControlMonitor(), 20, 20);
	}
}
