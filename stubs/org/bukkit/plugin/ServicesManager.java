// Stand-in for the Bukkit API's ServicesManager: the services that plug-ins share, by type.
package org.bukkit.plugin;

public interface ServicesManager {
	<T> T load(Class<T> service);
}
