/*
 * Checks what Loader.onEnable sets up on a StandInServer: the executor behind each of the three
 * commands, the first two listeners in order of registration, and the ingredient layout of the
 * engine and wheel recipes. ingredients finds a recipe by its result and renders its ingredient
 * map as text, which ConfigRecipesAndReloadTest reuses.
 */
package Mirolix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Mirolix.Commands.RecipeCmd;
import Mirolix.Commands.Reload;
import Mirolix.Commands.Shop;
import Mirolix.Events.VehiclePartsEvents;
import Mirolix.Managers.VehicleItems;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.ShapedRecipe;
import org.junit.jupiter.api.Test;

import standin.StandInServer;

class LoaderTest {

	/** The result's ingredients slot by slot, "-" for an empty one; null when no recipe makes it. */
	static String ingredients(StandInServer server, ItemStack result) {
		for (Iterator<Recipe> it = server.recipeIterator(); it.hasNext(); ) {
			Recipe recipe = it.next();
			// The first recipe whose result matches is the one rendered.
			if (recipe.getResult().isSimilar(result)) {
				List<String> slots = new ArrayList<>();
				// A matching recipe is read as a shaped one; each null value in its map is an
				// empty slot shown as '-', any other item as material:durability, so black wool
				// reads WOOL:15.
				for (ItemStack item : ((ShapedRecipe) recipe).getIngredientMap().values()) {
					slots.add(item == null ? "-" : item.getType() + ":" + item.getDurability());
				}
				return String.join(" ", slots);
			}
		}
		return null;
	}

	@Test
	void startEnablesTheCommandsListenersAndPartRecipes() throws Exception {
		StandInServer server = Servers.start("LoaderTest");

		assertTrue(server.plugin instanceof Loader);
		assertTrue(server.plugin.getCommand("vr").getExecutor() instanceof RecipeCmd);
		assertTrue(server.plugin.getCommand("vpshop").getExecutor() instanceof Shop);
		assertTrue(server.plugin.getCommand("vpreload").getExecutor() instanceof Reload);
		assertTrue(server.listeners.get(0) instanceof VehiclePartsEvents);
		assertTrue(server.listeners.get(1) instanceof Mirolix.Managers.Shop.Shop);

		assertEquals("IRON_INGOT:0 REDSTONE:0 IRON_INGOT:0 REDSTONE:0 FURNACE:0 REDSTONE:0 IRON_INGOT:0 - IRON_INGOT:0",
				ingredients(server, VehicleItems.getEngineItem()));
		assertEquals("- WOOL:15 - WOOL:15 IRON_INGOT:0 WOOL:15 - WOOL:15 -",
				ingredients(server, VehicleItems.getWheelItem()));
	}
}
