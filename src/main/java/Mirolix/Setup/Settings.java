/*
 * Reads the parts-shop options from the plugin config once, when the class is loaded: the on/off
 * toggle, the menu title and both part prices.
 */
package Mirolix.Setup;

import Mirolix.Loader;

import org.bukkit.configuration.file.FileConfiguration;

public class Settings {
	private static FileConfiguration cf = Loader.getInstance().getConfig();

	public static boolean shopToggle = cf.getBoolean("VehiclePartsShop.Toggle");
	public static String shopName = cf.getString("VehiclePartsShop.ShopName");
	
	public static int wheelPrice = cf.getInt("VehiclePartsShop.Prices.Wheel");
	public static int enginePrice = cf.getInt("VehiclePartsShop.Prices.Engine");
}
