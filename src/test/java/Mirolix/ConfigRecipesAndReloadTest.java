/*
 * Starts one server whose config.yml gains a Tiger tank entry and a Nautilus submarine entry, then
 * checks the shaped recipes built from vehicle entries and who may reload the config. Each reload
 * call first rewrites the wheel price in the file, so the value read back afterwards shows whether
 * the command really reloaded.
 */
package Mirolix;

import static org.junit.jupiter.api.Assertions.assertEquals;

import Mirolix.Setup.Messages;

import es.pollitoyeye.Bikes.CarManager;
import es.pollitoyeye.Bikes.SubmarineManager;
import es.pollitoyeye.Bikes.TankManager;

import java.util.Collections;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.StandInPlayer;
import standin.StandInSender;
import standin.StandInServer;

/** The engine and wheel recipes are checked in LoaderTest. */
class ConfigRecipesAndReloadTest {
	static StandInServer server;

	@BeforeAll
	static void start() throws Exception {
		// Each pair swaps an empty section for one entry; these entries number slots from 1, so
		// '5:ENGINE' fills the fifth ingredient slot, and an unknown name such as NOSUCHTHING adds
		// no ingredient.
		server = Servers.start("ConfigRecipesAndReloadTest",
				"Tanks: {}", "Tanks:\n  Tiger: ['5:ENGINE', '1:NOSUCHTHING']",
				"Submarines: {}", "Submarines:\n  Nautilus: ['2:WHEEL', '5:IRON_INGOT']");
	}

	@Test
	void vehicleEntriesGiveRecipes() {
		assertEquals("- - - SKULL_ITEM:3 SKULL_ITEM:3 SKULL_ITEM:3 IRON_INGOT:0 WOOL:14 IRON_INGOT:0",
				LoaderTest.ingredients(server, CarManager.getCarItem("Roadster")));
		// Tiger keeps only the engine, as SKULL_ITEM:3 in the fifth of nine slots; Nautilus puts
		// the wheel's SKULL_ITEM:3 second and IRON_INGOT fifth.
		assertEquals("- - - - SKULL_ITEM:3 - - - -", LoaderTest.ingredients(server, TankManager.getTankItem("Tiger")));
		assertEquals("- SKULL_ITEM:3 - - IRON_INGOT:0 - - - -", LoaderTest.ingredients(server, SubmarineManager.getSubmarineItem("Nautilus")));
	}

	/** Sets the wheel price in config.yml on disk, lets the sender reload, and reads the price back. */
	static int reload(StandInSender sender, int price) throws Exception {
		// The pattern hits the first 'Wheel: <digits>' in the file, the line read back as
		// VehiclePartsShop.Prices.Wheel.
		Servers.editConfig("ConfigRecipesAndReloadTest", "Wheel: \\d+", "Wheel: " + price);
		server.dispatchCommand(sender, "vpreload");
		return Loader.getInstance().getConfig().getInt("VehiclePartsShop.Prices.Wheel");
	}

	@Test
	void reloadReadsTheFileForTheConsoleAndPermittedPlayersOnly() throws Exception {
		StandInPlayer stranger = new StandInPlayer(false);
		// The refused command leaves the loaded 150 in place although the file now says 1.
		assertEquals(150, reload(stranger, 1));
		assertEquals(Collections.singletonList(Messages.CMD_NO_PERMISSION.getMessage()), stranger.messages);

		StandInSender console = new StandInSender(true);
		assertEquals(2, reload(console, 2));
		assertEquals(Collections.singletonList(Messages.PREFIX.getMessage() + Messages.CMD_RELOAD.getMessage()), console.messages);

		StandInPlayer admin = new StandInPlayer(false);
		admin.permissions.add("vehicleparts.reload");
		assertEquals(3, reload(admin, 3));
		assertEquals(Collections.singletonList(Messages.PREFIX.getMessage() + Messages.CMD_RELOAD.getMessage()), admin.messages);
	}
}
