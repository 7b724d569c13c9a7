/*
 * Wires the plugin up at enable: onEnable records the instance for getInstance, writes the bundled
 * config.yml unless one already exists, fetches the Economy service into the static economy field,
 * sets the executors of vr, vpshop and vpreload, registers three listeners, and only then builds
 * the engine and wheel items and registers the recipes.
 */
package Mirolix;

import Mirolix.Commands.RecipeCmd;
import Mirolix.Commands.Reload;
import Mirolix.Commands.Shop;
import Mirolix.Events.VehiclePartsEvents;
import Mirolix.Managers.Recipes.RecipeManager;
import Mirolix.Managers.VehicleItems;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plugin's main class: sets up the config, the economy, the commands, the listeners and the
 * recipes.
 */
public class Loader extends JavaPlugin {

	private static Loader instance;
	public static Economy economy;

	public static Loader getInstance() {
		return instance;
	}

	@Override
	public void onEnable() {
		instance = this;
		saveDefaultConfig();
		// The services manager gives null when no plugin provides Economy, and the field then
		// stays null.
		economy = getServer().getServicesManager().load(Economy.class);

		getCommand("vr").setExecutor(new RecipeCmd());
		getCommand("vpshop").setExecutor(new Shop());
		getCommand("vpreload").setExecutor(new Reload());

		getServer().getPluginManager().registerEvents(new VehiclePartsEvents(), this);
		getServer().getPluginManager().registerEvents(new Mirolix.Managers.Shop.Shop(), this);
		getServer().getPluginManager().registerEvents(new Mirolix.Recipes.RecipeManager(), this);

		VehicleItems.makeEngine();
		VehicleItems.makeWheel();
		RecipeManager.registerRecipes();
		Mirolix.Recipes.RecipeManager.loadRecipes();
	}
}
