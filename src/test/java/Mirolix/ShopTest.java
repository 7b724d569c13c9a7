/*
 * Tests the vpshop menu and the vehicle-part listeners on a server with an unchanged config.
 * shopper builds a player with the shop node, deposits the given money and opens the menu, whose
 * slot 11 offers the wheel, 15 the engine, 18 shows the balance and 26 holds a barrier. A click
 * that the listener cancels comes back true.
 */
package Mirolix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Mirolix.Managers.VehicleItems;
import Mirolix.Setup.Messages;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.StandInPlayer;
import standin.StandInSender;
import standin.StandInServer;

class ShopTest {
	static StandInServer server;

	@BeforeAll
	static void start() throws Exception {
		server = Servers.start("ShopTest");
	}

	static StandInPlayer shopper(double money) {
		StandInPlayer player = new StandInPlayer(false);
		player.permissions.add("vehicleparts.shop");
		// The deposit comes before the command, since the menu prints the balance when it opens.
		server.economy.depositPlayer(player, money);
		server.dispatchCommand(player, "vpshop");
		return player;
	}

	static String name(Inventory inventory, int slot) {
		return inventory.getItem(slot).getItemMeta().getDisplayName();
	}

	@Test
	void commandOpensTheMenuForPermittedPlayersOnly() {
		StandInPlayer player = shopper(1000);
		Inventory menu = player.getOpenInventory();
		assertTrue(player.messages.isEmpty());
		assertEquals("§9Vehicle Parts Shop", menu.getTitle());
		// Prices come from the config, the wheel's 150 in its lore; the balance is printed as a
		// double, so 1000 shows as 1000.0.
		assertEquals("§6Wheel", name(menu, 11));
		assertTrue(menu.getItem(11).getItemMeta().getLore().contains("§9Price: §6150$"));
		assertEquals("§6Engine", name(menu, 15));
		assertEquals("§aYour Money: §61000.0$", name(menu, 18));
		assertEquals(Material.BARRIER, menu.getItem(26).getType());

		StandInSender console = new StandInSender(true);
		server.dispatchCommand(console, "vpshop");
		// The shop's refusals are the bare CMD_ texts, and a refused player gets no menu.
		assertEquals(Messages.CMD_WRONG_SENDER.getMessage(), console.messages.get(0));
		StandInPlayer stranger = new StandInPlayer(false);
		server.dispatchCommand(stranger, "vpshop");
		assertEquals(Messages.CMD_NO_PERMISSION.getMessage(), stranger.messages.get(0));
		assertNull(stranger.getOpenInventory());
	}

	@Test
	void buyingTakesThePriceAndGivesThePart() {
		StandInPlayer player = shopper(1000);
		assertTrue(server.click(player, 11));
		assertTrue(server.click(player, 15));
		assertTrue(player.getInventory().getItem(0).isSimilar(VehicleItems.getWheelItem()));
		assertTrue(player.getInventory().getItem(1).isSimilar(VehicleItems.getEngineItem()));
		// 1000 less the wheel's 150 leaves 850, so the engine cost 400 to reach 450, and the open
		// menu's balance line follows.
		assertEquals(450, server.economy.getBalance(player));
		assertEquals("§aYour Money: §6450.0$", name(player.getOpenInventory(), 18));
	}

	@Test
	void buyingWithoutEnoughMoneyTakesNothing() {
		StandInPlayer player = shopper(100);
		server.click(player, 11);
		// With 100 against a price of 150 the click brings this message, no item and no charge.
		assertEquals("§cYou don't have enough money to buy this item.", player.messages.get(0));
		assertNull(player.getInventory().getItem(0));
		assertEquals(100, server.economy.getBalance(player));
	}

	@Test
	void clicksAreCancelledAndTheBarrierCloses() {
		StandInPlayer player = shopper(0);
		// Even a click on slot 0 is cancelled; the click on the barrier in slot 26 also closes the
		// menu.
		assertTrue(server.click(player, 0));
		assertTrue(server.click(player, 26));
		assertNull(player.getOpenInventory());
	}

	/** Prices and title are read once at start: after a reload the menu still charges what it shows. */
	@Test
	void afterAReloadTheMenuChargesWhatItShows() throws Exception {
		// The file's wheel price becomes 10 and the title changes, then the console reloads.
		Servers.editConfig("ShopTest", "Wheel: 150", "Wheel: 10");
		Servers.editConfig("ShopTest", "Vehicle Parts Shop", "Other");
		server.dispatchCommand(new StandInSender(true), "vpreload");

		StandInPlayer player = shopper(1000);
		// The menu still lists 150 and charges it, taking 1000 to 850 and not to 990.
		assertTrue(player.getOpenInventory().getItem(11).getItemMeta().getLore().contains("§9Price: §6150$"));
		assertTrue(server.click(player, 11));
		assertEquals(850, server.economy.getBalance(player));
	}

	@Test
	void partsStayOutOfAnvilsAndAreNotPlaced() {
		StandInPlayer player = new StandInPlayer(false);
		Inventory anvil = Bukkit.createInventory(null, InventoryType.ANVIL, "Repair");
		player.openInventory(anvil);
		anvil.setItem(0, VehicleItems.getWheelItem());
		anvil.setItem(1, new ItemStack(Material.STONE));
		// The click on the wheel inside the anvil is cancelled, the one on stone is not.
		assertTrue(server.click(player, 0));
		assertFalse(server.click(player, 1));

		player.getInventory().setItem(0, VehicleItems.getWheelItem());
		BlockPlaceEvent wheel = new BlockPlaceEvent(player, player.getInventory().getItemInMainHand());
		server.callEvent(wheel);
		assertTrue(wheel.isCancelled());
		assertEquals(Messages.CANCEL_BLOCK_PLACE.getMessage(), player.messages.get(0));

		// Slot 40 is the off hand; a wheel there does not cancel placing stone from the main hand.
		player.getInventory().setItem(40, VehicleItems.getWheelItem());
		BlockPlaceEvent stone = new BlockPlaceEvent(player, new ItemStack(Material.STONE));
		server.callEvent(stone);
		assertFalse(stone.isCancelled());
	}
}
