/*
 * Drives the vr subcommands as an op player and as others, then checks replies and the file on
 * disk, where a recipe lives at 'TYPE.Name' as a list of 'slot#MATERIAL:amount:damage' or
 * 'slot#EMPTY' strings for slots 0 to 8. The op player is shared by all tests, so run clears its
 * messages before each command.
 */
package Mirolix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Mirolix.Recipes.RecipeManager;
import Mirolix.Setup.Messages;
import Mirolix.Setup.VehicleType;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.StandInPlayer;
import standin.StandInSender;
import standin.StandInServer;

class RecipeCmdTest {
	static StandInServer server;
	static StandInPlayer op = new StandInPlayer(true);

	/** Starts with a hand-written recipe that names slots 0 and 4 only. */
	@BeforeAll
	static void start() throws Exception {
		// 'Brooms: {}' is kept and a CAR section follows it at the top level of the file, read
		// back as CAR.Handmade.
		server = Servers.start("RecipeCmdTest", "Brooms: {}", "Brooms: {}\nCAR:\n  Handmade: ['0#IRON_INGOT:1:0', '4#REDSTONE:1:0']");
	}

	static String run(StandInSender sender, String command) {
		// Clearing first makes the result hold only this command's replies, joined by newlines.
		sender.messages.clear();
		server.dispatchCommand(sender, command);
		return String.join("\n", sender.messages);
	}

	static List<String> saved(String path) throws Exception {
		// FileConfiguration is abstract, so an empty anonymous subclass serves as a plain reader
		// for the file.
		FileConfiguration file = new FileConfiguration() {
		};
		file.load(new File(Servers.dataFolder("RecipeCmdTest"), "config.yml"));
		return file.getStringList(path);
	}

	@Test
	void createChecksUsageTypeAndName() throws Exception {
		// Two arguments are too few; the type is matched case for case, so 'car' fails and 'CAR'
		// works, with [R1] replaced by the recipe name.
		assertEquals(Messages.ERROR.getMessage() + Messages.COMMAND_WRONG_USAGE.getMessage(), run(op, "vr create Sportcar"));
		assertEquals(Messages.ERROR.getMessage() + Messages.TYPE_NOT_FOUND.getMessage(), run(op, "vr create Sportcar car"));
		assertEquals(Messages.PREFIX.getMessage() + "Recipe §aSportcar§7 created.", run(op, "vr create Sportcar CAR"));
		assertEquals("0#EMPTY", saved("CAR.Sportcar").get(0));
		assertEquals(Messages.ERROR.getMessage() + Messages.NAME_ALREADY_TAKEN.getMessage(), run(op, "vr create Sportcar CAR"));
	}

	@Test
	void editThenCloseSavesTheSlots() throws Exception {
		run(op, "vr create Edited BIKE");
		run(op, "vr edit Edited BIKE");
		// Slots 0 and 4 are filled in the open editor; closing it writes all nine slots, the wool
		// as WOOL:1:14 (material, amount, damage).
		op.getOpenInventory().setItem(0, new ItemStack(Material.IRON_INGOT));
		op.getOpenInventory().setItem(4, new ItemStack(Material.WOOL, 1, (short) 14));
		op.closeInventory();
		assertEquals(Arrays.asList("0#IRON_INGOT:1:0", "1#EMPTY", "2#EMPTY", "3#EMPTY", "4#WOOL:1:14", "5#EMPTY", "6#EMPTY", "7#EMPTY", "8#EMPTY"),
				saved("BIKE.Edited"));
	}

	@Test
	void loadedRecipePreviewsWithoutHandingOutAndEdits() throws Exception {
		// Slot 1, absent from the config, loads as an AIR item, yet the preview holds nothing
		// there.
		assertEquals(Material.AIR, RecipeManager.getRecipe("Handmade", VehicleType.CAR).items.get(1).getType());
		run(op, "vr preview Handmade CAR");
		Inventory preview = op.getOpenInventory();
		assertEquals(Material.IRON_INGOT, preview.getItem(0).getType());
		assertEquals(Material.REDSTONE, preview.getItem(4).getType());
		assertNull(preview.getItem(1));
		// A click that the listener cancels comes back true: the preview hands nothing out, while
		// the editor lets items move.
		assertTrue(server.click(op, 0));

		run(op, "vr edit Handmade CAR");
		assertFalse(server.click(op, 0));
		op.closeInventory();
		// Closing the editor saves all nine slots, so the two-slot entry now reaches slot 8.
		assertEquals("8#EMPTY", saved("CAR.Handmade").get(8));
	}

	@Test
	void listAndDelete() throws Exception {
		run(op, "vr create Doomed PLANE");
		// The editor is taken before deletion so the test can see that deleting drops it from
		// RecipeManager.inventories.
		Inventory editor = RecipeManager.getRecipe("Doomed", VehicleType.PLANE).getEditor();
		assertTrue(run(op, "vr list").startsWith("§aRecipes:\n"));
		assertTrue(run(op, "vr list").contains("§f- §aDoomed §7PLANE"));
		assertEquals(Messages.PREFIX.getMessage() + "Recipe §aDoomed§7 deleted.", run(op, "vr delete Doomed PLANE"));
		assertFalse(run(op, "vr list").contains("Doomed"));
		assertTrue(saved("PLANE.Doomed").isEmpty());
		assertFalse(RecipeManager.inventories.contains(editor));
		assertEquals(Messages.ERROR.getMessage() + Messages.RECIPE_NOT_FOUND.getMessage(), run(op, "vr delete Doomed PLANE"));
	}

	@Test
	void consoleAndPlayersWithoutPermissionAreTurnedAway() {
		assertEquals(Messages.ERROR.getMessage() + Messages.COMMAND_WRONG_SENDER.getMessage(), run(new StandInSender(true), "vr list"));
		StandInPlayer player = new StandInPlayer(false);
		// Every subcommand, help included, needs its own node; a player with none gets the
		// ERROR-headed refusal for each.
		for (String command : new String[] {"vr help", "vr list", "vr create A CAR", "vr edit A CAR", "vr preview A CAR", "vr delete A CAR"}) {
			assertEquals(Messages.ERROR.getMessage() + Messages.COMMAND_NO_PERMISSION.getMessage(), run(player, command));
		}
		player.permissions.add("vehicleparts.vr.list");
		assertTrue(run(player, "vr list").startsWith("§aRecipes:"));
	}
}
