/*
 * Sells wheel and engine parts for economy money through a 27-slot menu and handles clicks in it.
 * vehiclePartsShop fills the menu with an exit barrier, the player's balance and a priced icon for
 * each part. onInventoryClicked recognises the menu by its translated title and closes it when the
 * barrier is clicked. On a part icon, it withdraws the price and gives the plain part item if the
 * balance is enough. It then refreshes the balance icon and cancels the click.
 */
package Mirolix.Managers.Shop;

import Mirolix.Loader;
import Mirolix.Managers.VehicleItems;
import Mirolix.Setup.Settings;

import java.util.ArrayList;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class Shop implements Listener {
	
	/**
	 * Builds the priced icon by reading the wheel item's skull meta and appending a blank line,
	 * the current price and a buy hint to its lore. The meta is then set back. The part item must
	 * carry skull meta and lore.
	 */
	private static ItemStack wheelItem() {
		
		ItemStack skull = VehicleItems.getWheelItem();
		SkullMeta skullM = (SkullMeta) skull.getItemMeta();
		ArrayList<String> lore = (ArrayList<String>) skullM.getLore();
		
		lore.add(" ");
		lore.add(ChatColor.BLUE + "Price: " + ChatColor.GOLD + Settings.wheelPrice + "$");
		lore.add(ChatColor.GRAY + "Click to buy");
		
		skullM.setLore(lore);
		skull.setItemMeta(skullM);
		
		return skull;
	}
	
	/**
	 * Works like wheelItem but is priced with Settings.enginePrice.
	 */
	private static ItemStack engineItem() {
		
		ItemStack skull = VehicleItems.getEngineItem();
		SkullMeta skullM = (SkullMeta) skull.getItemMeta();
		ArrayList<String> lore = (ArrayList<String>) skullM.getLore();
		
		lore.add(" ");
		lore.add(ChatColor.BLUE + "Price: " + ChatColor.GOLD + Settings.enginePrice + "$");
		lore.add(ChatColor.GRAY + "Click to buy");
		
		skullM.setLore(lore);
		skull.setItemMeta(skullM);
		
		return skull;
	}
	
	public static Inventory vehiclePartsShop(Player player) {
		
		ItemStack exitItem = new ItemStack(Material.BARRIER);
		{
			ItemMeta exitItemM = exitItem.getItemMeta();
			exitItemM.setDisplayName(ChatColor.DARK_RED + "Quit Shop");
			
	        ArrayList<String> exitItemLore = new ArrayList<String>();
	        exitItemLore.add(ChatColor.RED + "Click to close the shop.");
	        
	        exitItemM.setLore(exitItemLore);
			exitItem.setItemMeta(exitItemM);
		}
		
		ItemStack balanceItem = new ItemStack(Material.GOLD_NUGGET);
		{
			ItemMeta balanceItemM = balanceItem.getItemMeta();
			balanceItemM.setDisplayName(ChatColor.GREEN + "Your Money: " + ChatColor.GOLD + Loader.economy.getBalance(player) + "$");
			
			balanceItem.setItemMeta(balanceItemM);
		}
		
		// The 27 slots make three rows of nine. Slots 11 and 15 sit in the middle row, and 18 and
		// 26 start and end the bottom row. Clicks use this translated title to recognise the menu.
		Inventory menu = Bukkit.createInventory(null, 27, ChatColor.translateAlternateColorCodes('&', Settings.shopName));
	
		menu.setItem(26, exitItem);
		menu.setItem(18, balanceItem);
		
		menu.setItem(11, wheelItem());
		menu.setItem(15, engineItem());
	
		return menu;
	}
	
	@EventHandler
	public void onInventoryClicked(InventoryClickEvent event) {
		
		Player player = (Player) event.getWhoClicked();
		
		if(event.getInventory().getTitle().equals(ChatColor.translateAlternateColorCodes('&', Settings.shopName))) {

			// Clicks outside the inventory carry no item
			if(event.getCurrentItem() != null) {
				if(event.getCurrentItem().getType() == Material.BARRIER)
					player.closeInventory();
				else if(event.getCurrentItem().isSimilar(wheelItem())) {
					// A balance equal to the price is enough. With price 50 and balance 50, the
					// wheel is bought and 0 remains.
					if(Loader.economy.getBalance(player) >= Settings.wheelPrice) {
						Loader.economy.withdrawPlayer(player, Settings.wheelPrice);
						player.getInventory().addItem(VehicleItems.getWheelItem());
						player.sendMessage(ChatColor.GREEN + "You bought 1 wheel.");
					}
					else
						player.sendMessage(ChatColor.RED + "You don't have enough money to buy this item.");
				}
				else if(event.getCurrentItem().isSimilar(engineItem())) {
					if(Loader.economy.getBalance(player) >= Settings.enginePrice) {
						Loader.economy.withdrawPlayer(player, Settings.enginePrice);
						player.getInventory().addItem(VehicleItems.getEngineItem());
						player.sendMessage(ChatColor.GREEN + "You bought 1 engine.");
					}
					else
						player.sendMessage(ChatColor.RED + "You don't have enough money to buy this item.");
				}
			}
			
			// The balance icon is rebuilt after every click in the menu, so it shows the amount
			// left after any withdrawal.
			ItemStack balanceItem = new ItemStack(Material.GOLD_NUGGET);
			{
				ItemMeta balanceItemM = balanceItem.getItemMeta();
				balanceItemM.setDisplayName(ChatColor.GREEN + "Your Money: " + ChatColor.GOLD + Loader.economy.getBalance(player) + "$");
				
				balanceItem.setItemMeta(balanceItemM);
			}
			
			event.getInventory().setItem(18, balanceItem);
			
			// Every click while this menu is open is cancelled, including clicks in the player's
			// own inventory, because the title check looks at the top inventory.
			event.setCancelled(true);
		}
	}
}
