// Stand-in for a service registered with the server, such as Vault's permissions.
package org.bukkit.plugin;

public class RegisteredServiceProvider<T> {
	private final T provider;

	public RegisteredServiceProvider(T provider) {this.provider = provider;}
	public T getProvider() {return provider;}
}
