// Stand-in for the Bukkit API's Server interface; standin.StandInServer implements it.
package org.bukkit;

import java.util.Iterator;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;

public interface Server {
	boolean addRecipe(Recipe recipe);

	Iterator<Recipe> recipeIterator();

	PluginManager getPluginManager();

	ServicesManager getServicesManager();

	boolean dispatchCommand(CommandSender sender, String commandLine);
}
