// Stand-in for whoever types a command: the console, or a player. What it is told is printed.
package org.bukkit.command;

public class CommandSender {
	protected final String name;

	public CommandSender(String name) {this.name = name;}
	public void sendMessage(String message) {System.out.println("[to " + name + "] " + message);}
}
