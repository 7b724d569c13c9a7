// Stand-in for the Bukkit API's JavaPlugin: a plug-in with its data folder, its commands from
// plugin.yml and its config.yml, whose defaults are the config.yml inside the plug-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	private Server server;
	private File dataFolder;
	private Map<String, PluginCommand> commands;
	private FileConfiguration config;

	/** Called by the stand-in server once, before onEnable. */
	public final void init(Server server, File dataFolder, Map<String, PluginCommand> commands) {
		this.server = server;
		this.dataFolder = dataFolder;
		this.commands = commands;
	}

	public void onEnable() {
	}

	public Server getServer() {
		return server;
	}

	public PluginCommand getCommand(String name) {
		return commands.get(name);
	}

	private File configFile() {
		return new File(dataFolder, "config.yml");
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	/** Reads config.yml again into the same FileConfiguration. */
	public void reloadConfig() {
		if (config == null) {
			config = new FileConfiguration() {
			};
		}
		try (InputStream defaults = getClass().getResourceAsStream("/config.yml")) {
			if (configFile().exists()) {
				config.load(configFile());
			}
			if (defaults != null) {
				config.setDefaults(defaults);
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void saveConfig() {
		try {
			dataFolder.mkdirs();
			getConfig().save(configFile());
		} catch (IOException e) {
			// A failed save throws here, unlike Bukkit, which only logs it.
			throw new UncheckedIOException(e);
		}
	}

	/** Copies the plug-in's config.yml into the data folder when none is there. */
	public void saveDefaultConfig() {
		if (configFile().exists()) {
			return;
		}
		try (InputStream defaults = getClass().getResourceAsStream("/config.yml")) {
			dataFolder.mkdirs();
			Files.copy(defaults, configFile().toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
