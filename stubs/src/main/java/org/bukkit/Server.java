// Stand-in for a Bukkit server running Vault, with one world and a console on standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.*;

import net.milkbowl.vault.permission.Permission;

import org.bukkit.command.Command;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	final Map<String, Player> players = new LinkedHashMap<>();
	private final Map<String, Command> commands = new HashMap<>();
	private final Permission permission = new Permission();
	private final List<Object[]> handlers = new ArrayList<>();
	private final Map<Runnable, long[]> tasks = new LinkedHashMap<>();
	private long clock;

	interface Action {void run() throws Exception;}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null;) {
			String[] w = line.trim().split(" +");
			if (!w[0].isEmpty()) {server.safely(() -> server.console(w));}
		}
	}

	public Server() throws Exception {
		Bukkit.server = this;
		BufferedReader in = new BufferedReader(new InputStreamReader(Server.class.getResourceAsStream("/plugin.yml"), "UTF-8"));
		String main = null, section = "";
		for (String line; (line = in.readLine()) != null;) {
			if (!line.startsWith(" ")) {section = line;}
			if (line.startsWith("main:")) {main = line.substring(5).trim();}
			if (section.startsWith("commands:") && line.matches("  \\S+:")) {commands.put(line.trim().replace(":", ""), new Command());}
		}
		((JavaPlugin) Class.forName(main).getDeclaredConstructor().newInstance()).onEnable();
		System.out.println("Enabled " + main);
	}

	public Server getServicesManager() {return this;}
	public Server getPluginManager() {return this;}
	public Server getScheduler() {return this;}
	public Command getPluginCommand(String name) {return commands.get(name);}

	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
		// Any service class gets the single Permission object, cast to that class; Bukkit instead
		// returns null when nothing is registered for it.
		return new RegisteredServiceProvider<>(service.cast(permission));
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method m : listener.getClass().getMethods()) {
			// Priority is ignored, so handlers run in registration order; Bukkit runs them from
			// lowest to monitor priority.
			if (m.isAnnotationPresent(EventHandler.class)) {handlers.add(new Object[] {listener, m});}
		}
	}

	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		tasks.put(task, new long[] {clock + delay, period});
		return tasks.size();
	}

	public Item dropItem(Location location, ItemStack stack) {
		// Nothing is spawned and the location is ignored; Bukkit's World.dropItem puts an Item
		// entity at that spot.
		System.out.println("dropped " + stack);
		return new Item(stack);
	}

	private <E extends Event> E fire(E event) {
		for (Object[] h : handlers) {
			Method m = (Method) h[1];
			if (m.getParameterTypes()[0].isInstance(event)) {safely(() -> m.invoke(h[0], event));}
		}
		return event;
	}

	private void safely(Action action) {
		try {
			action.run();
		} catch (Exception e) {
			(e instanceof InvocationTargetException ? e.getCause() : e).printStackTrace(System.out);
		}
	}

	private static int arg(String[] w, int i, int otherwise) {
		return w.length > i ? Integer.parseInt(w[i]) : otherwise;
	}

	private void console(String[] w) {
		if (w.length > 1 && w[1].startsWith("/")) {
			commands.get(w[1].substring(1)).execute(players.get(w[0]), w[1].substring(1), Arrays.copyOfRange(w, 2, w.length));
			return;
		}
		if (w[0].equals("join")) {
			players.put(w[1], new Player(w[1], Arrays.asList(w).subList(2, w.length)));
			return;
		}
		Player p = players.get(w[w.length > 1 ? 1 : 0]);
		int n = arg(w, 2, 0);
		if (w[0].equals("give")) {
			p.getInventory().setItem(n, new ItemStack(arg(w, 3, 0), arg(w, 4, 1)));
		} else if (w[0].equals("click")) {
			ItemStack cursor = new ItemStack(arg(w, 3, 0));
			PlayerInventory clicked = (w.length > 4 ? players.get(w[4]) : p).getInventory();
			if (fire(new InventoryClickEvent(p, n, cursor, clicked)).isCancelled()) {System.out.println("click cancelled");}
			else {clicked.setItem(n, cursor);}
		} else if (w[0].equals("hold")) {
			fire(new PlayerItemHeldEvent(p, n));
			p.getInventory().setHeldItemSlot(n);
		} else if (w[0].equals("pickup")) {
			fire(new PlayerPickupItemEvent(p, dropItem(p.getLocation(), new ItemStack(n, arg(w, 3, 1)))));
		} else if (w[0].equals("tick")) {
			for (int i = 0; i < arg(w, 1, 1); i++) {
				clock++;
				for (Map.Entry<Runnable, long[]> t : tasks.entrySet()) {
					if (t.getValue()[0] == clock) {
						t.getValue()[0] += t.getValue()[1];
						safely(t.getKey()::run);
					}
				}
			}
		} else if (w[0].equals("inv")) {
			System.out.println(p.getInventory());
		}
	}
}
